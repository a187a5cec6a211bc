/*
 * Loads scene or text-entity text into an editor along one of two paths chosen by isShowPause.
 * When it is true, PauseHelper parses the text and then highlights are re-scanned; otherwise the
 * plain text is set directly through TextHighLineHelper. PauseHelper is created on first use and
 * wired at that moment, so tapping a pause span opens a shared PauseDialog and confirming writes
 * the chosen value back to that span.
 */
package com.belrofen.video.module.edit.ui.text.parse

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.TextEntity
import com.belrofen.video.module.common.project.subTittleLayer
import com.belrofen.video.module.common.project.textData
import com.belrofen.video.module.edit.ui.text.DragSpan
import com.belrofen.video.module.edit.ui.text.pause.PauseDialog
import com.belrofen.video.module.edit.ui.text.pause.PauseHelper

class ContentEditorDelegate(
    private val editor: TextView,
    private val isVertical: Boolean
) {
    /**
     * Because wiring happens inside the lazy initializer, the first call that touches pauseHelper
     * attaches the click handler.
     */
    val pauseHelper by lazy {
        PauseHelper(editor, isVertical).apply { initPause(this) }
    }

    private val pauseDialog by lazy { PauseDialog(editor.context) }

    private val textHighLineHelper by lazy {
        TextHighLineHelper(editor)
    }

    var isShowPause = true

    private fun initPause(helper: PauseHelper) {
        helper.onSpanClick = onSpanClick@{ span: DragSpan ->
            // Skip showing the dialog when the hosting activity is going away
            val activity = (editor.parent as? View)?.context as? Activity
            if (activity != null && activity.isDestroyed) return@onSpanClick
            if (activity != null && activity.isFinishing) return@onSpanClick
            // The cast requires span.data to be a Number; for example, an Int 1 opens the dialog
            // at 1.0.
            pauseDialog.show((span.data as Number).toFloat())
            // The single dialog's callback is replaced on every tap, so confirming updates only
            // the most recently tapped span.
            pauseDialog.onCheck = {
                pauseDialog.currentValue?.let {
                    pauseHelper.updateDuration(span, it)
                }
            }
        }
    }

    fun cleanPause(scene: SceneEntity) {
        // The safe calls make this a no-op when the scene has no subtitle layer or that layer has
        // no text.
        scene.subTittleLayer?.text?.symbol = null
    }

    /**
     * By default the pause goes at the cursor end with a 0.5 duration, and nothing is inserted
     * when isShowPause is false.
     */
    fun insertPause(insertIndex: Int = editor.selectionEnd, duration: Float = 0.5f) {
        if (isShowPause) {
            pauseHelper.insetPause(insertIndex, duration)
        }
    }

    fun isPauseEnable(): Boolean {
        return pauseHelper.isEnanble()
    }

    /**
     * In pause mode the helper fills the editor and the text argument is ignored; otherwise the
     * text, defaulting to scene.textData, replaces the content.
     */
    fun parse(scene: SceneEntity, text: String = scene.textData) {
        if (isShowPause) {
            pauseHelper.parse(scene)
            textHighLineHelper.update()
        } else {
            textHighLineHelper.setText(text)
        }
    }

    fun setPauseEnable(value: Boolean) {
        pauseHelper.setEnanble(value)
    }

    fun setTextEntry(scene: SceneEntity) {
        if (isShowPause) {
            pauseHelper.setTextEntry(scene)
        }
    }

    /**
     * This mirrors the scene overload, but the plain path always uses textEntity.textData.
     */
    fun parse(textEntity: TextEntity) {
        if (isShowPause) {
            pauseHelper.parse(textEntity)
            textHighLineHelper.update()
        } else {
            textHighLineHelper.setText(textEntity.textData)
        }
    }
}
