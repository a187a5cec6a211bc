package com.belrofen.video.module.project

/**
 * A page of the projects tab (projects or videos), as the tab drives it in delete mode.
 */
interface CreativePage {
    fun setDeleteMode(isDeleteMode: Boolean)

    fun selectedCount(): Int

    /** Deletes the items marked in delete mode, on the server and its drive. */
    fun deleteSelected()

    /** Reloads from the first page. */
    fun refresh()
}
