/*
 * A closed set of three singleton save levels: ShowAlert, ShowAll, GONE.
 */
package com.belrofen.video.module.edit.ui.edit.data

sealed class SaveLevel {
    object ShowAlert: SaveLevel()
    object ShowAll: SaveLevel()
    object GONE: SaveLevel()
}
