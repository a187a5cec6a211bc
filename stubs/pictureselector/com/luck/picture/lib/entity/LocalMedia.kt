/*
 * Stand-in for PictureSelector's LocalMedia (the app uses a modified fork that is not served): one
 * picked picture or video as the picker reports it.
 */
package com.luck.picture.lib.entity

class LocalMedia(
    var path: String = "",
    var realPath: String = path,
    var cutPath: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var size: Long = 0,
    var duration: Long = 0,
    /** The fork's fields: a demo picture of the album, and the gender it shows. */
    var isDemo: Boolean = false,
    var gender: String? = null,
) {
    val isCut: Boolean get() = !cutPath.isNullOrEmpty()
}
