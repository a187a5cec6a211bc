/*
 * Debug settings screen where a tester picks the server environment and user or designer mode,
 * toggles the main-page choice, sets a push path, resets editing guides, opens the DoKit panel or
 * the font screen, and opens any H5 address. Environment, mode and main-page choice are captured
 * when the activity is constructed. Radio selections are held in checkEnv and checkMode and only
 * applied when the confirm button is tapped. The checkbox, push path, guide reset and H5 address
 * are written to storage at once.
 */
package com.belrofen.video.module.debug

import android.content.Intent
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.didichuxing.doraemonkit.DoKit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.offsetStatusBarMargin
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.helper.debug.DebugEnv
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.common.helper.debug.DebugMode
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.utils.ArouterHelper
import com.belrofen.video.module.debug.databinding.ActivityDebugBinding
import com.ws.libs.utils.ClickUtils
import com.belrofen.video.module.common.BuildConfig

/**
 * Registered with ARouter under this path, so other modules can open the screen by its path
 * string.
 */
@Route(path = "/module_debug/debug_activity")
class DebugActivity : BaseActivity() {

    /**
     * Registered with the base class during construction; binding forwards to the provider's value
     * on each access.
     */
    private val bindingDelegate = ViewBindingProvider(ActivityDebugBinding::class.java).also { setViewProvider(it) }
    private val binding: ActivityDebugBinding get() = bindingDelegate.value

    /**
     * Snapshots taken at construction, before any UI change, so the confirm handler can tell
     * whether the user actually changed something.
     */
    private var lastDebugEnv: DebugEnv = DebugHelper.getDebugEnv()
    private var lastDebugMode: DebugMode = DebugHelper.getDebugMode()
    /**
     * The checkbox writes to MMKV straight away, so this snapshot is the only record of the value
     * when the screen opened.
     */
    private var lastMainV2Choose: Boolean = MMKVManager.isMainV2Choose()
    /**
     * Null means the user has not touched that radio group. The initial checked states are set
     * before the listeners are attached, so opening the screen leaves both null.
     */
    private var checkEnv: DebugEnv? = null
    private var checkMode: DebugMode? = null
    override fun initView() {
        super.initView()
        toImmersive()
        binding.btnBack.offsetStatusBarMargin()
        binding.btnBack.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvSure.setOnClickListener {
            // Example: starting in ENV_OFFICIAL and tapping rbDebug sets checkEnv to ENV_DEBUG,
            // which differs, so updateEnv runs and this handler does not call finish().
            var debugEnvChanged = false
            checkEnv?.let {
                // 只有环境变化才需要切换
                if (lastDebugEnv != it) {
                    DebugHelper.updateEnv(it)
                    debugEnvChanged = true
                }
            }
            var debugModeChanged = false
            checkMode?.let {
                // 只有模式变化才需要切换
                if (lastDebugMode != it) {
                    DebugHelper.updateMode(it)
                    debugModeChanged = true
                }
            }
            // The main-page choice is only checked when neither env nor mode changed. A stored
            // value that differs makes the app exit, and debugModeChanged is reused as the
            // "something changed" flag so finish() is skipped.
            if(!debugModeChanged && !debugEnvChanged){
                if(lastMainV2Choose != MMKVManager.isMainV2Choose()){
                    DebugHelper.exitApp()
                    debugModeChanged = true
                }
            }
            // The screen closes itself here only when nothing was applied.
            if (!debugModeChanged && !debugEnvChanged) {
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.rbDebug.isChecked = DebugHelper.isDebugEnv()
        binding.rbOfficial.isChecked = !DebugHelper.isDebugEnv()
        binding.rbDesignerMode.isChecked = DebugHelper.isDesignerMode()
        binding.rbUserMode.isChecked = !DebugHelper.isDesignerMode()
        // Only the two known ids map to an environment; any other id leaves checkEnv as it was.
        binding.radioGroupEnv.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbDebug) {
                checkEnv = DebugEnv.ENV_DEBUG
            } else if (checkedId == R.id.rbOfficial) {
                checkEnv = DebugEnv.ENV_OFFICIAL
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        binding.radioGroupMode.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbUserMode) {
                checkMode = DebugMode.MODE_USER
            } else if (checkedId == R.id.rbDesignerMode) {
                checkMode = DebugMode.MODE_DESIGNER
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        // Fast repeated taps are still tracked but do not open another font screen.
        binding.tvFont.setOnClickListener {
            if (ClickUtils.isFastClick(it)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            startActivity(Intent(this, FontActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.tvDokitConfig.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            DoKit.showToolPanel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Pre-filled with the stored push path; the set button stores the trimmed text, even when
        // it is empty.
        binding.etPushPath.setText(DebugHelper.getPushPath())
        binding.tvSetPushPath.setOnClickListener {
            val pushPath = binding.etPushPath.text.toString().trim()
            DebugHelper.updatePushPath(pushPath)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Resets both stored guide flags and confirms with a toast.
        binding.tvResetVideoGuide.setOnClickListener {
            MMKVManager.setEditGuideShow(false)
            MMKVManager.clearFirstEditEnterDone()
            showToast("重置成功")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The listener is attached before the initial isChecked assignment below. If the stored
        // value is true, that assignment fires the listener, which writes the same value back.
        binding.cbMainChoose.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVManager.setMainV2Choose(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        binding.cbMainChoose.isChecked = MMKVManager.isMainV2Choose()
        // Shown only when BuildConfig.isOverSeas is true; the stored value is still loaded when
        // the box is hidden.
        binding.cbMainChoose.isVisible = BuildConfig.isOverSeas

        // Restores the last H5 address saved by the forward button.
        MMKVManager.debugH5?.let {
            binding.etH5.setText(it)
        }
        binding.tvForwardH5.setOnClickListener {
            // Whitespace-only input counts as empty, since the address is trimmed before use.
            if(binding.etH5.text.isNullOrBlank()){
                showToast("请输入H5地址")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            val h5 = binding.etH5.text.toString().trim()
            // Saved before navigation so the field is pre-filled the next time the screen opens.
            MMKVManager.setDebugH5(h5)
            ArouterHelper.toDynamicPage(this, h5)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
