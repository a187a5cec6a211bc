/*
 * Bottom dialog that collects like or unlike feedback on a video. It shows one toggleable chip per
 * category and a text box, and submits both through the feedback API. The categories depend on the
 * like direction and the kind of video. Any call to cancel closes the dialog and passes
 * resultCallback the like state. That state is targetLike once a submission succeeds, otherwise
 * originLike.
 */
package com.belrofen.video.module.project.preview

import android.graphics.Color
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.api.FeedbackApi
import com.belrofen.video.module.common.api.FeedbackInfo
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.creative.isLocalVideoType
import com.belrofen.video.module.common.creative.isTalkingPhoto
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.EmojiFilter
import com.belrofen.video.module.project.databinding.DialogPreviewVideoFeedbackBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.dp
import com.xiaocydx.sample.launchSafely

import java.util.concurrent.CancellationException

/**
 * originLike is the state before the user acted and targetLike is the one they chose. videoId is
 * sent as the feedback's infoId.
 */
class PreviewVideoFeedbackDialog(
    private val activity: BaseActivity,
    private val originLike: Boolean?,
    private val targetLike:Boolean,
    private val videoId: Long,
    private val videoInfo: VideoListNode?,
    val resultCallback: (Boolean?)->Unit): BaseDialog(activity) {

    private val feedbackApi = RetrofitClient.create(FeedbackApi::class.java)
    /**
     * The binding provider is registered with the base dialog through setViewProvider, so the base
     * class can inflate and set the content view.
     */
    private val binding: DialogPreviewVideoFeedbackBinding by ViewBindingProvider(DialogPreviewVideoFeedbackBinding::class.java).also { setViewProvider(it) }
    /**
     * Stays originLike unless the request succeeds, and is read by cancel to report the outcome.
     */
    private var result : Boolean? = originLike

    /**
     * Category labels in the order the user checked them, which is also their order in the
     * submitted category string.
     */
    private val selectedTypes: MutableList<String> = mutableListOf()
    /**
     * Used both to build the input filter and to drive the character counter.
     */
    private val inputLimits = 300

    /**
     * Adds one checkable chip per label to the flexbox. Checking a chip adds its label to
     * selectedList and unchecking removes it. The enable check reads selectedTypes, which is the
     * list initView passes in.
     */
    private fun addView( list: List<String>, container: FlexboxLayout, selectedList: MutableList<String>) {

        list.forEach { s ->
            val item = CheckedTextView(context)
            item.text = s
            OptHelper.setBackground(
                item,
                ContextCompat.getDrawable(
                    context,
                    com.belrofen.video.module.common.R.drawable.bg_item_feedback
                )
            )

            item.setOnClickListener {
                // The flipped state is worked out first so that the list and the check mark change
                // together.
                val checked = !item.isChecked
                if (checked) {
                    selectedList.add(s)
                } else {
                    selectedList.remove(s)
                }
                // Submit is enabled while at least one category is chosen. The text watcher also
                // sets this flag, so whichever handler runs last decides.
                binding.btnSubmit.isEnabled = selectedTypes.isNotEmpty()

                item.isChecked = checked
            }

            // The accent color is shown when the chip is pressed or checked, and the theme's
            // primary dark text color otherwise.
            val colors = DrawableCreator.Builder()
                .setPressedTextColor(Color.parseColor("#FF6940"))
                .setCheckedTextColor(Color.parseColor("#FF6940"))
                .setUnPressedTextColor(context.getColor(com.belrofen.video.module.common.R.color.darkTextIconPrimary))
                .buildTextColor()

            item.isSingleLine = true
            item.setPadding(12.dp, 10.dp, 12.dp, 10.dp)
            item.setTextSize(12f)
            item.setTextColor(colors)

            item.setClickable(true)

            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Chips get only left and top margins, spacing them within and between wrapped rows.
            params.setMargins(8.dp, 12.dp, 0, 0)
            item.setLayoutParams(params)

            container.addView(item)
        }
    }

    /**
     * When offline, only a toast is shown and the dialog stays open. Otherwise a loading indicator
     * is shown until the request ends either way.
     */
    private fun feedback() {
        if(!hasNetwork()) {
            showToast(R.string.net_error)
        }else {
            activity.showLoading()
            activity.lifecycleScope.launchSafely {
                // Joins the labels with commas and strips the last one: ["A","B"] becomes "A,B,"
                // and then "A,B". No selection gives "".
                var typeString = ""
                selectedTypes.forEach { str ->
                    typeString += "$str,"
                }
                typeString = typeString.removeSuffix(",")
                // type is 1 for a like and 2 for an unlike.
                feedbackApi.feedBack(
                    FeedbackInfo(
                        content = binding.etFeedback.text.toString(),
                        category = typeString,
                        modelType = 2,
                        type = if(targetLike) 1 else 2,
                        infoId = videoId
                    )
                )
                TrackCommon.videoFeedbackSubmit("0")
                showToast(R.string.video_feedback_success)
                // Set before cancel so the callback receives the new like state.
                result = targetLike
                activity.hideLoading()
                // Closes the dialog, which also fires resultCallback.
                cancel()
            }.invokeOnCompletion { throwable ->
                if (throwable != null && throwable !is CancellationException) {
                    showToast(R.string.video_feedback_fail)
                    activity.hideLoading()
                    cancel()
                    TrackCommon.videoFeedbackSubmit("1")
                }
            }
        }
    }

    /**
     * Returns five labels. The like direction picks like or unlike texts, then the video kind
     * picks local, talking photo or avatar sets. A null videoInfo falls through to the avatar set,
     * and the local check runs before the talking photo check.
     */
    private fun getTypeList():List<String> {
        return if(targetLike) {
            //Feedback content on a like
            if(videoInfo != null && isLocalVideoType(videoInfo)) {
                arrayListOf<String>(
                    getStr(R.string.video_feedback_translate_like1),
                    getStr(R.string.video_feedback_translate_like2),
                    getStr(R.string.video_feedback_translate_like3),
                    getStr(R.string.video_feedback_translate_like4),
                    getStr(R.string.video_feedback_translate_like5),
                )
            } else if(videoInfo != null && isTalkingPhoto(videoInfo)) {
                arrayListOf<String>(
                    getStr(R.string.video_feedback_talking_photo_like1),
                    getStr(R.string.video_feedback_talking_photo_like2),
                    getStr(R.string.video_feedback_talking_photo_like3),
                    getStr(R.string.video_feedback_talking_photo_like4),
                    getStr(R.string.video_feedback_talking_photo_like5),
                )
            } else {
                arrayListOf<String>(
                    getStr(R.string.video_feedback_avatar_like1),
                    getStr(R.string.video_feedback_avatar_like2),
                    getStr(R.string.video_feedback_avatar_like3),
                    getStr(R.string.video_feedback_avatar_like4),
                    getStr(R.string.video_feedback_avatar_like5),
                )
            }
        } else {
            //Feedback content at unlike
            if(videoInfo != null && isLocalVideoType(videoInfo)) {
                arrayListOf<String>(
                    getStr(R.string.video_feedback_translate_unlike1),
                    getStr(R.string.video_feedback_translate_unlike2),
                    getStr(R.string.video_feedback_translate_unlike3),
                    getStr(R.string.video_feedback_translate_unlike4),
                    getStr(R.string.video_feedback_translate_unlike5),
                )
            }else if(videoInfo != null && isTalkingPhoto(videoInfo)) {
                arrayListOf<String>(
                    getStr(R.string.video_feedback_talking_photo_unlike1),
                    getStr(R.string.video_feedback_talking_photo_unlike2),
                    getStr(R.string.video_feedback_talking_photo_unlike3),
                    getStr(R.string.video_feedback_talking_photo_unlike4),
                    getStr(R.string.video_feedback_talking_photo_unlike5),
                )
            } else {
                arrayListOf<String>(
                    getStr(R.string.video_feedback_avatar_unlike1),
                    getStr(R.string.video_feedback_avatar_unlike2),
                    getStr(R.string.video_feedback_avatar_unlike3),
                    getStr(R.string.video_feedback_avatar_unlike4),
                    getStr(R.string.video_feedback_avatar_unlike5),
                )
            }
        }
    }

    /**
     * Every close path, whether the close button, success or failure, goes through here, so each
     * close reports result once per call.
     */
    override fun cancel() {
        super.cancel()
        resultCallback(result)
    }

    /**
     * Sets up the full-width bottom window, the input box, the chips and the button handlers. The
     * chips are built once, when the view is set up.
     */
    override fun initView() = with(binding) {
        super.initView()

        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The filter is built with the same 300 limit the counter shows.
        etFeedback.filters = arrayOf<InputFilter>(EmojiFilter(inputLimits))
        etFeedback.afterTextChange { s ->
            if (s.length <= inputLimits) {
                etFeedbackLimit.text = "${s.length} / ${inputLimits}"
            }
            // Non-empty text enables submit even when no category is checked.
            btnSubmit.isEnabled = s.isNotEmpty()
        }
        // Initial counter text, before any typing.
        etFeedbackLimit.text = "0 / $inputLimits"
        addView(getTypeList(), flexboxLayout, selectedTypes)

        btnSubmit.onLightClickListener { feedback() }
        ivClose.onLightClickListener {
            cancel()
        }

        // Records that the dialog was shown, each time its view is set up.
        TrackCommon.videoFeedbackShow()

    }

}
