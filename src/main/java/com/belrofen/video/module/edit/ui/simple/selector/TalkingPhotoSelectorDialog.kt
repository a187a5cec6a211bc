/*
 * Shows a bottom sheet whose ViewPager2 holds two pages, MyTalkingPhotoFragment first and
 * TalkingPhotoResourceFragment second, with a tab indicator bound to the pager. The pages record
 * the pick in TalkingPhotoSelectManager. The apply button reads that pick, passes it to the
 * listener given to show and dismisses the sheet. addPhoto dismisses the sheet and opens the
 * picture-select service; a non-empty cropped path goes to onLocalPicture. Both callbacks reach
 * the dialog only through show.
 */
package com.belrofen.video.module.edit.ui.simple.selector

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.services.OnPictureSelectListener
import com.belrofen.video.module.common.services.pictureSelectService
import com.belrofen.video.module.common.widget.CommonNavigatorExt
import com.belrofen.video.module.common.widget.ViewPager2Helper
import com.belrofen.video.module.common.widget.dialog.BaseBottomSheetDialog
import com.belrofen.video.module.edit.databinding.DialogTalkingPhotoSelectorBinding
import com.belrofen.video.module.res.R
import com.luck.picture.lib.entity.LocalMedia
import com.ws.libs.utils.dpf

/**
 * The talking photo picker: its pages (the user's own photos, the recommended ones) in tpViewPager; apply hands the
 * pick held by TalkingPhotoSelectManager to the listener.
 */
class TalkingPhotoSelectorDialog : BaseBottomSheetDialog() {

    companion object {
        /**
         * Builds the dialog, stores both callbacks on it and shows it under a fixed tag.
         */
        fun show(manager: FragmentManager, onLocalPicture: (String) -> Unit, listener: (SelectedInfo) -> Unit) {
            TalkingPhotoSelectorDialog().apply { this.listener = listener; this.onLocalPicture = onLocalPicture }
                .show(manager, "talking_photo_selector")
        }
    }

    /**
     * Null unless set through show. In that case apply passes nothing on and only dismisses.
     */
    private var listener: ((SelectedInfo) -> Unit)? = null
    private var onLocalPicture: ((String) -> Unit)? = null
    /**
     * Tab titles in page order. Their count sets the pager's page count, and index 0 must stay the
     * user's own photos to match createFragment.
     */
    private val pages = listOf(R.string.talking_photo_mine, R.string.talking_photo_recommend)

    private val viewBindingProvider = ViewBindingProvider(DialogTalkingPhotoSelectorBinding::class.java)

    /**
     * The provider is registered at construction, before the binding is read in onInitialize.
     */
    init {
        setViewProvider(viewBindingProvider)
    }

    private val binding by viewBindingProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.belrofen.video.module.common.R.style.AppBottomSheetGray)
    }

    override fun onInitialize() {
        // Created with this dialog as owner, so both pages live as its child fragments.
        binding.tpViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MyTalkingPhotoFragment() else TalkingPhotoResourceFragment()
        }
        ViewPager2Helper.bind(binding.indicator, binding.tpViewPager)
        // The tabs use the sheet's own context, and a tab click moves the pager.
        binding.indicator.navigator = CommonNavigatorExt.commonNavigator(
            context = binding.root.context, // the sheet's light theme
            data = pages,
            getTitle = { getString(it) },
            onTabClick = { binding.tpViewPager.currentItem = it },
            leftPadding = 12.dpf,
            rightPadding = 12.dpf
        )
        binding.ivApply.setOnClickListener {
            // With no pick yet, the sheet still closes but the listener is not called.
            TalkingPhotoSelectManager.selectInfo?.let { listener?.invoke(it) }
            dismissAllowingStateLoss()
        }
    }

    /** The add button: a picture from the device's album, handed to the host as the new photo. */
    fun addPhoto() {
        // Without a callback, nothing happens and the sheet stays open.
        val onPicked = onLocalPicture ?: return
        // The activity is taken before dismissing, because the picker is started from it after
        // this dialog has gone.
        val activity = requireActivity()
        dismissAllowingStateLoss()
        pictureSelectService()?.selectPicture(activity, selectMax = 1, onResult = object : OnPictureSelectListener {
            override fun onSelected(cutPath: String, selectedData: ArrayList<LocalMedia>?, isCompress: Boolean) {
                // An empty cropped path, such as a cancelled pick, is ignored.
                if (cutPath.isNotEmpty()) onPicked(cutPath)
            }
        })
    }
}
