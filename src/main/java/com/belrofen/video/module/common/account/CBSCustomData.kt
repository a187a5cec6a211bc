/*
 * Holds a remote configuration and, for each list of entries tagged with a version, picks the one
 * entry meant for the running app. getVersionInfo is the way in: it maps a CBSType to one private
 * selector and caches that selector's result per instance. Every selector runs the same loop over
 * compareVersion, keeping the entry with the highest version that does not exceed the app's own
 * version. Callers get Any? back and must cast it to the type that selector returns.
 */
package com.belrofen.video.module.common.account

import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.AppUtils
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover only these constructor properties, so the cache
 * declared in the body plays no part in equality.
 */
data class CBSCustomData(
    val defaultFontId: Long = 0,
    val defaultFontName: String = "HarmonyOS Sans SC",
    val newUserGiftDurationKey: String = "",
    val smartScriptKey: String = "",
    val guessCreateVideoTimeParam: Long = 20L,
    val homeBanner: ArrayList<CBSHomeBannerListData> = arrayListOf(),
    val newGuide: ArrayList<CBSVideoData> = arrayListOf(),
    val smartScript: ArrayList<CBSVideoData> = arrayListOf(),
    val memberVideo: ArrayList<CBSVideoData> = arrayListOf(),
    val userAgreement: ArrayList<CBSUrlData> = arrayListOf(),
    val privacyPolicy: ArrayList<CBSUrlData> = arrayListOf(),
    val orderManagement: ArrayList<CBSUrlData> = arrayListOf(),
    val sku: ArrayList<SkuListData> = arrayListOf(),
    val benefitDetail: ArrayList<CBSUrlData> = arrayListOf(),
    val ttsConfig: List<TtsConfig> = emptyList(),
    val upgradeDetail: CBSUpgradeData? = null,
    val matchBackground: CBSBackgroundData? = null,
    val payExportContent: String? = null,
    val payExportContentI18n: CBSI18n? = null,
    val isRealHumanUseImage: Boolean = true,
    val aiScript: AIScriptData? = null,
    val feature_list: List<String>? = null
) : Serializable {

    /**
     * Each value selects exactly one private selector in getVersionInfo.
     */
    enum class CBSType {
        Banner, Guide, Script, Agreement, Policy, Management, Sku, MemberVideo, BenefitDetail, AIScript
    }

    // Caches the resolved entry per type, including a null result
    private val map = LinkedHashMap<CBSType, Any?>()

    /**
     * Looks in the cache first; on a miss it runs the matching selector, stores the result and
     * returns it, so each type is resolved at most once per instance.
     */
    fun getVersionInfo(type: CBSType): Any? {
        // containsKey is used rather than a null check, so a cached null result also ends the
        // lookup and the selector is not run again.
        if (map.containsKey(type)) return map[type]
        when (type) {
            CBSType.Banner -> map[CBSType.Banner] = getBanner()
            CBSType.Guide -> map[CBSType.Guide] = getGuide()
            CBSType.Script -> map[CBSType.Script] = getScript()
            CBSType.Agreement -> map[CBSType.Agreement] = getAgreement()
            CBSType.Policy -> map[CBSType.Policy] = getPolicy()
            CBSType.Management -> map[CBSType.Management] = getManagement()
            CBSType.Sku -> map[CBSType.Sku] = latestSku()
            CBSType.MemberVideo -> map[CBSType.MemberVideo] = getMemberGuide()
            CBSType.BenefitDetail -> map[CBSType.BenefitDetail] = latestBenefitDetail()
            CBSType.AIScript -> map[CBSType.AIScript] = getAIScriptSubtitle()
        }
        // Every branch above has just stored a value for this type, so this returns the value that
        // was stored.
        return if (map.containsKey(type)) map[type] else null
    }

    /**
     * Returns the entry with the highest version that is still at or below the app version, or
     * null if there is none. For example, with app 2.3.0 and entries 2.1.0, 2.4.0 and 2.3.0: 2.1.0
     * is taken first, 2.4.0 is skipped because it is newer than the app, and 2.3.0 then replaces
     * 2.1.0.
     */
    private fun latestBenefitDetail(): CBSUrlData? {
        // If no app version is reported, "1.0.0" is used, so only entries whose version has three
        // parts can be matched.
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSUrlData? = null
        // Inside forEach, return@BG ends only the current element, so it acts like continue.
        benefitDetail.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            // compareVersion means greater than or equal, so an entry whose version equals the
            // current pick replaces it, and among equal versions the later one wins.
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from the sku list by the same version rule as latestBenefitDetail.
     */
    private fun latestSku(): SkuListData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: SkuListData? = null
        sku.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from memberVideo by the same version rule.
     */
    private fun getMemberGuide(): CBSVideoData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSVideoData? = null
        memberVideo.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from smartScript by the same version rule.
     */
    private fun getScript(): CBSVideoData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSVideoData? = null
        smartScript.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from orderManagement by the same version rule.
     */
    private fun getManagement(): CBSUrlData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSUrlData? = null
        orderManagement.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from newGuide by the same version rule.
     */
    private fun getGuide(): CBSVideoData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSVideoData? = null
        newGuide.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from privacyPolicy by the same version rule.
     */
    private fun getPolicy(): CBSUrlData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSUrlData? = null
        privacyPolicy.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from userAgreement by the same version rule.
     */
    private fun getAgreement(): CBSUrlData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSUrlData? = null
        userAgreement.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Picks from homeBanner by the same version rule.
     */
    private fun getBanner(): CBSHomeBannerListData? {
        val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
        var info: CBSHomeBannerListData? = null
        homeBanner.forEach BG@{
            if (info == null && compareVersion(version, it.version)) {
                info = it
                return@BG
            }
            if (info != null && compareVersion(
                    it.version, info!!.version
                ) && compareVersion(version, it.version)
            ) {
                info = it
            }
        }
        return info
    }

    /**
     * Uses the same selection, but over aiScript.createSubtitle, whose versions are nullable; if
     * aiScript or its list is null, it returns null.
     */
    private fun getAIScriptSubtitle(): AIScriptSubtitle? {
        var info: AIScriptSubtitle? = null
        try {
            val subtitles = aiScript?.createSubtitle
            if (subtitles != null) {
                val version = AppUtils.getAppVersion(BaseApplication.getInstance()) ?: "1.0.0"
                subtitles.forEach BG@{
                    // A null version throws here. The exception ends the whole loop, and whatever
                    // entry was picked before it is returned.
                    if (info == null && compareVersion(version, it.version!!)) {
                        info = it
                        return@BG
                    }
                    if (info != null && compareVersion(
                            it.version!!, info!!.version!!
                        ) && compareVersion(version, it.version!!)
                    ) {
                        info = it
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return info
    }

    /**
     * 版本比较
     * @param firstVersion 第一版本
     * @param lastVersion 第二版本
     * @return 返回第一版本是否应该优先第二版本
     */
    private fun compareVersion(firstVersion: String, lastVersion: String): Boolean {
        // Returns true when firstVersion is greater than or equal to lastVersion, comparing each
        // dot-separated part as an integer. For example, 2.10.0 against 2.9.1 gives true, because
        // 10 is greater than 9.
        val firstVersionSp = firstVersion.split(".")
        val lastVersionSp = lastVersion.split(".")
        // Versions with a different number of parts never match, so "2.3" against "2.3.0" is false
        // in both directions.
        if (firstVersionSp.size != lastVersionSp.size) return false
        // The first part that differs decides the result. A part that is not a number makes toInt
        // throw.
        firstVersionSp.forEachIndexed { index, s ->
            if (s.toInt() > lastVersionSp[index].toInt()) return true
            else if (s.toInt() < lastVersionSp[index].toInt()) {
                return false
            }
        }
        // All parts are equal here, so the versions match and the result is true.
        return true
    }
}
