/*
 * Shows all templates of one category. It reads the category id from the intent and takes the
 * title from the shared category tree. The pager holds a single CommonTemplateListFragment for
 * that id.
 */
package com.belrofen.video.module.home.ui.category

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.home.databinding.ActivityTemplateCategoryBinding

/**
 * All templates of one category (extra "ARG_ID"), as the home feed's "see all" opens it.
 */
@Route(path = "/module_home/template_category_activity")
class TemplateCategoryActivity : BaseActivity() {

    private val binding by ViewBindingProvider(ActivityTemplateCategoryBinding::class.java).also {
        setViewProvider(it)
    }

    override fun initView() {
        super.initView()
        toImmersive()
        // A missing extra gives 0, which matches a category only if one has the id 0.
        val categoryId = intent.getIntExtra("ARG_ID", 0)
        binding.btnBack.setOnClickListener { finish() }
        // One category: no tabs to pick from.
        binding.llIndicator.visibility = View.GONE
        binding.uiStateView.visibility = View.GONE
        // Flattening twice brings in children and grandchildren, so a title is found up to two
        // levels below the top. The second pass lists top-level and child entries again, but find
        // returns the first entry with the id.
        binding.tvTitle.text = CategoryTreeManager.instance.getTree()?.name
            ?.flatMap { listOf(it) + it.children.orEmpty() }
            ?.flatMap { listOf(it) + it.children.orEmpty() }
            ?.find { it.id == categoryId }?.name.orEmpty()
        // The pager has exactly one page, the category's template list.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment = CommonTemplateListFragment.newInstance(categoryId)
        }
    }
}
