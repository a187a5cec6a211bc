/*
 * Response body wrapping the list of ProjectArgsResult returned for a request.
 */
package com.belrofen.video.module.ai.dialogue.model

import java.io.Serializable

data class ProjectArgsResp(
    val list: MutableList<ProjectArgsResult>
) : Serializable
