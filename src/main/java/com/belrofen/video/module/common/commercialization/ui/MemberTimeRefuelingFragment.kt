package com.belrofen.video.module.common.commercialization.ui

import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.FragmentMemberTimeRefuelingBinding

/**
 * The time tab of the member pay screen's refueling bag (MemberRefuelingBagFragment hosts it):
 * shows its layout; nothing in the build lists time packs into it yet.
 */
class MemberTimeRefuelingFragment : BaseFragment() {
    private val bindingProvider = ViewBindingProvider(FragmentMemberTimeRefuelingBinding::class.java)

    init {
        setViewProvider(bindingProvider)
    }
}
