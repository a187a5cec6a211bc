package com.belrofen.video.module.edit.upload

/**
 * 媒体来源标志：区分本地上传、云端资产和Demo
 */
enum class MediaSource {
    /**
     * isDemo checks only DEMO; LOCAL and ASSET both count as non-demo.
     */
    LOCAL,     // 本地上传
    ASSET,     // 云端资产
    DEMO       // Demo媒体
}
