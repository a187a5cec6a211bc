/*
 * Shows a list of scenes as rows, each with a cover thumbnail, a duration label and a selection
 * ring. The rows come from the inherited currentList. The public select and update methods do not
 * rebind whole rows. Instead they post one of three private payload tokens, and the payload
 * overload of onBindViewHolder routes each token to the matching update method on the holder.
 * Holders read the selection through a reference to isSelect, so the selected row must be set
 * before any notification is posted. All holders share one coroutine scope, in which Glide loads
 * the cover bitmaps off the main thread.
 */
package com.belrofen.video.module.edit.ui.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.util.TimeUtils
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.recycler.list.ListAdapter
import com.belrofen.video.module.common.recycler.list.notifyItemChanged
import com.belrofen.video.module.common.recycler.viewholder.BaseViewHolder
import com.belrofen.video.module.edit.databinding.ItemEditSceneNormalBinding
import com.belrofen.video.module.edit.ex.ttsDuration
import com.ws.libs.utils.corners
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class ScenesAdapter : ListAdapter<SceneEntity, BaseViewHolder>() {

    /**
     * Shared by every holder for cover loads. The SupervisorJob stops one failed load from
     * cancelling the others, and the immediate main dispatcher lets view updates run without an
     * extra post when the caller is already on the main thread.
     */
    private val coverScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    var selectItem: SceneEntity? = null

    /**
     * Uses identity, so a scene that is equal but a different instance does not count as selected.
     */
    fun isSelect(sceneEntity: SceneEntity) = selectItem === sceneEntity

    fun getLastScene() = currentList.lastOrNull()

    override fun getItemCount() = currentList.size

    fun select(
        activity: FragmentActivity?,
        coverDrawer: ScenesCoverDrawer?,
        projectConfig: ProjectConfigEntity?,
        currentScene: SceneEntity,
    ) {
        if (projectConfig == null) return
        // Reselecting the current scene does nothing, so its cover is not reloaded either.
        if (currentScene === selectItem) return
        val lastSelectItem = selectItem
        selectItem = currentScene
        // Both the old and the new row get only the select payload, so just their rings toggle
        // instead of a full rebind.
        if (lastSelectItem != null) notifyItemChanged(lastSelectItem, PAYLOAD_SELECT)
        notifyItemChanged(currentScene, PAYLOAD_SELECT)
        updateCover(
            activity = activity,
            coverDrawer = coverDrawer,
            projectConfigEntity = projectConfig,
            sceneEntries = arrayListOf(currentScene)
        )
    }

    fun updateAllCover(
        activity: FragmentActivity?,
        coverDrawer: ScenesCoverDrawer?,
        projectConfigEntity: ProjectConfigEntity
    ) {
        CoverUpdateHelper.updateAllCover(
            activity = activity,
            coverDrawer = coverDrawer,
            projectConfigEntity = projectConfigEntity,
            onIndexChange = {
                notifyItemChanged(it, PAYLOAD_COVER)
            }
        )
    }

    fun updateAllDuration() {
        val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        // An index of -1 (no visible rows) is raised to 0. For example, with first 2 and last 5
        // the range starts at 2 and covers 4 rows. With no rows visible, both values become 0 and
        // -1, giving a count of 0.
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition().coerceAtMost(itemCount)
        notifyItemRangeChanged(
            firstVisiblePosition,
            lastVisiblePosition - firstVisiblePosition + 1,
            PAYLOAD_DURATION
        )
    }

    fun updateCover(
        activity: FragmentActivity?,
        coverDrawer: ScenesCoverDrawer?,
        projectConfigEntity: ProjectConfigEntity,
        sceneEntries: List<SceneEntity>
    ) {
        CoverUpdateHelper.updateCover(
            activity = activity,
            coverDrawer = coverDrawer,
            projectConfigEntity = projectConfigEntity,
            sceneEntries = sceneEntries,
            onIndexChange = {
                notifyItemChanged(it, PAYLOAD_COVER)
            }
        )
    }

    fun updateDuration(sceneEntity: SceneEntity?) {
        val entity = sceneEntity ?: return
        notifyItemChanged(entity, PAYLOAD_DURATION)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemEditSceneNormalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SceneItemViewHolder(
            binding = binding,
            coverScope = coverScope,
            isSelected = this::isSelect,
            durationProvider = durationProvider
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = currentList[position]
        (holder as? SceneItemViewHolder)?.bind(item)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // A change with no payload falls back to the superclass path instead of a partial update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val viewHolder = holder as? SceneItemViewHolder
        // Payloads can be merged, so each token is checked on its own. A row that got both the
        // duration and cover tokens runs both updates.
        if (payloads.contains(PAYLOAD_DURATION)) viewHolder?.updateDuration()
        if (payloads.contains(PAYLOAD_COVER)) viewHolder?.updateCover()
        if (payloads.contains(PAYLOAD_SELECT)) viewHolder?.updateSelect()
    }

    /**
     * Returns seconds, which updateDuration turns into milliseconds. Holders capture this lambda
     * when they are created, so assigning a new one affects only holders created afterwards.
     */
    var durationProvider: (SceneEntity) -> Int = { it.ttsDuration }

    class SceneItemViewHolder(
        private val binding: ItemEditSceneNormalBinding,
        private val coverScope: CoroutineScope,
        private val isSelected: (SceneEntity) -> Boolean,
        private val durationProvider: (SceneEntity) -> Int
    ) : BaseViewHolder(binding.root) {

        /**
         * Stays null until bind runs, so an update method called earlier does nothing.
         */
        private var scene: SceneEntity? = null

        init {
            binding.ivPic.corners(8.dpf)
        }

        fun bind(sceneEntity: SceneEntity) {
            scene = sceneEntity
            updateDuration()
            updateSelect()
            updateCover()
        }

        fun updateCover() {
            val currentScene = scene ?: return
            // The tag guards against setting a stale bitmap after the holder has been rebound
            binding.ivPic.tag = currentScene.getCoverFile()
            coverScope.launchSafely {
                // submit returns a future sized 56 dp square. Its get() blocks, which is why it is
                // called on the IO dispatcher below.
                val pictureTarget = Glide.with(itemView.context)
                    .asBitmap()
                    .load(currentScene.getCoverFile())
                    .submit(56.dp, 56.dp)
                val bitmap = withContext(Dispatchers.IO) {
                    pictureTarget.get()
                }
                // Runs back on the main dispatcher. A holder that was rebound to a scene with a
                // different cover file drops this bitmap.
                if (binding.ivPic.tag == currentScene.getCoverFile())
                    binding.ivPic.setImageBitmap(bitmap)
            }
        }

        fun updateDuration() {
            val currentScene = scene ?: return
            // For example, a provider value of 75 becomes 75000 ms, which is formatted as "01:15".
            binding.tvDuration.text = TimeUtils.formatTime(
                durationProvider(currentScene) * 1000L,
                "mm:ss"
            )
        }

        fun updateSelect() {
            val currentScene = scene ?: return
            // GONE rather than INVISIBLE, so the ring takes up no layout space when the row is not
            // selected.
            binding.round.visibility = if (isSelected(currentScene)) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Each token is a distinct object compared by identity, so it cannot be confused with any
         * other payload value.
         */
        private val PAYLOAD_DURATION = Any()
        private val PAYLOAD_COVER = Any()
        private val PAYLOAD_SELECT = Any()
    }
}
