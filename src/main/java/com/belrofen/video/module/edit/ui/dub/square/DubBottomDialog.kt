/*
 * Lists the voices of one category in a bottom sheet. On a tap, it passes the chosen voice to the
 * host DubCustomizeActivity's view model and hides itself. The category is the first category of
 * the node in the ARG_NODE argument; updateCategorySelect loads that category's page into voices
 * and refreshes the list. showDialog and hideDialog only show or hide the existing dialog.
 * clickedHide records whether the last hide came from a tap and is reset on each show.
 */
package com.belrofen.video.module.edit.ui.dub.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xiaocydx.sample.launchSafely

/**
 * The dub screen's voice chooser: the voices of the category of the voice it was opened with
 * (its arguments' ARG_NODE); a tap makes one the screen's voice.
 */
class DubBottomDialog : BottomSheetDialogFragment() {
    private var clickedHide = false
    private val voices = mutableListOf<ResourceNode>()
    /**
     * A single RecyclerView, built lazily once a context exists, serves as the fragment's whole
     * view.
     */
    private val list by lazy { RecyclerView(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = voices.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val voice = voices[position]
                (holder.itemView as TextView).text = voice.title
                holder.itemView.setOnClickListener {
                    (activity as? DubCustomizeActivity)?.viewModel?.selectResNode(voice)
                    clickedHide = true
                    hideDialog()
                }
            }
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = updateCategorySelect()

    /** Loads the voices of the current node's category. */
    fun updateCategorySelect() {
        val node = arguments?.getSerializable("ARG_NODE") as? ResourceNode
        // With no node or no category, the id is empty and is sent as is.
        val categoryId = node?.categories?.firstOrNull()?.id?.toString().orEmpty()
        lifecycleScope.launchSafely {
            val page = Omp.api.resourcePage(ResourcePageBody(category_id = categoryId))
            // The list is replaced rather than appended, so calling this again reloads it from
            // scratch.
            voices.clear()
            voices.addAll(page?.list.orEmpty())
            list.adapter?.notifyDataSetChanged()
        }
    }

    fun showDialog() {
        clickedHide = false
        dialog?.show()
    }

    fun hideDialog() {
        // hide, rather than dismiss, keeps the fragment and its loaded list for the next
        // showDialog.
        dialog?.hide()
    }

    /** The user closed it by choosing a voice. */
    fun isClickedHide() = clickedHide

    companion object {
        fun newInstance() = DubBottomDialog()
    }
}
