/*
 * Routes share and open requests either to provider classes loaded by name through reflection or
 * to a system share intent built here. init must run first to fill providers from
 * sharePlatformList. A class that fails to load or cast is skipped after its stack trace is
 * printed. open and share both stop and return false when a specific platform is targeted,
 * unInstalledTips is set and that package is not installed. Otherwise open fans out to every
 * loaded provider, while share fans out only for WECHAT_MINI and otherwise builds an ACTION_SEND
 * chooser, or a deep-link intent for Bilibili.
 */
package com.ws.thirds.social.common.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import com.ws.libs.utils.AppUtils
import java.io.File

@Keep
object ShareManager : IShareProvider {

    private val TAG = javaClass.simpleName

    /**
     * Keyed by fully qualified class name, so each listed name maps to at most one instance, and
     * calling init again replaces the existing instances.
     */
    private val providers: MutableMap<String, IShareProvider> = mutableMapOf()

    private val sharePlatformList = mutableListOf(
        "com.ws.thirds.social.wechat.share.WeChatShareProvider",
    )

    /**
     * 初始化
     */
    @JvmStatic
    fun init() {
        sharePlatformList.forEach {
            try {
                val providerClass = Class.forName(it)
                // newInstance needs a public no-argument constructor; a missing one, or a class
                // that does not implement IShareProvider, throws and is caught below.
                val instance = providerClass.newInstance() as IShareProvider
                providers[it] = instance
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 构建跳转 B 站投稿页的 Intent，无法处理时返回 null
     */
    private fun shareBilibili(context: Context, shareEntity: ShareEntity): Intent? {
        val params = HashMap<String, String>().apply {
            put("relation_from", "YOUR_RELATION_FROM")
            // The !! throws NullPointerException when the entity has no localPath, so the Bilibili
            // route needs a path set.
            put("file_path", shareEntity.localPath!!)
        }
        val builder = StringBuilder(256)
        builder.append("bilibili://uper/user_center/open_launch_bili")
        builder.append('?')
        // The '&' goes only between entries, so two pairs give "a=x&b=y" with no trailing
        // separator; values are appended as they are, without encoding.
        val it = params.iterator()
        while (it.hasNext()) {
            val kv = it.next()
            builder.append(kv.key).append('=').append(kv.value)
            if (it.hasNext()) {
                builder.append('&')
            }
        }
        val uri = Uri.parse(builder.toString())
        uri.toString()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.setPackage(SharePlatform.BILIBILI.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Returns null when no activity in the Bilibili package can handle the URI, for example
        // when the app is absent.
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    private fun shareCommon(context: Context, shareEntity: ShareEntity) {

        var typeStr = "image/*"
        if (shareEntity.isWebm) {
            typeStr = "*/*"
        } else if (shareEntity.isVideo) {
            typeStr = "video/*"
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = typeStr
        }
        val appContext = context.applicationContext

        val targetPlatFormPackageName = shareEntity.sharePlatform?.packageName
        // equals on a null String? returns false, so a null platform falls through to generic
        // sharing; the Bilibili route returns without a chooser and does nothing when no intent
        // was built.
        if (targetPlatFormPackageName.equals(SharePlatform.BILIBILI.packageName)) {
            val bIntent = shareBilibili(context, shareEntity)
            if (bIntent != null) {
                context.startActivity(bIntent)
            }
            return
        }

        val localPath = shareEntity.localPath
        if (!localPath.isNullOrEmpty()) {
            val file = File(localPath)
            // The authority is the app package name plus ".fileProvider"; getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths.
            val contentUri = FileProvider.getUriForFile(
                context.applicationContext, context.packageName + ".fileProvider", file
            )
            if (!targetPlatFormPackageName.isNullOrEmpty()) {
                // Grants read access directly to the target package as well as through the intent
                // flag set below.
                appContext.grantUriPermission(
                    targetPlatFormPackageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        }

        if (!targetPlatFormPackageName.isNullOrEmpty()) {
            intent.setPackage(targetPlatFormPackageName)
        }
        val chooserIntent = Intent.createChooser(intent, shareEntity.shareTitle ?: "")
        // Assignment replaces every earlier flag with NEW_TASK, which lets startActivity work from
        // a non-Activity context.
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooserIntent)
    }

    override fun open(context: Context, shareEntity: ShareEntity): Boolean {
        // MORE or a null unInstalledTips skips the install check; a null platform is checked
        // against an empty package name.
        if (shareEntity.sharePlatform != SharePlatform.MORE && shareEntity.unInstalledTips != null &&
            !AppUtils.isAppInstalled(
                context, shareEntity.sharePlatform?.packageName ?: ""
            )
        ) {
            return false
        }
        // Returns true whatever the providers do, including when none were loaded.
        providers.forEach { entry ->
            entry.value.open(context, shareEntity)
        }
        return true
    }

    override fun share(context: Context, shareEntity: ShareEntity): Boolean {
        if (shareEntity.sharePlatform != SharePlatform.MORE && shareEntity.unInstalledTips != null &&
            !AppUtils.isAppInstalled(
                context, shareEntity.sharePlatform?.packageName ?: ""
            )
        ) {
            return false
        }
        if (shareEntity.sharePlatform == SharePlatform.WECHAT_MINI) {
            providers.forEach { entry ->
                entry.value.share(context, shareEntity)
            }
        } else {
            shareCommon(context, shareEntity)
        }
        return true
    }

    fun shareToWx(context: Context) {
        val appId = "YOUR_WECHAT_APP_ID"
        val shareEntity = ShareEntity().apply {
            this.appId = appId
            this.sharePlatform = SharePlatform.WECHAT
        }

        // Checks installation itself, regardless of unInstalledTips, and ignores the Boolean that
        // open returns.
        if (AppUtils.isAppInstalled(context, shareEntity.sharePlatform!!.packageName)) {
            open(context, shareEntity)
        }
    }

    fun shareToWxMin(context: Context) {
        val appId = "YOUR_WECHAT_APP_ID"
        val userName = "YOUR_MINI_PROGRAM_USER_NAME"
        val shareEntity = ShareEntity.createMiniProgramShare(appId, userName)

        if (AppUtils.isAppInstalled(context, shareEntity.sharePlatform!!.packageName)) {
            share(context, shareEntity)
        }
    }
}
