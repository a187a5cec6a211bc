/*
 * Reacts to board touch events: a move can show the view, and a lift or cancel hides it. Only an
 * instance whose isCurrentSaveView is true reacts.
 */
package com.belrofen.video.module.edit.weight.preview

import android.view.MotionEvent
import android.view.View
import com.belrofen.video.module.edit.weight.MotionRecorder
import com.belrofen.video.module.edit.weight.board.BoardView

/** Shows the save view while a selected layer is being dragged on the board. */
abstract class SaveViewTouchForward(val view: View, val board: BoardView) : MotionRecorder.OnTouchForward {
    abstract val isCurrentSaveView: Boolean

    override fun onTouch(ev: MotionEvent) {
        if (!isCurrentSaveView) return
        when (ev.actionMasked) {
            // A move counts only with a layer selected and movement recorded, so a plain tap never
            // shows the view.
            MotionEvent.ACTION_MOVE -> if (board.selectApplyView != null && board.lineMotionRecorder.hasMove) view.visibility = View.VISIBLE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.visibility = View.GONE
        }
    }
}
