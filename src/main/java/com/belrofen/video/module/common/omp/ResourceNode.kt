package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * One resource of an OMP list (templates, avatars, talking photos): the shape the search and
 * category lists hand back.
 */
data class ResourceNode(
    val id: Int? = null,
    val slug: String? = null,
    val title: String? = null,
    val type: Int? = null,
    val sale_mode: Int? = null,
    val thumbnail_url: String? = null,
    val preview_url: String? = null,
    val categories: List<CategoriesNode>? = null,
    val labels: List<LabelNode?>? = null,
    val extension: ExtensionNode? = null,
) : Serializable {

    /** The resource's description, when the server sends one. */
    val description: String? = null

    /** The template's aspect ratio ("9:16", "16:9"), from its extras. */
    val ratio: String? get() = extension?.cfg?.get("ratio")

    /** The row type of a paged list: 0 a resource, 256 the list's footer. */
    var itemType: Int = 0

    /** The thumbnail's address as the server gave it. */
    fun thumbUrl(): String? = thumbnail_url

    /** The thumbnail for large covers: the server's full-size picture. */
    fun hdThumbUrl(): String? = thumbnail_url

    /** The name of the first category the resource is in. */
    val categoryName: String? get() = categories?.firstOrNull()?.name

    /**
     * The thumbnail resized by the CDN to the given width in pixels; null without a thumbnail.
     */
    fun scaleThumbUrl(width: Int): String? = thumbnail_url?.let { scaleUrl(it, width) }

    /**
     * The thumbnail at twice the given width, for sharp covers on dense screens.
     */
    fun scaleHdThumbUrl(width: Int): String? = scaleThumbUrl(width * 2)

    private fun scaleUrl(url: String, width: Int): String {
        val separator = if (url.contains('?')) '&' else '?'
        return "$url${separator}x-oss-process=image/resize,w_$width"
    }
}
