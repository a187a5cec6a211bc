/*
 * Shows a fixed list of AiToolItem entries as cards in a RecyclerView. onCreateViewHolder inflates
 * ItemAiToolBinding and wraps it in AIToolViewHolder. onBindViewHolder sets the row's bottom
 * margin by position, then hands the item to bindUI. bindUI fills the icon, texts, rounded
 * background and subscript badge, and wires a tap to the item's action.
 */
package com.belrofen.video.module.main.v2.tools

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.noober.background.drawable.DrawableCreator
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.main.v2.databinding.ItemAiToolBinding
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf

class AIToolsAdapter(
    private val toolItems: List<AiToolItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AIToolViewHolder(private val binding: ItemAiToolBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindUI(aiToolItem: AiToolItem) {
            Glide.with(itemView.context)
                .load(aiToolItem.icon as Any)
                .into(binding.ivIcon)

            binding.tvTitle.text = aiToolItem.title
            binding.tvDesc.text = aiToolItem.desc ?: ""
            binding.root.setOnClickListener {
                aiToolItem.action.invoke()
            }
            DrawableIconBinder.bindIcon(binding.ivIcon, aiToolItem.icon)
            OptHelper.setBackground(
                binding.vBg,
                DrawableCreator.Builder()
                    .setSolidColor(aiToolItem.backgroundColor)
                    .setCornersRadius(16.getDpf())
                    .build()
            )
            // The badge group shows only for a non-empty subscript; otherwise the text is also
            // cleared, so a recycled row keeps no old badge.
            binding.groupScript.isVisible = aiToolItem.subscript.isNullOrEmpty().not()
            binding.tvSubscript.text = aiToolItem.subscript ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAiToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AIToolViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Extra spacing below the last item
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The margin is set on every bind, because a recycled holder that once sat last would
            // otherwise keep its gap; with 5 items only position 4 gets 10dp.
            bottomMargin = if (position == itemCount - 1) 10.getDp() else 0
        }
        (holder as? AIToolViewHolder)?.bindUI((toolItems[position]))
    }

    override fun getItemCount(): Int {
        return toolItems.size
    }

}
