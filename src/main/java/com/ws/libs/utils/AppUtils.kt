/*
 * Provides static helpers for Android app version checks, APK inspection and launching other apps
 * through intents. The version helpers read the running package's versionName and split it around
 * testVersionSuffix, so getAppVersion and getTestBuildNumber return its two halves. installApp,
 * goBrowser and launchAppDetail follow one pattern. Each builds an implicit intent, resolves a
 * target activity, copies the intent with that explicit class, and starts it only if the copy
 * still resolves. Most lookups catch exceptions, print the stack trace and fall back to false, -1
 * or null.
 */
package com.ws.libs.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmStatic

object AppUtils {


    /**
     * Marker that splits versionName into the release version before it and the test build number
     * after it, e.g. "2.1.0_qa_15".
     */
    private val testVersionSuffix = "_qa_"

    /**
     * 判断最新的版本是否有更新 *
     *
     * @param oldVersion 当前版本
     * @param newVersion 下载链接里的版本
     * @return boolean
     */
    @JvmStatic
    fun compareVersionName(oldVersion: String, newVersion: String): Boolean {
        // Segments are compared as numbers from left to right, and the first segment that differs
        // decides. For "1.2.3" against "1.10.0", segment two has 10 > 2, so the result is true.
        // Equal versions fall through to false.
        try {
            val versionA = oldVersion.split(".")
            val versionB = newVersion.split(".")
            // Versions with different segment counts, such as "1.2" and "1.2.1", are not compared
            // and give false.
            if (versionB.size != versionA.size) {
                //不正确的版本号
                return false
            }
            for (i in versionB.indices) {
                if (versionB[i].toInt() > versionA[i].toInt()) {
                    return true
                } else if (versionB[i].toInt() < versionA[i].toInt()) {
                    return false
                }
            }
        } catch (e: Exception) {
            // A non-numeric segment makes toInt throw NumberFormatException, which lands here and
            // yields false.
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun getApkPackageName(appContext: Context, apkPath: String): String? {
        val pm: PackageManager = appContext.packageManager
        // getPackageArchiveInfo parses the APK file at apkPath without installing it and returns
        // null when it cannot be parsed.
        val info: PackageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
            ?: return null

        return info.applicationInfo?.packageName
    }


    /**
     * 获取指定包名的APP版本号
     * @param appContext [Context]
     * @param packageName [String]
     * @return [Int]
     */
    @JvmStatic
    fun getApkVersionCode(appContext: Context, packageName: String): Int {
        // Only the calling app's own package is looked up, matched ignoring case. Any other name
        // returns -1 without querying PackageManager.
        if (!appContext.packageName.equals(packageName, true)) {
            return  -1
        }
        val pm: PackageManager = appContext.packageManager
        try {
            val info: PackageInfo = pm.getPackageInfo(packageName, 0)
            return info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }


    @JvmStatic
    fun getAppVersion(appContext: Context): String? {

        var version: String? = null

        val pm: PackageManager = appContext.packageManager
        try {
            val info: PackageInfo = pm.getPackageInfo(appContext.packageName, 0)
            version = info.versionName
            // Keeps the text before the first marker, so "2.1.0_qa_15" becomes "2.1.0". A
            // versionName without the marker is returned unchanged.
            if (version != null && version.split(testVersionSuffix).size > 1) {
                version = version.split(testVersionSuffix)[0]
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    @JvmStatic
    fun getTestBuildNumber(appContext: Context): String? {

        var version: String? = null

        val pm: PackageManager = appContext.packageManager
        try {
            val info: PackageInfo = pm.getPackageInfo(appContext.packageName, 0)
            version = info.versionName

            if (version != null && version.split(testVersionSuffix).size > 1) {
               // Returns the piece right after the first marker, "15" for "2.1.0_qa_15". Without
               // the marker the method returns null.
               return version.split(testVersionSuffix)[1]
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun installApp(context: Context, file: File) {

        if (!file.exists()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The authority is the package name plus ".fileProvider" and must match a FileProvider the
        // app declares.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            uri,
            "application/vnd.android.package-archive"
        )
        val resolveInfo = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        resolveInfo?.activityInfo?.also { activityInfo ->
            val start =
                Intent(intent).setClassName(activityInfo.packageName, activityInfo.name)
            uri?.let {
                // The read grant also goes explicitly to the resolved installer package, besides
                // the intent flag.
                context.grantUriPermission(
                    activityInfo.packageName,
                    it,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            // Starting only when the explicit copy resolves avoids ActivityNotFoundException when
            // no installer exists.
            start.resolveActivity(context.packageManager)?.let {
                context.startActivity(start)
            }
        }
    }


    /**
     * 检查用户已安装的应用中是否存在要启动的应用
     * @param [context] [Context]
     * @param [packageName] [String] 需要检查是否安装的应用包名
     * @return [Boolean] return true if application is installed.
     */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        //排除为空的情况
        if (packageName.isEmpty() ) {
            return false
        }
        try {
            val packageManager = context.applicationContext.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            return packageInfo != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun goBrowser(context: Context, link: String) {
        try {
            val uri: Uri = Uri.parse(link)

            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            // The scheme is lowercased, so "HTTPS" passes. A link with no scheme or any other
            // scheme returns without opening anything.
            if (scheme != "http" && scheme != "https") {
                return
            }

            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val resolve =  context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            resolve?.activityInfo?.also { info ->
                val start = Intent(intent).setClassName(info.packageName, info.name)
                start.resolveActivity(context.packageManager)?.let {
                    context.startActivity(start)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 通过applicationId来打开一个所发布AppMarket中该应用的商店页
     *
     * @param context                上下文
     * @param appPkg                 应用包名
     * @param marketPkg              应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面，某些应用商店可能会失败
     */

    fun launchAppDetail(context: Context, appPkg: String, marketPkg: String? = "") {
        try {
            if (appPkg.isEmpty()) return
            val uri: Uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            var resolveInfo: ResolveInfo? = null
            // With a named store, only an activity from that exact package is used. If the store
            // is absent, resolveInfo stays null and nothing starts.
            if (marketPkg?.isEmpty() == false) {
                val resInfoList = context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                for (marketInfo in resInfoList) {
                    if (marketInfo.activityInfo?.packageName == marketPkg) {
                        resolveInfo = marketInfo
                        break
                    }
                }
            } else {
                // A null or empty marketPkg lets the system pick the default handler for the
                // market URI.
                resolveInfo = context.packageManager.resolveActivity(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            }
            resolveInfo?.activityInfo?.also { info ->
                val start = Intent(intent).setClassName(info.packageName, info.name)
                start.resolveActivity(
                    context.packageManager
                )?.let {
                    context.startActivity(start)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
