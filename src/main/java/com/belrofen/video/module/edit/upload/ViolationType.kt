/*
 * Closed set of content-audit categories carried by violation states and exceptions.
 */
package com.belrofen.video.module.edit.upload

/**
 * 审核违规类型。
 */
enum class ViolationType {
    PORN,
    VIOLENCE,
    POLITICS,
    UNKNOWN,
}
