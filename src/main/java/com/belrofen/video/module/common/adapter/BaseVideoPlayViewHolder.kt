package com.belrofen.video.module.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.player.PlayerBox

/**
 * A list row that plays a video in [player]; AbsVideoPlayAdapter plays, pauses and releases the
 * rows on screen.
 */
abstract class BaseVideoPlayViewHolder(itemView: View, private val player: PlayerBox) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun play()

    open fun pause() {
        player.pause()
    }

    /** The row left the screen: its video stops. */
    open fun detach() {
        player.stop()
    }

    open fun release() {
        player.release()
    }
}
