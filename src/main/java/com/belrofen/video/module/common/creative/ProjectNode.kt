package com.belrofen.video.module.common.creative

import java.io.Serializable

/**
 * One of the user's projects on the server; its files live on the cloud drive.
 */
data class ProjectNode(
    var id: Long = 0,
    var title: String? = "",
    var update_time: Long? = 0, // seconds
    var desc_file_id: String? = "", // project description file
    var path_file_id: String? = "", // the project's working files
    var resource_file_id: String? = "", // the resources the project uses
    var thumb_file_id: String? = "", // thumbnail
    var duration: Int? = 0, // seconds
    var file_size: Long? = 0, // bytes
) : Serializable
