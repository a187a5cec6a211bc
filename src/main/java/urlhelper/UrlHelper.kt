package urlhelper

import android.net.Uri

/** Builds page addresses (the URL-helper alias the sources import). */
object UrlHelper {
    /** [url] with each of [params] set as its query parameter, replacing a value already there. */
    fun parseUrl(url: String, params: Map<String, String>): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.filter { it !in params }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        params.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        return builder.build().toString()
    }
}
