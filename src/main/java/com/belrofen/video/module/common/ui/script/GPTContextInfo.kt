package com.belrofen.video.module.common.ui.script

import java.io.Serializable

/** One turn of an AI script conversation, as the GPT result's context_infos list holds it. */
class GPTContextInfo : Serializable
