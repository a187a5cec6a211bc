/*
 * Lets the user pick a mask background color from an eight-column grid of the fill palette shared
 * with TextConfigFragment. A click only reports the color to the activity-scoped MaskViewModel.
 * The highlight is set when backgroundLiveData emits a value, so the grid shows the view model's
 * color rather than the one just tapped.
 */
package com.belrofen.video.module.edit.ui.edit.mask

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.edit.adapter.ColorSelectItemActionListener
import com.belrofen.video.module.edit.adapter.ColorSelectListItemAdapter
import com.belrofen.video.module.edit.databinding.FragmentShapeBinding
import com.belrofen.video.module.edit.ui.TextConfigFragment

class MaskBackGroundFragment : BaseFragment(), ColorSelectItemActionListener {
    private val binding: FragmentShapeBinding by ViewBindingProvider(FragmentShapeBinding::class.java).also {
        setViewProvider(it)
    }
    private val maskViewModel: MaskViewModel by activityViewModels()

    private val adapter: ColorSelectListItemAdapter by lazy {
        ColorSelectListItemAdapter(
            8, this,
            TextConfigFragment.colorsFill
        )
    }

    override fun initObserve() {
        super.initObserve()
        maskViewModel.backgroundLiveData.observe(this) {
            // The !! throws if the LiveData emits null.
            adapter.selectColor(it!!)
        }
    }

    override fun initView() {
        with(binding) {
            super.initView()
            // The grid uses eight columns, the same number passed as the adapter's first argument.
            rvList.layoutManager = GridLayoutManager(requireContext(), 8)
            rvList.adapter = adapter
        }
    }

    override fun onItemClicked(color: Int) {
        maskViewModel.setMaskBackGround(color)

    }
}
