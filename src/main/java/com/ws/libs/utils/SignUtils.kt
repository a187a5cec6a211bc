package com.ws.libs.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

/**
 * ***************************************************************************************************
 * 类 名 称：SignUtils
 *
 * 类 描 述：应用签名工具类
 * ***************************************************************************************************
 */
object SignUtils {

    /**
     * 获取当前应用签名证书的 SHA1 指纹
     *
     * The fingerprint is the SHA-1 of the first signing certificate, written as upper-case hex pairs
     * joined by colons, e.g. "AB:CD:...", as keytool shows it.
     * @return null when the package has no signature or it cannot be read
     */
    @JvmStatic
    fun getCertificateSHA1Fingerprint(context: Context): String? {
        return try {
            val signature = getSignatures(context)?.firstOrNull() ?: return null
            val digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray())
            digest.joinToString(":") { String.format("%02X", it.toInt() and 0xFF) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun getSignatures(context: Context): Array<Signature>? {
        val pm = context.packageManager
        val packageName = context.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signingInfo = info.signingInfo ?: return info.signatures
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
        } else {
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        }
    }
}
