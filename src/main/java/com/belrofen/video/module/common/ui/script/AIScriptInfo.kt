package com.belrofen.video.module.common.ui.script

import java.io.Serializable

/** The AI script request's script settings (GptAIScriptBody.ai_script_info). */
class AIScriptInfo : Serializable

/** The AI script request's chat settings (GptAIScriptBody.chat_ai_script_info). */
class ChatAIScriptInfo : Serializable
