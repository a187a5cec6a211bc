/*
 * Shows a vertical pager of template and avatar resource nodes, plays the preview of the selected
 * page, loads more pages, and turns a create click into an editing project. Items come from
 * viewModel.homeListLiveData, queried by the ARG_ID or ARG_KEY extra, and from
 * "ACTION_MAIN_TEMPLETE_SOURCE" packages marked fromMain. Merged lists are republished on that
 * channel with fromMain = false, so this activity's own observer skips them. Each page selection
 * updates position and calls startVideo, which binds the global player fields to that page's
 * views; lifecycle and network callbacks then drive that player. initView must run first, because
 * adapter and layoutManager are lateinit and set in initViewPager.
 */
package com.belrofen.video.module.home.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belrofen.video.module.common.ARouterForwardEx
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.hasNetwork
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.extensions.tryCatch
import com.belrofen.video.module.common.forWardLogin
import com.belrofen.video.module.common.forwardEditActivity
import com.belrofen.video.module.common.helper.OmpResourceParser
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.module.common.omp.ResourceVo
import com.belrofen.video.module.common.omp.ResourcesPackage
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.common.player.PlayerBox
import com.belrofen.video.module.common.project.ProjectFeatureHelper
import com.belrofen.video.module.common.services.videoProjectService
import com.belrofen.video.module.common.track.AvatarVideoTrack
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.widget.LoadingView
import com.belrofen.video.module.edit.ex.getAvatarMatchVoiceID
import com.belrofen.video.module.edit.ex.getOmpResource
import com.belrofen.video.module.edit.ex.getOmpResourcePath
import com.belrofen.video.module.edit.ui.simple.TalkingPhotoProject
import com.belrofen.video.module.home.R
import com.belrofen.video.module.common.R as CommonR
import com.belrofen.video.module.res.R as ResR
import com.belrofen.video.module.home.adapter.TemplateAdapter
import com.belrofen.video.module.home.databinding.ActivityTempleteDetailsBinding
import com.belrofen.video.module.home.vm.HomeListViewModel
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.DeviceUtils
import com.ws.libs.utils.NetworkUtils
import com.ws.libs.utils.getMainHandler
import com.ws.libs.utils.network.NetState
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.MainScope
import java.util.ArrayList
import java.util.concurrent.CancellationException
import com.belrofen.video.module.common.bus.LiveDataBus
import android.util.Log

/**
 * Reads ARG_ID, ARG_KEY, ARG_ORIGIN_ID, ARG_TYPE and ACTION_FROM_WHERE from its launching intent.
 */
@Route(path = "/module_home/templete_details_ctivity")
class TempleteDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Passed to TemplateAdapter.setPreloadItemCount; when the adapter fires onPreload, the
         * next page is requested.
         */
        private const val MAX_PRE_LOAD_ITEM_COUNT = 10
    }

    /**
     * init hands this provider to setViewProvider, and binding reads through it.
     */
    private val viewProvider = ViewBindingProvider(ActivityTempleteDetailsBinding::class.java)

    private val binding by viewProvider

    private val viewModel by viewModels<HomeListViewModel>()

    private lateinit var adapter: TemplateAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Index of the selected page, set in onPageSelected; startVideo and curRefreshLayout find that
     * page's views by this index.
     */
    private var position = 0

    /**
     * Set when preload starts a request and cleared by every homeListLiveData result; while set,
     * the load-more callback only finishes instead of requesting again.
     */
    private var isPreLoading = false
    /**
     * Becomes true after an empty page or a page of fewer than 20 items, or is copied from a bus
     * package; once true, load-more requests nothing.
     */
    private var showListEnd = false

    /**
     * Views of the page last bound by startVideo; they stay null until the first restart call
     * finds them, and each later call rebinds them to the current page.
     */
    private var globalPlayerBox: PlayerBox? = null
    private var globalSeekBar: SeekBar? = null
    private var globalPlayerGif: LoadingView? = null

    /**
     * Last known network state, starting as true; onNetworkStateChanged compares against it to act
     * only on transitions.
     */
    private var isNetConnect = true

    /**
     * True only for the first page selection, which runs its work through a 50 ms post; that path
     * also skips publishing the position on the bus.
     */
    private var needDelayPerformView = true

    /**
     * Stays false through the first onResume, so only later resumes restart playback.
     */
    private var enableResumeVideo = false

    internal val featureHelper by lazy { ProjectFeatureHelper() }
    /**
     * Turns a template id into an editable project in jumpToEditByTemplate.
     */
    internal val templateParser = OmpResourceParser()

    init {
        setViewProvider(viewProvider)
    }

    /**
     * Picks the background id from the designer flag and orientation, then needs both it and the
     * avatar's matched voice id to be non-negative; otherwise it shows a toast and throws. When
     * both packs are valid and the voice is cached, it opens the editor at once. Otherwise it
     * awaits the avatar and background paths and batch-fetches the voice only if it is still
     * absent. Any throw reaches invokeOnCompletion, which adds the generic failure toast to any
     * specific toast.
     */
    private fun createAvatarVideo(isVer: Boolean, avatarId: Int) {
        // Start time for the elapsed time tracked on success in forwardEdit and on failure below.
        val start = System.currentTimeMillis()
        lifecycleScope.launchSafely {
            val backgroundId = if (LanguageInstance.isDesigner()) {
                if (isVer) MMKVManager.getTransparentVerBkID() else MMKVManager.getTransparentHorBkID()
            } else {
                if (isVer) MMKVManager.getWhiteVerBkID() else MMKVManager.getWhiteHorBkID()
            }
            if (backgroundId < 0) {
                showToast(ResR.string.home_avatar_get_bg_fail)
                throw CustomHttpException(-1, "获取背景资源失败")
            }
            showLoading()

            val ompAvatar = getOmpResource(avatarId, ResourceType.AVATAR)
            val voiceId = ompAvatar.getAvatarMatchVoiceID()
            if (voiceId < 0) {
                showToast(ResR.string.home_avatar_get_voice_fail)
                throw CustomHttpException(-1, "获取数字人默认配音资源失败")
            }

            if (OmpResource.isPackValid(avatarId) && OmpResource.isPackValid(backgroundId) && OmpResource.get(voiceId) != null) {
                // 资源已在本地，直接进入编辑
                forwardEdit(isVer, avatarId, backgroundId, voiceId, start)
            } else {
                // 先拉取数字人和背景资源，缺少配音时再批量获取
                Log.d("fetchPack", "start")
                getOmpResourcePath(avatarId, ResourceType.AVATAR.value)
                Log.d("fetchPack", "start1")
                getOmpResourcePath(backgroundId, ResourceType.BACKGROUND.value)
                Log.d("fetchPack", "start2")

                OmpResource.get(voiceId)?.let {
                    forwardEdit(isVer, avatarId, backgroundId, voiceId, start)
                } ?: kotlin.run {
                    // The single voice id is sent as a string; a null result becomes an empty
                    // list, so nothing is stored but forwardEdit still runs.
                    val result = Omp.api.suspendBatchElement(voiceId.toString()).orEmpty()
                    result.forEach { info ->
                        OmpResource.putFromPackInfo(info)
                    }
                    forwardEdit(isVer, avatarId, backgroundId, voiceId, start)
                }
            }
        }.invokeOnCompletion {
            // Cancellation, for example when lifecycleScope is cancelled as the activity is
            // destroyed, counts as no error, so nothing is hidden, tracked or toasted.
            val ex = if (it is CancellationException) null else it
            if (null != ex) {
                hideLoading()
                // Non-CustomHttpException failures are reported with code -1.
                val errorCode = (ex as? CustomHttpException)?.code ?: -1
                val message = ex.message.orEmpty()
                val consuming = System.currentTimeMillis() - start
                TrackCommon.createDigitalHumanProject(consuming, false, from = "home",
                    errorCode = errorCode.toString(), errorMsg = message)
                showToast(ResR.string.project_video_load_failure)
            }
        }
    }

    /**
     * Throws when the built project is invalid; called inside createAvatarVideo's coroutine, so
     * that throw reaches its completion handler. Loading is hidden only after the check, then the
     * editor opens with id -1 and source "4" and a success with elapsed time is tracked.
     */
    internal fun forwardEdit(isVer: Boolean, avatarId: Int, backgroundId: Int, voiceId: Int, start: Long) {
        val project = videoProjectService().value.getAvatarVideoProject(isVer, avatarId, backgroundId, voiceId)
        if(project.isInValid()) {
            throw CustomHttpException(-1, "生成数字人视频工程失败")
        }

        hideLoading()
        project.forwardEditActivity(-1L, "4", from = "home")

        val consuming = System.currentTimeMillis() - start
        TrackCommon.createDigitalHumanProject(consuming, true, "home")
    }

    /**
     * A non-zero ARG_ID wins over ARG_KEY; with neither, only the current page's load-more footer
     * is finished, since no request will answer it.
     */
    private fun getData(refresh: Boolean) {
        if (intent.getIntExtra("ARG_ID", 0) != 0) {
            viewModel.getHomeList(refresh, intent.getIntExtra("ARG_ID", 0))
        } else if (!intent.getStringExtra("ARG_KEY").isNullOrEmpty()) {
            viewModel.queryKeyword(refresh, intent.getStringExtra("ARG_KEY")!!)
        } else {
            curRefreshLayout?.finishLoadMore()
        }
    }

    /**
     * Talking-photo nodes preview extension.canvas_preview_url, all others preview_url; a missing
     * value gives "", which startVideo reports as a play error when it tries to play.
     */
    private fun getPlayerUrl(node: ResourceNode): String {
        var previewUrl = ""
        val isTalkingPhotoType = node.extension?.isTalkingPhotoType() ?: false
        if (isTalkingPhotoType) {
            previewUrl = node.extension?.canvas_preview_url.orEmpty()
        } else {
            previewUrl = node.preview_url.orEmpty()
        }
        return previewUrl
    }

    private fun initViewPager() {

        // Read once here and sent with every position update on the bus.
        val originNodeId = intent.getIntExtra("ARG_ORIGIN_ID", 0)

        adapter = TemplateAdapter().apply {
            // Load-more handler: with a preload in flight it just finishes; at the list end it
            // finishes immediately and shows the end toast only on the last page; otherwise it
            // requests the next page.
            setCallback {
                if (isPreLoading) {
                    it.finishLoadMore()
                } else {
                    if (showListEnd) {
                        if (binding.viewPager.currentItem == adapter.data.size - 1) {
                            showToast(ResR.string.main_template_end)
                        }
                        it.finishLoadMore(0)
                    } else {
                        getData(false)
                    }
                }
            }
            setPreloadItemCount(MAX_PRE_LOAD_ITEM_COUNT)
            setOnPreload {
                if (!isPreLoading) {
                    // 简单设置一个标志，防止重复触发加载
                    isPreLoading = true
                    getData(false)
                }
            }
        }
        binding.viewPager.adapter = adapter
        // ViewPager2's first child is its internal RecyclerView; its scroll states go to the
        // adapter, and its layout manager is kept for findViewByPosition.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                adapter.setScrollState(newState)
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        layoutManager = recyclerView.layoutManager as LinearLayoutManager

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Qualified because the parameter shadows the field that startVideo reads.
                this@TempleteDetailsActivity.position = position
                // Stops the old page's player before startVideo rebinds globalPlayerBox to the new
                // page.
                globalPlayerBox?.stop()
                if (needDelayPerformView) {
                    getMainHandler().postDelayed({
                        startVideo(true)
                        // Load-more is on only at the last page; with 25 items, only position 24
                        // enables it.
                        curRefreshLayout?.setEnableLoadMore(position == adapter.data.size - 1)
                    }, 50)
                    needDelayPerformView = false
                } else {
                    startVideo(true)
                    // With the default of 0, the new position is published with an empty list and
                    // fromMain = false, so this activity's bus observer ignores it.
                    if (intent.getIntExtra("ACTION_FROM_WHERE", 0) == 0) {
                        LiveDataBus.get().with<ResourcesPackage>("ACTION_MAIN_TEMPLETE_POSITION").value = ResourcesPackage(
                            emptyList(),
                            position,
                            fromMain = false,
                            originNodeId = originNodeId
                        )
                    }
                    curRefreshLayout?.setEnableLoadMore(position == adapter.data.size - 1)
                }
            }
        })

        adapter.addChildClickViewIds(R.id.llCreateVideo)
        // Fast repeated taps are dropped, and the create flow runs inside forWardLogin.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            forWardLogin {
                onCreateVideoBtnClick(position)
            }
        }
    }

    /**
     * Does nothing when the node has no id. Editing starts in vertical mode, while a separate
     * MainScope coroutine, not tied to this activity's lifecycle, loads the avatar title for
     * tracking; the use event is tracked right away.
     */
    private fun jumpToEditByAvatar(node: ResourceNode) {
        node.id?.let { ompId ->
            createAvatarVideo(true, ompId)

            tryCatch {
                val keyword = intent.getStringExtra("ARG_KEY")

                MainScope().launchSafely {
                    val ompResource = getOmpResource(ompId, ResourceType.AVATAR.value)
                    TrackCommon.createDigitalHumanVideo(
                        keyword.orEmpty(),
                        ompId.toString(),
                        ompResource.title,
                        if (true) "9:16" else "16:9"
                    )
                }
            }

            val originNodeId = intent.getIntExtra("ARG_ORIGIN_ID", 0)
            AvatarVideoTrack.useTrack(
                originNodeId,
                ompId,
                true,
                from = "home"
            )
        }
    }

    /**
     * A null parsed project fails check, so the completion handler tracks code 1. If checkFeature
     * returns false, the editor is not opened and nothing is tracked, but loading is still hidden.
     * Tracking status is "0" on success and "1" on failure.
     */
    private fun jumpToEditByTemplate(node: ResourceNode) {
        val createVideoStamp = System.currentTimeMillis()
        showLoading()
        lifecycleScope.launchSafely {
            val id = node.id?.toLong() ?: -1L
            val project = templateParser.parseProject(id)
            check(project!=null) {
                "project must no be null"
            }
            if (featureHelper.checkFeature(this@TempleteDetailsActivity, project)) {
                project.forwardEditActivity(id, "1", from = "home")
                TrackCommon.videoTemplateUse(
                    intent.getStringExtra("ARG_TYPE").orEmpty(),
                    node.ratio,
                    node.id.toString(),
                    node.title.orEmpty(),
                    node.slug.orEmpty(),
                    System.currentTimeMillis() - createVideoStamp, "0"
                )
            }
            hideLoading()
        }.invokeOnCompletion { e ->
            val ex = if (e is CancellationException) null else e
            if (null != ex) {
                hideLoading()
                // The toast tells a failed load apart from a missing connection.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    showToast(ResR.string.load_fail_try_again)
                } else {
                    showToast(ResR.string.net_error)
                }
                if (ex is CancellationException) {
                    TrackCommon.videoTemplateUse(
                        intent.getStringExtra("ARG_TYPE").orEmpty(),
                        node.ratio,
                        node.id.toString(),
                        node.title.orEmpty(),
                        node.slug.orEmpty(),
                        System.currentTimeMillis() - createVideoStamp, "2"
                    )
                } else {
                    TrackCommon.videoTemplateUse(
                        intent.getStringExtra("ARG_TYPE").orEmpty(),
                        node.ratio,
                        node.id.toString(),
                        node.title.orEmpty(),
                        node.slug.orEmpty(),
                        System.currentTimeMillis() - createVideoStamp,
                        "1",
                        ((ex as? CustomHttpException)?.code ?: 1).toString(),
                        if (hasNetwork()) ex.message.orEmpty() else "network error"
                    )
                }
            }
        }
    }

    /**
     * Uses avatar id 0 when the node has no id and the first resource path as the image; an empty
     * path list makes first() throw, which is tracked with code -1. Success is tracked with status
     * "0" before the editor opens.
     */
    private fun jumpToTalkingPhoto(node: ResourceNode) {
        val startTime = System.currentTimeMillis()
        showLoading()
        lifecycleScope.launchSafely{
            val avatarId = node.id ?: 0
            // Awaited before the project is created, because the image path is needed to build it.
            val imagePath = getOmpResourcePath(avatarId, ResourceType.AVATAR.value).orEmpty().first()

            // May be null; it is passed unchanged to createOmpTalkingPhoto.
            val defVoiceId = node.extension?.avatarMatchVoiceID
            val project = TalkingPhotoProject.createOmpTalkingPhoto(
                node.id?.toString() ?: "", imagePath,defVoiceId)
            TrackCommon.talkingPhotoDefaultUse(
                node.categories?.firstOrNull()?.slug.orEmpty(),
                node.id?.toString() ?: "",
                node.slug.orEmpty(),
                System.currentTimeMillis() - startTime,
                "0",
                "home"
            )
            ARouterForwardEx.forwardSimpleEdit(
                imagePath,
                project,
                sourceType = "1",
                from = "home"
            )
            hideLoading()
        }.invokeOnCompletion {
            val ex = if (it is CancellationException) null else it
            if (null != ex) {
                hideLoading()
                if (NetworkUtils.isNetworkAvailable(this)) {
                    showToast(ResR.string.load_fail_try_again)
                } else {
                    showToast(ResR.string.net_error)
                }

                val consuming = System.currentTimeMillis() - startTime
                TrackCommon.talkingPhotoDefaultUse(
                    node.categories?.firstOrNull()?.slug.orEmpty(),
                    node.id?.toString() ?: "",
                    node.slug.orEmpty(),
                    consuming,
                    "1",
                    "home",
                    (ex as? CustomHttpException)?.code?.toString() ?: "-1",
                    ex.message.orEmpty()
                )
            }
        }
    }

    /**
     * Template nodes go to the template flow; other nodes go to the talking-photo flow when their
     * extension says so, otherwise to the avatar flow.
     */
    private fun onCreateVideoBtnClick(position: Int) {
        val node = adapter.datas[position]
        if (node.type == ResourceType.TEMPLATE.value) {
            jumpToEditByTemplate(node)
        } else {//数字人
            if (node.extension?.isTalkingPhotoType() == true) {
                jumpToTalkingPhoto(node)
            } else {
                jumpToEditByAvatar(node)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.homeListLiveData.observe(this) {
            // Every result, empty or not, ends the footer and clears the preload flag, so paging
            // can trigger again.
            curRefreshLayout?.finishLoadMore()
            isPreLoading = false
            // An empty or null page marks the end and republishes the unchanged list with the
            // current item and pageNo.
            if (it?.list.isNullOrEmpty()) {
                showListEnd = true
                if (binding.viewPager.currentItem == adapter.data.size - 1) {
                    showToast(ResR.string.main_template_end)
                }
                LiveDataBus.get().with<Any>("ACTION_MAIN_TEMPLETE_SOURCE")
                    .value = ResourcesPackage(
                    adapter.data,
                    binding.viewPager.currentItem,
                    viewModel.pageNo,
                    fromMain = false,
                    originNodeId = intent.getIntExtra("ARG_ORIGIN_ID", 0),
                    showListEnd = showListEnd
                )
            } else {
                // A page under 20 items is the last; for example, appending 12 items sets the end
                // flag.
                if (it?.list!!.size < 20) {
                    showListEnd = true
                }
                // A copy is extended and set as the new list, so existing items keep their order
                // and new ones follow.
                val origin = ArrayList(adapter.data)
                it.list?.let { it1 -> origin.addAll(it1) }
                adapter.setNewInstance(origin)
                LiveDataBus.get().with<Any>("ACTION_MAIN_TEMPLETE_SOURCE")
                    .value = ResourcesPackage(
                    adapter.data,
                    binding.viewPager.currentItem,
                    viewModel.pageNo,
                    fromMain = false,
                    originNodeId = intent.getIntExtra("ARG_ORIGIN_ID", 0),
                    showListEnd = showListEnd
                )
                // After appending, the old last page is no longer last; for example, at position
                // 19 of 20 items plus 20 more, 19 != 39 turns load-more off.
                if (position != adapter.data.size - 1) {
                    curRefreshLayout?.setEnableLoadMore(false)
                }
            }
        }
        // Only packages marked fromMain are applied: the list, end flag and pageNo are replaced
        // and the pager jumps to the given position without animation. Each node is then recorded
        // in TrackCommon.templateKv by its id string, with sale_mode defaulting to ALL.
        LiveDataBus.get().with<Any>("ACTION_MAIN_TEMPLETE_SOURCE").observe(this) { value ->
            (value as ResourcesPackage).let {
                if (!it.fromMain) {
                    return@let
                }
                adapter.setNewInstance(it.list.toMutableList())
                showListEnd = it.showListEnd
                binding.viewPager.setCurrentItem(it.position, false)
                viewModel.pageNo = it.pageNo

                // Short lists force the end flag even when the package said otherwise.
                if (it.list.size < 20) {
                    showListEnd = true
                }
                it.list.forEach { node ->
                    TrackCommon.templateKv.put(
                        node.id.toString(),
                        TrackCommon.TemplateTrack(
                            node.id.toString(),
                            node.title.orEmpty(),
                            node.categoryName,
                            node.slug.orEmpty(),
                            node.sale_mode ?: SaleMode.ALL.value
                        )
                    )
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        toImmersive(true)
        binding.imgClose.setOnClickListener {
            finish()
        }
        val imgClose = binding.imgClose
        val params = imgClose.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the close button below the status bar, since immersive mode draws content under
        // it.
        params.topMargin += DeviceUtils.getStatusBarHeight(this)
        imgClose.layoutParams = params
        // Runs last, because it sets adapter and layoutManager, which the other callbacks use.
        initViewPager()
    }

    override fun getStatusBarColor(): Int {
        return CommonR.color.color_player_bg
    }

    override fun onDestroy() {
        super.onDestroy()
        // onStop also clears the adapter when finishing, so clearAll can run twice.
        adapter.clearAll()
    }

    /**
     * On reconnect the seek bar is re-enabled; if the start button is hidden, a player still at
     * progress 0 is prepared with the loading view shown, then played. On disconnect the seek bar
     * is disabled and playback paused. Every non-success state shows the network toast.
     */
    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (!isNetConnect && netState.isSuccess) {
            globalSeekBar?.isEnabled = true
            if (!adapter.isStartBtnShow()) {
                if (globalSeekBar?.progress == 0) {
                    globalPlayerBox?.prepare()
                    globalPlayerGif?.show()
                }
                globalPlayerBox?.play()
            }
        }
        if (isNetConnect && !netState.isSuccess) {
            globalSeekBar?.isEnabled = false
            if (!adapter.isStartBtnShow()) {
                globalPlayerBox?.pause()
            }
        }
        if (!netState.isSuccess) {
            showToast(ResR.string.net_error)
        }
        isNetConnect = netState.isSuccess

    }

    override fun onPause() {
        super.onPause()
        globalPlayerBox?.pause()
    }

    override fun onResume() {
        super.onResume()
        // The isInitialized check guards startVideo, which reads layoutManager.
        if (::layoutManager.isInitialized && enableResumeVideo) {
            startVideo()
        }
        enableResumeVideo = true
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            adapter.clearAll()
        }
    }

    /**
     * A call without restart does nothing until a player is bound; an out-of-range position also
     * returns. Views are looked up at the current position and are null if that page is not laid
     * out. The start button and cover are hidden, and the URL and looping are set on every call. A
     * restart resets the seek bar and player to 0. autoPlay overrides isNetConnect; when not
     * playing, it returns after setting the URL. Only a restart prepares the player and shows the
     * loading view before play.
     */
    fun startVideo(
        restart: Boolean = false,
        autoPlay : Boolean? = null) {
        if (!restart && globalPlayerBox == null) return
        val node = adapter.data.getOrNull(position) ?: return
        globalPlayerBox = layoutManager.findViewByPosition(position)?.findViewById(R.id.playerTemplete)
        globalSeekBar = layoutManager.findViewByPosition(position)
            ?.findViewById<SeekBar>(R.id.sbProgress)
        globalPlayerGif = layoutManager.findViewByPosition(position)
            ?.findViewById<LoadingView>(R.id.gifLoading)
        val imgPlayer = layoutManager.findViewByPosition(position)?.findViewById<ImageView>(R.id.imgPlayer)
        adapter.setStartBtnShow(false)
        imgPlayer?.visibility = View.GONE
        val play = autoPlay ?: isNetConnect
        val url = getPlayerUrl(node)
        globalPlayerBox?.setUrl(url)
        globalPlayerBox?.setLooping(true)
        if (restart) {
            globalSeekBar?.isEnabled = false
            globalSeekBar?.progress = 0
            globalPlayerBox?.seekTo(0)
        }
        if (!play) return
        if (url.isEmpty()) {
            showToast(ResR.string.string_video_play_error)
            return
        }
        if (restart) {
            globalPlayerBox?.prepare()
            globalPlayerGif?.show()
        }
        if (!adapter.isStartBtnShow()) {
            globalPlayerBox?.play()
        }
    }

    /**
     * Each page has its own refresh layout; this finds the one in the selected page and returns
     * null when that page's view is not attached.
     */
    val curRefreshLayout: SmartRefreshLayout?
        get() = layoutManager.findViewByPosition(position)
            ?.findViewById(R.id.refreshLayout)

}
