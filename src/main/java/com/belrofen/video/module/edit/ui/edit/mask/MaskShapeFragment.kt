/*
 * Shows the mask shapes in a list and sends taps to the activity-scoped MaskViewModel. A tap calls
 * setMaskShape with isManualSet true, and the list's highlight is then set by the shapeLiveData
 * observer, not by the click itself. Because of this, a shape set from any other source sharing
 * that view model also moves the highlight here.
 */
package com.belrofen.video.module.edit.ui.edit.mask

import androidx.fragment.app.activityViewModels
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.recycler.click.doOnItemClick
import com.belrofen.video.module.common.recycler.diver.space
import com.belrofen.video.module.edit.databinding.FragmentShapeBinding
import com.belrofen.video.module.edit.ui.edit.mask.MaskUntil.MaskInfo
import com.ws.libs.utils.getDp

class MaskShapeFragment : BaseFragment() {
    private val binding: FragmentShapeBinding by viewBinding(FragmentShapeBinding::class.java)
    private val adapter by lazy { MaskAdapter() }
    private val maskViewModel by activityViewModels<MaskViewModel>()

    override fun initObserve() {
        super.initObserve()

        maskViewModel.shapeLiveData.observe(this) { data ->
            if (data == null) {
                // shapeLiveData starts as null, so nothing is selected until some shape has been
                // set.
                return@observe
            }
            adapter.select(data.first)
        }
    }

    override fun initView() {
        with(binding) {
            super.initView()
            rvList.apply {
                space(16.getDp())
                adapter = this@MaskShapeFragment.adapter
            }
        }
        binding.rvList.doOnItemClick { holder, position ->
            adapter.currentList.getOrNull(position)?.let {
                onSelectNode(it)
            }
        }

    }

    private fun onSelectNode(maskInfo: MaskInfo) {
        maskViewModel.setMaskShape(maskInfo, true)
    }
}
