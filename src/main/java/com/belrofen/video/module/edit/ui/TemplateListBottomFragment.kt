/*
 * Shows template categories as indicator tabs over a `ViewPager2`, with one page per category id.
 * `updateCategory` loads the scene category tree and keeps each sub-category whose slug ends with
 * the current orientation tag. Each match contributes its own id and its parent category's title.
 * `initData` then binds the indicator and pager adapter. The pager height follows the project
 * orientation and is reset on `initView`, `onResume` and whenever the fragment is shown again.
 */
package com.belrofen.video.module.edit.ui

import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.omp.CategoryTreeModel
import com.belrofen.video.module.common.widget.CommonNavigatorExt
import com.belrofen.video.module.common.widget.ViewPager2Helper
import com.belrofen.video.module.edit.adapter.TemplateListFragmentAdapter
import com.belrofen.video.module.edit.databinding.FragmentTemplateListBottomBinding
import com.belrofen.video.module.edit.ex.ProjectConfigEx
import com.belrofen.video.module.edit.models.initCategoryTreeModel
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf

class TemplateListBottomFragment: BottomBaseFragment() {
    private val provider = ViewBindingProvider(FragmentTemplateListBottomBinding::class.java)
    private val binding by provider

    init {
        setViewProvider(provider)
    }

    /**
     * 初始化tab及viewpage2
     */
    private fun initData(cateTitles: ArrayList<String>, cateIDs: ArrayList<Int>) {
        // Nothing is bound when no ids matched, or when a null id or title left the two lists with
        // different lengths. In that case the pager keeps the null adapter set by
        // `updateCategory`.
        if (cateIDs.isEmpty() || cateIDs.size != cateTitles.size) return
        ViewPager2Helper.bind(binding.indicator, binding.vp2)
        // Tapping a tab title moves the pager to that tab's index.
        binding.indicator.navigator = CommonNavigatorExt.commonNavigator(requireContext(), cateTitles, mTitleFun = { it }, mOnTitleClickFun = { binding.vp2.setCurrentItem(it) }, tabMargin = 12.dpf, indicatorSpace = 12.dpf)
        val adapter = TemplateListFragmentAdapter(this)
        adapter.setCategoryIDs(cateIDs)
        binding.vp2.adapter = adapter
    }

    /**
     * 更新viewpage2高度
     */
    private fun updateViewPageHeight() {
        // A horizontal project gets an 88dp pager and any other project gets 136dp.
        var height = if (ProjectConfigEx.isCurrentProjectHorizontal()) {
            88.dp
        } else {
            136.dp
        }
        binding.vp2.layoutParams.height = height
    }

    override fun initView() {
        super.initView()
        updateViewPageHeight()
        binding.ivCheck.setOnClickListener {
            hideFragment()
        }

        updateCategory()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateViewPageHeight()
        }
    }

    override fun onResume() {
        super.onResume()
        updateViewPageHeight()
    }

    /**
     * 更新分类数据
     */
    fun updateCategory() {
        // The previous pages are dropped at once, so stale categories are not shown while the tree
        // loads.
        binding.vp2.adapter = null

        val slug = CategoryTreeModel.SLUG_SCENE
        initCategoryTreeModel(this, slug) {
            val resType = if (ProjectConfigEx.isCurrentProjectHorizontal()) {
                "horizontal"
            } else {
                "vertical"
            }
            val isDev = LanguageInstance.isDesigner()
            // With a slug written as S in a vertical project, `tag` is "vertical_S" and `devTag`
            // is "internal_vertical_S". Every internal slug also ends with `tag`, so the second
            // check is what filters it out.
            val tag = "${resType}_$slug"
            val devTag = "internal_${resType}_$slug"
            val cates = it.children ?: arrayListOf()
            val cateIDs = arrayListOf<Int>()
            val cateTitles = arrayListOf<String>()
            cates.forEach { cate ->
                val subCates = cate.children ?: arrayListOf()
                subCates.forEach subCate@ { subCate ->
                    if (subCate.slug?.endsWith(tag) == true) {
                        // Designers see internal categories, and other users skip them.
                        if (!isDev && subCate.slug?.endsWith(devTag) == true) {
                            return@subCate
                        }
                        subCate.id?.let { id -> cateIDs.add(id) }
                        // The title comes from the parent category, so two matching sub-categories
                        // under one parent produce two tabs with the same title.
                        cate.title?.let { title -> cateTitles.add(title) }
                    }
                }
            }
            initData(cateTitles, cateIDs)
        }
    }
}
