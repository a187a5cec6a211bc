/*
 * Serializable pair of a nullable numeric id and string sid.
 */
package com.belrofen.video.module.main.v2.ai_portrait.entity

import java.io.Serializable

data class UploadHistoryResp(val id:Long?,val sid:String?):Serializable
