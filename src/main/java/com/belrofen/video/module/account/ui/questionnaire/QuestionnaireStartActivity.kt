/*
 * Plays a looping intro video from a raw resource and, when start is tapped, opens a survey page
 * in a full-screen WebViewActivity. The binding provider is registered in init, at construction,
 * so the binding delegate can resolve the layout when initView runs. openQuestionnaire builds the
 * survey URL from the user's uid and a locale-derived language tag, then stores that this user
 * started and sends a tracking event. The player is paused on pause, restarted on resume, and
 * released only when finishing.
 */
package com.belrofen.video.module.account.ui.questionnaire

import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.i18n.module.account.databinding.ActivityQuestionnaireStartBinding
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.rawResourceUri
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.web.EnterWebViewEntrance
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.extensions.toImmersive
import logger.AppLog
import urlhelper.UrlHelper
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@Route(path = "/module_account/questionnaire_start")
class QuestionnaireStartActivity : BaseActivity() {
    private val bindingProvider: ViewBindingProvider<ActivityQuestionnaireStartBinding> =
        ViewBindingProvider(ActivityQuestionnaireStartBinding::class.java)

    init {
        setViewProvider(bindingProvider)
    }

    private val binding by bindingProvider

    private val accountService: AccountService by accountService()


    // test environments use a separate questionnaire id
    private val questionnaireUrl =
        "https://survey-host.example/questionnaire-bobao/index?type=2&qid=${if (DebugHelper.isDebugEnv()) "11000290" else "135"}&lang=en&wsid=21314321"
    /**
     * Looked up by name, so a missing pro_details_header resource yields id 0; NONE locking
     * suffices because only setupPlayer reads it, on the main thread.
     */
    private val videoUri: Uri by lazy(LazyThreadSafetyMode.NONE) {
        rawResourceUri(
            this,
            resources.getIdentifier("pro_details_header", "raw", packageName)
        )
    }

    override fun initView() {
        super.initView()
        toImmersive()

        setupPlayer()
        binding.tvStart.setOnClickListener {
            openQuestionnaire()
        }
    }

    /**
     * Matches the default locale exactly: zh_CN gives "zh-cn" and pt_BR gives "pt", but zh_TW or
     * pt_PT fall to "en"; ja and ja_JP give "ja", de and de_DE give "de", while de_AT gives "en".
     */
    private fun localeLanguageTag(): String {
        val locale = Locale.getDefault()
        return when {
            locale.language + "_" + locale.country == "zh_CN" -> "zh-cn"
            locale.language + "_" + locale.country == "pt_BR" -> "pt"
            locale == Locale.JAPAN || locale == Locale.JAPANESE -> "ja"
            locale == Locale.GERMAN || locale == Locale.GERMANY -> "de"
            else -> "en"
        }
    }

    private fun setupPlayer() {
        binding.player.setScaleType(USE_PLAYER_SCALE_TYPE)
        binding.player.setLooping(true)
        binding.player.setUrl(videoUri.toString())
        binding.player.prepare()
        binding.player.play()
    }

    private fun openQuestionnaire() {
        val paramsMap = mapOf(
            "wsid" to accountService.getUserInfo().uid.toString(),
            "lang" to localeLanguageTag()
        )
        // The map carries wsid and lang, the same keys the base URL already holds, filled with the
        // real uid and the locale tag.
        val url = UrlHelper.parseUrl(questionnaireUrl, paramsMap)
        AppLog.debug("QuestionnaireStartActivity", "parseUrl: $url")
        WebViewActivity.start(
            this,
            url,
            fullScreen = true,
            enterEntrance = EnterWebViewEntrance.QUESTIONNAIRE
        )
        // Stored per uid right after the page is launched, whether or not the survey is completed.
        MMKVManager.setQuestionnaireStart(accountService.getUserInfo().uid)
        TrackCommon.trackQuestionnaireStart()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!binding.player.isPlaying) {
            binding.player.play()
        }
    }

    override fun onStop() {
        super.onStop()
        // An onStop without finishing, such as going to the background, keeps the player so
        // onResume can restart it.
        if (isFinishing) {
            binding.player.stop()
            binding.player.release()
        }
    }

    companion object {
        private const val USE_PLAYER_SCALE_TYPE = 1
    }

}
