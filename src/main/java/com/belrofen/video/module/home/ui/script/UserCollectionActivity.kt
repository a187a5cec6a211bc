/*
 * Runs a survey screen where the user picks video script types and publishing platforms from two
 * groups of toggle chips, with a free-text field for each group's "other" choice. Chip clicks
 * update typeList and platformList, and checkBtn enables the submit button only when both groups
 * have a choice and a lone "other" choice has text. Submitting saves the answers to
 * MMKVManager.userCollect, reports them through TrackCommon and closes the screen. On a later
 * visit initMMKV loads that record before the chips are built, so addView renders them checked and
 * disabled. A preview video or image comes from the first CBSCustomData event, and a layout
 * listener keeps the submit button above the soft keyboard.
 */
package com.belrofen.video.module.home.ui.script

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belrofen.video.module.common.bus.LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.account.CBSCustomData
import com.belrofen.video.module.common.account.CBSVideoData
import com.belrofen.video.module.common.account.UserCollectionData
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.player.PlayerException
import com.belrofen.video.module.common.player.SimpleListener
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.widget.GlideRoundImage
import com.belrofen.video.module.home.databinding.ActivityUserCollectionBinding
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.ScreenUtils
import com.ws.libs.utils.dp
import com.belrofen.video.module.res.R as ResR

@Route(path = "/module_home/user_collection")
class UserCollectionActivity : BaseActivity() {
    private val bindingProvider = ViewBindingProvider(ActivityUserCollectionBinding::class.java)

    /**
     * Runs during construction, before any lifecycle callback, so the binding delegate below can
     * resolve through this provider.
     */
    init {
        setViewProvider(bindingProvider)
    }

    private val binding: ActivityUserCollectionBinding by bindingProvider
    private var videoUrl = ""
    /**
     * Holds the label text of each checked type chip; initMMKV replaces it with the stored list.
     */
    private var typeList = arrayListOf<String>()
    private var platformList = arrayListOf<String>()
    private var viewList = arrayListOf<CheckedTextView>()
    /**
     * Set once a stored record exists; addView then makes every chip read-only and restores its
     * checked state.
     */
    private var hasSubmit = false
    /**
     * Last bottom margin applied to the submit button, compared on each layout pass so an
     * unchanged keyboard height causes no relayout.
     */
    private var currentHeight = 0
    /**
     * The submit button's own params object, captured in initKeyboard; the layout listener changes
     * its bottomMargin in place and then requests layout.
     */
    private lateinit var layoutParams: ConstraintLayout.LayoutParams

    /**
     * Builds one chip per label, in list order, and appends it to the type or platform flexbox;
     * hasSubmit must already be set, as initView ensures by calling initMMKV first.
     */
    private fun addView(list: ArrayList<String>, isType: Boolean) {
        list.forEach {
            CheckedTextView(this).apply {
                this@UserCollectionActivity.viewList.add(this)
                text = it
                OptHelper.setBackground(
                    this,
                    ContextCompat.getDrawable(this@UserCollectionActivity, R.drawable.bg_item_feedback)
                )
                setOnClickListener {
                    // The checked state is flipped before checkViewText reads it, so the list
                    // update follows the new state.
                    this.isChecked = !this.isChecked
                    checkViewText(this, isType)
                    checkBtn()
                }
                // Disabled chips don't fire click listeners, so restored chips can no longer
                // change the lists.
                if (hasSubmit) {
                    if (isType) {
                        checkView(this, typeList, true)
                    } else {
                        checkView(this, platformList, false)
                    }
                }
                // Text turns the accent colour while pressed or checked and otherwise uses the
                // theme's primary text colour.
                val colorStateList =
                    DrawableCreator.Builder()
                        .setPressedTextColor(Color.parseColor("#FF6940"))
                        .setCheckedTextColor(Color.parseColor("#FF6940"))
                        .setUnPressedTextColor(resources.getColor(R.color.darkTextIconPrimary))
                        .buildTextColor()
                isSingleLine = true
                setPadding(12.dp, 10.dp, 12.dp, 10.dp)
                textSize = 12f
                setTextColor(colorStateList)
                isClickable = true
                // Inside apply this sets the chip's own layoutParams, not the activity field of
                // the same name.
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(8.dp, 12.dp, 0, 0)
                }
                if (isType) {
                    binding.fbLType.addView(this)
                } else {
                    binding.fbLPlatform.addView(this)
                }
            }
        }
    }

    /**
     * Example: typeList = [other] with etType empty disables the button, but [other, festivals]
     * passes this check even with empty text, since only a lone "other" requires typed text.
     */
    private fun checkBtn() {
        if (typeList.isEmpty() || platformList.isEmpty()) {
            binding.btnSuggest.isEnabled = false
            return
        }

        if (typeList.size == 1 && typeList.first() == getString(ResR.string.collect_other) && binding.etType.text.isEmpty()) {
            binding.btnSuggest.isEnabled = false
            return
        }

        if (platformList.size == 1 && platformList.first() == getString(ResR.string.collect_other) && binding.etPlatform.text.isEmpty()) {
            binding.btnSuggest.isEnabled = false
            return
        }

        binding.btnSuggest.isEnabled = true
    }

    /**
     * Matching is by label text, so the stored lists must hold the same localized strings the
     * chips show; a restored "other" chip re-shows its edit field.
     */
    private fun checkView(view: CheckedTextView, arrayList: ArrayList<String>, isType: Boolean) {
        view.isEnabled = false
        view.isChecked = arrayList.contains(view.text.toString())
        if (view.isChecked && view.text == getString(ResR.string.collect_other)) {
            if (isType) {
                binding.etType.visibility = View.VISIBLE
            } else {
                binding.etPlatform.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Updates the list matching the chip and shows or hides the group's "other" field; a label is
     * added when checked and removed when unchecked, so each chip contributes at most one entry.
     */
    private fun checkViewText(view: CheckedTextView, isType: Boolean) {
        if (!isType) {
            if (view.text == getString(ResR.string.collect_other)) {
                binding.etPlatform.visibility = if (view.isChecked) View.VISIBLE else View.GONE
                if (view.isChecked) {
                    // Posted so the scroll runs after the newly visible field has been laid out
                    // and the scroll view's content has grown.
                    baseHandler.post {
                        binding.sv.scrollTo(0, binding.sv.height)
                    }
                }
            }
            if (view.isChecked) {
                platformList.add(view.text.toString())
            } else {
                platformList.remove(view.text.toString())
            }
            return
        }
        if (view.text == getString(ResR.string.collect_other)) {
            binding.etType.visibility = if (view.isChecked) View.VISIBLE else View.GONE
        }
        if (view.isChecked) {
            typeList.add(view.text.toString())
        } else {
            typeList.remove(view.text.toString())
        }
    }

    /**
     * Drops the "other" label from platformList itself, then joins the rest and appends the typed
     * text if its field is visible; example: [Shopee, other] with "Blog" gives "Shopee,Blog", and
     * [other] alone gives "Blog". submitClicked stores the record before calling this.
     */
    private fun getVideoPlatform(): String {
        platformList.remove(getString(ResR.string.collect_other))
        var result = platformList.joinToString(",")
        if (binding.etPlatform.visibility == View.VISIBLE) {
            result = if (result.isNotEmpty()) {
                "$result," + binding.etPlatform.text.toString()
            } else {
                "${binding.etPlatform.text}"
            }
        }
        return result
    }

    /**
     * Same joining rule as getVideoPlatform, applied to the type group and etType.
     */
    private fun getVideoType(): String {
        typeList.remove(getString(ResR.string.collect_other))
        var result = typeList.joinToString(",")
        if (binding.etType.visibility == View.VISIBLE) {
            result = if (result.isNotEmpty()) {
                "$result," + binding.etType.text.toString()
            } else {
                "${binding.etType.text}"
            }
        }
        return result
    }

    /**
     * True only when root insets are available, the navigation bar is visible and its bottom inset
     * is positive; a view without insets yields false.
     */
    private fun hasNavigationBar(view: View): Boolean {
        var result = false
        val rootInsets = ViewCompat.getRootWindowInsets(view.findViewById<View>(android.R.id.content))
        rootInsets?.let {
            if (it.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom.let { heightNav: Int ->
                    if (heightNav > 0) {
                        result = true
                    }
                }
            }
        }
        return result
    }

    /**
     * With a navigation bar the keyboard height is screen height minus the visible frame height;
     * otherwise decor height minus the visible frame bottom. Example: decor 2400 px, visible
     * bottom 1500 px gives 900, above the 100dp limit, so the button's margin becomes 900; when
     * the keyboard closes the value falls below the limit and the margin returns to 16dp. A height
     * exactly equal to the limit matches neither branch.
     */
    private fun initKeyboard() {
        layoutParams = binding.btnSuggest.layoutParams as ConstraintLayout.LayoutParams
        val decorView = window.decorView
        // Keep the submit button above the soft keyboard while it is shown
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // Any exception in one layout pass is printed, and that pass leaves the margin
            // unchanged.
            try {
                val visibleFrame = Rect()
                decorView.getWindowVisibleDisplayFrame(visibleFrame)
                val limit = 100.dp
                val heightWindow =
                    if (hasNavigationBar(decorView)) resources.displayMetrics.heightPixels else decorView.height
                val keyboardHeight = heightWindow - if (hasNavigationBar(decorView)) visibleFrame.height() else visibleFrame.bottom
                if (currentHeight != keyboardHeight && keyboardHeight > limit) {
                    currentHeight = keyboardHeight
                    layoutParams.bottomMargin = keyboardHeight
                    binding.btnSuggest.requestLayout()
                } else if (currentHeight != keyboardHeight && keyboardHeight < limit) {
                    currentHeight = 16.dp
                    layoutParams.bottomMargin = currentHeight
                    binding.btnSuggest.requestLayout()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With a stored record the screen opens in its submitted state: the button shows the success
     * text and stays disabled, and each edit field is shown only if its saved text is non-empty.
     */
    private fun initMMKV() {
        MMKVManager.userCollect?.let {
            hasSubmit = true
            binding.btnSuggest.text = getString(ResR.string.collect_submit_success)
            binding.btnSuggest.isEnabled = false
            binding.etType.isEnabled = false
            binding.etPlatform.isEnabled = false
            binding.etType.visibility = if (it.typeEdit.isNotEmpty()) View.VISIBLE else View.GONE
            binding.etPlatform.visibility =
                if (it.platformEdit.isNotEmpty()) View.VISIBLE else View.GONE
            binding.etType.setText(it.typeEdit)
            binding.etPlatform.setText(it.platformEdit)
            // The stored lists replace the working lists so the chips built later by addView can
            // be checked from them.
            typeList = it.typeList
            platformList = it.platformList
        }
    }

    /**
     * Inputs are disabled first. Text is taken only from visible fields, so a hidden "other" field
     * saves as empty.
     */
    private fun submitClicked() {
        showToast(ResR.string.collect_had_submit)
        binding.btnSuggest.text = getString(ResR.string.collect_submit_success)
        binding.btnSuggest.isEnabled = false
        binding.fbLType.isEnabled = false
        binding.fbLPlatform.isEnabled = false
        binding.etType.isEnabled = false
        binding.etPlatform.isEnabled = false
        TrackCommon.aiScriptButtonClick()
        val typeContent =
            if (binding.etType.visibility == View.VISIBLE) {
                binding.etType.text.toString()
            } else {
                ""
            }

        val platFormContent = if (binding.etPlatform.visibility == View.VISIBLE) {
            binding.etPlatform.text.toString()
        } else {
            ""
        }
        MMKVManager.userCollect = UserCollectionData(
            typeList, platformList, typeContent, platFormContent
        )
        // Called after the record is built, because these getters remove the "other" label from
        // the lists.
        TrackCommon.aiScriptFeedback(getVideoType(), getVideoPlatform())
        finish()
    }

    override fun initView() {
        super.initView()
        toImmersive()
        binding.btnBack.apply {
            // The activity is immersive, so the back button is pushed below the status bar plus a
            // 2dp gap.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (DeviceUtils.getStatusBarHeight(this@UserCollectionActivity) + 2.dp)
            layoutParams = params
        }
        TrackCommon.aiScriptButtonClick()
        initMMKV()
        // 0.5625 gives a 16:9 preview; example: a 1080 px screen at density 3 gives (1080 − 144) ×
        // 0.5625 = 526 px.
        binding.ivImage.layoutParams?.height = ((ScreenUtils.getScreenWidth(this) - 48.dp) * 0.5625f).toInt()
        binding.btnSuggest.setOnClickListener { submitClicked() }
        binding.btnBack.setOnClickListener { finish() }
        binding.etType.afterTextChange { checkBtn() }
        binding.etPlatform.afterTextChange { checkBtn() }
        // The preview loops muted and starts playing as soon as it is prepared.
        binding.playerBox.setLooping(true)
        binding.playerBox.setPlayListener(object : SimpleListener() {
            override fun onPrepared() {
                binding.playerBox.play()
            }

            override fun onPlayerError(error: PlayerException) {
            }

            override fun onProgressChange(current: Long, duration: Long) {
            }
        })
        binding.playerBox.setVolume(0f)
        LiveDataBus.get().with<Any>("ACTION_CUSTOM_DATA").observe(this) {
            if (it is CBSCustomData) {
                val videoData = it.getVersionInfo(CBSCustomData.CBSType.Script)
                if (videoData is CBSVideoData) {
                    // Only the first event carrying a non-empty URL is used; later events are
                    // ignored once videoUrl is set.
                    if (videoUrl.isEmpty()) {
                        videoUrl = videoData.videoUrl
                        // URLs ending in .png or .gif load as a rounded, center-cropped image, and
                        // the player container is hidden; any other URL goes to the player.
                        if (videoUrl.endsWith(".png") || videoUrl.endsWith(".gif")) {
                            binding.playerBox.visibility = View.GONE
                            binding.ivImage.visibility = View.VISIBLE
                            binding.cv.visibility = View.INVISIBLE
                            Glide.with(this).load(videoUrl)
                                .transform(CenterCrop(), GlideRoundImage(this, 12))
                                .into(binding.ivImage)
                        } else {
                            binding.cv.visibility = View.VISIBLE
                            binding.playerBox.visibility = View.VISIBLE
                            binding.ivImage.visibility = View.GONE
                            binding.playerBox.setUrl(videoUrl)
                            binding.playerBox.prepare()
                        }
                    }
                }
            }
        }
        // The label of the last chip in each group is the one the "other" logic compares against.
        addView(
            arrayListOf(
                getString(ResR.string.collect_product_introduction),
                getString(ResR.string.collect_advertising_promotion),
                getString(ResR.string.collect_festivals),
                getString(ResR.string.collect_amway_grass_planting),
                getString(ResR.string.collect_cross_border_e_commerce),
                getString(ResR.string.collect_discount_promotion),
                getString(ResR.string.collect_other)
            ), true
        )
        addView(
            arrayListOf<String>(
                getString(ResR.string.collect_shopee),
                getString(ResR.string.collect_lazada),
                getString(ResR.string.collect_youTube),
                getString(ResR.string.collect_facebook),
                getString(ResR.string.collect_tikTok),
                getString(ResR.string.collect_instgram),
                getString(ResR.string.collect_twitter),
                getString(ResR.string.collect_amazon),
                getString(ResR.string.collect_independent_station),
                getString(ResR.string.collect_douyin),
                getString(ResR.string.collect_kwai),
                getString(ResR.string.collect_video_number),
                getString(ResR.string.collect_alibaba_international_station),
                getString(ResR.string.collect_other)
            ), false
        )
        // Runs after the chips exist so the listener sees the full layout.
        initKeyboard()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback whenever the screen leaves the foreground.
        binding.playerBox.pause()
    }

    override fun onStop() {
        super.onStop()
        // The player is released only when the activity is finishing, so a screen that is only
        // stopped can resume playback.
        if (isFinishing) {
            binding.playerBox.stop()
            binding.playerBox.visibility = View.GONE
            binding.playerBox.release()
        }
    }
}
