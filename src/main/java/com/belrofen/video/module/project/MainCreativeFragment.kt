package com.belrofen.video.module.project

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.ProjectProvider
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R
import com.belrofen.video.module.common.getAccount
import com.belrofen.video.module.common.services.homeService
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.project.databinding.FragmentMainCreativeBinding
import com.belrofen.video.module.project.databinding.FragmentSpaceInfoBinding
import com.belrofen.video.module.project.ext.spaceString
import com.xiaocydx.sample.launchSafely
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The Projects tab: the cloud space and video time left, then the user's projects and made videos
 * on two pages; "manage" enters a delete mode in which the main screen keeps its tab.
 */
@Route(path = "/module_project/project")
class MainCreativeFragment : BaseFragment(), ProjectProvider {

    private val bindingProvider = ViewBindingProvider(FragmentMainCreativeBinding::class.java)

    private val binding: FragmentMainCreativeBinding
        get() = bindingProvider.value

    private lateinit var spaceBinding: FragmentSpaceInfoBinding

    private val titles = intArrayOf(R.string.creative_tab_projects, R.string.creative_tab_videos)

    private var isDeleteMode = false

    init {
        setViewProvider(bindingProvider)
    }

    override fun initView() {
        binding.tvTitle.text = getStr(R.string.creative_title)
        binding.tvManager.text = getStr(R.string.creative_manage)
        binding.tvManager.setOnClickListener { setDeleteMode(true) }
        binding.ivCloseDeleteStatus.setOnClickListener { setDeleteMode(false) }
        binding.tvDelete.setOnClickListener { confirmDelete() }
        updateDeleteButton()

        spaceBinding = FragmentSpaceInfoBinding.inflate(layoutInflater, binding.layoutSpace, true)
        spaceBinding.tvStorageSpace.text = getStr(R.string.creative_storage_space)
        spaceBinding.tvExportDuration.text = getStr(R.string.creative_export_duration)
        spaceBinding.btnExpandNow.text = getStr(R.string.creative_expand_now)
        spaceBinding.tvTipContent.text = getStr(R.string.creative_space_tip)
        spaceBinding.ivTipClose.setOnClickListener { spaceBinding.lyTip.visibility = View.GONE }
        spaceBinding.viewSwitcher.setOnClickListener { spaceBinding.viewSwitcher.showNext() }

        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) ProjectListFragment() else VideoListFragment()
        }
        binding.indicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = getStr(titles[index])
                        textSize = 16f
                        setPadding(16.dpPx(context), 0, 16.dpPx(context), 0)
                        normalColor = 0x5c000000
                        selectedColor = Color.BLACK
                        setOnClickListener { binding.viewPager2.currentItem = index }
                    }
            }
        }
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
                // A delete mode belongs to one page.
                if (isDeleteMode) setDeleteMode(false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        loadSpaceInfo()
    }

    /** The drive's used and total space, and the video time the plan has left. */
    private fun loadSpaceInfo() {
        viewLifecycleOwner.lifecycleScope.launchSafely {
            val account = getAccount()
            account.suspendGetCloudInfo().data?.let {
                spaceBinding.tvSpaceSize.text =
                    "${spaceString(it.used_size, isNeedB = true)} / ${spaceString(it.total_size, isNeedB = true)}"
            }
            account.getSuspendUserTime(false)?.let {
                spaceBinding.tvDurationNum.text =
                    formatDuration(maxOf(0, it.total_duration - it.used_duration))
            }
        }
    }

    private fun currentPage(): CreativePage? =
        childFragmentManager.findFragmentByTag("f${binding.viewPager2.currentItem}") as? CreativePage

    private fun setDeleteMode(isDeleteMode: Boolean) {
        this.isDeleteMode = isDeleteMode
        homeService()?.isDeleteMode(this, isDeleteMode)
        homeService()?.updateBottomTab(this, !isDeleteMode)
        binding.flDelete.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
        binding.ivCloseDeleteStatus.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
        binding.tvManager.visibility = if (isDeleteMode) View.GONE else View.VISIBLE
        binding.ivAdd.visibility = if (isDeleteMode) View.GONE else View.VISIBLE
        binding.viewPager2.isUserInputEnabled = !isDeleteMode
        if (isDeleteMode) {
            currentPage()?.setDeleteMode(true)
        } else {
            childFragmentManager.fragments.filterIsInstance<CreativePage>().forEach { it.setDeleteMode(false) }
        }
        listenSelection()
        updateDeleteButton()
    }

    private fun listenSelection() {
        childFragmentManager.fragments.forEach {
            when (it) {
                is ProjectListFragment -> it.onSelectionChanged = ::updateDeleteButton
                is VideoListFragment -> it.onSelectionChanged = ::updateDeleteButton
            }
        }
    }

    private fun updateDeleteButton() {
        val count = if (isDeleteMode) currentPage()?.selectedCount() ?: 0 else 0
        binding.tvDelete.text = getStr(R.string.creative_delete_count, count)
        binding.tvDelete.isEnabled = count > 0
    }

    private fun confirmDelete() {
        val page = currentPage() ?: return
        if (page.selectedCount() == 0) return
        CommonDialog.create(
            requireContext(),
            title = getStr(R.string.creative_delete_confirm),
            yesText = getStr(R.string.creative_delete),
            noText = getStr(R.string.cancel),
        ).apply {
            onYesClickListener = {
                dismiss()
                page.deleteSelected()
                setDeleteMode(false)
            }
            onNoClickListener = { dismiss() }
        }.show()
    }

    /** A video of project [id] has started: show the videos page, reloaded with it. */
    override fun onCreateProjectTask(id: Long) {
        if (view == null) return
        binding.viewPager2.currentItem = 1
        (childFragmentManager.findFragmentByTag("f1") as? CreativePage)?.refresh()
    }

    private fun Int.dpPx(context: Context): Int =
        (this * context.resources.displayMetrics.density).toInt()
}
