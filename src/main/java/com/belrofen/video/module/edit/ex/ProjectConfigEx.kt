package com.belrofen.video.module.edit.ex

import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.isVertical

/** The project the editor has open (ProjectViewModel sets it when a project is loaded). */
object ProjectConfigEx {
    var currentProject: ProjectConfigEntity? = null

    /** True when the open project is wider than high; false with no project open. */
    fun isCurrentProjectHorizontal() = currentProject?.isVertical() == false
}
