package com.belrofen.video.module.common.omp

import java.util.concurrent.ConcurrentHashMap

/**
 * What the app knows of one OMP resource: what the lists said of it and, once its pack has been
 * downloaded, the files of that pack.
 */
class OmpResource(
    val id: Int,
    val type: Int?,
    val slug: String?,
    val title: String?,
    val dataFilePaths: List<String> = emptyList(),
) {
    companion object {
        private val resources = ConcurrentHashMap<Int, OmpResource>()

        /** Records a listed resource; the files of a pack already known stay. */
        fun putFromResourceNode(node: ResourceNode) {
            val id = node.id ?: return
            val known = resources[id]
            resources[id] = OmpResource(id, node.type, node.slug, node.title, known?.dataFilePaths.orEmpty()).also {
                it.thumbUrl = node.thumbnail_url ?: known?.thumbUrl
                it.cfg = node.extension?.cfg ?: known?.cfg
                it.categories = node.categories ?: known?.categories.orEmpty()
                it.desc = node.description ?: known?.desc
                it.saleMode = SaleMode.of(node.sale_mode ?: known?.saleMode?.value)
            }
        }

        operator fun get(id: Int): OmpResource? = resources[id]

        /** The categories a listed resource is filed under; null when it is not known. */
        fun getCategories(id: Int): List<CategoriesNode>? = resources[id]?.categories

        fun getDataFilePaths(id: Int): List<String> = resources[id]?.dataFilePaths.orEmpty()

        // --- editor: what the element info (batch_element) tells of a resource ---

        /** Records a resource's element info; the files of a pack already known stay. */
        fun putFromPackInfo(info: BatchElementInfo, files: List<String> = getDataFilePaths(info.id ?: 0)) {
            val id = info.id ?: return
            resources[id] = OmpResource(id, info.type, info.slug, info.title, files).also {
                it.thumbUrl = info.thumbnail_url
                it.cfg = info.extension?.cfg
                it.categories = info.categories.orEmpty()
                it.desc = info.description
                it.saleMode = SaleMode.of(info.sale_mode)
            }
        }

        /** Milliseconds one character of text takes to speak with this voice (60 when unknown). */
        fun getVoiceRate(id: Int?, langCode: String? = null): Float =
            id?.let { get(it) }?.cfg?.let { it["voice_rate_$langCode"] ?: it["voice_rate"] }?.toFloatOrNull() ?: 60f

        fun getVoiceStyle(id: Int): String? = get(id)?.cfg?.get("voice_style")

        fun isSupportPauseSymbol(id: Int): Boolean = get(id)?.cfg?.get("pause_support") == "1"

        /** The ElevenLabs model a voice of that platform speaks with; null for other voices. */
        fun get11labs(id: Int): String? = get(id)?.cfg?.get("model_id")

        fun getPlatformId(id: Int): String? = get(id)?.cfg?.get("platform_id")

        /** The pack is downloaded and unpacked. */
        fun isElementsValid(id: Int): Boolean = OmpPack.isElementsValid(id)

        fun isPackValid(id: Int): Boolean = isElementsValid(id) && getDataFilePaths(id).isNotEmpty()

        /** The pack's pictures (its cover and thumbnails). */
        fun getThumbFilePaths(id: Int): List<String> =
            getDataFilePaths(id).filter { it.endsWith(".png") || it.endsWith(".jpg") || it.endsWith(".webp") }

        /** A background with see-through parts (its settings' "transparent" is "1"). */
        fun getBackgroundIsTransparent(id: Int): Boolean = get(id)?.cfg?.get("transparent") == "1"

        // --- voice dubbing ---

        /** The avatar a voice is shown with (its cfg "match_avatar_id"); -1 when it has none. */
        fun getVoiceMatchAvatarID(id: Int): Int = get(id)?.cfg?.get("match_avatar_id")?.toIntOrNull() ?: -1

        /** The voice's id on its TTS platform; null when the voice names none. */
        fun getVoiceId(id: Int): String? = get(id)?.cfg?.get("voice_id")
    }

    var thumbUrl: String? = null
    /** The resource's settings (ratio, voice id of the TTS engine, language, ...). */
    var cfg: Map<String, String>? = null
    val algorithmID: String? get() = cfg?.get("algorithm_id")
    val voiceLangCode: String? get() = cfg?.get("lang_code")
    var categories: List<CategoriesNode> = emptyList()
    var desc: String? = null
    var saleMode: SaleMode = SaleMode.FREE
}
