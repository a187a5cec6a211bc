/*
 * Builds a feedback form. Reason chips parsed from a string resource form a single-choice group,
 * and every text field feeds one check that enables the submit button. Submitting sends a tracking
 * event and locks the form. A global layout listener measures how much of the window the keyboard
 * covers and lifts the scroll view by that amount, while a touch listener lets the description
 * field scroll inside its scrolling parent.
 */
package com.belrofen.video.module.personal.ui

import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.personal.databinding.ActivityReportBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.dp

/**
 * 意见反馈
 */
class ReportActivity : BaseActivity() {

    // ViewBinding 的 Provider
    private val provider = ViewBindingProvider(ActivityReportBinding::class.java)

    // ViewBinding
    private val binding get() = provider.value

    /**
     * The currently selected reason chip, or null until the user picks one; submission and
     * validation both depend on it.
     */
    private var checkView: CheckedTextView? = null

    // 原因选项列表
    private val viewList = arrayListOf<CheckedTextView>()

    private val REGEX_EMAIL =
        "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"

    private lateinit var layoutParams: ConstraintLayout.LayoutParams
    /**
     * Last keyboard offset applied as the scroll view's bottom margin, in pixels; 0 means no
     * keyboard.
     */
    private var currentHeight = 0

    init {
        setViewProvider(provider)
    }


    private fun addView() {
        // Reasons come from one string resource split on "、", so each segment becomes one chip in
        // fbLReason.
        val reasonList = getStr(R.string.report_reason_list).split("、")

        for (reason in reasonList) {
            val view = CheckedTextView(this)
            view.text = reason
            OptHelper.setBackground(
                view,
                resources.getDrawable(com.belrofen.video.module.personal.R.drawable.selector_collection_btn, theme)
            )
            view.setTextColor(Color.parseColor("#000000"))
            view.setOnClickListener {
                // Only an unchecked chip reacts, so tapping the selected chip does nothing and a
                // reason cannot be cleared once chosen; the previous chip is unchecked to keep a
                // single selection.
                if (!view.isChecked) {
                    checkView?.isChecked = false
                    view.isChecked = !view.isChecked
                    checkView = view
                    // The free-text reason box is shown only when the "other" option is chosen.
                    binding.clReason.visibility = if (view.text != getStr(R.string.collect_other)) View.GONE else View.VISIBLE
                    checkButtonEnabled()
                }
            }
            val colorStateList = DrawableCreator.Builder()
                .setPressedTextColor(Color.parseColor("#FF6940")) // 点击文字的颜色
                .setCheckedTextColor(Color.parseColor("#FF6940")) // 选中的文字的颜色
                .setUnPressedTextColor(Color.parseColor("#000000")) // 默认文字的颜色
                .buildTextColor()
            view.apply {
                setSingleLine(true)
                setPadding(12.dp, 10.dp, 12.dp, 10.dp)
                setTextColor(Color.parseColor("#FFFFFF"))
                textSize = 12f
                setTextColor(colorStateList)
                isClickable = true
            }

            val layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(8.dp, 12.dp, 0, 0)

            view.layoutParams = layoutParams
            // Kept in viewList so submit can disable every chip afterwards.
            viewList.add(view)
            binding.fbLReason.addView(view)
        }
    }

    /**
     * 解决Srollview嵌套EditText不能滑动的问题
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        // 滚动的距离
        val scrollY = editText.scrollY
        // 控件内容的总高度
        val scrollRange = editText.layout.height
        // 控件实际显示的高度
        val scrollExtent =
            editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        // 控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent
        // Content exactly as tall as the visible area cannot scroll, so the parent keeps its
        // touches.
        if (scrollDifference == 0) {
            return false
        }
        // If the content is shorter, the difference is negative: with a difference of -50 and
        // scrollY 0, both tests fail and the result is false.
        return scrollY > 0 || scrollY < scrollDifference - 1
    }


    // 校验按钮
    private fun checkButtonEnabled() {
        // Submit stays disabled until a reason is chosen. With "other", etReason must also be
        // non-empty. Contact, name and description are always required, while location is not.
        if (checkView != null) {
            if (checkView!!.text == getStr(R.string.collect_other) && binding.etReason.text.isEmpty()) {
                binding.tvCommit.isEnabled = false
            } else {
                binding.tvCommit.isEnabled =
                    binding.etContact.text.isNotEmpty()
                            && binding.etName.text.isNotEmpty()
                            && binding.etDescribe.text.isNotEmpty()
            }
        } else {
            binding.tvCommit.isEnabled = false
        }
    }

    private fun hasNavigationBar(view: View): Boolean {
        val decorView = view.findViewById<View>(android.R.id.content)
        val insets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(decorView)
        // Returns false when no root insets are available yet, for example before the view is
        // attached, and also when the navigation bar is hidden or has a zero bottom inset.
        return insets != null &&  insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    private fun initClickedOrChange() {

        // 提交 切换button状态
        binding.tvCommit.setOnClickListener {
            submit()
        }

        // 返回Activity
        binding.btnBack.setOnClickListener {
            finish()
        }

        // 监听输入
        binding.etReason.afterTextChange {
            checkButtonEnabled()
        }
        binding.etDescribe.afterTextChange {
            checkButtonEnabled()
        }
        binding.etName.afterTextChange {
            checkButtonEnabled()
        }
        binding.etContact.afterTextChange {
            checkButtonEnabled()
        }

        // 监视滚动
        binding.etDescribe.setOnTouchListener { view, event ->
            if (view != null) {
                if (canVerticalScroll(binding.etDescribe)) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (event != null) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            false
        }
    }

    private fun initKeyboard(){
        // This is the scroll view's own params object, so later changes to bottomMargin act on it
        // directly.
        layoutParams = binding.sv.layoutParams as ConstraintLayout.LayoutParams
        val decorView = window.decorView
        // Runs on every layout pass, which includes the keyboard opening and closing.
        decorView.viewTreeObserver.addOnGlobalLayoutListener{
            try {
                val r = Rect().also {
                    decorView.getWindowVisibleDisplayFrame(it)
                }

                var minKeyboardHeight = 100.dp

                // Offset is the screen height minus the visible frame. The screen height is
                // heightPixels when a navigation bar is present, otherwise the decor view height.
                // For example, a decor height of 2400 and r.bottom of 1500 give 900.
                var offset = if(this.hasNavigationBar(decorView)){
                    resources.displayMetrics.heightPixels - ( if(this.hasNavigationBar(decorView)){
                        r.height()
                    }else{
                        r.bottom
                    })
                }else{
                    decorView.height - ( if(this.hasNavigationBar(decorView)){
                        r.height()
                    }else{
                        r.bottom
                    })
                }

                // An offset above 100dp counts as a keyboard and becomes the bottom margin. A
                // smaller changed offset resets the margin to 0, and an offset exactly equal to
                // 100dp leaves it unchanged.
                if(currentHeight != offset && offset > minKeyboardHeight){
                    currentHeight = offset
                    layoutParams.bottomMargin = currentHeight
                    binding.tvCommit.requestLayout()
                }else if(currentHeight != offset &&  offset < minKeyboardHeight){
                    currentHeight = 0
                    layoutParams.bottomMargin = currentHeight
                    binding.tvCommit.requestLayout()
                }
            }catch (e:Exception){
                // Errors are only printed, so a failing measurement does not crash the layout
                // pass.
                e.printStackTrace()
            }
        }
    }

    private fun submit() {
        // The success toast appears before any check on the chosen reason.
        showToast(R.string.report_commit_success)
        if (checkView != null) {
            var reason = checkView!!.text.toString()
            // With "other" selected, the typed reason replaces the chip label in the tracking
            // event.
            if (reason == getStr(R.string.collect_other)) {
                reason = binding.etReason.text.toString()
            }
            TrackCommon.reportFeedback(reason, binding.etDescribe.text.toString(), binding.etName.text.toString(), binding.etContact.text.toString(), binding.etLocation.text.toString())
        }
        // Every input and chip is disabled so the same form cannot be submitted twice.
        binding.tvCommit.text = getStr(R.string.collect_had_submit)
        binding.tvCommit.isEnabled = false
        binding.etDescribe.isEnabled = false
        binding.etContact.isEnabled = false
        binding.etName.isEnabled = false
        binding.etReason.isEnabled = false
        binding.etLocation.isEnabled = false
        viewList.forEach {
            it.isEnabled = false
        }
    }

    override fun initView() {
        // 在父类初始化前先创建绑定
        binding
        // The activity goes immersive after base setup, so the back button is pushed down by the
        // status bar height plus 2dp to stay clear of it.
        super.initView()
        toImmersive()
        binding.btnBack.layoutParams = (binding.btnBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = (DeviceUtils.getStatusBarHeight(this@ReportActivity) + 2.dp)
        }

        // Listeners are wired before the chips are added, and the keyboard watcher is installed
        // last, once the scroll view's params exist.
        initClickedOrChange()
        addView()
        initKeyboard()
        TrackCommon.reportButtonClick()
    }

}
