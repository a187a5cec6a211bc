/*
 * Runs the search screen, with an edit box above a container that shows either the history and
 * hot-word page or the results page. Typed searches and tapped history or hot items both end in
 * the editor action listener, which saves the text and then calls doSearch. doSearch chooses the
 * page by whether the text is empty and asks SearchViewModel for history or results. lastKeyword
 * keeps the latest text so retrySearch can repeat it.
 */
package com.belrofen.video.module.search.ui

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.extensions.removeUnderlineSpan
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.res.R
import com.belrofen.video.module.home.databinding.ActivitySearchMainBinding
import com.belrofen.video.module.search.vm.SearchViewModel
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.KeyboardUtils

@Route(path = "/module_search/search_activity")
class SearchActivity : BaseActivity() {

    private val binding: ActivitySearchMainBinding by binding()
    private val viewModel: SearchViewModel by viewModels()

    /**
     * The page now in the container, used to skip re-showing the same page and to detect the main
     * page.
     */
    private var selectedFragment: Fragment? = null

    private var lastKeyword: String = ""

    companion object {
        private const val SEARCH_MAIN = "search_main"
        private const val SEARCH_RESULT = "search_result"
    }

    /**
     * Empty text goes back to the main page and reloads history, and any other text opens the
     * results page. Either way the keyboard is closed first, and the text is stored for
     * retrySearch.
     */
    private fun doSearch(content: String) {
        with(binding) {
            etSearch.clearFocus()
        }
        hideSoftInput()
        if (content.isEmpty()) {
            showFragment(SEARCH_MAIN)
            viewModel.queryHisSearchList()
        } else {
            showFragment(SEARCH_RESULT)
            viewModel.startQuery(content)
        }
        lastKeyword = content
    }

    private fun onClearIconClick() {
        // While the main page is already selected, clearing the text does nothing, so history is
        // not reloaded.
        if (selectedFragment?.javaClass?.isAssignableFrom(SearchMainFragment::class.java) == true) {
            return
        }
        showFragment(SEARCH_MAIN)
        viewModel.queryHisSearchList()
    }

    /**
     * Reuses a fragment found by its tag, otherwise creates a new one. Only the two page constants
     * are valid, and any other value throws.
     */
    private fun showFragment(searchPage: String) {
        val fragment = when (searchPage) {
            SEARCH_MAIN -> {
                supportFragmentManager.findFragmentByTag(SEARCH_MAIN) ?: SearchMainFragment()
            }

            SEARCH_RESULT -> {
                supportFragmentManager.findFragmentByTag(SEARCH_RESULT) ?: SearchResultFragment()
            }

            else -> {
                throw RuntimeException("unknow searchPage $searchPage")
            }
        }
        // Searching twice in a row finds the same results fragment, so no transaction runs and
        // only the query restarts.
        if (selectedFragment == fragment) {
            return
        }
        selectedFragment = fragment
        // The page replaces the one in the container (a replaced page is removed, so it is found
        // by tag again only while it is shown).
        with(supportFragmentManager.beginTransaction()) {
            if (fragment.isAdded) {
                show(fragment)
            } else {
                replace(com.belrofen.video.module.search.R.id.flSearchContainer, fragment, searchPage)
            }
            commit()
        }
    }

    fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        toImmersive()
        binding.apply {
            tvCancel.setOnClickListener {
                this@SearchActivity.finish()
                overridePendingTransition(0, R.anim.anim_exit_left_slide)
            }
            etSearch.apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // Adds the status bar height to the margin from the layout, so the edit box sits
                // below the status bar.
                layoutParams.topMargin += DeviceUtils.getStatusBarHeight(this@SearchActivity)
                this.layoutParams = layoutParams
                removeUnderlineSpan(this)
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val content = binding.etSearch.text.toString()
                        viewModel.doSaveDb(content)
                        doSearch(content)
                    }
                    // Every editor action is reported as handled, not only the search action.
                    true
                }
                setOnClearIconClick {
                    onClearIconClick()
                }
                showSoftInput()
            }
            // Startup shows the main page and loads history, hot keywords and recommendations in
            // one pass.
            showFragment(SEARCH_MAIN)
            viewModel.queryHisSearchList()
            viewModel.quertSearchKeyword()
            viewModel.quertRecommend()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftInput()
    }

    /**
     * Moves the cursor to the end of the text, then fires the same editor action a typed search
     * uses, so a tapped item is saved and searched the same way.
     */
    fun onHisAndHotItemClick(content: String) {
        binding.etSearch.apply {
            setText(content)
            setSelection(content.length)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    /**
     * Back closes the screen with the same exit slide as the Cancel button, instead of the default
     * back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this@SearchActivity.finish()
            overridePendingTransition(0, R.anim.anim_exit_left_slide)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Re-runs the last query without switching pages. After an empty search, this passes an empty
     * string.
     */
    fun retrySearch() {
        viewModel.startQuery(lastKeyword)
    }
}
