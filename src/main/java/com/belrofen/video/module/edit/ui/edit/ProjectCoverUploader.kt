/*
 * Uploads the cover file to the drive, then sends the node's current fields with the new thumbnail
 * id to the server's project-modify call. The returned thumbnail id is copied back into the node.
 * A project that is not visible is left untouched.
 */
package com.belrofen.video.module.edit.ui.edit

import com.belrofen.video.module.common.creative.CreativeApi
import com.belrofen.video.module.common.creative.ProjectModifyBody
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.common.http.RetrofitClient
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import java.io.File

/** Puts a project's new cover on the drive and makes it the project's thumbnail. */
object ProjectCoverUploader {
    fun uploadCover(node: ProjectNode, cover: File, isVisible: Boolean, projectType: Int) {
        // Hidden projects (made for other screens) keep no cover.
        if (!isVisible) return
        GlobalScope.launchSafely {
            // The upload runs on the IO dispatcher, and the file id it returns becomes the
            // thumbnail sent below.
            val thumbId = withContext(Dispatchers.IO) { CloudHelper.upload(cover.path, CloudHelper.Type.Upload, cover.name) }
            // A missing title or file id is sent as an empty string, and a missing duration or
            // size as 0.
            val updated = RetrofitClient.create(CreativeApi::class.java).projectModify(
                node.id,
                ProjectModifyBody(
                    node.title.orEmpty(), node.desc_file_id.orEmpty(), node.path_file_id.orEmpty(),
                    thumbId, node.duration ?: 0, node.file_size ?: 0
                )
            )
            // The node passed in is changed in place, so callers holding it see the new thumbnail
            // id.
            node.thumb_file_id = updated.thumb_file_id
        }
    }
}
