/*
 * Models one card in a voice list as a serializable value: a customize task card, a resource node
 * card, a custom voice card or a "more" card. Each companion factory sets just one of those
 * fields, so a card built through a factory answers true to exactly one of the is...Card checks.
 */
package com.belrofen.video.module.main.v2.avatar.entity

import com.belrofen.video.module.common.api.CustomizeTaskInfo
import com.belrofen.video.module.common.omp.ResourceNode

import java.io.Serializable

data class MainVoiceEntity(
    val customizeTaskInfo: CustomizeTaskInfo? = null,
    val resourceNode: ResourceNode? = null,
    val isMore: Boolean = false,
    val isCustomVoice: Boolean = false,
    val isShowCountry: Boolean = true
) : Serializable {

    fun isCustomizeTaskCard(): Boolean = customizeTaskInfo != null

    fun isResourceNodeCard(): Boolean = resourceNode != null

    fun isMoreCard(): Boolean = isMore

    fun isCustomVoiceCard(): Boolean = isCustomVoice

    companion object {
        /**
         * Only this factory forwards isShowCountry; every other card keeps its default of true.
         */
        fun createResourceNodeCard(resourceNode: ResourceNode, isShowCountry: Boolean = true): MainVoiceEntity {
            return MainVoiceEntity(resourceNode = resourceNode, isShowCountry = isShowCountry)
        }
        fun createCustomVoiceCard(): MainVoiceEntity {
            return MainVoiceEntity(isCustomVoice = true)
        }
        fun createCustomizeTaskCard(customizeTaskInfo: CustomizeTaskInfo): MainVoiceEntity {
            return MainVoiceEntity(customizeTaskInfo = customizeTaskInfo)
        }
        fun createMoreCard(): MainVoiceEntity {
            return MainVoiceEntity(isMore = true)
        }
    }
}
