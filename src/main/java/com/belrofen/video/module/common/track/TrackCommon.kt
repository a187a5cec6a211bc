package com.belrofen.video.module.common.track

import android.view.View
import com.belrofen.video.module.common.omp.ResourceNode
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's analytics events, sent through the analytics SDK (which drops them until it is
 * started with a server).
 */
object TrackCommon {

    /** type 1: a push notification was opened; type 2: it launched the app. */
    fun pushMessage(type: Int, value: String?) {
        SensorsDataAPI.sharedInstance().track(
            "PushMessage",
            JSONObject().put("type", type).put("value", value.orEmpty())
        )
    }

    fun pushMsgClick() {
        SensorsDataAPI.sharedInstance().track("PushMsgClick", JSONObject())
    }

    /** A push notification arrived; status 0: received. */
    fun trackNotification(status: Int, content: String?) {
        SensorsDataAPI.sharedInstance().track(
            "Notification",
            JSONObject().put("status", status).put("content", content.orEmpty())
        )
    }

    fun appCrash() {
        SensorsDataAPI.sharedInstance().track("AppCrash", JSONObject())
    }

    /** A button of the login screens: 0 close, 1 log in, 2 register, 3 Google. */
    fun loginPageClick(type: String) {
        SensorsDataAPI.sharedInstance().track("LoginPageClick", JSONObject().put("type", type))
    }

    /** type: the login method, as the caller numbers it. */
    fun loginSuccess(type: String) {
        SensorsDataAPI.sharedInstance().track("LoginSuccess", JSONObject().put("type", type))
    }

    /** The account was deleted (EmailCancellationActivity); mobile: its mobile number, or "". */
    fun deleteAccount(mobile: String) {
        SensorsDataAPI.sharedInstance().track("DeleteAccount", JSONObject().put("mobile", mobile))
    }

    fun loginFailure(type: String, reason: String) {
        SensorsDataAPI.sharedInstance().track(
            "LoginFailure",
            JSONObject().put("type", type).put("reason", reason)
        )
    }

    /** When MainActivity began to open (set in attachBaseContext). */
    var mainActivityStartShowTime = 0L

    /** Whether the app's signing certificate differs from the published one. */
    fun devAppCheck(isHack: Boolean) {
        SensorsDataAPI.sharedInstance().track("DevAppCheck", JSONObject().put("is_hack", isHack))
    }

    /** popupType as PromoteActivityDialog numbers it (-1 unknown). */
    fun activityPopup(popupType: Int) {
        SensorsDataAPI.sharedInstance().track("ActivityPopup", JSONObject().put("popup_type", popupType))
    }

    /** clickType 1 the poster, 0 the close button. */
    fun activityPopupClick(popupType: Int, clickType: Int) {
        SensorsDataAPI.sharedInstance().track(
            "ActivityPopupClick",
            JSONObject().put("popup_type", popupType).put("click_type", clickType)
        )
    }

    /** "See all" of a home row; type names the row (template, avatar...). */
    fun seeAllClick(type: String, categoryId: String?) {
        SensorsDataAPI.sharedInstance().track(
            "SeeAllClick",
            JSONObject().put("type", type).put("category_id", categoryId.orEmpty())
        )
    }

    fun onHomeResourceItemClick(item: ResourceNode, source: String) {
        SensorsDataAPI.sharedInstance().track(
            "HomeResourceItemClick",
            JSONObject().put("id", item.id ?: 0).put("title", item.title.orEmpty()).put("source", source)
        )
    }

    /** A resource cell was shown: sent once its view is laid out on screen. */
    fun resourceExposeShow(
        view: View,
        templateId: String,
        contentType: String,
        type: String,
        source: String?,
        name: String,
    ) {
        view.post {
            if (!view.isShown) return@post
            SensorsDataAPI.sharedInstance().track(
                "ResourceExposeShow",
                JSONObject().put("template_id", templateId).put("content_type", contentType)
                    .put("type", type).put("source", source.orEmpty()).put("name", name)
            )
        }
    }

    /** The help icon of a Me tab benefit: 0 export time, 1 cloud space. */
    fun benefitExplainClick(type: Int) {
        SensorsDataAPI.sharedInstance().track("BenefitExplainClick", JSONObject().put("type", type))
    }

    /** The "renew now" button of an expired member's card. */
    fun vipValidButtonClick() {
        SensorsDataAPI.sharedInstance().track("VipValidButtonClick", JSONObject())
    }

    /**
     * A buy button: [enterType] an EnterType value, [isHighPrice] the price tier shown, [sourcePage]
     * the page it sits on, [subscribeType] the subscription the membership page offered.
     */
    fun trackBuyProClick(enterType: Int, isHighPrice: Boolean, sourcePage: String, subscribeType: String) {
        SensorsDataAPI.sharedInstance().track(
            "BuyProClick",
            JSONObject().put("enter_type", enterType).put("is_high_price", isHighPrice)
                .put("source_page", sourcePage).put("subscribe_type", subscribeType)
        )
    }

    fun trackMyAccountClick() {
        SensorsDataAPI.sharedInstance().track("MyAccountClick", JSONObject())
    }

    fun trackSettingsClick() {
        SensorsDataAPI.sharedInstance().track("SettingsClick", JSONObject())
    }

    /** General feedback: [source] the screen it came from, [advice] the user's text. */
    fun feedback(source: String, advice: String) {
        SensorsDataAPI.sharedInstance().track("Feedback", JSONObject().put("source", source).put("advice", advice))
    }

    /** The guide video of the settings was opened. */
    fun newGuideVideo() {
        SensorsDataAPI.sharedInstance().track("NewGuideVideo", JSONObject())
    }

    fun trackOrderManagementClick() {
        SensorsDataAPI.sharedInstance().track("OrderManagementClick", JSONObject())
    }

    fun trackAboutUsClick() {
        SensorsDataAPI.sharedInstance().track("AboutUsClick", JSONObject())
    }

    fun trackCheckUpdateClick() {
        SensorsDataAPI.sharedInstance().track("CheckUpdateClick", JSONObject())
    }

    fun trackClearCacheClick() {
        SensorsDataAPI.sharedInstance().track("ClearCacheClick", JSONObject())
    }

    /** A QR code banner's save button; name says which banner (e.g. the community group). */
    fun bannerQRSave(name: String) {
        SensorsDataAPI.sharedInstance().track("BannerQRSave", JSONObject().put("name", name))
    }

    /** A made video was saved and handed to sharing; result "1": the album save succeeded. */
    fun myVideoRelease(videoId: String, source: String, result: String, enterType: String) {
        SensorsDataAPI.sharedInstance().track(
            "MyVideoRelease",
            JSONObject().put("video_id", videoId).put("source", source).put("result", result)
                .put("enter_type", enterType)
        )
    }

    /** A share button of the video preview; platform: instagram, facebook, ..., more. */
    fun myVideoShare(enterType: String, templateId: String?, templateName: String?, platform: String, pageType: String?) {
        SensorsDataAPI.sharedInstance().track(
            "MyVideoShare",
            JSONObject().put("enter_type", enterType).put("template_id", templateId.orEmpty())
                .put("template_name", templateName.orEmpty()).put("platform", platform)
                .put("page_type", pageType.orEmpty())
        )
    }

    /** A made video was rated; buttonType "good" or "bad". */
    fun myVideoRate(buttonType: String, enterType: String, templateId: String?, templateName: String?, pageType: String?) {
        SensorsDataAPI.sharedInstance().track(
            "MyVideoRate",
            JSONObject().put("button_type", buttonType).put("enter_type", enterType)
                .put("template_id", templateId.orEmpty()).put("template_name", templateName.orEmpty())
                .put("page_type", pageType.orEmpty())
        )
    }

    fun videoFeedbackShow() {
        SensorsDataAPI.sharedInstance().track("VideoFeedbackShow", JSONObject())
    }

    /** result "0": the feedback was sent, "1": it failed. */
    fun videoFeedbackSubmit(result: String) {
        SensorsDataAPI.sharedInstance().track("VideoFeedbackSubmit", JSONObject().put("result", result))
    }

    // Rate-the-app dialog and report screen

    fun appstoreRateShow() {
        SensorsDataAPI.sharedInstance().track("AppstoreRateShow", JSONObject())
    }

    /** clickType 0: agreed to rate, 1: declined. */
    fun appstoreRateClick(clickType: Int) {
        SensorsDataAPI.sharedInstance().track("AppstoreRateClick", JSONObject().put("click_type", clickType))
    }

    fun reportButtonClick() {
        SensorsDataAPI.sharedInstance().track("ReportButtonClick", JSONObject())
    }

    fun reportFeedback(reason: String, describe: String, name: String, contact: String, location: String) {
        SensorsDataAPI.sharedInstance().track(
            "ReportFeedback",
            JSONObject().put("reason", reason).put("describe", describe).put("name", name)
                .put("contact", contact).put("location", location)
        )
    }

    /** The blank-project orientation picker (VideoDirectionSelector). */
    fun videoSelectorShow() {
        SensorsDataAPI.sharedInstance().track("VideoSelectorShow", JSONObject())
    }

    fun videoSelectorClose() {
        SensorsDataAPI.sharedInstance().track("VideoSelectorClose", JSONObject())
    }

    /** ratio: "9:16" or "16:9". */
    fun videoSelectorSelected(ratio: String) {
        SensorsDataAPI.sharedInstance().track("VideoSelectorSelected", JSONObject().put("ratio", ratio))
    }

    // Home: AI-script survey and AI video-translate feedback.
    fun aiScriptButtonClick() {
        SensorsDataAPI.sharedInstance().track("AIScriptButtonClick", JSONObject())
    }

    /** The video types and platforms ticked in the AI-script survey, comma-separated. */
    fun aiScriptFeedback(videoType: String, videoPlatform: String) {
        SensorsDataAPI.sharedInstance().track(
            "AIScriptFeedback",
            JSONObject().put("video_type", videoType).put("video_platform", videoPlatform)
        )
    }

    /** An avatar search finished: its keyword, the results found and how long it took. */
    fun humanSearchComplete(entrance: String, keyword: String, total: Int, duration: Int) {
        SensorsDataAPI.sharedInstance().track(
            "HumanSearchComplete",
            JSONObject().put("entrance", entrance).put("keyword", keyword).put("total", total).put("duration", duration)
        )
    }

    /** An avatar found by a search was chosen. */
    fun humanSearchSelect(avatarId: String, avatarName: String?) {
        SensorsDataAPI.sharedInstance().track("HumanSearchSelect", JSONObject().put("avatar_id", avatarId).put("avatar_name", avatarName))
    }

    /** The search bar of a voice list was tapped; [entrance]: where the list is. */
    fun ttsSearchBarClick(entrance: String) {
        SensorsDataAPI.sharedInstance().track("TTSSearchBarClick", JSONObject().put("entrance", entrance))
    }

    /** The voice search finished: where it was opened from, its keyword and the results found. */
    fun ttsSearchComplete(entrance: String, keyword: String, total: Int) {
        SensorsDataAPI.sharedInstance().track(
            "TTSSearchComplete",
            JSONObject().put("entrance", entrance).put("keyword", keyword).put("total", total)
        )
    }

    /** A voice was taken into dubbing; source 1: from the voice search. */
    fun ttsConvertClick(voiceId: String, voiceName: String, source: Int) {
        SensorsDataAPI.sharedInstance().track(
            "TTSConvertClick",
            JSONObject().put("voice_id", voiceId).put("voice_name", voiceName).put("source", source)
        )
    }

    fun aiTranslationFeedback(videoType: String, notSatisfied: String, advice: String) {
        SensorsDataAPI.sharedInstance().track(
            "AITranslationFeedback",
            JSONObject().put("video_type", videoType).put("not_satisfied", notSatisfied).put("advice", advice)
        )
    }

    /** A button of the AI dialogue screen: [button] tag, tag_click, clean, feedback, gender. */
    fun aiVideoBtnClick(button: String) {
        SensorsDataAPI.sharedInstance().track("AiVideoBtnClick", JSONObject().put("button", button))
    }

    /** A question of the AI dialogue went to GPT: [result] 0 sent, 1 failed ([failType]). */
    fun aiVideoTopicSend(result: Int, question: String, duration: Long, failType: String? = null) {
        SensorsDataAPI.sharedInstance().track(
            "AiVideoTopicSend",
            JSONObject().put("result", result).put("question", question).put("duration", duration).put("fail_type", failType)
        )
    }

    /** An AI dialogue video was made ([result] 0) or failed (1, with its type and message). */
    fun aiVideoGenerate(
        result: Int, script: String, duration: Long, languageCode: String, avatarId: String, ttsId: String,
        templateId: String, failType: String? = null, failMessage: String? = null
    ) {
        SensorsDataAPI.sharedInstance().track(
            "AiVideoGenerate",
            JSONObject().put("result", result).put("script", script).put("duration", duration).put("language", languageCode)
                .put("avatar_id", avatarId).put("tts_id", ttsId).put("template_id", templateId)
                .put("fail_type", failType).put("fail_message", failMessage)
        )
    }

    fun videoTranslateExportButtonClick(sourceType: String) {
        SensorsDataAPI.sharedInstance().track("VideoTranslateExportButtonClick", JSONObject().put("source_type", sourceType))
    }

    fun videoTranslateExportTaskDetails(sourceType: String, videoId: String, format: String) {
        SensorsDataAPI.sharedInstance().track(
            "VideoTranslateExportTaskDetails",
            JSONObject().put("source_type", sourceType).put("video_id", videoId).put("format", format)
        )
    }

    fun videoTranslateExportTaskSubmit(result: String, sourceType: String) {
        SensorsDataAPI.sharedInstance().track(
            "VideoTranslateExportTaskSubmit", JSONObject().put("result", result).put("source_type", sourceType)
        )
    }

    /** Feedback on AI dialogue videos: the [types] picked and the user's [advice]. */
    fun aiVideoFeedback(types: String, advice: String) {
        SensorsDataAPI.sharedInstance().track("AiVideoFeedback", JSONObject().put("types", types).put("advice", advice))
    }

    // --- home: template details (avatar videos, templates, talking photos) ---

    /** Tracking info of the templates shown, by node id. */
    val templateKv = mutableMapOf<String, TemplateTrack>()

    data class TemplateTrack(val id: String, val title: String, val category: String?, val slug: String, val saleMode: Int)

    fun createDigitalHumanProject(consuming: Long, success: Boolean, from: String, errorCode: String = "", errorMsg: String = "") {
        SensorsDataAPI.sharedInstance().track(
            "CreateDigitalHumanProject",
            JSONObject().put("consuming", consuming).put("result", success).put("from", from)
                .put("error_code", errorCode).put("error_msg", errorMsg)
        )
    }

    fun createDigitalHumanVideo(keyword: String, avatarId: String, voiceName: String?, ratio: String) {
        SensorsDataAPI.sharedInstance().track(
            "CreateDigitalHumanVideo",
            JSONObject().put("keyword", keyword).put("avatar_id", avatarId).put("voice_name", voiceName.orEmpty())
                .put("ratio", ratio)
        )
    }

    /** result "0": opened in the editor, "1": failed, "2": cancelled. */
    fun videoTemplateUse(
        type: String, ratio: String?, id: String, title: String, slug: String, consuming: Long, result: String,
        errorCode: String = "", errorMsg: String = ""
    ) {
        SensorsDataAPI.sharedInstance().track(
            "VideoTemplateUse",
            JSONObject().put("type", type).put("ratio", ratio.orEmpty()).put("template_id", id).put("title", title)
                .put("slug", slug).put("consuming", consuming).put("result", result)
                .put("error_code", errorCode).put("error_msg", errorMsg)
        )
    }

    /** result "0": opened, "1": failed. */
    fun talkingPhotoDefaultUse(
        category: String, id: String, slug: String, consuming: Long, result: String, from: String,
        errorCode: String = "", errorMsg: String = ""
    ) {
        SensorsDataAPI.sharedInstance().track(
            "TalkingPhotoDefaultUse",
            JSONObject().put("category", category).put("id", id).put("slug", slug).put("consuming", consuming)
                .put("result", result).put("from", from).put("error_code", errorCode).put("error_msg", errorMsg)
        )
    }

    // --- talking photo ---

    /** A recent photo was picked from the album's strip ([from] where the strip was). */
    fun talkingPhotoRecentPhotoClick(from: String) {
        SensorsDataAPI.sharedInstance().track("TalkingPhotoRecentPhotoClick", JSONObject().put("from", from))
    }

    /** A talking photo was deleted from [source]. */
    fun photoDeleteClick(source: String) {
        SensorsDataAPI.sharedInstance().track("PhotoDeleteClick", JSONObject().put("source", source))
    }

    fun trackTalkingPhotoEntryClick() {
        SensorsDataAPI.sharedInstance().track("TalkingPhotoEntryClick", JSONObject())
    }

    /** result 0: a face was found, 1: none. */
    fun trackFaceDetection(result: Int) {
        SensorsDataAPI.sharedInstance().track("FaceDetection", JSONObject().put("result", result))
    }

    fun trackPhotoUpload(type: String, size: Long, duration: Long, result: Boolean, desc: String) {
        SensorsDataAPI.sharedInstance().track(
            "PhotoUpload",
            JSONObject().put("type", type).put("size", size).put("duration", duration)
                .put("result", result).put("desc", desc)
        )
    }

    // --- editor ---

    /** An avatar's picture gave no size, so no human layer was made ([msg] says why). */
    fun trackHumanSizeZero(msg: String) {
        SensorsDataAPI.sharedInstance().track("HumanSizeZero", JSONObject().put("msg", msg))
    }

    /** The end of a membership purchase: [isSuccess] paid (also when the plan was slow to change). */
    fun vipBuyResult(buySource: String?, isSuccess: Boolean, payType: String, productId: String, failReason: String) {
        SensorsDataAPI.sharedInstance().track(
            "VipBuyResult",
            JSONObject().put("buy_source", buySource.orEmpty()).put("is_success", isSuccess)
                .put("pay_type", payType).put("product_id", productId).put("fail_reason", failReason)
        )
    }

    /** A buy button of the export-time benefits panel: what it sells and the time figures shown. */
    fun timeBenefitBuyClick(
        source: String?, buyType: String, userType: String, isCanStillExport: Boolean,
        estimatedExportDuration: Int, totalDuration: Int
    ) {
        SensorsDataAPI.sharedInstance().track(
            "TimeBenefitBuyClick",
            JSONObject().put("source", source.orEmpty()).put("buy_type", buyType).put("user_type", userType)
                .put("is_can_still_export", isCanStillExport).put("estimated_export_duration", estimatedExportDuration)
                .put("total_duration", totalDuration)
        )
    }

    /** A paywall dialog shown from [entrance]; [authType] the refusals it lists ("0,2": space, time). */
    fun authShow(entrance: Int?, authType: String) {
        SensorsDataAPI.sharedInstance().track(
            "AuthShow", JSONObject().put("entrance", entrance ?: -1).put("auth_type", authType)
        )
    }

    /** A paywall dialog's buy button: [clickType] what it sells (0 membership ... 4 time and space). */
    fun authClick(entrance: Int?, clickType: Int, authType: String) {
        SensorsDataAPI.sharedInstance().track(
            "AuthClick",
            JSONObject().put("entrance", entrance ?: -1).put("click_type", clickType).put("auth_type", authType)
        )
    }

    /** A purchase's result ("0" done, "1" failed) and how long it took since the buy click. */
    fun purchaseDoneTrack(
        result: String, failReason: String, consumingTime: Long, enterType: String?, productId: String,
        sourcePage: String?, payType: String
    ) {
        SensorsDataAPI.sharedInstance().track(
            "PurchaseDone",
            JSONObject().put("result", result).put("fail_reason", failReason).put("consuming_time", consumingTime)
                .put("enter_type", enterType.orEmpty()).put("product_id", productId)
                .put("source_page", sourcePage.orEmpty()).put("pay_type", payType)
        )
    }

    // Pay screens (Pro page, pack dialog, space pack)

    /** A purchase page opened: its entry, the page it was opened from and the offer it shows first. */
    fun enterVipPurchasePage(
        enterType: String, sourcePage: String?, argType: String? = null, isInEvent: String? = null, eventName: String? = null
    ) {
        SensorsDataAPI.sharedInstance().track(
            "EnterVipPurchasePage",
            JSONObject().put("enter_type", enterType).put("source_page", sourcePage.orEmpty())
                .put("arg_type", argType.orEmpty()).put("is_in_event", isInEvent.orEmpty()).put("event_name", eventName.orEmpty())
        )
    }

    /** A buy button of a purchase page: the product it buys. */
    fun vipBuyClick(
        enterType: String?, skuId: String, sourcePage: String? = null, isInEvent: String? = null,
        eventName: String? = null, isHighPrice: Boolean? = null, subscribeType: String? = null
    ) {
        SensorsDataAPI.sharedInstance().track(
            "VipBuyClick",
            JSONObject().put("enter_type", enterType.orEmpty()).put("sku_id", skuId).put("source_page", sourcePage.orEmpty())
                .put("is_in_event", isInEvent.orEmpty()).put("event_name", eventName.orEmpty())
                .put("is_high_price", isHighPrice ?: false).put("subscribe_type", subscribeType.orEmpty())
        )
    }

    fun trackPurchasePageClick(clickType: String, sourcePage: String?, isHighPrice: Boolean, subscribeType: String) {
        SensorsDataAPI.sharedInstance().track(
            "PurchasePageClick",
            JSONObject().put("click_type", clickType).put("source_page", sourcePage.orEmpty())
                .put("is_high_price", isHighPrice).put("subscribe_type", subscribeType)
        )
    }

    /** The pack dialog shown: the plan's cycle, the time and space left (MB) and the price tier. */
    fun trackPurchasePopShow(userCircle: String, leftDuration: Number, leftSpace: Int, isHighPrice: Boolean) {
        SensorsDataAPI.sharedInstance().track(
            "PurchasePopShow",
            JSONObject().put("user_circle", userCircle).put("left_duration", leftDuration)
                .put("left_space", leftSpace).put("is_high_price", isHighPrice)
        )
    }

    fun trackPurchasePopClick(clickType: String) {
        SensorsDataAPI.sharedInstance().track("PurchasePopClick", JSONObject().put("click_type", clickType))
    }

    /** The pack dialog closed; [noMoreReminder] the user asked not to see it again. */
    fun trackPurchasePopQuit(noMoreReminder: Boolean) {
        SensorsDataAPI.sharedInstance().track("PurchasePopQuit", JSONObject().put("no_more_reminder", noMoreReminder))
    }

    // --- editor: new-user guide, resources, cutout, AI script and translation ---

    /** The first guide step closed: "0" its highlight was tapped, "1" skipped. */
    fun newUserGuideFirst(type: String) {
        SensorsDataAPI.sharedInstance().track("NewUserGuideFirst", JSONObject().put("type", type))
    }

    /** The second guide step closed: "0" next, "1" skipped. */
    fun newUserGuide2(type: String) {
        SensorsDataAPI.sharedInstance().track("NewUserGuide2", JSONObject().put("type", type))
    }

    /** The guide ended: [isComplete] all steps seen, else skipped. */
    fun newUserGuideDone(isComplete: Boolean) {
        SensorsDataAPI.sharedInstance().track("NewUserGuideDone", JSONObject().put("is_complete", isComplete))
    }

    /** A resource of [type] (e.g. "music") was tapped on the edit page [pageType]. */
    fun editPageResourceClick(type: String, pageType: String?) {
        SensorsDataAPI.sharedInstance().track(
            "EditPageResourceClick", JSONObject().put("type", type).put("page_type", pageType.orEmpty())
        )
    }

    /** When the last picture cutout started (ms). */
    var startPictureCutout: Long = 0L

    /** A picture cutout ended: result "0" done, "1" failed with [failReason]. */
    fun pictureCutout(result: String, failReason: String?) {
        SensorsDataAPI.sharedInstance().track(
            "PictureCutout", JSONObject().put("result", result).put("fail_reason", failReason.orEmpty())
                .put("consuming_time", System.currentTimeMillis() - startPictureCutout)
        )
    }

    /** When the last script translation started (ms). */
    var startScriptTranslationTime: Long = 0L

    /** An AI script request ended: result "0" done, "1" failed with [failReason]. */
    fun aiScriptDone(result: String, failReason: String?) {
        SensorsDataAPI.sharedInstance().track(
            "AIScriptDone", JSONObject().put("result", result).put("fail_reason", failReason.orEmpty())
        )
    }

    /** A script translation step: type "1" language picked, "2" cancelled, "3" done, "4" failed. */
    fun scriptTranslation(
        entrance: Int,
        type: String,
        content: String,
        language: String,
        choicesText: String? = null,
        translateError: String? = null
    ) {
        SensorsDataAPI.sharedInstance().track(
            "ScriptTranslation", JSONObject().put("entrance", entrance).put("type", type).put("content", content)
                .put("language", language).put("choices_text", choicesText.orEmpty())
                .put("translate_error", translateError.orEmpty())
                .put("consuming_time", System.currentTimeMillis() - startScriptTranslationTime)
        )
    }

    /** The questionnaire's start page opened the survey. */
    fun trackQuestionnaireStart() {
        SensorsDataAPI.sharedInstance().track("QuestionnaireStart", JSONObject())
    }

    /** The questionnaire's end page: its start button (back to the app). */
    fun questionnaireEndStartClick() {
        SensorsDataAPI.sharedInstance().track("QuestionnaireEndStartClick", JSONObject())
    }

    /** The AI filter's photo upload ended: result 0 done, 1 failed (with the reason). */
    fun photoFilterUploadDone(style: String, format: String, size: String, costMs: Long, result: Int, reason: String = "") {
        SensorsDataAPI.sharedInstance().track(
            "PhotoFilterUploadDone",
            JSONObject().put("style", style).put("format", format).put("size", size)
                .put("cost_time", costMs).put("result", result).put("reason", reason)
        )
    }

    /** The AI filter task [sid] was created. */
    fun photoFilterGenerateStart(style: String, sid: String) {
        SensorsDataAPI.sharedInstance().track("PhotoFilterGenerateStart", JSONObject().put("style", style).put("sid", sid))
    }

    // --- voice dubbing, speech and subtitles ---

    /** When the user set off for the editor (ms), for the time-to-editor events. */
    private var enterEditPagerStartTime = 0L

    fun setEnterEditPagerStartTime(time: Long) {
        enterEditPagerStartTime = time
    }

    /** The create button of a video screen ([source]: "tts" for the dub screen). */
    fun avatarVideoCreate(source: String) {
        SensorsDataAPI.sharedInstance().track("AvatarVideoCreate", JSONObject().put("source", source))
    }

    private fun audioTask(event: String, fromMusic: Boolean, duration: Long, size: Long, cost: Long, ok: Boolean, error: String?, lang: String?, text: String? = null) {
        SensorsDataAPI.sharedInstance().track(
            event,
            JSONObject().put("from_music", fromMusic).put("duration", duration).put("file_size", size).put("cost_time", cost)
                .put("result", if (ok) "0" else "1").put("fail_reason", error.orEmpty()).put("lang", lang.orEmpty())
                .put("text", text.orEmpty())
        )
    }

    fun uploadAudioTaskSubmit(fromMusic: Boolean, duration: Long, size: Long, cost: Long, ok: Boolean, error: String?, lang: String?) =
        audioTask("UploadAudioTaskSubmit", fromMusic, duration, size, cost, ok, error, lang)

    fun recordingTaskSubmit(fromMusic: Boolean, duration: Long, size: Long, cost: Long, ok: Boolean, error: String?, lang: String?) =
        audioTask("RecordingTaskSubmit", fromMusic, duration, size, cost, ok, error, lang)

    fun videoExtractionAudioTaskDone(fromMusic: Boolean, duration: Int, size: Long, cost: Long, ok: Boolean, error: String?, lang: String?) =
        audioTask("VideoExtractionAudioTaskDone", fromMusic, duration.toLong(), size, cost, ok, error, lang)

    fun uploadAudioTaskDone(fromMusic: Boolean, duration: Long, size: Long, text: String?, cost: Long, ok: Boolean, error: String?, lang: String?) =
        audioTask("UploadAudioTaskDone", fromMusic, duration, size, cost, ok, error, lang, text)

    fun recordingTaskDone(fromMusic: Boolean, duration: Long, size: Long, cost: Long, text: String?, ok: Boolean, error: String?, lang: String?) =
        audioTask("RecordingTaskDone", fromMusic, duration, size, cost, ok, error, lang, text)

    fun videoExtractionTaskSubmit(fromMusic: Boolean, duration: Long, size: Long, lang: String?) =
        audioTask("VideoExtractionTaskSubmit", fromMusic, duration, size, 0L, true, null, lang)
}

/**
 * The subscription type of the membership page last opened, sent with the buy-button events; empty
 * until a membership page sets it.
 */
var subscribeType: String = ""
