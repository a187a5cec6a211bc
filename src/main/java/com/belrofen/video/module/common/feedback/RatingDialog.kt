package com.belrofen.video.module.common.feedback

import android.app.Activity
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogRatingBinding
import com.belrofen.video.module.common.mmkv.MMKVManager

/**
 * Asks the user for a star rating after a save or share. It is shown at most MAX_SHOW_COUNT
 * times and at least SHOW_INTERVAL_MS apart; GoodReviewDialog sets the count to its ceiling once
 * the user agreed to review, which ends the asking. Picking a rating closes it; a good one (4 or 5
 * stars) goes on to GoodReviewDialog, which asks for a review in the store.
 */
class RatingDialog(
    private val activity: Activity,
    source: String,
) : BaseDialog(activity) {

    companion object {
        const val MAX_SHOW_COUNT = 3
        const val SHOW_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000

        fun canShow(now: Long = System.currentTimeMillis()): Boolean {
            if (MMKVManager.getShowRatingDialogCount() >= MAX_SHOW_COUNT) return false
            val last = MMKVManager.getLastShowRatingDialogTime()
            return last == 0L || now - last >= SHOW_INTERVAL_MS
        }

        /** Shows the dialog when the rules allow it and counts the show. */
        fun showRateDlg(activity: Activity, source: String) {
            if (activity.isFinishing || activity.isDestroyed || !canShow()) return
            MMKVManager.setShowRatingDialogCount(MMKVManager.getShowRatingDialogCount() + 1)
            MMKVManager.setLastShowRatingDialogTime(System.currentTimeMillis())
            RatingDialog(activity, source).show()
        }
    }

    private val binding by ViewBindingProvider(DialogRatingBinding::class.java).also {
        setViewProvider(it)
    }

    override fun initView() {
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && rating > 0) {
                dismiss()
                if (rating >= 4) GoodReviewDialog(activity, rating).show()
            }
        }
    }
}
