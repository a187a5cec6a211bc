package com.belrofen.video.module.pay.ui

import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.FragmentMemberSpaceRefuelingBinding

/**
 * The cloud-space tab of the member pay screen's refueling bag (MemberRefuelingBagFragment hosts
 * it): shows its layout; nothing in the build lists space packs into it yet.
 */
class MemberSpaceRefuelingFragment : BaseFragment() {
    private val bindingProvider = ViewBindingProvider(FragmentMemberSpaceRefuelingBinding::class.java)

    init {
        setViewProvider(bindingProvider)
    }
}
