/*
 * Source-retained marker that names the three button labels expected by the parameters it
 * annotates; it adds no runtime check.
 */
package com.belrofen.video.i18n.module.cmp

@Target(
    AnnotationTarget.VALUE_PARAMETER, // 参数注解
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
annotation class CmpButtonType {
    companion object {
        const val ACCEPT_ALL = "accept all"
        const val PARTIALLY_ACCEPT = "partially accept"
        const val REJECT_ALL = "reject all"
    }
}
