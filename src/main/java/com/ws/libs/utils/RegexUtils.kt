/*
 * Detects and strips punctuation using two character classes: ASCII punctuation (`\p{Punct}`) and
 * the code-point ranges U+3000–U+303F and U+FF00–U+FFEF. Both functions keep no state and compile
 * their patterns again on every call.
 */
package com.ws.libs.utils

/**
 * ***************************************************************************************************
 * 类 名 称：RegexUtils
 *
 * 类 描 述：正则工具类
 *
 *
 * ***************************************************************************************************
 */
object RegexUtils {

    /**
     * Returns true if any single character falls in either class, so empty input gives false.
     */
    fun containsPunctuation(c: CharSequence): Boolean {
        val englishRegex = "[\\p{Punct}]"
        val chineseRegex = "[\\u3000-\\u303F\\uFF00-\\uFFEF]"

        val containsEnglishPunctuation = c.contains(englishRegex.toRegex())
        val containsChinesePunctuation = c.contains(chineseRegex.toRegex())

        return containsEnglishPunctuation || containsChinesePunctuation
    }

    /**
     * 去字符串中首位标点符号
     *
     * @param str 原始字符串
     * @return 去除前后的标点符号后的字符串
     */
    fun removePrefixAndSuffixPunctuation(str: String): String {
        var result = str
        try {
            val englishRegex = "^[\\p{Punct}]+|[\\p{Punct}]+$"
            val chineseRegex = "^[\\u3000-\\u303F\\uFF00-\\uFFEF]+|[\\u3000-\\u303F\\uFF00-\\uFFEF]+$"

            // 使用正则表达式检查并去除前面和后面的标点符号
            result = result.replace(englishRegex.toRegex(), "")
            // Only one ASCII pass runs, then one full-width pass, so mixed runs are not fully
            // removed. For example, "abc!」" loses "」" in the second pass but keeps "!", giving
            // "abc!".
            result = result.replace(chineseRegex.toRegex(), "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
