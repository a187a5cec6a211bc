package com.belrofen.video.module.common.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The one http client of the app. Answers come as {"code": 0, "msg": "", "data": ...}: data is
 * handed to the caller, any other code becomes a CustomHttpException.
 */
object RetrofitClient {
    private const val BASE_URL = "https://api.example/"

    /**
     * When set (e.g. "http://127.0.0.1:8080"), every backend host (*.example) is reached there
     * instead; the start command and the tests point it at the stand-in server. The system
     * property "backend.url" sets it at start.
     */
    @Volatile
    var backendUrl: String? = System.getProperty("backend.url")

    @Volatile
    private var token: String? = null

    private val gson = Gson()

    /** Also Glide's (CoreApplication), so pictures on backend hosts follow backendUrl too. */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                var request = chain.request()
                val backend = backendUrl
                if (backend != null && request.url.host.endsWith(".example")) {
                    val target = backend.toHttpUrl()
                    // The original host stays readable to the server, which tells the backends
                    // apart by it.
                    request = request.newBuilder()
                        .url(
                            request.url.newBuilder().scheme(target.scheme).host(target.host)
                                .port(target.port).build()
                        )
                        .header("X-Backend-Host", request.url.host)
                        .build()
                }
                token?.let { request = request.newBuilder().header("Authorization", "Bearer $it").build() }
                // A server that can't be reached fails the call as the app's own http error, which callers catch.
                try { chain.proceed(request) } catch (e: IOException) { throw e as? CustomHttpException ?: CustomHttpException(-1, e.message) }
            }
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(EnvelopeConverterFactory(gson))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * The address a web page of the app is loaded from: a `*.example` URL goes to backendUrl when
     * that is set, as the http calls do; any other URL is left as it is.
     */
    fun webUrl(url: String): String {
        val backend = backendUrl ?: return url
        val parsed = url.toHttpUrlOrNull() ?: return url
        if (!parsed.host.endsWith(".example")) return url
        val target = backend.toHttpUrl()
        return parsed.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
    }

    /** The signed-in user's access token, sent with every request; null when signed out. */
    fun setToken(token: String?) {
        this.token = token
    }

    private class EnvelopeConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            val envelope = body.use { gson.fromJson(it.charStream(), JsonObject::class.java) }
            val code = envelope?.get("code")?.asInt ?: -1
            if (code != 0) {
                throw CustomHttpException(code, envelope?.get("msg")?.takeUnless { it.isJsonNull }?.asString)
            }
            val data: JsonElement? = envelope.get("data")
            if (data == null || data.isJsonNull) null else gson.fromJson<Any?>(data, type)
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
            gson.toJson(value).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
