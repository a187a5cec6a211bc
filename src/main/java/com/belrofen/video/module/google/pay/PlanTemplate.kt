/*
 * Maps fixed plan template ids to a vipType level and a display name, and some entries also carry
 * sku ids. The companion lookups scan entries in declaration order and return on the first entry
 * whose templateId matches. Because the IOS_TP_ entries reuse the TP_ template ids, a lookup by
 * one of those ids always resolves to the TP_ entry. When nothing matches, the vip type lookups
 * fall back to 1, getTemplateById returns null and isHighPrice returns true.
 */
package com.belrofen.video.module.google.pay

import java.math.BigInteger

/**
 * Declared entries use vipType 2 to 4, so the fallback of 1 from the lookups never collides with a
 * real entry; skuId and androidSkuId are 0 unless an entry gives them.
 */
enum class PlanTemplate(
    val vipType: Int,
    val templateId: Long,
    val skuId: Long = 0,
    val androidSkuId: Long = 0,
    val templateName: String,// 模板名称
) {
    REFERRAL_REWARDS(2, 1566332061471735873L, templateName = "Virbo Referral Rewards"),
    WIN_MONTH(2, 1563915665198551044L, templateName = "Monthly Plan"),
    WIN_YEAR_ESSENTIAL(3, 1563915149097836568L, templateName = "Yearly Plan - Essential"),
    WIN_YEAR_PRO(4, 1563913701719027739L, templateName = "Yearly Plan - Pro"),
    IOS_YEAR_ESSENTIAL(3, 1563912248040370227L, templateName = "Yearly Plan - -Essential"),
    IOS_YEAR_PRO(4, 1563911556915535959L, templateName = "Virbo pro Individual Renew Plan"),
    YEAR_PRO(4, 1532559561004949553L, templateName = "Virbo Individual Yearly Plan (Pro)"),
    IOS_MONTH(3, 1505850173611573317L, templateName = "Virbo ad Individual Plan"),
    MONTH(3, 1503751306590031907L, templateName = "Virbo ad Individual Renew Plan"),
    YEAR_ESSENTIAL(4, 1503752185770684449L, templateName = "Virbo pro Individual Renew Plan"),
    WEB_MONTH(2, 1503750585316548612L, templateName = "Virbo Std Individual Renew Plan"),
    WEB_YEAR_PRO(4, 1503361754692067411L, templateName = "Virbo pro Individual Plan"),
    WEB_YEAR_ESSENTIAL(2, 1503352068592894042L, templateName = "Virbo Std Individual Plan"),
    WEB_YEAR_PRO_2(3, 1503353077138456675L, templateName = "Virbo ad Individual Plan"),
    /**
     * Only the TP_ and IOS_TP_ entries set skuId, and each TP_ templateId is repeated in one
     * IOS_TP_ entry below.
     */
    TP_MONTH_HIGH(2, 1606661200283971648L, 100147865073, templateName = "Virbo Std Individual Renew Plan"),
    TP_YEAR_ESSENTIAL_HIGH(3, 1606661885444501553L, 100147865072, templateName = "Virbo ad Individual Plan"),
    TP_YEAR_PRO_HIGH(4, 1606662187988033566L, 100147865074, templateName = "Virbo ad Individual Plan"),
    TP_MONTH_LOW(2, 1606664228147830850L, 100147865069, templateName = "Virbo Std Individual Renew Plan"),
    TP_YEAR_ESSENTIAL_LOW(3, 1606664474403803194L, 100147865071, templateName = "Virbo ad Individual Plan"),
    TP_YEAR_PRO_LOW(4, 1606664763961782358L, 100147865070, templateName = "Virbo ad Individual Plan"),
    /**
     * Each IOS_TP_ entry reuses its TP_ counterpart's templateId and passes that counterpart's
     * skuId as androidSkuId; for example, 100147865073 is the skuId of TP_MONTH_HIGH.
     */
    IOS_TP_MONTH_HIGH(2, 1606661200283971648L, 100147875073, 100147865073, templateName = "Virbo Std Individual Renew Plan"),
    IOS_TP_YEAR_ESSENTIAL_HIGH(3, 1606661885444501553L, 100147875072, 100147865072, templateName = "Virbo ad Individual Plan"),
    IOS_TP_YEAR_PRO_HIGH(4, 1606662187988033566L, 100147875074, 100147865074, templateName = "Virbo ad Individual Plan"),
    IOS_TP_MONTH_LOW(2, 1606664228147830850L, 100147875069, 100147865069, templateName = "Virbo Std Individual Renew Plan"),
    IOS_TP_YEAR_ESSENTIAL_LOW(3, 1606664474403803194L, 100147875071, 100147865071, templateName = "Virbo ad Individual Plan"),
    IOS_TP_YEAR_PRO_LOW(4, 1606664763961782358L, 100147875070, 100147865070, templateName = "Virbo ad Individual Plan"),
    ;

    companion object {
        fun getVipTypeBySkuId(skuId: Long): Int {
            return 1
        }

        /**
         * The argument is compared with templateId; for example, 1563915149097836568 matches
         * WIN_YEAR_ESSENTIAL and gives 3, while an unknown id gives 1.
         */
        fun getVipTypeByTemplateId(skuId: Long): Int {
            entries.forEach {
                if (it.templateId == skuId) {
                    return it.vipType
                }
            }
            return 1
        }

        /**
         * BigInteger.toLong keeps only the low 64 bits, so values outside the Long range wrap
         * before the comparison; the shared id 1606661200283971648 returns TP_MONTH_HIGH because
         * that entry is declared first.
         */
        fun getTemplateById(bigInt: BigInteger): PlanTemplate? {
            entries.forEach {
                if (it.templateId == bigInt.toLong()) {
                    return it
                }
            }
            return null
        }
        /**
         * Only the first matching entry is checked against the six _HIGH entries; for example,
         * TP_MONTH_LOW's id gives false and WIN_MONTH's id also gives false.
         */
        fun isHighPrice(templateId: Long):Boolean{
            entries.forEach {
                if (it.templateId == templateId) {
                    return it == TP_MONTH_HIGH ||
                            it == TP_YEAR_ESSENTIAL_HIGH ||
                            it == TP_YEAR_PRO_HIGH ||
                            it == IOS_TP_MONTH_HIGH ||
                            it == IOS_TP_YEAR_ESSENTIAL_HIGH ||
                            it == IOS_TP_YEAR_PRO_HIGH
                }
            }
            // A template id that matches no entry counts as high price.
            return true
        }
    }
}
