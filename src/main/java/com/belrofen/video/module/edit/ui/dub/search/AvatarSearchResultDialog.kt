/*
 * A bottom-sheet dialog that runs an avatar search for a keyword, shows the results in a
 * horizontal paged list, and reports the user's pick and an apply-to-all flag through callbacks.
 * initView sets up the window, the click handlers and the UIStateHelper callbacks, and only then
 * calls getData. That order means the first loading switch already has a handler. getData requests
 * one page at a time from Omp.api, passes it through HistoryResourceHelper, then replaces or
 * extends the adapter list. Its completion step picks the empty or content state from what the
 * adapter holds.
 */
package com.belrofen.video.module.edit.ui.dub.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrofen.video.module.common.CategoryTreeManager
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.helper.uistate.UIStateHelper
import com.belrofen.video.module.common.helper.uistate.UIStateView
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.ResourceSearchBody
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.opt.OptHelper
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.utils.HistoryResourceHelper
import com.belrofen.video.module.edit.adapter.AvatarPageAdapter
import com.belrofen.video.module.edit.adapter.ResourceActionListener
import com.belrofen.video.module.edit.databinding.DialogAvatarSearchResultBinding
import com.belrofen.video.module.edit.ex.getOmpResource
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope

class AvatarSearchResultDialog(
    private val mContext: Context,
    private val keyword: String,
    private val lastAvatarId: Int,
    private val onClickSearch: (String) -> Unit,
    private val onAvatarSelected: (Int) -> Unit,
    private val onApplyClick: (Boolean) -> Unit
) : BaseDialog(mContext, com.belrofen.video.module.common.R.style.AppBottomSheetGray) {

    private val viewProvider = ViewBindingProvider(DialogAvatarSearchResultBinding::class.java)
    private val binding by viewProvider
    /**
     * Null until the user picks an avatar. getSelectedResId gives the adapter -1 in that case, and
     * dismiss sends tracking only for a non-null value.
     */
    private var currentSelectedAvatarId: Int? = null
    /**
     * Incremented at the start of every request, so the first call asks for page 1 and each
     * load-more asks for the next page. Nothing resets it.
     */
    private var pageNo = 0
    private var applyAll = false

    private val uiStateHelper = UIStateHelper()
    private val historyResourceHelper by lazy { HistoryResourceHelper() }

    private val avatarAdapter by lazy {
        // loadAction calls getData(false), so later pages are appended and the loading state is
        // not shown again.
        AvatarPageAdapter(
            mContext,
            ResourceType.AVATAR.value,
            onResourceActionListener = object : ResourceActionListener {
                override fun onResourceSelected(id: Int) {
                    // Selections that arrive while the dialog is not showing are ignored, so they
                    // neither change currentSelectedAvatarId nor reach onAvatarSelected.
                    if (isShowing) {
                        currentSelectedAvatarId = id
                        onAvatarSelected(id)
                    }
                }

                override fun getSelectedResId(): Int {
                    return currentSelectedAvatarId ?: -1
                }
            },
            loadAction = {
                getData(false)
            }
        )
    }

    init {
        setViewProvider(viewProvider)
    }

    private fun getData(isRefresh: Boolean = true) {
        (mContext as? BaseActivity)?.apply {
            lifecycleScope.launchSafely {
                pageNo++
                if (isRefresh) {
                    uiStateHelper.switchState(UIStateView.STATE_LOADING)
                }
                val searchWord = binding.tvSearch.text?.trim().toString()
                val avatarId = CategoryTreeManager.instance.getSearchAvatarId()
                // Without a search category id the coroutine ends here, after pageNo has already
                // moved on. invokeOnCompletion still runs and shows the empty state if the adapter
                // has no items.
                if (avatarId.isEmpty()) return@launchSafely
                val body = ResourceSearchBody(searchWord, category_id = avatarId, page = pageNo, per_page = 20)
                val result = Omp.api.resourceSearch(body)
                // Stays 0 when the result or its pagination is null, and the search-complete event
                // is still sent with that 0.
                var totalSize = 0
                result?.pagination?.let {
                    totalSize = it.total ?: 0
                }
                TrackCommon.humanSearchComplete("0", searchWord, totalSize, 0)
                // The page goes through filterHistoryList together with isRefresh. A refresh
                // replaces the adapter list, while any later page is appended to it.
                val list = historyResourceHelper.filterHistoryList(isRefresh, result?.list)
                if (isRefresh) {
                    avatarAdapter.submitList(list)
                } else {
                    avatarAdapter.addList(list)
                }
            }.invokeOnCompletion {
                // Runs however the coroutine ends, whether normally, by the early return or with
                // an exception. The choice depends only on the adapter list, so the failure
                // callback is never picked here.
                if (avatarAdapter.list.isEmpty()) {
                    uiStateHelper.switchState(UIStateView.STATE_EMPTY)
                } else {
                    uiStateHelper.switchState(UIStateView.STATE_CONTENT)
                }
            }
        }
    }

    override fun initView() {
        setContentView(binding.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)

            OptHelper.setWindowBackground(this, ColorDrawable(0x66000000))
        }
        setCanceledOnTouchOutside(false)
        binding.resultRv.apply {
            adapter = avatarAdapter
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Closes the dialog and hands back the original keyword, not the text shown in tvSearch.
        binding.tvSearch.setOnClickListener {
            dismiss()
            onClickSearch.invoke(keyword)
        }
        binding.tvSearch.text = keyword
        // applyAll is read at click time, so onApplyClick gets the last toggled value before
        // dismiss runs.
        binding.ivCheck.setOnClickListener {
            onApplyClick.invoke(applyAll)
            dismiss()
        }
        binding.bottomLayout.setOnClickListener { toggleApplyAll() }

        // Shared by the failure and empty states: it hides the list, the check button and the
        // apply row, and shows llEmptyView.
        val errorOrEmptyListener: () -> Unit = {
            binding.lvLoading.isVisible = false
            binding.ivCheck.isVisible = false
            binding.resultRv.visibility = View.INVISIBLE
            binding.llEmptyView.isVisible = true
            binding.bottomLayout.visibility = View.INVISIBLE
        }

        uiStateHelper.apply {
            setLoadingCallback {
                binding.lvLoading.isVisible = true
                binding.ivCheck.isVisible = false
                // INVISIBLE rather than GONE keeps the list's and the bottom row's space in the
                // layout while they are hidden.
                binding.resultRv.visibility = View.INVISIBLE
                binding.llEmptyView.isVisible = false
                binding.bottomLayout.visibility = View.INVISIBLE
            }
            setSuccessCallback {
                binding.lvLoading.isVisible = false
                // The check button and the apply row appear only in the content state, so apply
                // cannot be pressed while loading or when there are no results.
                binding.ivCheck.isVisible = true
                binding.resultRv.visibility = View.VISIBLE
                binding.llEmptyView.isVisible = false
                binding.bottomLayout.visibility = View.VISIBLE
            }
            setFailureCallback(errorOrEmptyListener)
            setEmptyCallback(errorOrEmptyListener)
        }
        getData()
    }

    /**
     * Flips the flag, which starts as false, and restyles the apply title colour and checkbox icon
     * to match the new value.
     */
    private fun toggleApplyAll() {
        applyAll = !applyAll
        if (applyAll) {
            binding.tvApplyTitle.setTextColor(Color.parseColor("#FF6544"))
            DrawableIconBinder.setImageResource(
                binding.ivApplyIcon,
                com.belrofen.video.module.res.R.drawable.ic20_edit_checkbox_selected
            )
        } else {
            binding.tvApplyTitle.setTextColor(Color.parseColor("#8FFFFFFF"))
            DrawableIconBinder.setImageResource(
                binding.ivApplyIcon,
                com.belrofen.video.module.res.R.drawable.ic20_edit_checkbox_nonselected
            )
        }
    }

    override fun dismiss() {
        super.dismiss()
        uiStateHelper.dispose()
        currentSelectedAvatarId?.apply {
            // Only a new choice is tracked. The early return comes after super.dismiss and dispose,
            // so those always run.
            if (this == lastAvatarId) return
            // The lookup runs in a new MainScope that is not tied to the dialog or the activity
            // lifecycle. It fetches the avatar's resource by id so the select event can carry its
            // title.
            MainScope().launchSafely {
                val resource = getOmpResource(this@apply, ResourceType.AVATAR.value)
                TrackCommon.humanSearchSelect(this@apply.toString(), resource.title)
            }
        }
    }
}
