/*
 * A dialog asking the user to rate the app. Declining is tracked and closes the dialog. Accepting
 * is tracked, saves the rating dialog count, and sends the user to an app store page. The store is
 * picked by build flag or device brand, and each failed launch falls back to another store. The
 * Play build ends with a web listing.
 */
package com.belrofen.video.module.common.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.belrofen.video.module.common.BuildConfig
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogGoodReviewBinding
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.track.TrackCommon

class GoodReviewDialog(
    val activity: Activity,
    private val rating: Float
) : BaseDialog(activity) {

    companion object {
        const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"
        const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"
        const val OPPO_PACKAGE_NAME = "com.oppo.market"
        const val VIVO_PACKAGE_NAME = "com.bbk.appstore"
        const val TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader"
        const val GOOGLE_PACKAGE_NAME = "com.android.vending"

        const val XIAOMI_BRAND = "XIAOMI"
        const val REDMI_BRAND = "REDMI"
        const val HUAWEI_BRAND = "HUAWEI"
        const val HONOR_BRAND = "HONOR"
        const val OPPO_BRAND = "OPPO"
        const val VIVO_BRAND = "VIVO"
    }

    /**
     * The same provider instance backs the binding delegate and is passed to setViewProvider when
     * the property is initialised.
     */
    private val binding by ViewBindingProvider(DialogGoodReviewBinding::class.java).also {
        setViewProvider(it)
    }

    /**
     * Build.BRAND is upper-cased before matching, so "Redmi" becomes "REDMI" and shares the first
     * store package. Empty or unmatched brands get the default store.
     */
    private fun getMarketPackageName(): String {
        val brand = Build.BRAND
        if (TextUtils.isEmpty(brand)) {
            return TENCENT_PACKAGE_NAME
        }
        return when (brand.uppercase()) {
            XIAOMI_BRAND, REDMI_BRAND -> XIAOMI_PACKAGE_NAME
            HUAWEI_BRAND, HONOR_BRAND -> HUAWEI_PACKAGE_NAME
            OPPO_BRAND -> OPPO_PACKAGE_NAME
            VIVO_BRAND -> VIVO_PACKAGE_NAME
            else -> TENCENT_PACKAGE_NAME
        }
    }

    private fun openMarket(marketPackageName: String) {
        // The market URI names this app's own package. setPackage pins the intent to one store, so
        // startActivity throws ActivityNotFoundException when that store is missing, and
        // startReview relies on that to fall back.
        val uri = Uri.parse("market://details?id=${context?.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(marketPackageName)
        // This flag lets the launch succeed from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    /**
     * Start to Rate & Review in AppStore
     */
    private fun startReview() {
        // The Play build always targets the Play Store, while other builds use the brand mapping.
        val marketPackageName = if (BuildConfig.IS_PIC_TO_DANCE) GOOGLE_PACKAGE_NAME else getMarketPackageName()
        try {
            openMarket(marketPackageName)
        } catch (e: Exception) {
            // The Play build retries the Play Store, then opens the web listing only if some app
            // resolves it.
            if (BuildConfig.IS_PIC_TO_DANCE) {
                try {
                    openMarket(GOOGLE_PACKAGE_NAME)
                } catch (e: Exception) {
                    val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}")
                    )
                    if (webIntent.resolveActivity(context.packageManager) != null) {
                        try {
                            context.startActivity(webIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // Other builds retry with the default store, and a second failure is only logged.
                try {
                    openMarket(TENCENT_PACKAGE_NAME)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } finally {
            // The finally block closes the dialog whether or not any store opened.
            dismiss()
        }
    }

    override fun initView() {
        binding.btnNo.setOnClickListener {
            // The tracking argument is 1 for declining and 0 for accepting.
            TrackCommon.appstoreRateClick(1)
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            TrackCommon.appstoreRateClick(0)
            // The count is saved as Int.MAX_VALUE, the largest Int, before the store is opened.
            MMKVManager.setShowRatingDialogCount(Int.MAX_VALUE)
            startReview()
        }

        // The show event is tracked each time initView runs, after both listeners are attached.
        TrackCommon.appstoreRateShow()
    }
}
