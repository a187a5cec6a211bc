package com.belrofen.video.module.edit.ui.voice

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.edit.adapter.ResourceItemActionListener
import com.belrofen.video.module.edit.adapter.ResourceListItemAdapter
import com.belrofen.video.module.edit.databinding.FragmentResourceListBinding
import com.belrofen.video.module.edit.models.resourceListModel

/** One voice category's voices, page by page, in a row (the voice sheet's pages). */
class VoiceListFragment : BaseFragment(), ResourceItemActionListener {
    private val binding by ViewBindingProvider(FragmentResourceListBinding::class.java).also { setViewProvider(it) }
    private val model by lazy { resourceListModel(requireArguments().getInt(CATEGORY_ID), ResourceType.VOICE.value) }
    private val adapter by lazy { ResourceListItemAdapter(this, model.data, model.status, model.fetchMore) }

    override fun initView() {
        binding.rv1.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rv1.adapter = adapter
        model.fetchedMore.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        model.fetchMore()
    }

    override fun onResourceItemClicked(resourceId: Int) = Unit

    companion object {
        private const val CATEGORY_ID = "catID"

        fun newInstance(catID: Int) = VoiceListFragment().apply {
            arguments = Bundle().apply { putInt(CATEGORY_ID, catID) }
        }
    }
}
