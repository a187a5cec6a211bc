/*
 * A timed guide step. It cuts a hollow around a target view and centres a bobbing finger animation
 * on it. After two seconds it removes itself, sets GuideManager's force-disable-click flag and
 * calls clickNextListener. It has no buttons, and the container swallows touches until then. The
 * finger animator runs from showHollow until onDestroyView cancels it.
 */
package com.belrofen.video.module.edit.ui.guide

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.edit.databinding.FragmentGuide3Binding
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf

class Guide3Fragment : BaseFragment() {

    companion object {
        fun newInstance() = Guide3Fragment()
    }

    private val provider = ViewBindingProvider(FragmentGuide3Binding::class.java)
    private val binding: FragmentGuide3Binding by provider

    init {
        setViewProvider(provider)
    }

    private val offsetLeft = 2.getDp()
    private val offsetRight = 2.getDp()
    private val offsetTop = 0.getDp()
    private val offsetBottom = (-4).getDp()

    private var fingerAnimator : ObjectAnimator? = null

    var clickNextListener : (()->Unit)? = null

    private fun finish(){
        // commitAllowingStateLoss lets the delayed runnable remove the fragment even after the
        // activity has saved its state.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    private fun setArrowLineView(view: View) : Runnable{
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        binding.animationView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The finger's top sits at the target's vertical centre, and its horizontal centre
            // lines up with the target's, shifted left by offsetLeft plus 8dp. For example, target
            // x=100, width 200 and finger width 60 give 170px minus 10dp.
            topMargin = location[1] +  view.height/2
            marginStart = (location[0] +  view.width/2f - binding.animationView.width/2f - offsetLeft -  8.getDp()).toInt()
        }
        binding.animationView.post {
            binding.animationView.isVisible = true

            // Rises 12dp over 800 ms, then comes back, which gives the bobbing motion.
            fingerAnimator = ObjectAnimator.ofFloat(
                binding.animationView,
                "translationY",
                0f,
                (-12).getDpf()
            )
            fingerAnimator?.duration = 800
            // 设置重复模式为往返
            fingerAnimator?.repeatMode = ValueAnimator.REVERSE
            // 设置动画重复次数为一直循环播放
            fingerAnimator?.repeatCount = ValueAnimator.INFINITE
            // 启动动画
            fingerAnimator?.start()
        }
        val runnable = Runnable {
            // Skips the work if the fragment was removed during the two seconds, for example by
            // the failure path in showHollow.
            if (!isAdded) return@Runnable
            finish()
            GuideManager.setForceDisableClick(true)
            clickNextListener?.invoke()
        }
        baseHandler.postDelayed(runnable,2000)
        return runnable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        binding.clContainer.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the endlessly repeating animation so it stops once the view is destroyed.
        fingerAnimator?.cancel()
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
