/*
 * Builds the Home list as one RecyclerView that concatenates an avatar row and the template
 * category rows. The view model loads the category tree, and each successful load runs loadFeed,
 * which fetches the first page of each row and submits the rows. The loading view and the
 * pull-to-refresh state end when loadFeed completes, or right away if the tree fails. The fragment
 * also answers the "create video" bus event by asking for an orientation and opening a blank
 * project in the editor.
 */
package com.belrofen.video.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.bus.LiveDataBus
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.widget.dialog.VideoDirectionHelper
import com.belrofen.video.module.res.R as ResR
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.OmpSlug
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.common.recycler.diver.space
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.home.databinding.FragmentHomeListBinding
import com.belrofen.video.module.home.vm.MainHomeViewModel
import com.belrofen.video.module.main.v3.databinding.ItemHomeCommonTemplateBinding
import com.belrofen.video.module.main.v3.home.adapter.HomeAvatarAdapter
import com.belrofen.video.module.main.v3.home.adapter.InnerAvatarTemplateAdapter
import com.belrofen.video.module.main.v3.home.entity.HomeCategoryDataEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.ws.libs.utils.dp
import com.xiaocydx.sample.launchSafely

/**
 * The Home tab: the avatar row, then one row of templates per main template category, read from
 * the category tree and the resource lists.
 */
@Route(path = "/module_home/home")
class MainHomeFragment : BaseFragment() {

    private val bindingProvider = ViewBindingProvider(FragmentHomeListBinding::class.java)

    private val binding: FragmentHomeListBinding
        get() = bindingProvider.value

    private val viewModel by viewModels<MainHomeViewModel>()

    private val avatarAdapter = HomeAvatarAdapter()
    private val templateAdapter = TemplateCategoryAdapter()

    /**
     * The provider is set at construction, so it is in place before the fragment creates its view.
     */
    init {
        setViewProvider(bindingProvider)
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The avatar row comes first, and the template rows follow it in the same scroll.
        binding.rv.adapter = ConcatAdapter(avatarAdapter, templateAdapter)
        // A refresh reloads the category tree, and the observer below then runs loadFeed again.
        binding.refreshLayout.setOnRefreshListener { viewModel.getCategory() }
        // The loading view stays until loadFeed completes or the tree fails to load.
        binding.lvLoading.show()
        viewModel.getCategory()
    }

    override fun initObserve() {
        // The categories only signal that the tree is ready; loadFeed reads the tree and the
        // vertical templates itself.
        viewModel.categoryLiveData.observe(viewLifecycleOwner) { categories ->
            // null: the category tree could not be loaded.
            if (categories == null) {
                binding.lvLoading.hide()
                // Passing false ends the pull as failed.
                binding.refreshLayout.finishRefresh(false)
                return@observe
            }
            loadFeed()
        }
        // The main screen's "create video" request: portrait or landscape, then the blank project in the editor.
        LiveDataBus.get().with<Boolean?>("ACTION_SHOW_CTEATE_VIDEO").observe(viewLifecycleOwner) { isVertical ->
            isVertical ?: return@observe
            LiveDataBus.get().with<Boolean?>("ACTION_SHOW_CTEATE_VIDEO").postValue(null) // not replayed to later observers
            // The selector answers with the chosen orientation, which slug2Id maps to the
            // blank-template category id; with no id, only the failure toast shows.
            VideoDirectionHelper().checkShowVideoDirectionSelector("HomeTemplateDialog", isVertical, childFragmentManager) { isVer ->
                val categoryId = viewModel.slug2Id(isVer) ?: return@checkShowVideoDirectionSelector showToast(ResR.string.load_fail_try_again)
                // The three callbacks cover start, success and failure: the loading view shows,
                // then either the project opens in the editor with its id and "0", or the failure
                // toast appears.
                viewModel.getBlankProjectTemplate(categoryId, { binding.lvLoading.show() },
                    { (id, project) -> binding.lvLoading.hide(); project.forwardEditActivity(id, "0", from = "home") },
                    { binding.lvLoading.hide(); showToast(ResR.string.load_fail_try_again) })
            }
        }
    }

    private fun loadFeed() {
        viewLifecycleOwner.lifecycleScope.launchSafely {
            // With no tree or no node whose slug is slugHomeAvatar, no avatar row is submitted.
            val avatarNode = CategoryTreeManager.instance.getTree()?.name
                ?.find { it.slug == OmpSlug.slugHomeAvatar }
            val avatarId = avatarNode?.id
            if (avatarId != null) {
                // Only the first page of 20 resources is fetched.
                val page = viewModel.homeApi.getHomeList(ResourcePageBody(avatarId.toString(), 1, 20))
                // The resources and paging are set before the row is submitted.
                avatarAdapter.resourceList = page.list
                avatarAdapter.pageInfo = page.pagination
                avatarAdapter.submitList(
                    listOf(HomeCategoryDataEntity(avatarNode.name, avatarId.toString(), "avatar"))
                )
            }
            // Categories without a child whose slug ends in flagVerticalTemplate and whose total
            // is above zero are dropped. The remaining categories are fetched one after another,
            // so three categories make three requests in turn.
            val rows = viewModel.getVerticalTemplates().mapNotNull { category ->
                val vertical = category.children?.firstOrNull {
                    it.slug?.endsWith(OmpSlug.flagVerticalTemplate) == true && (it.total ?: 0) > 0
                } ?: return@mapNotNull null
                val page = viewModel.homeApi.getHomeList(ResourcePageBody(vertical.id.toString(), 1, 20))
                TemplateRow(category, vertical.id.toString(), page.list.orEmpty())
            }
            // All template rows are submitted together once every page is in, which can be after
            // the avatar row already shows.
            templateAdapter.submitList(rows)
        }.invokeOnCompletion {
            // The view can be gone by completion, so the UI is touched only while it exists; a
            // null cause (normal completion) ends the refresh as successful.
            if (view == null) return@invokeOnCompletion
            binding.lvLoading.hide()
            binding.refreshLayout.finishRefresh(it == null)
        }
    }

    /**
     * categoryId holds the vertical child's id, not the parent category's id.
     */
    private class TemplateRow(
        val category: CategoryNode,
        val categoryId: String,
        val resources: List<ResourceNode>,
    )

    /** One row per template category: its title, "see all" and its first templates. */
    private class TemplateCategoryAdapter : BindAdapter<TemplateRow, ItemHomeCommonTemplateBinding>() {

        override fun inflate(): (LayoutInflater, ViewGroup, Boolean) -> ItemHomeCommonTemplateBinding =
            ItemHomeCommonTemplateBinding::inflate

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindViewHolder<ItemHomeCommonTemplateBinding> {
            // The horizontal layout and 8 dp spacing are set once per created holder, not on every
            // bind.
            val holder = super.onCreateViewHolder(parent, viewType)
            holder.binding.rvTemplate.apply {
                layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                space(8.dp)
            }
            return holder
        }

        /**
         * Each bind replaces the click listener and the inner adapter, so a recycled row shows
         * only its new category.
         */
        override fun onBindView(binding: ItemHomeCommonTemplateBinding, item: TemplateRow, position: Int) {
            binding.tvTitle.text = item.category.name
            binding.tvSeeAll.onLightClickListener {
                // A non-numeric id opens the category screen with 0.
                ARouter.getInstance().build("/module_home/template_category_activity")
                    .withInt("ARG_ID", item.categoryId.toIntOrNull() ?: 0)
                    .navigation()
                TrackCommon.seeAllClick("template", item.categoryId)
            }
            // Up to seven templates and the "see all" cell.
            binding.rvTemplate.adapter =
                InnerAvatarTemplateAdapter(item.categoryId, minOf(item.resources.size, 8)).apply {
                    // The full list is submitted, and the count passed above is capped separately:
                    // 12 resources give 8, while 5 give 5.
                    submitList(item.resources)
                }
        }
    }
}
