/*
 * A bottom sheet lets the user pick a voice resource from category tabs, reports each pick through
 * a callback and keeps the tab of the current voice in view. showVoiceSelector puts the starting
 * voice id and title into arguments, and onInitialize reads them and loads the voice category
 * tree. It filters the categories, and initData binds the tab indicator and the ViewPager2 to
 * them. initData also fills catSlugs, which updateCategorySelect uses to turn the current voice's
 * categories into a page index on resume, when the sheet is shown again and after the search
 * result dialog closes. Picks from the pages and from search both go through onResourceSelected.
 */
package com.belrofen.video.module.edit.ui.voice

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.track.value.SearchEntrance
import com.belrofen.video.module.common.widget.CommonNavigatorExt
import com.belrofen.video.module.common.widget.ViewPager2Helper
import com.belrofen.video.module.common.widget.dialog.BaseBottomSheetDialog
import com.belrofen.video.module.edit.adapter.OnResourceListener
import com.belrofen.video.module.edit.adapter.VoiceListFragmentAdapter
import com.belrofen.video.module.edit.databinding.FragmentVoiceListSelectorBinding
import com.belrofen.video.module.edit.ui.dub.search.SearchInputDialog
import com.belrofen.video.module.edit.ui.dub.search.VoiceSearchResultDialog
import com.ws.libs.utils.dpf
import com.xiaocydx.sample.launchSafely

class VoiceListSelectorFragment: BaseBottomSheetDialog(), OnResourceListener {

    companion object {
        /**
         * A null selectVoiceId is stored as -1. The listener is set on the instance rather than in
         * the Bundle, so a fragment recreated from saved state starts with no listener.
         */
        fun showVoiceSelector(
            manager: FragmentManager,
            selectVoiceId: Int? = -1,
            title: String? = null,
            listener: (OmpResource) -> Unit
        ) {
            val fragment = VoiceListSelectorFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_ID", selectVoiceId ?: -1)
                    putString("ARG_TITLE", title)
                }
                this.resourceSelectedListener = listener
            }
            fragment.show(manager, "voice_selector_fragment")
        }
    }

    private val voiceListFragmentAdapter by lazy { VoiceListFragmentAdapter(this) }
    /**
     * Holds the shown tab slugs in page order, so an index here is a ViewPager2 page index. A null
     * slug is stored as an empty string so that later positions stay aligned.
     */
    private val catSlugs: ArrayList<String> = arrayListOf()
    /**
     * Holds the voice id at initialization, so onHiddenChanged does not record that same voice as
     * recently used again.
     */
    private var lastSelectVoiceId: Int? = null
    private var currentVoiceId: Int = -1

    private var resourceSelectedListener: ((OmpResource) -> Unit)? = null
    private var searchActivity: FragmentActivity? = null

    private val viewBindingProvider = ViewBindingProvider<FragmentVoiceListSelectorBinding>(
        FragmentVoiceListSelectorBinding::class.java
    )

    init {
        setViewProvider(viewBindingProvider)
    }

    private val binding by viewBindingProvider

    /**
     * Exposes the current voice id through OnResourceListener.
     */
    override fun getCurrentResourceId(): Int = currentSceneVoiceID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetGray)
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            updateCategorySelect()
            val sceneVoiceID = currentSceneVoiceID
            // Records a voice only when one is set (-1 means none) and it differs from the
            // starting voice. For example, if the sheet started at 5, a later pick of 7 is
            // recorded when the sheet is shown again, but 5 is not.
            if ((lastSelectVoiceId == null || lastSelectVoiceId != sceneVoiceID) && sceneVoiceID != -1) {
                MMKVManager.addRecentlyUsedVoice(sceneVoiceID.toString())
            }
        }
    }

    override fun onInitialize() {
        // If the arguments exist but lack the key, getInt returns 0, not -1.
        currentVoiceId = arguments?.getInt("ARG_ID") ?: -1
        arguments?.getString("ARG_TITLE")?.let {
            binding.tvTitle.text = it
        }
        lastSelectVoiceId = currentSceneVoiceID
        binding.ivCheck.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val voiceSlug = CategoryTreeModel.SLUG_LOCAL_VIDEO_VOICE
        val isDesigner = LanguageInstance.isDesigner()
        // Non-designers lose every child category whose slug ends with "internal_" plus the voice
        // slug, while designers see them all.
        val excludedSuffix = "internal_$voiceSlug"
        initCategoryTreeModel(voiceSlug) { res ->
            val children = res.children?.let { categories ->
                ArrayList<CategoryNode>().apply {
                    for (category in categories) {
                        if (isDesigner) {
                            add(category)
                        } else {
                            if (category.slug?.endsWith(excludedSuffix) != true) {
                                add(category)
                            }
                        }
                    }
                }
            }
            // If the node has no children, initData never runs and the pager stays empty.
            children?.let { initData(it) }
        }

        binding.ivSearch.setOnClickListener {
            clickSearch()
        }
    }

    private fun clickSearch(defaultKeyword: String? = null) {
        // Falls back to the remembered activity because the result dialog dismisses this fragment
        // when it is created. A later onReSearch then runs while activity is null and still needs
        // a host.
        val host = activity ?: searchActivity ?: return
        searchActivity = host
        val entrance = SearchEntrance.LOCAL_VIDEO
        TrackCommon.ttsSearchBarClick(entrance)
        //关闭当前播放
        if (isAdded) this.stopPlay()
        SearchInputDialog(
            activity = host,
            defaultKeyword = defaultKeyword,
            searchCallback = { keywords ->
                VoiceSearchResultDialog(
                    context = host,
                    searchKey = keywords,
                    usingVoiceID = currentSceneVoiceID,
                    entrance = entrance,
                    onResourceItemClick = { onResourceSelected(it) },
                    onResourceTryTTSClick = {

                    },
                    onReSearch = {
                        clickSearch(keywords)
                    },
                    onDismiss = {
                        updateCategorySelect()
                    },
                    onCreate = {
                        this@VoiceListSelectorFragment.dismissAllowingStateLoss()
                    }
                ).show()
            }
        ).show()
    }

    override fun onResourceSelected(resourceId: Int) {
        currentVoiceId = resourceId
        MMKVManager.addRecentlyUsedVoice(resourceId.toString())
        // The listener fires only when OmpResource.get finds the id. The current id and the
        // recently-used record are updated either way.
        OmpResource.get(resourceId)?.let { resourceSelectedListener?.invoke(it) }
    }

    override fun onResourceItemClick(resourceId: Int) {
        super<OnResourceListener>.onResourceItemClick(resourceId)
    }

    override fun checkResourceIsEmpty() {
    }

    override fun onResume() {
        super.onResume()
        updateCategorySelect()
    }

    /**
     * Walks the resource's categories in order, skipping internal ones for non-designers, and
     * returns the first one found in catSlugs. For example, with categories [internal_a, pop] and
     * catSlugs [rock, pop], a non-designer gets 1. The result is -1 when nothing matches and 0
     * when the resource has no category list.
     */
    private fun getCategoryPosition(resID: Int): Int {
        OmpResource.getCategories(resID)?.let { categories ->
            val isDesigner = LanguageInstance.isDesigner()
            var result = -1
            for (node in categories) {
                if (!isDesigner && node.slug?.contains("internal") == true) {
                    continue
                }
                result = catSlugs.indexOf(node.slug)
                if (result >= 0) {
                    return result
                }
            }
            return result
        }
        return 0
    }

    private val currentSceneVoiceID: Int
        get() = currentVoiceId

    /**
     * A cached tree is used at once. Otherwise the tree is fetched in lifecycleScope, and the
     * fetched tree is not stored here. block runs only when the slug is found.
     */
    private fun initCategoryTreeModel(slug: String, block: (CategoryNode) -> Unit) {
        val cachedTree = CategoryTreeManager.instance.getTree()
        if (cachedTree != null) {
            cachedTree.name?.let { t ->
                CategoryTreeModel.findCategoryBySlug(t, slug)
            }?.let { block.invoke(it) }
            return
        }
        lifecycleScope.launchSafely {
            val tree = Omp.api.categoryTree(LanguageInstance.ompLang())
            tree?.name?.let { t ->
                CategoryTreeModel.findCategoryBySlug(t, slug)?.let { block.invoke(it) }
            }
        }.invokeOnCompletion {
            // failures are ignored
        }
    }

    /**
     * An empty list leaves the indicator and pager unbound.
     */
    private fun initData(data: List<CategoryNode>) {
        if (data.isEmpty()) {
            return
        }

        // Binding the indicator to the pager keeps tab highlight and page in step, and onTabClick
        // below drives the pager the other way.
        ViewPager2Helper.bind(binding.indicator, binding.vp2)
        val category = ArrayList<CategoryNode>()
        category.addAll(data)
        catSlugs.clear()
        category.forEach { catSlugs.add(it.slug ?: "") }
        binding.indicator.navigator = CommonNavigatorExt.commonNavigator(
            context = requireContext(),
            data = category,
            getTitle = { it.name },
            onTabClick = { binding.vp2.currentItem = it },
            leftPadding = 12.dpf,
            rightPadding = 12.dpf
        )

        voiceListFragmentAdapter.categories = category
        binding.vp2.adapter = voiceListFragmentAdapter
    }

    /**
     * Only the visible page is stopped, and only if it is a VoiceListFragment.
     */
    private fun stopPlay() {
        (voiceListFragmentAdapter.getFragment(binding.vp2.currentItem) as? VoiceListFragment)?.stopPlay()
    }

    private fun updateCategorySelect() {
        // Skips -1 (no voice) and 0.
        if (currentSceneVoiceID > 0) {
            val index = getCategoryPosition(currentSceneVoiceID)
            if (index >= 0 && binding.vp2.currentItem != index) {
                // The index check happens now, but setCurrentItem is posted, so it runs on a later
                // main-thread pass instead of inside the lifecycle or dismiss callback.
                binding.vp2.post {
                    binding.vp2.setCurrentItem(index)
                }
            }
        }
    }
}
