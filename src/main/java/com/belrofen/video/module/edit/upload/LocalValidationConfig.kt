package com.belrofen.video.module.edit.upload

/**
 * 本地文件校验配置类。
 */
data class LocalValidationConfig(
    val maxFileSize: Long = 52428800L, // 最大文件大小（字节）
    val formats: List<String>?=null, // 允许的文件格式
    val maxWidth: Int?=null,
    val maxHeight: Int?=null,
)
