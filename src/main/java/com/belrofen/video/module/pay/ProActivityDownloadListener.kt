/*
 * OkDownload listener whose callbacks all have empty bodies, so a task using it raises start,
 * connect, progress, retry and end events with no effect.
 */
package com.belrofen.video.module.pay

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

internal class ProActivityDownloadListener : DownloadListener1() {
    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
    }

    override fun connected(
        task: DownloadTask,
        blockCount: Int,
        currentOffset: Long,
        totalLength: Long,
    ) {
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {

    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
    }

    /**
     * taskEnd is reached on success and failure alike, with the reason in cause and any error in
     * e; both are ignored here.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, model: Listener1Assist.Listener1Model) {
    }
}
