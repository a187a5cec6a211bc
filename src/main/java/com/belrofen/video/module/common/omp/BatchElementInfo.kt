/*
 * Holds one element record as an immutable value that Java serialization can write out together
 * with its nested node lists, per-key language maps and TTSConfigInfo entries.
 */
package com.belrofen.video.module.common.omp

import java.io.Serializable

/**
 * Every property is nullable and has a default, so the class can be built with no arguments; only
 * pack_info and bundle_info default to null. Java serialization writes every non-null field, so
 * the node classes, and any object stored in the Any-typed fields, must also be Serializable, or
 * writing throws NotSerializableException.
 */
data class BatchElementInfo (
    val id: Int? = 0,
    val slug: String? = "",
    val version: String? = "",
    val title: String? = "",
    val description: String? = "",
    val type: Int? = 0,
    val sale_mode: Int? = 0,
    val thumbnail_url: String? = "",
    val preview_url: String? = "",
    val frame_url: String? = "",
    val third_url: String? = "",
    val background_urls: List<BackgroundUrlNode>? = arrayListOf(),
    val audition_music: String? = "",
    val element_sub_type: Int? = 0,
    val categories: List<CategoriesNode>? = arrayListOf(),
    val tags: List<String>? = arrayListOf(),
    val attributes: List<AttributeNode>? = arrayListOf(),
    val labels: List<LabelNode>? = arrayListOf(),
    val last_modified: String? = "",
    val related_type: Int? = 0,
    val related_id: Int? = 0,
    val extension: ExtensionNode? = ExtensionNode(),
    val pack_info: Any? = null,
    val element_list: List<BatchElementInfoNode>? = arrayListOf(),
    val language: Map<String, Map<String, String>>? = hashMapOf(),
    val bundle_info: Any? = null,
    val common_operational_attr_set: List<String>? = arrayListOf(),
    val tts_config_set: List<TTSConfigInfo>? = arrayListOf()
) : Serializable
