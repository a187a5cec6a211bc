/*
 * Describes a tool entry whose tag is shown only to a matching user group inside a time window.
 * isTargetUser reads the current account's new-user flag, isValid adds the time check, and
 * getTagText returns the localized tag only when both pass.
 */
package com.belrofen.video.module.main.v2.tools

import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.CBSI18n
import com.belrofen.video.module.common.extensions.getCBSI18nText
import java.io.Serializable

data class AIToolSubscriptConfig(
    val funcType: String? = null,
    val funcName: CBSI18n? = null,
    val funcDesc: CBSI18n? = null,
    val tag: CBSI18n? = null,
    val tagStartTime: TimeConfig? = null,
    val tagEndTime: TimeConfig? = null,
    val tagForUser: String? = null,
    val mediaUrl: String? = null,
    val placeholderUrl: String? = null,
    val targetUrl: String? = null,
    val introMediaUrl: String? = null,
    val introPlaceholderUrl: String? = null,
) : Serializable {

    private val isTargetUser: Boolean
        get() {
            val isNewUser = accountService().value.userInfo.isNewUser
            // "all" matches everyone, "new" matches only new users and "old" matches only other
            // users; null or any other value matches nobody.
            return tagForUser == "all" || isNewUser && tagForUser == "new" || !isNewUser && tagForUser == "old"
        }

    // Times are in seconds; a missing start or end time counts as 0
    val isValid: Boolean
        get() {
            if (!isTargetUser) {
                return false
            }
            val currentTime = System.currentTimeMillis() / 1000
            // Start 100, end 200 and now 150 pass; a missing end becomes 0, so the tag never
            // shows.
            return (tagStartTime?.time ?: 0L) <= currentTime && currentTime <= (tagEndTime?.time ?: 0L)
        }

    fun getTagText(): String? {
        if (!isValid) return null
        return tag?.getCBSI18nText(tag.en_US)
    }
}
