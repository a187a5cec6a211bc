/*
 * Fixed asset tabs, each a singleton carrying its displayed title.
 */
package com.belrofen.video.module.edit.ui.assets

sealed class Cate private constructor(val title: String) {
    object Human : Cate("我的数字人")
    object Dub : Cate("我的声音")
}
