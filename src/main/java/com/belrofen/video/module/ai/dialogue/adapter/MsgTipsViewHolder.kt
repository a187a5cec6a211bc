/*
 * Shows a tips row by casting the bound item to AiDialogueTips and putting its tips text into
 * tvTips; any other item type makes the cast throw ClassCastException.
 */
package com.belrofen.video.module.ai.dialogue.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belrofen.video.module.ai.dialogue.databinding.ItemAiDialogueMessageTipsBinding
import com.belrofen.video.module.ai.dialogue.model.AiDialogueTips

class MsgTipsViewHolder(private val context: Context, private val binding: ItemAiDialogueMessageTipsBinding):RecyclerView.ViewHolder(binding.root) {

    fun bindUI(tips: MultiItemEntity) {

        val messageTips: AiDialogueTips = tips as AiDialogueTips

        binding.tvTips.text = messageTips.tips

    }
}
