/*
 * Shows the results of one search. Once shown, it finds the local video voice category in the
 * category tree, asks Omp to search that category for the keyword, reports the count, and fills a
 * voice list. The selection is kept in selectedId: the adapter reads it on each bind, and a tap
 * updates it. Dismissing cancels the dialog's own coroutine scope and runs onDismiss, so each way
 * of closing (cancel, check, or tapping the search text) does both.
 */
package com.belrofen.video.module.edit.ui.dub.search

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.ResourceSearchBody
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.databinding.DialogVoiceSearchResultBinding
import com.belrofen.video.module.edit.ui.voice.VoicePageAdapter
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The voices whose title holds [searchKey] (in the voice picker's category): a tap hands one to
 * [onResourceItemClick]; the search text reopens the search ([onReSearch]); [onCreate] runs once
 * it is shown and [onDismiss] when it closes.
 */
class VoiceSearchResultDialog(
    context: Context,
    private val searchKey: String,
    private val usingVoiceID: Int?,
    private val entrance: String,
    private val onResourceItemClick: (Int) -> Unit,
    private val onResourceTryTTSClick: (Int) -> Unit,
    private val onReSearch: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onCreate: () -> Unit,
) : BaseDialog(context, com.belrofen.video.module.common.R.style.AppBottomSheetGray) {

    private val viewProvider = ViewBindingProvider(DialogVoiceSearchResultBinding::class.java)
    private val binding by viewProvider
    private val scope = MainScope()
    /**
     * -1 means no voice is selected; it is used when the caller has no current voice or a tapped
     * node has no id.
     */
    private var selectedId = usingVoiceID ?: -1

    /**
     * The first lambda lets the adapter read the current selection each time it binds. The tap
     * handler stores the node's id and passes it on without closing the dialog.
     */
    private val voiceAdapter = VoicePageAdapter({ selectedId }, {}) { node ->
        selectedId = node.id ?: -1
        onResourceItemClick(selectedId)
    }

    init {
        setViewProvider(viewProvider)
        setOnDismissListener {
            // Cancelling stops a search still in flight, so its result is not applied after the
            // dialog closes.
            scope.cancel()
            onDismiss()
        }
    }

    override fun initView() {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        binding.tvSearch.text = searchKey
        binding.tvSearch.setOnClickListener {
            // The dialog closes first, then the caller is asked to reopen the input; dismiss also
            // fires onDismiss.
            dismiss()
            onReSearch()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.ivCheck.setOnClickListener { dismiss() }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = voiceAdapter
        // Runs after the list is attached and before the search starts.
        onCreate()
        scope.launchSafely {
            // If the tree or its name is missing, or no category matches, the search goes out with
            // an empty category id.
            val voices = CategoryTreeManager.instance.getCateTree()?.name
                ?.let { CategoryTreeModel.findCategoryBySlug(it, CategoryTreeModel.SLUG_LOCAL_VIDEO_VOICE) }
            val result = Omp.api.resourceSearch(ResourceSearchBody(searchKey, voices?.id?.toString().orEmpty()))
            val list = result?.list.orEmpty()
            // Reports the server's total when the pagination has one, otherwise the number of
            // items received.
            TrackCommon.ttsSearchComplete(entrance, searchKey, result?.pagination?.total ?: list.size)
            voiceAdapter.submitList(list)
            // Exactly one of the empty view and the list is visible.
            binding.llEmptyView.isVisible = list.isEmpty()
            binding.rv.isVisible = list.isNotEmpty()
        }
    }
}
