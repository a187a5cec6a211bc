package com.belrofen.video.module.edit.upload

/**
 * Reordering these entries changes their ordinal and compareTo results.
 */
enum class UploadPhase {
    VALIDATION,   // 本地校验
    COMPRESS,     // 文件压缩
    UPLOADING,    // 上传到 OSS
    COMPLIANCE,   // 合规校验
    FACE_DETECTING
}
