/*
 * Gives every item 16dp insets at both sides and 8dp above and below; two adjacent items' 8dp
 * insets add up to a 16dp gap.
 */
package com.belrofen.video.module.ai.dialogue.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ws.libs.utils.dp

/**
 * Space between the dialogue's items.
 */
class AiDialogueItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(16.dp, 8.dp, 16.dp, 8.dp)
    }
}
