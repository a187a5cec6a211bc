/*
 * A guide step drawn over the editor: it cuts a hollow around a target view, places an arrow image
 * above it and offers next and skip buttons. The host sets clickNextListener and skipListener,
 * then calls showHollow once the binding is available. Skip records tracking, stores that the edit
 * guide was shown, clears the GuideManager showing flag and removes this fragment. Next only
 * records tracking and hands control to the host.
 */
package com.belrofen.video.module.edit.ui.guide

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.edit.databinding.FragmentGuide2Binding
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf

class Guide2Fragment : BaseFragment() {

    companion object {
        fun newInstance() = Guide2Fragment()
    }

    private val provider = ViewBindingProvider(FragmentGuide2Binding::class.java)
    private val binding: FragmentGuide2Binding by provider

    init {
        setViewProvider(provider)
    }

    private val offsetLeft = (-12).getDp()
    private val offsetRight = (-12).getDp()
    private val offsetTop = 0.getDp()
    private val offsetBottom = 0.getDp()

    var clickNextListener : (()->Unit)? = null

    var skipListener : (()->Unit)? = null

    private fun finish(){
        // A plain commit throws IllegalStateException if it runs after the activity has saved its
        // state.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    private fun setArrowLineView(view: View) : Boolean{
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        binding.ivArrow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Puts the arrow's bottom 16dp above the target's top in screen coordinates. For
            // example, a target top of 800px and an arrow 60px high give 740px minus 16dp.
            topMargin = location[1] - binding.ivArrow.height - 16.getDp() - offsetTop
        }
        // Posting delays showing the arrow and content until after the margin change is laid out,
        // so they do not appear at the old position.
        return binding.ivArrow.post {
            binding.ivArrow.isVisible = true
            binding.clContent.isVisible = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // Consumes touches that reach the container, so the UI under the overlay does not react.
        binding.clContainer.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        binding.tvNext.onLightClickListener {
            TrackCommon.newUserGuide2("0")
            clickNextListener?.invoke()
        }
        binding.tvSkip.onLightClickListener {
            TrackCommon.newUserGuide2("1")
            TrackCommon.newUserGuideDone(false)
            skipListener?.invoke()
            MMKVManager.setEditGuideShow(true)
            GuideManager.setEditGuideShowing(false)
            finish()
        }
    }

    fun showHollow(view: View){
        try{
            binding.hollow.isVisible = true
            binding.hollow.setHollowView(view,12.getDpf(),offsetLeft,offsetTop,offsetRight,offsetBottom)
            setArrowLineView(view)
        }catch(e : Exception){
            e.printStackTrace()
            finish()
        }
    }

}
