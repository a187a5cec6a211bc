package com.belrofen.video.module.common

/**
 * The projects tab: follows the export task of a project that was just made.
 */
interface ProjectProvider {
    fun onCreateProjectTask(id: Long)
}
