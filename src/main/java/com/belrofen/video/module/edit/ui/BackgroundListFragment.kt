/*
 * Shows one category of background resources in a horizontal paged list and applies a tapped
 * background to the current scene in the edit previewer. ResourcePageModel delivers pages: page 1
 * replaces the adapter's list and later pages extend it. After each delivery the fragment checks
 * whether the scene's current background, read from the parent BackgroundListBottomFragment, is
 * among the loaded items. If it is not and the page had items, it requests another page until the
 * selection turns up or a page comes back empty. A transparent background also triggers a one-time
 * floating tip.
 */
package com.belrofen.video.module.edit.ui

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzf.easyfloat.EasyFloat
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourcePageModel
import com.belrofen.video.module.common.omp.ResourcePageModelExFactory
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.project.LayerEntity
import com.belrofen.video.module.common.recycler.diver.LinearDecoration
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.adapter.BackgroundPageAdapter
import com.belrofen.video.module.edit.adapter.ResourceActionListener
import com.belrofen.video.module.edit.databinding.FragmentBackgroundListBinding
import com.belrofen.video.module.edit.di.setCurrentSceneBackGround
import com.belrofen.video.module.edit.ex.getAvatarEditPageType
import com.belrofen.video.module.edit.ex.getEditPreviewer
import com.ws.libs.utils.getDp
import java.util.Date

class BackgroundListFragment : BaseFragment() {

    private val provider = ViewBindingProvider(FragmentBackgroundListBinding::class.java)

    private val binding by provider

    /**
     * Built on first use from the "catID" argument, so the fragment must be created through
     * newInstance, or requireArguments throws; the category is always paired with the background
     * resource type.
     */
    private val model by lazy {
        val catID = requireArguments().getInt(CATEGORY_ID)
        val modelEx = ResourcePageModelExFactory(catID, TYPE)
        ViewModelProvider(this, modelEx)[ResourcePageModel::class.java]
    }

    /**
     * The adapter reports taps through resourceSelected and asks this fragment which id to
     * highlight; the trailing lambda lets it request another page from the model.
     */
    private val backgroundAdapter by lazy {
        BackgroundPageAdapter(requireContext(), TYPE, object : ResourceActionListener {
            override fun onResourceSelected(resId: Int) {
                resourceSelected(resId)
            }

            override fun getSelectedResId(): Int {
                return getCurrentSceneBackgroundID()
            }
        }) {
            model.requestPage()
        }
    }

    init {
        setViewProvider(provider)
    }

    /**
     * Returns true when nothing is selected (id 0 or below, including the -1 fallback), which
     * stops the auto-paging in the requestDone observer; otherwise true only once the id is in the
     * loaded list.
     */
    private fun containSelectedResId(): Boolean {
        val resId = getCurrentSceneBackgroundID()
        if (resId <= 0) return true
        return backgroundAdapter.list.indexOfFirst { it.id == resId } >= 0
    }

    /**
     * Returns -1 when the parent is not a BackgroundListBottomFragment or gives no id for the
     * background layer.
     */
    private fun getCurrentSceneBackgroundID(): Int {
        val fragment = parentFragment as? BackgroundListBottomFragment
        return fragment?.getCurrentSceneResourceID(LAYER_TYPE) ?: -1
    }

    /**
     * Logs and ignores resources with no data file paths, and silently stops if the previewer or
     * the resource record is missing.
     */
    private fun resourceSelected(id: Int) {
        TrackCommon.editPageResourceClick(
            "backgroud", activity.getAvatarEditPageType()
        )
        val filePath = OmpResource.getDataFilePaths(id)
        if (filePath.isEmpty()) {
            Omp.Log.d("bg download failure!id:$id")
            return
        }

        val previewer = activity.getEditPreviewer() ?: return
        val resource = OmpResource.get(id) ?: return

        val isTransparent = OmpResource.getBackgroundIsTransparent(id)
        if (isTransparent) {
            // The stored flag is set before the tip is shown, so it appears at most once.
            if (!MMKVManager.isBkTipShow) {
                MMKVManager.isBkTipShow = true
                showBackgroundTransparentToast()
            }
        }

        // The last argument is true for a transparent background and null otherwise, never false.
        previewer.setCurrentSceneBackGround(
            resource.id.toString(),
            resource.thumbUrl,
            if (isTransparent) isTransparent else null
        )
    }

    /**
     * Non-draggable float at bottom centre, raised by LIST_HEIGHT plus 128 dp so it sits above the
     * list; it closes 4,000 ms after creation or when a finger lifts off it.
     */
    private fun showBackgroundTransparentToast() {
        activity?.let {
            EasyFloat.with(it).setDragEnable(false).setTag(Date().toString())
                .setGravity(
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    0,
                    -(BackgroundListBottomFragment.LIST_HEIGHT + 128.getDp())
                )
                .setLayout(R.layout.dialog_background_transparent_tip)
                .setAnimator(null)
                .registerCallback {
                    createResult { isCreated, msg, view ->
                        val tag = view?.tag.toString()
                        if (isCreated) {
                            baseHandler.postDelayed({
                                EasyFloat.dismiss(tag, true)
                            }, 4_000L)
                        }
                    }
                    this.touchEvent { v, e ->
                        if (e.action == MotionEvent.ACTION_UP) {
                            EasyFloat.dismiss(v.tag.toString(), true)
                        }
                    }
                }.show()
        }

    }

    override fun initView() {
        super.initView()
        binding.rv1.layoutManager = LinearLayoutManager(
            binding.rv1.context, RecyclerView.HORIZONTAL, false
        )
        binding.rv1.adapter = backgroundAdapter
        // Without item animations, rebinding items on selection changes happens without change
        // animations.
        binding.rv1.itemAnimator = null
        binding.rv1.addItemDecoration(
            LinearDecoration(0, 16.getDp(), 0)
        )

        binding.lvLoading.show()
        binding.tvRetry.setOnClickListener {
            binding.lvLoading.show()
            binding.failureView.isVisible = false
            model.requestPage()
        }
        // The empty view shows only when the reported total is 0.
        model.requestDone.observe(this) {
            backgroundAdapter.setItemTotal(it.total)
            if (it.pageNo == 1) {
                backgroundAdapter.submitList(it.list)
            } else {
                backgroundAdapter.addList(it.list)
            }
            binding.failureView.isVisible = false
            binding.emptyView.isVisible = it.total == 0
            binding.lvLoading.hide()

            // Example: selected id 57 is missing from a first page of 20 items, so page 2 is
            // requested; when a page containing 57 arrives, the list scrolls to it.
            if (containSelectedResId()) {
                this.updateItemSelect()
            } else {
                if (it.list.isNotEmpty()) {
                    model.requestPage()
                }
            }
        }
        model.requestFailure.observe(this) {
            // Only a first-page failure shows the failure view; a failed later page leaves the
            // loaded items on screen.
            binding.failureView.isVisible = it.pageNo == 1
            binding.lvLoading.hide()
        }
        model.requestPage()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The scene's background may have changed while hidden, so the highlight and scroll are
        // refreshed.
        if (!hidden) {
            this.updateItemSelect()
        }
    }

    override fun onResume() {
        super.onResume()
        backgroundAdapter.notifyVisibleItemChanged()
    }

    /**
     * Rebinds visible items so the highlight follows the scene, then scrolls to the selected item
     * if it is loaded; posting runs the scroll after pending layout.
     */
    fun updateItemSelect() {
        backgroundAdapter.notifyVisibleItemChanged()

        val resId = getCurrentSceneBackgroundID()
        var index = backgroundAdapter.list.indexOfFirst { it.id == resId }
        if (index < 0) return
        binding.rv1.post {
            binding.rv1.smoothScrollToPosition(index)
        }
    }

    companion object {
        private val TYPE = ResourceType.BACKGROUND.value

        private const val CATEGORY_ID = "catID"

        private val LAYER_TYPE = LayerEntity.LayerTypeEnum.BG.value

        fun newInstance(catID: Int, catSlug: String): BaseFragment {
            val fragment = BackgroundListFragment()
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID, catID)
            fragment.arguments = bundle
            return fragment
        }
    }
}
