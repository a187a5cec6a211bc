/*
 * Runs a search screen that switches one container between a main page, which shows search
 * histories, and a result page. Input comes from the keyboard search action or from
 * onHisAndHotItemClick; each sets humanSearchType and then calls search(). search() saves the
 * trimmed keyword and stores it in lastKeyword. It then either reloads histories (empty keyword)
 * or starts a query on the shared viewModel. selectedFragment remembers the page on screen, so
 * asking for that same page again does nothing.
 */
package com.belrofen.video.module.home.ui.voice.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.offsetStatusBarPadding
import com.belrofen.video.module.common.extensions.removeUnderlineSpan
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.track.value.HumanSearchType
import com.belrofen.video.module.home.databinding.ActivitySearchMainBinding
import com.belrofen.video.module.res.R
import com.ws.libs.utils.KeyboardUtils

@Route(path = "/module_home/search_voice_activity")
class SearchVoiceActivity : BaseActivity() {

    companion object {
        private const val SEARCH_MAIN = "search_main"
        private const val SEARCH_RESULT = "search_result"
    }

    private val viewProvider: ViewBindingProvider<ActivitySearchMainBinding> = ViewBindingProvider(
        ActivitySearchMainBinding::class.java
    )
    private val binding: ActivitySearchMainBinding by viewProvider
    private var selectedFragment: Fragment? = null

    val viewModel: SearchVoiceViewModel by viewModels()

    var lastKeyword = ""
        private set
    var humanSearchType: HumanSearchType = HumanSearchType.COMMON_SEARCH
        private set

    /**
     * Registers the binding provider during construction, before any lifecycle callback runs.
     */
    init {
        setViewProvider(viewProvider)
    }

    private fun close() {
        finish()
        overridePendingTransition(0, R.anim.anim_exit_left_slide)
    }

    private fun onClearIconClick() {
        // Nothing happens when the main page is already on screen. From the result page, this
        // switches back to the main page and refreshes histories.
        if (selectedFragment?.javaClass?.isAssignableFrom(SearchVoiceMainFragment::class.java) == true) {
            return
        }
        showFragment(SEARCH_MAIN)
        viewModel.querySearchHistories()
    }

    private fun search() {
        binding.etSearch.clearFocus()
        hideSoftInput()
        // Trims surrounding whitespace, so "  cat " becomes "cat" and an all-blank entry counts as
        // empty.
        val keyword = binding.etSearch.text?.trim().toString()
        // The record is saved before the empty check, so it is saved on both branches.
        viewModel.saveSearchRecord(keyword)
        lastKeyword = keyword

        if (keyword.isEmpty()) {
            showFragment(SEARCH_MAIN)
            viewModel.querySearchHistories()
        } else {
            showFragment(SEARCH_RESULT)
            viewModel.startQuery(keyword)
        }
    }

    private fun showFragment(searchPage: String) {
        var targetFragment: Fragment? = null

        if (searchPage == SEARCH_RESULT) {
            // Looks the fragment up by its tag first, so one that is already added is reused
            // instead of creating a second instance.
            targetFragment =
                supportFragmentManager.findFragmentByTag(SEARCH_RESULT) ?: SearchVoiceResultFragment()
        } else {
            targetFragment =
                supportFragmentManager.findFragmentByTag(SEARCH_MAIN) ?: SearchVoiceMainFragment()
        }

        // The same target as the current page means no transaction is committed.
        if (selectedFragment == targetFragment) {
            return
        }

        selectedFragment = targetFragment
        // Passes the activity's intent extras to the fragment each time it becomes the selected
        // page.
        targetFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().apply {
            if (targetFragment.isAdded) {
                show(targetFragment)
            } else {
                // Tags the fragment with the page name, which is the tag the findFragmentByTag
                // lookups above search for.
                replace(
                    com.belrofen.video.module.home.R.id.flSearchContainer,
                    targetFragment,
                    searchPage
                )
            }
        }.commit()
    }

    fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    override fun initView() {
        super.initView()
        toImmersive()
        binding.offsetStatusBarPadding()

        binding.tvCancel.setOnClickListener {
            close()
        }

        binding.etSearch.setHint(R.string.search_voice_hint)
        // remove underline spans from the input text
        removeUnderlineSpan(binding.etSearch)
        // Returns true for every editor action, consuming it, but only the search action runs a
        // search.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                humanSearchType = HumanSearchType.COMMON_SEARCH
                search()
            }
            true
        }
        KeyboardUtils.showSoftInput(binding.etSearch)
        binding.etSearch.setOnClearIconClick {
            onClearIconClick()
        }

        // The screen starts on the main page with histories loaded.
        showFragment(SEARCH_MAIN)
        viewModel.querySearchHistories()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftInput()
    }

    fun onHisAndHotItemClick(content: String) {
        binding.etSearch.setText(content)
        // Puts the cursor after the inserted text.
        binding.etSearch.setSelection(content.length)
        // Set before search() so the search type is already HISTORY_SEARCH while the search runs.
        humanSearchType = HumanSearchType.HISTORY_SEARCH
        search()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key closes with the left-slide exit animation instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
