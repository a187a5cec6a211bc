package com.belrofen.video.module.edit.ui.edit

import androidx.lifecycle.MutableLiveData
import com.belrofen.video.module.common.creative.ProjectNode

/** The project whose video was last sent to be made (screens showing projects follow it). */
object CreateVideoObserver {
    val createVideo = MutableLiveData<ProjectNode>()

    fun onCreateVideo(node: ProjectNode) {
        createVideo.postValue(node)
    }
}
