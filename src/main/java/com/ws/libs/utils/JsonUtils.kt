package com.ws.libs.utils

import org.json.JSONObject

/**
 * ***************************************************************************************************
 * 类 名 称：JsonUtils
 *
 * 类 描 述：JSON 工具类
 * ***************************************************************************************************
 */
object JsonUtils {

    /**
     * 字符串转 JSONObject
     * @return null when the text is null, blank or not a JSON object
     */
    @JvmStatic
    fun toJSONObject(json: String?): JSONObject? {
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
