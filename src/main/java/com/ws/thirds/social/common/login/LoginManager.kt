/*
 * Forwards WeChat login, token, registration and share calls to provider objects built by
 * reflection from a fixed list of class names. Call init() first. Until then the provider map is
 * empty, so forwarding calls do nothing and login() returns true. Most calls go to every
 * registered provider in list order, but login() uses only the first one. Token data and errors
 * are exposed as mutable LiveData next to read-only views.
 */
package com.ws.thirds.social.common.login

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/social_common/login_wechat_manager")
object LoginManager :ILoginProvider {

    private const val TAG="LoginManager"
    /**
     * A linked map keeps the list order, which decides the provider login() uses. Keying by class
     * name means calling init() again replaces entries instead of adding duplicates.
     */
    private val providers = linkedMapOf<String,ILoginProvider>()

    private val loginPlatformList= mutableListOf<String>(
        "com.ws.thirds.social.wechat.login.WeChatLoginProvider" // 微信登录
    )

    private  const val SHARE_SESSION = "Session" //微信分享到好友
    private  const val SHARE_TIMELINE = "Timeline"//微信分享到朋友圈

    @JvmStatic
    fun init(){
        loginPlatformList.forEach {
            try {
                // This needs a public no-argument constructor. A missing class, or one that is not
                // an ILoginProvider, throws an exception that is caught below, so that platform is
                // skipped.
                val instance = Class.forName(it).newInstance()
                providers.put(it, instance as ILoginProvider)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getSHARE_SESSION(): String {
        return SHARE_SESSION
    }

    fun getSHARE_TIMELINE(): String {
        return SHARE_TIMELINE
    }

    override fun getVXLoginToken(code: String) {
        providers.forEach {
            it.value.getVXLoginToken(code)
        }
    }

    var _vxLoginData = MutableLiveData<VXTokenData>()
    /**
     * This holds the object assigned to _vxLoginData at construction, so reassigning _vxLoginData
     * later leaves this view on the old object.
     */
    var vxLoginData : LiveData<VXTokenData> = _vxLoginData

    var _error=MutableLiveData<String>()
    var error: LiveData<String> = _error

    override fun login(): Boolean {
        // 只由第一个已注册的平台处理登录
        providers.forEach {
            // forEach is inline, so this return leaves login() itself after the first entry.
            return it.value.login()
        }
        // Reached only when no provider is registered.
        return true
    }

    override fun refreshLoginToken(token: String) {
        providers.forEach {
            it.value.refreshLoginToken(token)
        }
    }

    override fun regToWx(context: Context) {
        providers.forEach {
            it.value.regToWx(context)
        }
    }

    override fun shareUrl(scene: String, url: String, title: String, description: String, localUrl: String) {
        providers.forEach {
            it.value.shareUrl(scene,url, title,description,localUrl)
        }
    }

    override fun shareUrl(scene: String, url: String, title: String, description: String, bitmap: Bitmap?) {
        providers.forEach {
            it.value.shareUrl(scene,url, title,description,bitmap)
        }
    }
}
