package com.belrofen.video.module.edit.ui.simple.selector

/** The talking photo picked in the selector (type 1: one of the user's own photos, by its file; 0: a recommended one, by its resource id). */
data class SelectedInfo(
    val fileId: String,
    val id: Long,
    val type: Int,
    val gender: String?,
    val title: String?,
    val hwFaceRes: Int?,
    val selfFaceRes: Int?,
)

/** Holds the selector's current pick, which every row compares itself with. */
object TalkingPhotoSelectManager {
    var selectInfo: SelectedInfo? = null
}
