/*
 * Shows avatar videos one per page, from the OmpResourceLoader that the list screen put in the
 * intent, starting at the given index. All pages share one VideoPlayDurationHelper. Each page's
 * holder gets createVideo. It fetches the avatar and the stored background resources, makes sure
 * the avatar's matching voice is cached, builds a video project and opens the editor with it when
 * that project is valid.
 */
package com.belrofen.video.module.home.ui.avatar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.adapter.AbsVideoPlayAdapter
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.forWardLogin
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.loader.OmpResourceLoader
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.common.utils.VideoPlayDurationHelper
import com.belrofen.video.module.edit.ex.getAvatarMatchVoiceID
import com.belrofen.video.module.edit.ex.getOmpResource
import com.belrofen.video.module.edit.ex.getOmpResourcePath
import com.belrofen.video.module.home.adapter.AvatarVideoPreviewItemHolder
import com.belrofen.video.module.home.databinding.ActivityAvatarVideoPreviewBinding
import com.belrofen.video.module.home.databinding.AvatarVideoPreviewItemBinding
import com.xiaocydx.sample.launchSafely

/**
 * Avatar videos one page each (extras "ARG_LOADER": the list the caller loaded, "ARG_INDEX": the
 * page to start on); the make button hands the avatar's video project to the editor.
 */
@Route(path = "/module_home/avatar_preview_activity")
class AvatarVideoPreviewActivity : BaseActivity() {

    private val binding by ViewBindingProvider(ActivityAvatarVideoPreviewBinding::class.java).also {
        setViewProvider(it)
    }

    override fun initView() {
        super.initView()
        toImmersive()
        binding.imgClose.setOnClickListener { finish() }
        // A missing extra, or one of another type, gives null, and the pager gets an empty list.
        val loader = intent.getSerializableExtra("ARG_LOADER") as? OmpResourceLoader
        binding.viewPager.adapter = PreviewAdapter(this).apply { setItemList(loader?.apiRequest.orEmpty()) }
        // Jumps straight to the tapped avatar without a scroll animation.
        binding.viewPager.setCurrentItem(intent.getIntExtra("ARG_INDEX", 0), false)
    }

    /**
     * The coroutine is launched inside the block passed to forWardLogin, tied to this activity's
     * lifecycle.
     */
    private fun createVideo(avatarId: Int) = forWardLogin(this) {
        lifecycleScope.launchSafely {
            // The background comes from the id stored in MMKVManager, not from the avatar.
            val backgroundId = MMKVManager.getWhiteVerBkID()
            // The avatar's and the background's resources are fetched first, before their records
            // are read and the project is built.
            getOmpResourcePath(avatarId, ResourceType.AVATAR.value)
            getOmpResourcePath(backgroundId, ResourceType.BACKGROUND.value)
            // The voice id is read from the avatar's resource record after its path has been
            // fetched.
            val voiceId = getOmpResource(avatarId, ResourceType.AVATAR).getAvatarMatchVoiceID()
            // Only a voice missing from OmpResource is fetched, as a batch of that one id. Each
            // returned pack is cached before the project is built from the voice id.
            if (OmpResource.get(voiceId) == null) {
                Omp.api.suspendBatchElement(voiceId.toString()).orEmpty().forEach { OmpResource.putFromPackInfo(it) }
            }
            val project = videoProjectService().value.getAvatarVideoProject(true, avatarId, backgroundId, voiceId)
            // A project reporting itself invalid opens nothing, and the tap has no visible effect.
            if (!project.isInValid()) project.forwardEditActivity(-1L, "4", from = "avatar preview")
        }
    }

    private inner class PreviewAdapter(context: Context) :
        AbsVideoPlayAdapter<ResourceNode, AvatarVideoPreviewItemHolder>(context) {
        /**
         * One helper is shared by every page and passed to each holder's bindUI.
         */
        private val durationHelper = VideoPlayDurationHelper()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AvatarVideoPreviewItemHolder(
            AvatarVideoPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), ::createVideo
        )

        override fun onBindViewHolder(holder: AvatarVideoPreviewItemHolder, position: Int) {
            // A position with no item leaves the holder as it was last bound.
            getItem(position)?.let { holder.bindUI(it, durationHelper) }
        }
    }
}
