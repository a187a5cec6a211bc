/*
 * Runs a list of PrePickAction steps in order, with each step's proceed callback starting the
 * next, so a step that never calls proceed halts the chain. All steps share the same activity,
 * onState and extra, and the values they pass to proceed are dropped.
 */
package com.belrofen.video.module.edit.upload

import androidx.appcompat.app.AppCompatActivity

/**
 * 组合前置动作，支持多个前置动作按顺序组合。
 */
class CompositePrePick(
    private val actions: List<PrePickAction>,
) : PrePickAction {

    private suspend fun runInternal(
        index: Int,
        activity: AppCompatActivity,
        onState: ((UploadState) -> Unit)?,
        extra: Any?,
        proceed: suspend (PrePickAction, Any?) -> Unit,
    ) {
        // An empty list reaches this at once, so proceed runs with no steps.
        if (index >= actions.size) {
            proceed(this, null)
            return
        }

        actions[index].run(activity, onState, extra) { _, _ ->
            runInternal(index + 1, activity, onState, extra, proceed)
        }
    }

    override suspend fun run(
        activity: AppCompatActivity,
        onState: ((UploadState) -> Unit)?,
        extra: Any?,
        proceed: suspend (PrePickAction, Any?) -> Unit,
    ) {
        runInternal(0, activity, onState, extra, proceed)
    }
}
