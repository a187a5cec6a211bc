/*
 * Describes AI tools as a type string plus a localized description, and provides a built-in list
 * parsed from an embedded JSON constant. defaultAIToolsConfig turns that constant into
 * AIToolConfig objects with Gson. If parsing fails, callers get an empty list instead of an
 * exception. Serializable lets instances be written with Java serialization.
 */
package com.belrofen.video.module.main.v2.tools

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrofen.video.module.common.account.CBSI18n

import java.io.Serializable

data class AIToolConfig(val type: String?, val description: CBSI18n?) : Serializable {

    companion object {

        /**
         * A JSON array of four objects, each with a "type" string and a "description" object keyed
         * by locale codes such as en_US and zh_CN, which is read into CBSI18n.
         */
        private const val defaultConfig =
            "[\n{\n\"type\": \"video_translate\",\n\"description\": {\n\"en_US\": \"Translate videos into different languages with just one click.\",\n\"zh_CN\": \"一键将视频翻译成不同语言\",\n\"ja_JP\": \"ワンクリックで動画をさまざまな言語に翻訳できます。\",\n\"de_DE\": \"Videos mit nur einem Klick in verschiedene Sprachen übersetzen.\",\n\"pt_BR\": \"Traduza vídeos para diferentes idiomas com um clique.\"\n}\n},\n{\n\"type\": \"ai_script\",\n\"description\": {\n\"en_US\": \"AI Script generator can help you create scripts and bring your ideas to life.\",\n\"zh_CN\": \"智能脚本助您轻松创建视频脚本，并将您的创意付诸实现\",\n\"ja_JP\": \"AIスクリプトジェネレーターでは、スクリプトを作成し、アイデアを実現できます。\",\n\"de_DE\": \"Mit der AI Skriptgenerierung Skripte erstellen und Ideen zum Leben erwecken.\",\n\"pt_BR\": \"O gerador de scripts de IA ajuda a criar scripts para dar vida às suas ideias.\"\n}\n},\n{\n\"type\": \"ai_video\",\n\"description\": {\n\"en_US\": \"Enter a topic to generate an AI spokesperson video.\",\n\"zh_CN\": \"输入话题，智能生成AI数字人口播视频\",\n\"ja_JP\": \"トピックを入力すると、AIが話す動画を作成できます。\",\n\"de_DE\": \"Thema eingeben, um ein AI-Sprechervideo zu generieren.\",\n\"pt_BR\": \"Digite um tópico para gerar um vídeo de porta-voz com IA.\"\n}\n},\n{\n\"type\": \"text_to_speech\",\n\"description\": {\n\"en_US\": \"Convert text to speech. 300+ voiceovers in different languages and accents.\",\n\"zh_CN\": \"将文字转变为音频。提供300多种不同语种和音色的配音。\",\n\"ja_JP\": \"テキストを音声に変換。さまざまな言語とアクセントによる300以上のナレーション。\",\n\"de_DE\": \"Text zu Sprache konvertieren. 300+ Sprachausgaben mit vielen Sprachen und Akzenten.\",\n\"pt_BR\": \"Converter texto em fala. Mais de 300 tipos de narração em diferentes idiomas e sotaques.\"\n}\n}\n]"

        fun defaultAIToolsConfig(): List<AIToolConfig> {
            return try {
                // The TypeToken subclass keeps the generic List<AIToolConfig> type at runtime, so
                // Gson builds AIToolConfig elements. A null result makes !! throw, and the catch
                // below turns that into an empty list.
                return Gson().fromJson<List<AIToolConfig>>(
                    defaultConfig,
                    object : TypeToken<List<AIToolConfig>>() {}.type
                )!!
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }
    }
}
