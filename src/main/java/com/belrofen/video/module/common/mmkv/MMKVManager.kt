/*
 * Wraps Tencent MMKV key-value stores in one process-wide object that holds the app's saved flags,
 * counters, timestamps and Gson-serialized objects. Four stores are opened by ID when the object
 * first initializes: one for login state, a shared common store (exposed publicly), one for
 * per-user collections, and one for export duration estimates. Most members are get/set pairs over
 * a single key. Many keys append the current uid, which is read from the account service at call
 * time, so they switch to another user's values after an account change. Readers mostly fall back
 * to a default or null when a key is missing or its JSON fails to parse.
 */
package com.belrofen.video.module.common.mmkv

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.CBSCustomData
import com.belrofen.video.module.common.account.ConfigList
import com.belrofen.video.module.common.account.LoginInfoData
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.account.UserCollectionData
import com.belrofen.video.module.common.activity.ActivityShowTimeInfo
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.creative.VideoListNode
import com.belrofen.video.module.common.entity.ExportVideoTaskIdEntity
import com.belrofen.video.module.common.entity.TalkingPhotoVideoEntity
import com.belrofen.video.module.common.lang.LanguageInfo
import com.belrofen.video.module.common.account.NPSSaveData
import com.belrofen.video.module.common.nps.VideoSaveDateInfo
import com.belrofen.video.module.common.track.value.AIVideoTranslateTaskEntity
import com.cydalin.drive.helper.CydalinDriveHelper
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.AppUtils

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

object MMKVManager {

    /**
     * Each store is opened by name once, when MMKVManager is first touched. Keys written to one
     * store cannot be seen from the others, so a getter must read the same store its setter
     * writes.
     */
    private val usermmkv: MMKV = MMKV.mmkvWithID("UserData")
    val commonmmkv: MMKV = MMKV.mmkvWithID("Common")
    private val collectionMMKV: MMKV = MMKV.mmkvWithID("Collection")
    private val exportVideoMMKV: MMKV = MMKV.mmkvWithID("ExportVideo")
    /**
     * Key of the cached ConfigList JSON. setConfiglist writes it, getConfiglist reads it, and
     * getConfig and getFeatureListConfig read it indirectly.
     */
    private const val TAG_CONFIGLIST_DATA = "ConfigListData"

    /**
     * Read on every access and not cached, so per-user keys follow whichever account is current at
     * the moment of the call. For example, uid 123 gives keys such as "SelfFaceDetectResult_123".
     */
    private val userId: String
        get() = accountService().value.userInfo.uid.toString()

    fun setLoginInfo(userInfo: LoginInfoData) {
        usermmkv.encode(
            "userInfo", Gson().toJson(userInfo)
        )
    }

    /**
     * Stores the string as given, with no validation. loginInfo later parses it as LoginInfoData
     * JSON, so text that is not JSON makes that getter throw inside its try and fall back to a
     * default instance.
     */
    fun setLoginInfo(str: String) {
        usermmkv.encode("userInfo", str)
    }

    /**
     * Parses a new object on every read. A missing key or a Gson exception yields a freshly built
     * LoginInfoData instead of null.
     */
    val loginInfo: LoginInfoData
        get() {
            if (usermmkv.containsKey("userInfo")) {
                val str = usermmkv.decodeString("userInfo")
                try {
                    return Gson().fromJson(str, LoginInfoData::class.java)
                } catch (e: Exception) {
                    // ignore
                }
            }
            return LoginInfoData()
        }

    fun setLoginCheckBox(check: Boolean) {
        usermmkv.encode("checkBox", check)
    }

    val loginCheckBox: Boolean
        get() {
            return if (usermmkv.containsKey("checkBox")) usermmkv.decodeBool(
                "checkBox"
            ) else false
        }

    fun setLogin(login: Boolean) {
        usermmkv.encode("login", login)
    }

    val login: Boolean
        get() {
            return if (usermmkv.containsKey("login")) usermmkv.decodeBool(
                "login"
            ) else false
        }

    fun setPrivacyAgree(agree: Boolean) {
        commonmmkv.encode("privacy", agree)
    }

    val privacyAgree: Boolean
        get() {
            // CommonConfig.skipPrivacy overrides the stored answer, so with it set this reads true
            // even after setPrivacyAgree(false).
            if (CommonConfig.skipPrivacy) {
                return true
            } else {
                return if (commonmmkv.containsKey("privacy")) commonmmkv.decodeBool(
                    "privacy"
                ) else false
            }
        }

    /**
     * The test-environment flag lives in the user store, while the debug H5 URL lives in the
     * common store.
     */
    fun setTestEnv(isTestEnv: Boolean) {
        usermmkv.encode("isTestEnv", isTestEnv)
    }

    fun setDebugH5(url: String) {
        commonmmkv.encode("debugH5", url)
    }

    /**
     * Null when setDebugH5 has never been called.
     */
    val debugH5: String?
        get() {
            return commonmmkv.decodeString("debugH5")
        }

    val testEnv: Boolean
        get() {
            return if (usermmkv.containsKey("isTestEnv")) usermmkv.decodeBool(
                "isTestEnv"
            ) else false
        }

    fun setEditGuideShow(isEditGuideShow: Boolean) {
        commonmmkv.encode("isEditGuideShow", isEditGuideShow)
    }

    fun isEditGuideShow(): Boolean {
        return if (commonmmkv.containsKey("isEditGuideShow")) commonmmkv.decodeBool(
            "isEditGuideShow"
        ) else false
    }

    /**
     * Pairs with isEditGuideComplete, which reads false until this has been called.
     */
    fun setEditGuideComplete(isComplete: Boolean) {
        commonmmkv.encode("EditGuideComplete", true)
    }

    fun isEditGuideComplete(): Boolean {
        return if (commonmmkv.containsKey("EditGuideComplete")) commonmmkv.decodeBool(
            "EditGuideComplete",
            false
        ) else false
    }

    /**
     * Writes the self result first and the HW result second, both under the uid current at call
     * time. Omitted arguments store 0, which is also what the getters return for a missing key.
     */
    fun setFaceDetectResult(hwFaceRet: Int = 0, selfFaceRet: Int = 0) {
        setSelfFaceDetectResult(selfFaceRet)
        setHWFaceDetectResult(hwFaceRet)
    }

    fun getSelfFaceDetectResult(): Int {
        return commonmmkv.decodeInt("SelfFaceDetectResult_" + userId, 0)
    }

    fun getHWFaceDetectResult(): Int {
        return commonmmkv.decodeInt("HWFaceDetectResult_" + userId, 0)
    }

    fun setSelfFaceDetectResult(faceRet: Int = 0) {
        commonmmkv.encode("SelfFaceDetectResult_" + userId, faceRet)
    }

    fun setHWFaceDetectResult(faceRet: Int = 0) {
        commonmmkv.encode("HWFaceDetectResult_" + userId, faceRet)
    }

    /**
     * Space id persistence is delegated to CydalinDriveHelper and never touches the MMKV stores
     * here.
     */
    fun setSpaceId(spaceId: Long) {
        CydalinDriveHelper.setSpaceId(spaceId)
    }

    fun getSpaceId(): Long? {
        return CydalinDriveHelper.getSpaceId()
    }

    fun setLoginType(type: Int) {
        usermmkv.encode("loginType", type)
    }

    /**
     * Reads 0 when no login type has been stored.
     */
    fun getLoginType(): Int {
        return if (usermmkv.containsKey("loginType")) usermmkv.decodeInt(
            "loginType"
        ) else 0
    }

    fun setSimpleEditGuideShowed(isShow: Boolean) {
        commonmmkv.encode("isSimpleEditGuideShowed_" + userId, isShow)
    }

    /**
     * Per-user flag: the key includes the current uid, so each account sees its own guide state.
     */
    fun isSimpleEditGuideShowed(): Boolean {
        return commonmmkv.decodeBool("isSimpleEditGuideShowed_" + userId, false)
    }

    fun setAvatarNormalEditGuideShowed(isShow: Boolean) {
        commonmmkv.encode("isAvatarNormalEditGuideShowed_" + userId, isShow)
    }

    fun isAvatarNormalEditGuideShowed(): Boolean {
        return commonmmkv.decodeBool("isAvatarNormalEditGuideShowed_" + userId, false)
    }

    fun isVideoShowSubtitle(): Boolean {
        return if (commonmmkv.containsKey("VideoShowSubtitle")) commonmmkv.decodeBool(
            "VideoShowSubtitle"
        ) else false
    }

    fun setVideoShowSubtitle(isShow: Boolean) {
        commonmmkv.encode("VideoShowSubtitle", isShow)
    }

    /**
     * Defaults to true when never set, unlike most flags here, which default to false.
     */
    fun isMainV2Choose(): Boolean {
        return if (commonmmkv.containsKey("MainV2Choose")) commonmmkv.decodeBool("MainV2Choose") else true
    }

    fun setMainV2Choose(isChoose: Boolean) {
        commonmmkv.encode("MainV2Choose", isChoose)
    }

    fun isChooseNigeriaIP(): Boolean {
        return if (commonmmkv.containsKey("ChooseNigeriaIP")) commonmmkv.decodeBool("ChooseNigeriaIP") else false
    }

    fun setChooseNigeriaIP(isChoose: Boolean) {
        commonmmkv.encode("ChooseNigeriaIP", isChoose)
    }

    var isBkTipShow: Boolean
        get() = if (commonmmkv.containsKey("isBkTipShow")) commonmmkv.decodeBool("isBkTipShow") else false
        set(isShow) {
            commonmmkv.encode("isBkTipShow", isShow)
        }

    fun isBkGuideShow(): Boolean {
        return if (commonmmkv.containsKey("isBkGuideShow")) commonmmkv.decodeBool("isBkGuideShow") else false
    }

    fun setBkGuideShow(isShow: Boolean) {
        commonmmkv.encode("isBkGuideShow", isShow)
    }

    /**
     * Also defaults to true until a value is written.
     */
    fun isVideoMouthSame(): Boolean {
        return if (commonmmkv.containsKey("VideoMouthSame")) commonmmkv.decodeBool("VideoMouthSame") else true
    }

    fun setVideoMouthSame(isShow: Boolean) {
        commonmmkv.encode("VideoMouthSame", isShow)
    }

    fun isTalkingPhotoTry(): Boolean {
        return if (commonmmkv.containsKey("TalkingPhotoTry")) commonmmkv.decodeBool("TalkingPhotoTry") else false
    }

    fun setTalkingPhotoTry(isShow: Boolean) {
        commonmmkv.encode("TalkingPhotoTry", isShow)
    }

    /**
     * Reads 5 until persistUserRate stores a value.
     */
    fun getUserRate(): Int {
        return commonmmkv.decodeInt("user_rate", 5)
    }

    fun persistUserRate(userRate: Int) {
        commonmmkv.encode("user_rate", userRate)
    }

    /**
     * Reads the same per-user key that setTalkingPhotoProModeModeType writes, and returns null
     * when nothing is stored for the current uid.
     */
    fun getTalkingPhotoModeType(): String? {
        return commonmmkv.decodeString("talkingPhotoModeType_" + userId)
    }

    fun setTalkingPhotoProModeModeType(modeType: String) {
        commonmmkv.encode("talkingPhotoModeType_" + userId, modeType)
    }

    /**
     * Questionnaire state per wsid has three values. No key means never started, so
     * getQuestionnaireEnd returns null. The value is false after this call and true after
     * setQuestionnaireEnd. Calling start again after end resets it to false.
     */
    fun setQuestionnaireStart(wsid: Long) {
        commonmmkv.encode("QuestionnaireEnd_${wsid}", false)
    }

    fun setQuestionnaireEnd(wsid: Long) {
        commonmmkv.encode("QuestionnaireEnd_${wsid}", true)
    }

    fun getQuestionnaireEnd(wsid: Long): Boolean? {
        val key = "QuestionnaireEnd_${wsid}"
        if (commonmmkv.containsKey(key)) {
            return commonmmkv.decodeBool(key, false)
        }
        return null
    }

    fun featureGuideIsIsShowed(): Boolean {
        return commonmmkv.decodeBool("feature_guide_showed", false)
    }

    fun persistFeatureGuideShowed() {
        commonmmkv.encode("feature_guide_showed", true)
    }

    fun photoDanceGuideIsShowed(): Boolean {
        return commonmmkv.decodeBool("photo_dance_guide_showed", false)
    }

    fun persistPhotoDanceGuideShowed() {
        commonmmkv.encode("photo_dance_guide_showed", true)
    }

    fun emptyScriptGuideTipsIsShowed(): Boolean =
        commonmmkv.decodeBool("emptyScriptGuideTipsIsShowed", false)

    /**
     * The tag is appended to a fixed prefix, so each feature tag has its own independent shown
     * flag.
     */
    fun newFuncGuideIsIsShowed(tag: String): Boolean {
        return commonmmkv.decodeBool("new_func_guide_showed_" + tag, false)
    }

    fun persistNewFuncGuideShowed(tag: String) {
        commonmmkv.encode("new_func_guide_showed_" + tag, true)
    }

    /**
     * Stored in the collection store under the logged-in uid. Does nothing when there is no
     * account service or no uid. Reads null when there is no account service, no uid, no stored
     * entry, or unparsable JSON.
     */
    var userCollect: UserCollectionData?
        get() {
            val accountService =
                ARouter.getInstance().navigation(AccountService::class.java) ?: return null
            val uid = accountService.instance()?.userInfo?.uid ?: return null
            val key = uid.toString()
            if (!collectionMMKV.containsKey(key)) {
                return null
            }
            val userCollectionData = collectionMMKV.decodeString(key)
            return try {
                Gson().fromJson(userCollectionData, UserCollectionData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(data) {
            val accountService =
                ARouter.getInstance().navigation(AccountService::class.java) ?: return
            val uid = accountService.instance()?.userInfo?.uid ?: return
            // Gson writes a null data value as the text "null", which the getter parses back to
            // null. Assigning null therefore reads back as no collection while the key stays
            // present.
            collectionMMKV.encode(uid.toString(), Gson().toJson(data))
            Log.d("setUserCollect", data.toString())
        }

    /**
     * Reads a JSON Pair of (app version, flag), as written by the ...TipsShowed setters, and
     * returns the flag only when the stored version equals the running version. For example, a
     * stored {"first":"3.1.0","second":true} read while the app runs 3.2.0 returns false, so the
     * tip shows once per app version. A missing key, empty text or bad JSON fails inside the try
     * and ends in false.
     */
    private fun valueIsInAppVersion(key: String): Boolean {
        try {
            val curVersion = AppUtils.getAppVersion(BaseApplication.getAppContext()) ?: ""
            val value: String = commonmmkv.decodeString(key, "") ?: ""
            val pair =
                (Gson().fromJson(value, object : TypeToken<Pair<String, Boolean>>() {}.type) as Pair<String, Boolean>)
            if (curVersion == pair.first) {
                return pair.second
            }
        } catch (_: Exception) {
        }
        return false
    }

    fun photoDanceTipsIsShowed(): Boolean {
        return valueIsInAppVersion("photoDanceTipsIsShowed")
    }

    /**
     * Records the tip against the current version under the key that photoDanceTipsIsShowed checks
     * through valueIsInAppVersion. A null version is stored as an empty string.
     */
    fun photoDanceTipsShowed() {
        try {
            val curVersion = AppUtils.getAppVersion(BaseApplication.getAppContext()) ?: ""
            val value = Gson().toJson(Pair(curVersion, true))
            commonmmkv.encode("photoDanceTipsIsShowed", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun aiPortraitUploadTipsIsShowed(): Boolean {
        return valueIsInAppVersion("aiPortraitUploadTipsIsShowed")
    }

    /**
     * Same version-scoped pattern as photoDanceTipsShowed, under its own key. It is read by
     * aiPortraitUploadTipsIsShowed.
     */
    fun aiPortraitUploadTipsShowed() {
        try {
            val curVersion = AppUtils.getAppVersion(BaseApplication.getAppContext()) ?: ""
            val value = Gson().toJson(Pair(curVersion, true))
            commonmmkv.encode("aiPortraitUploadTipsIsShowed", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun talkingPhotoTipsIsShowed(): Boolean {
        return valueIsInAppVersion("talkingPhotoTipsIsShowed")
    }

    fun talkingPhotoTipsShowed() {
        try {
            val curVersion = AppUtils.getAppVersion(BaseApplication.getAppContext()) ?: ""
            val value = Gson().toJson(Pair(curVersion, true))
            commonmmkv.encode("talkingPhotoTipsIsShowed", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun aiFilterTipsIsShowed(): Boolean {
        return valueIsInAppVersion("aiFilterTipsIsShowed")
    }

    fun aiFilterTipsShowed() {
        try {
            val curVersion = AppUtils.getAppVersion(BaseApplication.getAppContext()) ?: ""
            val value = Gson().toJson(Pair(curVersion, true))
            commonmmkv.encode("aiFilterTipsIsShowed", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun persistFeatureAccessInfo(accessInfoJson: String) {
        commonmmkv.encode("feature_access_info", accessInfoJson)
    }

    /**
     * Returns an empty string rather than null when no access info has been saved.
     */
    fun getFeatureAccessInfo(): String = commonmmkv.decodeString(
        "feature_access_info",
        ""
    ) ?: ""

    /**
     * Looks up the "feature_list" entry in the cached ConfigList and parses its value as a JSON
     * array of strings. A parse failure gives null.
     */
    fun getFeatureListConfig(): List<String>? {
        val config = getConfig("feature_list")
        return try {
            Gson().fromJson(config, object : TypeToken<List<String>>() {}.type)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Timestamp per uid. The getter reads 0 when nothing has been recorded for that uid.
     */
    fun setCommercialOperationDialogShowTime(uid: Long, time: Long) {
        commonmmkv.encode("commercialOperationDialogShowTime_${uid}", time)
    }

    fun getCommercialOperationDialogShowTime(uid: Long) =
        commonmmkv.decodeLong("commercialOperationDialogShowTime_${uid}", 0)

    fun setAllowMemberDialogShowAgain(uid: Long, allow: Boolean) {
        commonmmkv.encode("allowMemberDialogShowAgain_${uid}", allow)
    }

    /**
     * Defaults to true, so the dialog is allowed until setAllowMemberDialogShowAgain(uid, false)
     * opts the user out.
     */
    fun isAllowMemberDialogShowAgain(uid: Long): Boolean {
        return commonmmkv.decodeBool("allowMemberDialogShowAgain_${uid}", true)
    }

    fun setAllowDurationPackageDialogShowAgain(uid: Long, allow: Boolean) {
        commonmmkv.encode("allowDurationPackageDialogShowAgain_${uid}", allow)
    }

    fun isAllowDurationPackageDialogShowAgain(uid: Long): Boolean {
        return commonmmkv.decodeBool("allowDurationPackageDialogShowAgain_${uid}", true)
    }

    fun setTalkingPhotoPreviewNeverShow(isNeverShow: Boolean) {
        commonmmkv.encode("TalkingPhotoPreviewNeverShow", isNeverShow)
    }

    fun isTalkingPhotoPreviewNeverShow(): Boolean {
        return commonmmkv.decodeBool("TalkingPhotoPreviewNeverShow", false)
    }

    fun setAvatarPreviewNeverShow(isNeverShow: Boolean) {
        commonmmkv.encode("AvatarPreviewNeverShow", isNeverShow)
    }

    fun isAvatarPreviewNeverShow(): Boolean {
        return commonmmkv.decodeBool("AvatarPreviewNeverShow", false)
    }

    /**
     * Write-once: only the first time per uid is kept, and later calls return without changing it.
     */
    fun setFirstLoginTime(uid: Long, time: Long) {
        if (commonmmkv.containsKey("FirstLoginTime_${uid}")) {
            return
        }
        commonmmkv.encode("FirstLoginTime_${uid}", time)
    }

    fun getFirstLoginTIme(uid: Long) =
        commonmmkv.decodeLong("FirstLoginTime_${uid}", 0)

    /**
     * Keyed by the uid passed in, not the current account. getRecentlyExportAvatar reads null when
     * nothing has been stored.
     */
    fun setRecentlyExportAvatar(uid: Long, avatarId: String) {
        commonmmkv.encode("RecentlyExportAvatar_${uid}", avatarId)
    }

    fun getRecentlyExportAvatar(uid: Long): String? {
        val key = "RecentlyExportAvatar_${uid}"
        return commonmmkv.decodeString(key)
    }

    /**
     * In-memory cache of the "RecentlyUsedVoices" JSON, mapping user id to voice ids with the most
     * recent first. getRecentlyUsedVoice loads it lazily, and it is kept for the life of the
     * process, so later writes to that key from outside this object are not seen after the first
     * load.
     */
    private var recentlyUsedVoices: MutableMap<String, MutableList<String>>? = null

    /**
     * Moves voiceId to the front, dropping any earlier copy, and caps the list at 10 by removing
     * the oldest entry. For example, [a, b, c] plus b gives [b, a, c], and an eleventh distinct id
     * pushes out the last one. The list is then stored under the current user and the whole map is
     * rewritten.
     */
    fun addRecentlyUsedVoice(voiceId: String) {
        // When the current user has no entry, this returns the legacy single-list value, so the
        // first add copies those older ids into the user's slot.
        val recentIds = getRecentlyUsedVoice()
        if (recentIds.contains(voiceId)) {
            recentIds.remove(voiceId)
        }
        recentIds.add(0, voiceId)
        if (recentIds.size > 10) recentIds.removeAt(recentIds.lastIndex)
        // The cache can still be null here when nothing was stored, because Gson parses empty text
        // to null rather than throwing.
        if (recentlyUsedVoices == null) {
            recentlyUsedVoices = mutableMapOf()
        }
        recentlyUsedVoices!![userId] = recentIds
        commonmmkv.encode(
            "RecentlyUsedVoices",
            Gson().toJson(recentlyUsedVoices!!, MutableMap::class.java)
        )
    }

    /**
     * For a user who already has an entry, the returned list is the cached instance itself, so a
     * caller that mutates it changes the cache before anything is written.
     */
    fun getRecentlyUsedVoice(): MutableList<String> {
        if (recentlyUsedVoices == null) {
            recentlyUsedVoices = try {
                val json = commonmmkv.decodeString("RecentlyUsedVoices") ?: ""
                Gson().fromJson(
                    json,
                    object : TypeToken<Map<String, MutableList<String>>>() {}.type
                )
            } catch (_: Exception) {
                mutableMapOf()
            }
        }
        //支持当前用户历史配音
        val recentlyUsedVoices = recentlyUsedVoices?.get(userId)
        if (recentlyUsedVoices != null) {
            return recentlyUsedVoices
        }
        //支持已有的ID,直到用户再次添加声音为止
        return try {
            val str = commonmmkv.decodeString("RecentlyUsedVoice")
            if (TextUtils.isEmpty(str)) {
                return mutableListOf()
            } else {
                // The legacy value is parsed as a raw list. A null parse result becomes an empty
                // list.
                Gson().fromJson(str, MutableList::class.java) as MutableList<String>? ?: mutableListOf()
            }
        } catch (_: Exception) {
            mutableListOf<String>()
        }
    }

    fun setCreateVideoRatio(isPortrait: Boolean) {
        // Per-user orientation choice: true means portrait.
        commonmmkv.encode("createVideoRatio_$userId", isPortrait)
    }

    /**
     * Portrait is the default until the current user stores a choice.
     */
    fun isCreateVideoPortrait(): Boolean {
        if (!commonmmkv.containsKey("createVideoRatio_$userId")) {
            return true
        } else {
            return commonmmkv.decodeBool("createVideoRatio_$userId", true)
        }
    }

    fun setAllowRecordVideo(allow: Boolean) {
        commonmmkv.encode("isAllowRecordVideo", allow)
    }

    fun isAllowRecordVideo(): Boolean {
        return commonmmkv.decodeBool("isAllowRecordVideo", false)
    }

    fun setCBSCustomData(data: CBSCustomData) {
        commonmmkv.encode("CBSCustomData", Gson().toJson(data))
    }

    /**
     * Null when the key is absent or the JSON fails to parse into CBSCustomData.
     */
    fun getCBSCustomData(): CBSCustomData? {
        return if (commonmmkv.containsKey("CBSCustomData")) {
            val cbsCustomDataJson = commonmmkv.decodeString("CBSCustomData")
            try {
                return Gson().fromJson(cbsCustomDataJson, CBSCustomData::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * Each background id comes from the stored CBSCustomData when it is present and numeric.
     * Otherwise a fixed built-in id is returned. A value such as "abc" fails toIntOrNull and also
     * falls back.
     */
    fun getTransparentVerBkID(): Int {
        return getCBSCustomData()?.matchBackground?.transparentPortraitId?.toIntOrNull()
            ?: 1377406
    }

    fun getTransparentHorBkID(): Int {
        return getCBSCustomData()?.matchBackground?.transparentLandscapeId?.toIntOrNull()
            ?: 1387850
    }

    fun getWhiteVerBkID(): Int {
        return getCBSCustomData()?.matchBackground?.whitePortraitId?.toIntOrNull()
            ?: 1367910
    }

    fun getWhiteHorBkID(): Int {
        return getCBSCustomData()?.matchBackground?.whiteLandscapeId?.toIntOrNull()
            ?: 1365162
    }

    /**
     * True only when the count is exactly 1, that is, after the first persistAvatarExportCount
     * call and before the second.
     */
    fun avatarIsFirstExported(): Boolean {
        return 1 == commonmmkv.decodeInt("avatar_exported", 0)
    }

    /**
     * Read-modify-write increment of the export count, starting from 0 when the key is absent.
     */
    fun persistAvatarExportCount() {
        commonmmkv.encode(
            "avatar_exported",
            commonmmkv.decodeInt("avatar_exported", 0) + 1
        )
    }

    /**
     * True while fewer than two shows have been recorded (count 0 or 1). setFreeTrialDialogShow
     * raises the count.
     */
    fun canFreeTrialDialogShow() = commonmmkv.decodeInt("freeTrialDialogShowTimes", 0) <= 1

    /**
     * With no argument the count goes up by one. The elvis operator binds looser than +, so an
     * explicit times replaces the count instead of adding to it; for example, times = 0 resets it.
     */
    fun setFreeTrialDialogShow(times: Int? = null) {
        commonmmkv.encode(
            "freeTrialDialogShowTimes",
            times ?: commonmmkv.decodeInt("freeTrialDialogShowTimes", 0) + 1
        )
    }

    /**
     * Same increment-or-set pattern, per current user. isUserCancelPayDialogShow reports true once
     * the count reaches 2.
     */
    fun setUserCancelPayDialogShow(count: Int? = null) {
        val key = "UserCancelPayDialogShowCount_$userId"
        commonmmkv.encode(
            key,
            count ?: commonmmkv.decodeInt(key, 0) + 1
        )
    }

    /**
     * Pairs with getLastShowRatingDialogTime, which reads 0 until a time is stored.
     */
    fun setLastShowRatingDialogTime(time: Long) {
        commonmmkv.encode("lastShowRatingDialogTime", time)
    }

    fun getLastShowRatingDialogTime(): Long {
        if (!commonmmkv.containsKey("lastShowRatingDialogTime"))
            return 0
        return commonmmkv.decodeLong("lastShowRatingDialogTime", 0)
    }

    fun setShowRatingDialogCount(count: Int) {
        commonmmkv.encode("showRatingDialogCount", count)
    }

    fun getShowRatingDialogCount(): Int {
        if (!commonmmkv.containsKey("showRatingDialogCount"))
            return 0
        return commonmmkv.decodeInt("showRatingDialogCount", 0)
    }

    /**
     * The caller's name is used as the key with no prefix, so it shares the common store's key
     * space with every other entry here.
     */
    fun comingSoonIsLike(comingSoonTypeName: String): Boolean {
        return commonmmkv.decodeBool(comingSoonTypeName, false)
    }

    fun comingSoonLike(comingSoonTypeName: String, isLike: Boolean) {
        commonmmkv.encode(comingSoonTypeName, isLike)
    }

    /**
     * Returns null for a missing or empty value as well as for JSON that fails to parse.
     */
    fun getTalkingPhotoVideoConfig(): TalkingPhotoVideoEntity? {
        return try {
            val config = commonmmkv.decodeString("TalkingPhotoVideoConfig")
            if (TextUtils.isEmpty(config)) null else Gson().fromJson(
                config,
                TalkingPhotoVideoEntity::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    fun saveTalkingPhotoVideoConfig(config: TalkingPhotoVideoEntity) {
        commonmmkv.encode(
            "TalkingPhotoVideoConfig",
            Gson().toJson(config, TalkingPhotoVideoEntity::class.java)
        )
    }

    /**
     * Per-uid guide video. Empty text or a parse error gives null, and the error is printed.
     */
    fun getLocalGuideVideo(uid: Long): VideoListNode? {
        return try {
            val json = commonmmkv.decodeString("localGuideVideo_${uid}", null)
            if (TextUtils.isEmpty(json))
                null
            else Gson().fromJson(json, VideoListNode::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setLocalGuideVideo(uid: Long, videoListNode: VideoListNode?) {
        try {
            commonmmkv.encode(
                "localGuideVideo_${uid}",
                videoListNode?.let { Gson().toJson(it, VideoListNode::class.java) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSkuData(data: Map<String, SkuData>) {
        commonmmkv.encode(
            "SkuData",
            Gson().toJson(data, object : TypeToken<Map<String, SkuData>>() {}.type)
        )
    }

    /**
     * Parses the whole stored map on each call and picks one entry; a null key falls back to
     * GlobalConstants.SKU_CONFIG. getValue throws when the entry is missing, and the catch turns
     * that into null, as it does for bad JSON.
     */
    fun getSkuData(key: String? = GlobalConstants.SKU_CONFIG): SkuData? {
        return try {
            if (!commonmmkv.containsKey("SkuData")) return null
            Gson().fromJson<Map<String, SkuData>>(
                commonmmkv.decodeString("SkuData"),
                object : TypeToken<Map<String, SkuData>>() {}.type
            )?.getValue(key ?: GlobalConstants.SKU_CONFIG)
        } catch (e: Exception) {
            null
        }
    }

    fun setConfiglist(data: ConfigList) {
        commonmmkv.encode(
            TAG_CONFIGLIST_DATA,
            Gson().toJson(data)
        )
    }

    /**
     * Null when no ConfigList has been saved or the stored JSON fails to parse.
     */
    fun getConfiglist(): ConfigList? {
        return if (commonmmkv.containsKey(TAG_CONFIGLIST_DATA)) {
            val configListJson = commonmmkv.decodeString(TAG_CONFIGLIST_DATA)
            try {
                return Gson().fromJson(configListJson, ConfigList::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * Returns the value of the first list entry whose key matches. The result is null when there
     * is no cached ConfigList or no entry matches.
     */
    fun getConfig(key: String): String? {
        val data = getConfiglist()?.list?.firstOrNull {
            it.key == key
        }
        return data?.value
    }

    fun setConfigByKey(
        key: String,
        wsid: Long? = null,
        validTime: Long? = null,
        data: String
    ) {
        // The key carries an optional wsid suffix: key "feature" with wsid 7 gives
        // "config_feature_7", and without wsid it gives "config_feature".
        val realKey = if (wsid != null) "config_${key}_$wsid" else "config_$key"
        try {
            commonmmkv.encode(realKey, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // validTime is a duration in milliseconds and is stored as an absolute expiry. For
        // example, validTime 60000 written at time 1000 stores 61000 under
        // "config_feature_7_time". A null or 0 validTime writes no expiry.
        if (validTime != null && validTime != 0L) {
            val validKey = "${realKey}_time"
            try {
                commonmmkv.encode(validKey, System.currentTimeMillis() + validTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Must build the same key as setConfigByKey. Returns null when the key is missing or its
     * expiry has passed: with expiry 61000, a read at time 70000 gives null. Expired entries are
     * not removed, only hidden.
     */
    fun getConfigByKey(key: String, wsid: Long? = null): String? {
        val realKey = if (wsid != null) "config_${key}_$wsid" else "config_$key"
        if (!commonmmkv.containsKey(realKey)) return null
        val validKey = "${realKey}_time"
        if (commonmmkv.containsKey(validKey) && System.currentTimeMillis() > commonmmkv.decodeLong(validKey, 0L))
            return null
        return commonmmkv.decodeString(realKey)
    }

    /**
     * True once setUserCancelPayDialogShow has raised the current user's count to 2 or more.
     */
    fun isUserCancelPayDialogShow() = commonmmkv.decodeInt(
        "UserCancelPayDialogShowCount_${userId}", 0
    ) >= 2

    fun setUserCancelPaySku(uid: Long, sku: String) {
        commonmmkv.encode("UserCancelPaySku_$uid", sku)
    }

    fun getUserCancelPaySku(uid: Long) =
        commonmmkv.decodeString("UserCancelPaySku_$uid")

    fun setDisallowReadAudio(disallow: Boolean) {
        commonmmkv.encode("isDisallowReadAudio", disallow)
    }

    /**
     * Reads false when the flag was never written.
     */
    fun isDisallowReadAudio(): Boolean {
        return if (commonmmkv.containsKey("isDisallowReadAudio")) {
            commonmmkv.decodeBool("isDisallowReadAudio", false)
        } else false
    }

    fun setDisallowRecordAudio(disallow: Boolean) {
        commonmmkv.encode("isDisallowRecordAudio", disallow)
    }

    fun isDisallowRecordAudio(): Boolean {
        return if (commonmmkv.containsKey("isDisallowRecordAudio")) {
            commonmmkv.decodeBool("isDisallowRecordAudio", false)
        } else false
    }

    fun setAllowCreationWarningShow(uid: Long, warningType: Int, allow: Boolean) {
        commonmmkv.encode("allowCreationWarningShow_${warningType}_${uid}", allow)
    }

    /**
     * Keyed by both warningType and uid, so each warning type is opted out separately. The default
     * is true.
     */
    fun isAllowCreationWarningShow(uid: Long, warningType: Int): Boolean {
        return commonmmkv.decodeBool("allowCreationWarningShow_${warningType}_${uid}", true)
    }

    fun setAllowAskAlbum(isAllowVisitAlbum: Boolean) {
        commonmmkv.encode("isAllowVisitAlbum", isAllowVisitAlbum)
    }

    fun isAllowVisitAlbum(): Boolean {
        return if (commonmmkv.containsKey("isAllowVisitAlbum")) {
            commonmmkv.decodeBool("isAllowVisitAlbum")
        } else false
    }

    /**
     * The key is "<videoId>_auth"; isCreativeAuthVideo builds the same string with a template.
     */
    fun saveCreativeAuthVideo(videoId: Long) {
        commonmmkv.encode(videoId.toString() + "_auth", true)
    }

    fun isCreativeAuthVideo(videoId: Long): Boolean {
        return commonmmkv.decodeBool("${videoId}_auth", false)
    }

    fun setQuickBuyDialogShowCount(uid: Long, count: Int) {
        commonmmkv.encode("quickBuyDialogShowCount_$uid", count)
    }

    /**
     * Per-uid show counter that reads 0 until it is set.
     */
    fun getQuickBuyDialogShowCount(uid: Long): Int {
        return commonmmkv.decodeInt("quickBuyDialogShowCount_$uid", 0)
    }

    fun markUpgradeVersion(version: String) {
        commonmmkv.encode("upgradeVersion", version)
    }

    /**
     * Returns an empty string when no version has been marked, otherwise the stored version.
     */
    fun getUpgradeVersionMark(): String? {
        return if (commonmmkv.containsKey("upgradeVersion")) {
            commonmmkv.decodeString("upgradeVersion")
        } else ""
    }

    fun setUploadPhotoTipsShow(tipsKey: String) {
        try {
            val curVersion = AppUtils.getAppVersion(BaseApplication.getAppContext()) ?: ""
            val value = Gson().toJson(Pair(curVersion, true))
            commonmmkv.encode("isUploadPhotoTipsShown_${tipsKey}", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Version-scoped per tipsKey through valueIsInAppVersion, so the tip for each key shows again
     * after the app version changes.
     */
    fun isUploadPhotoTipsShown(tipsKey: String): Boolean {
        return valueIsInAppVersion("isUploadPhotoTipsShown_${tipsKey}")
    }

    /**
     * Uses a different prefix from the version-scoped "isUploadPhotoTipsShown_" keys, so tip
     * content and shown state never overwrite each other.
     */
    fun setTipsConfig(key: String, data: String) {
        commonmmkv.encode("uploadPhotoTips_$key", data)
    }

    fun getTipsConfig(key: String): String? {
        return commonmmkv.decodeString("uploadPhotoTips_$key")
    }

    fun photographyTipsShowed(customizeType: Int) {
        commonmmkv.encode("photographyTipsIsFirstShow_${customizeType}", false)
    }

    /**
     * Defaults to true; photographyTipsShowed stores false for that customizeType.
     */
    fun photographyTipsIsFirstShow(customizeType: Int): Boolean {
        return commonmmkv.decodeBool(
            "photographyTipsIsFirstShow_${customizeType}",
            true
        )
    }

    fun getHomeTestGroup(): String? {
        return commonmmkv.decodeString("HomeTestGroupV1")
    }

    fun setHomeTestGroup(group: String?) {
        commonmmkv.encode("HomeTestGroupV1", group)
    }

    /**
     * The key depends on the argument: null or empty gives "skuBenefit", and "vip" gives
     * "skuBenefit_vip". setSkuBenefit derives its key the same way.
     */
    fun getSkuBenefit(skuConfigKey: String? = null): String? {
        val key =
            if (skuConfigKey.isNullOrEmpty()) "skuBenefit" else "skuBenefit_$skuConfigKey"
        return if (commonmmkv.containsKey(key)) commonmmkv.decodeString(key) else null
    }

    fun setSkuBenefit(skuConfigKey: String? = null, json: String) {
        val key =
            if (skuConfigKey.isNullOrEmpty()) "skuBenefit" else "skuBenefit_$skuConfigKey"
        commonmmkv.encode(key, json)
    }

    /**
     * Reads 0 until setSkuBenefitUpdateTime stores a time.
     */
    fun getSkuBenefitUpdateTime(): Long {
        return commonmmkv.decodeLong("skuBenefitUpdateTime")
    }

    fun setSkuBenefitUpdateTime(time: Long) {
        commonmmkv.encode("skuBenefitUpdateTime", time)
    }

    fun getSelectLanguage(): String? {
        return commonmmkv.decodeString("recordAudioSelectedLanguage")
    }

    /**
     * Only the language code is stored, so getSelectLanguage returns that code string rather than
     * a LanguageInfo.
     */
    fun setSelectLanguage(languageInfo: LanguageInfo) {
        commonmmkv.encode("recordAudioSelectedLanguage", languageInfo.languageCode)
    }

    fun setAIVideoTranslateTask(taskEntity: AIVideoTranslateTaskEntity) {
        commonmmkv.encode("AIVideoTranslateTask",
            Gson().toJson(taskEntity))
    }

    /**
     * Never null: a missing key or unparsable JSON yields a default AIVideoTranslateTaskEntity.
     */
    fun getAIVideoTranslateTask(): AIVideoTranslateTaskEntity {
        return if (commonmmkv.containsKey("AIVideoTranslateTask")) {
            val taskJson = commonmmkv.decodeString("AIVideoTranslateTask")
            try {
                return Gson().fromJson(taskJson, AIVideoTranslateTaskEntity::class.java)
            } catch (e: Exception) {
                AIVideoTranslateTaskEntity()
            }
        } else AIVideoTranslateTaskEntity()
    }

    fun setShowAIVideoTranslateTip(isShow: Boolean) {
        commonmmkv.encode("hasShowAIVideoTranslateTip", isShow)
    }

    fun hasShowAIVideoTranslateTip(): Boolean {
        return if (commonmmkv.containsKey("hasShowAIVideoTranslateTip"))
            commonmmkv.decodeBool("hasShowAIVideoTranslateTip", false)
        else false
    }

    fun setAIToolsGuideShow(key: String, isShow: Boolean) {
        commonmmkv.encode("isAIToolsGuideShown_$key", isShow)
    }

    fun isAIToolsGuideShown(key: String): Boolean =
        commonmmkv.decodeBool("isAIToolsGuideShown_$key", false)

    fun setHomeSubItemConfig(homeSubItemConfig: String) {
        commonmmkv.encode("homeSubItemConfig", homeSubItemConfig)
    }

    fun getHomeSubItemConfig(): String {
        return commonmmkv.decodeString("homeSubItemConfig") ?: ""
    }

    fun setDynamicSubtitleUpdateTextShowed(isShow: Boolean) {
        commonmmkv.encode("isDynamicSubtitleUpdateTextShowed_" + userId, isShow)
    }

    /**
     * Returns null when the current user has no stored value, so callers can tell never set from
     * false.
     */
    fun isDynamicSubtitleUpdateTextShowed() = if (commonmmkv.containsKey("isDynamicSubtitleUpdateTextShowed_" + userId)) {
        commonmmkv.decodeBool("isDynamicSubtitleUpdateTextShowed_" + userId, false)
    } else null

    /**
     * The userId parameter shadows the private property, so the key uses the caller's value, not
     * the current account.
     */
    fun getCustomizeAvatarInfo(userId: String): String? {
        return commonmmkv.decodeString("customizeAvatarInfo_" + userId)
    }

    /**
     * Null or empty JSON is ignored, so any previously saved value stays in place.
     */
    fun persistenceCustomizeAvatarInfo(json: String?, userId: String) {
        if (json.isNullOrEmpty()) return
        commonmmkv.encode("customizeAvatarInfo_" + userId, json)
    }

    fun getCustomizeAudioInfo(userId: String): String? {
        return commonmmkv.decodeString("customizeAudioInfo_" + userId)
    }

    fun persistenceCustomizeAudioInfo(json: String?, userId: String) {
        if (json.isNullOrEmpty()) return
        commonmmkv.encode("customizeAudioInfo_" + userId, json)
    }

    fun setClickEditAICaptionTab(isClick: Boolean) {
        commonmmkv.encode("hasClickEditAICaptionTab", isClick)
    }

    fun hasClickEditAICaptionTab(): Boolean {
        return commonmmkv.decodeBool("hasClickEditAICaptionTab", false)
    }

    /**
     * Turns the flag off for good. isTriggerLogoFlash reads true until this is called.
     */
    fun closeLogoFlash() {
        commonmmkv.encode("isTriggerLogoFlash", false)
    }

    fun isTriggerLogoFlash() = commonmmkv.decodeBool("isTriggerLogoFlash", true)

    fun setPromoteActivityTimeInfo(activityShowTimeInfo: ActivityShowTimeInfo) {
        try {
            val timeInfoJson = Gson().toJson(activityShowTimeInfo)
            commonmmkv.encode("promoteActivityTimeInfo", timeInfoJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to a default ActivityShowTimeInfo when parsing throws.
     */
    fun getPromoteActivityTimeInfo(): ActivityShowTimeInfo {
        return try {
            val timeInfoJson = commonmmkv.decodeString("promoteActivityTimeInfo") ?: ""
            Gson().fromJson(timeInfoJson, ActivityShowTimeInfo::class.java)
        } catch (e: Exception) {
            ActivityShowTimeInfo()
        }
    }

    fun setBindVipDialogShow(userId: String, show: Boolean) {
        commonmmkv.encode("BindVip" + userId, show)
    }

    /**
     * The key is "BindVip" joined directly to the given userId, with no separator.
     */
    fun isBindVipDialogShown(userId: String): Boolean {
        return if (commonmmkv.containsKey("BindVip" + userId))
            commonmmkv.decodeBool("BindVip" + userId) else false
    }

    /**
     * uid 0 maps to the shared key with no suffix. Only the first call for a key records the
     * current time; later calls keep the original.
     */
    fun setFirstUseTime(uid: Long) {
        val uidKey = if (uid != 0L) "firstUserTime_$uid" else "firstUserTime"
        if (commonmmkv.containsKey(uidKey)) {
            return
        }
        commonmmkv.encode(uidKey, System.currentTimeMillis())
    }

    /**
     * A missing time counts as new. Otherwise the check is inclusive: first use at t is still new
     * at t + 86400000 and no longer new at t + 86400001.
     */
    fun isNewUser(uid: Long): Boolean {
        val uidKey = if (uid != 0L) "firstUserTime_$uid" else "firstUserTime"
        val firstTime = commonmmkv.decodeLong(uidKey, 0)
        return firstTime == 0L || System.currentTimeMillis() - firstTime <= 86400000
    }

    /** Whether setFirstUseTime(uid) was first called less than a day ago (true when never called). */
    fun isFirstDay(uid: Long): Boolean {
        val uidKey = if (uid != 0L) "firstUserTime_$uid" else "firstUserTime"
        val now = System.currentTimeMillis()
        // Defaulting to now makes a missing key give 0, which counts as the first day. The
        // comparison is strict, unlike isNewUser, so exactly t + 86400000 is already false here.
        return now - commonmmkv.decodeLong(uidKey, now) < 86400000
    }

    fun setVideoDirectionSelectorShowed(isShow: Boolean) {
        commonmmkv.encode("hasShowVideoDirectionSelector_" + userId, isShow)
    }

    fun hasShowVideoDirectionSelector() = commonmmkv.decodeBool("hasShowVideoDirectionSelector_" + userId, false)

    /**
     * Null after saveCurrentTpId is called with null or empty text, since that call removes the
     * key.
     */
    fun getCurrentTpId(): String? {
        return commonmmkv.decodeString("currentTpId")
    }

    fun setAIHighlightAutoCheck(isAutoCheck: Boolean) {
        commonmmkv.encode("AIHighlightAutoCheck", isAutoCheck)
    }

    /**
     * Defaults to true until a value is stored.
     */
    fun isAIHighlightAutoCheck(): Boolean {
        return if (commonmmkv.containsKey("AIHighlightAutoCheck")) {
            commonmmkv.decodeBool("AIHighlightAutoCheck", true)
        } else true
    }

    fun showEditExportGuide(isShow: Boolean = true) {
        commonmmkv.encode("hasShowEditExportGuide", isShow)
    }

    fun hasShowEditExportGuide() = commonmmkv.decodeBool("hasShowEditExportGuide", false)

    fun setEmptyScriptGuideTipsShowed(isShowed: Boolean = true) {
        commonmmkv.encode("emptyScriptGuideTipsIsShowed", isShowed)
    }

    fun setFirstEditEnterDone(isFirst: Boolean) {
        commonmmkv.encode("firstEditEnterDone", isFirst)
    }

    /**
     * Three states: null when never written, otherwise the stored flag. clearFirstEditEnterDone
     * returns it to null.
     */
    fun isFirstEditEnterDone(): Boolean? {
        return if (commonmmkv.containsKey("firstEditEnterDone")) {
            commonmmkv.decodeBool("firstEditEnterDone", false)
        } else null
    }

    fun clearFirstEditEnterDone() {
        commonmmkv.remove("firstEditEnterDone")
    }

    // Only the first call returns true; the flag is cleared right after reading
    fun isFirstEnterEditPage(): Boolean {
        val isFirst = commonmmkv.decodeBool("userFirstEnterEditPage", true)
        if (isFirst) {
            commonmmkv.encode("userFirstEnterEditPage", false)
        }
        return isFirst
    }

    /**
     * Appends without checking for duplicates, so the same id can be stored more than once. A
     * missing key starts a new one-element list. JSON errors are printed and nothing is written.
     */
    fun addExportVideoTaskIds(taskId: String) {
        try {
            if (commonmmkv.containsKey("exportVideoTaskIds")) {
                val tmpJson = commonmmkv.decodeString("exportVideoTaskIds")
                val tmpTaskIds =
                    Gson().fromJson(tmpJson, ExportVideoTaskIdEntity::class.java)
                tmpTaskIds.taskList.add(taskId)
                commonmmkv.encode(
                    "exportVideoTaskIds",
                    Gson().toJson(tmpTaskIds)
                )
            } else {
                val tmpTaskIds =
                    ExportVideoTaskIdEntity(taskList = mutableListOf<String>().apply {
                        add(taskId)
                    })
                commonmmkv.encode(
                    "exportVideoTaskIds",
                    Gson().toJson(tmpTaskIds)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same logic as addExportVideoTaskIds, reusing ExportVideoTaskIdEntity under a separate photo
     * key.
     */
    fun addExportPhotoTaskIds(taskId: String) {
        try {
            if (commonmmkv.containsKey("exportPhotoTaskIds")) {
                val tmpJson = commonmmkv.decodeString("exportPhotoTaskIds")
                val tmpTaskIds =
                    Gson().fromJson(tmpJson, ExportVideoTaskIdEntity::class.java)
                tmpTaskIds.taskList.add(taskId)
                commonmmkv.encode(
                    "exportPhotoTaskIds",
                    Gson().toJson(tmpTaskIds)
                )
            } else {
                val tmpTaskIds =
                    ExportVideoTaskIdEntity(taskList = mutableListOf<String>().apply {
                        add(taskId)
                    })
                commonmmkv.encode(
                    "exportPhotoTaskIds",
                    Gson().toJson(tmpTaskIds)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * removeAll drops every copy of taskId, not just one. The store is rewritten only when the id
     * was present.
     */
    fun removeExportVideoTaskIds(taskId: String) {
        try {
            if (commonmmkv.containsKey("exportVideoTaskIds")) {
                val tmpJson = commonmmkv.decodeString("exportVideoTaskIds")
                val tmpTaskIds =
                    Gson().fromJson(tmpJson, ExportVideoTaskIdEntity::class.java)
                if (tmpTaskIds.taskList.contains(taskId)) {
                    tmpTaskIds.taskList.removeAll(mutableListOf<String>().apply {
                        add(taskId)
                    })
                    commonmmkv.encode(
                        "exportVideoTaskIds",
                        Gson().toJson(tmpTaskIds)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeExportPhotoTaskIds(taskId: String) {
        try {
            if (commonmmkv.containsKey("exportPhotoTaskIds")) {
                val tmpJson = commonmmkv.decodeString("exportPhotoTaskIds")
                val tmpTaskIds =
                    Gson().fromJson(tmpJson, ExportVideoTaskIdEntity::class.java)
                if (tmpTaskIds.taskList.contains(taskId)) {
                    tmpTaskIds.taskList.removeAll(mutableListOf<String>().apply {
                        add(taskId)
                    })
                    commonmmkv.encode(
                        "exportPhotoTaskIds",
                        Gson().toJson(tmpTaskIds)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the whole stored list on each call to test membership.
     */
    fun hasExportVideoTaskIds(taskId: String): Boolean {
        if (!commonmmkv.containsKey("exportVideoTaskIds"))
            return false
        val tmpJson = commonmmkv.decodeString("exportVideoTaskIds")
        val tmpTaskIds =
            Gson().fromJson(tmpJson, ExportVideoTaskIdEntity::class.java)
        return tmpTaskIds.taskList.contains(taskId)
    }

    fun hasExportPhotoTaskIds(taskId: String): Boolean {
        if (!commonmmkv.containsKey("exportPhotoTaskIds"))
            return false
        val tmpJson = commonmmkv.decodeString("exportPhotoTaskIds")
        val tmpTaskIds =
            Gson().fromJson(tmpJson, ExportVideoTaskIdEntity::class.java)
        return tmpTaskIds.taskList.contains(taskId)
    }

    fun setPurchasedSku(uid: Long, sku: String) {
        commonmmkv.encode("purchasedSku_$uid", sku)
    }

    /**
     * Uses the SharedPreferences-style getString with a null default, so it reads null when
     * nothing was stored for that uid.
     */
    fun getPurchasedSku(uid: Long) = commonmmkv.getString("purchasedSku_$uid", null)

    fun setVideoSaveDate(date: VideoSaveDateInfo) {
        commonmmkv.encode("videoSaveDateInfo", Gson().toJson(date))
    }

    /**
     * Null when the key is absent or the JSON fails to parse.
     */
    fun getVideoSaveDate(): VideoSaveDateInfo? {
        val strResult = commonmmkv.decodeString("videoSaveDateInfo") ?: return null
        return try {
            return Gson().fromJson(strResult, VideoSaveDateInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Estimates live in the separate export store, keyed "<id>_estimate_duration".
     */
    fun setVideoEstimateDuration(id: Long, duration: Int) {
        exportVideoMMKV.encode(id.toString() + "_estimate_duration", duration)
    }

    /**
     * Returns -1 when no estimate exists, which keeps a stored 0 distinct from a missing value.
     */
    fun getVideoEstimateDuration(id: Long): Int {
        val key = id.toString() + "_estimate_duration"
        if (!exportVideoMMKV.containsKey(key)) {
            return -1
        }
        return exportVideoMMKV.decodeInt(key)
    }

    fun removeVideoEstimateDuration(id: Long) {
        exportVideoMMKV.remove(id.toString() + "_estimate_duration")
    }

    /**
     * Null or empty text removes the key instead of storing an empty value.
     */
    fun saveCurrentTpId(tpId: String?) {
        if (tpId.isNullOrEmpty()) {
            commonmmkv.remove("currentTpId")
            return
        }
        commonmmkv.encode("currentTpId", tpId)
    }

    fun setNPSSaveData(data: NPSSaveData) {
        commonmmkv.encode("NPSSaveData", Gson().toJson(data))
    }

    /**
     * Null when the key is absent, its string is null, or the JSON fails to parse.
     */
    fun getNPSSaveData(): NPSSaveData? {
        if (!commonmmkv.containsKey("NPSSaveData")) return null
        val json = commonmmkv.decodeString("NPSSaveData") ?: return null
        return try {
            Gson().fromJson(json, NPSSaveData::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
