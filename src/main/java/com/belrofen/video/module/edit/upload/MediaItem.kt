/*
 * Holds one picked media file's path, ids, size, dimensions and source; only gender can change
 * after creation.
 */
package com.belrofen.video.module.edit.upload

/**
 * 媒体数据类（统一本地和资产）
 */
data class MediaItem(
    val filePath: String,
    val fileId: String? = null,
    val assetId: Long? = null,
    val fileName: String? = null,
    val format: String? = null,
    val size: Long = 0,
    val duration: Long? = null,
    val width: Int = 0,
    val height: Int = 0,
    val source: MediaSource,  // 来源标志
    val isAnimal: Boolean = false,
    var gender: String? = null,
    val deleteIfViolation: Boolean = true // 是否从上传队列中删除违规文件
){
    /**
     * True only when the source is DEMO.
     */
    val isDemo:Boolean
        get() = source == MediaSource.DEMO
}
