/*
 * A custom layout that lets the user pick photos in several modes: an empty upload prompt, one
 * photo, a left/right pair or merged pair, and a horizontal history list. Selections are kept
 * separately for each style in an ArrayMap keyed by the style constant. Assigning `style` first
 * passes the value through the two-photo checkbox via getFinalStyle, then onStyleChanged toggles
 * the visible sections and loads images from that style's stored selection. The public setters
 * update the map, switch or refresh the style, and then report the current style's wrapper through
 * onItemSelectChanged.
 */
package com.belrofen.video.module.edit.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.IntDef
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.video.module.common.extensions.onLightClickListener
import com.belrofen.video.module.common.glide.CloudStorageUrl
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.databinding.LayoutUploadPhotoHistoryBinding
import com.belrofen.video.module.res.R as UR
import com.ws.libs.utils.corners
import com.ws.libs.utils.dp
import com.ws.libs.utils.dpf

class UploadPhotoHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BLConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Common view of a selection, so callers can read whichever shape the current style stores;
     * every accessor defaults to null and isEmpty defaults to true.
     */
    interface DataWrapper {
        val selectedItems: List<Item?>?
            get() = null
        val singleSelectedItem: Item?
            get() = null
        val multiSelectedItems: List<Item>?
            get() = null
        val pairSelectedItems: Pair<Item?, Item?>?
            get() = null

        fun isEmpty(): Boolean = true
    }

    /**
     * Holds at most one item; selectedItems is a one-element list, or null when no item is set.
     */
    class SingleData(private val item: Item? = null) : DataWrapper {
        override val selectedItems: List<Item>?
            get() = item?.let { listOf(it) }

        override val singleSelectedItem: Item?
            get() = item

        override fun isEmpty(): Boolean = item == null
    }

    /**
     * Exposes the same list for both selectedItems and multiSelectedItems, and counts as empty
     * when the list is null or has no elements.
     */
    class MultiData(private val items: List<Item>? = null) : DataWrapper {
        override val selectedItems: List<Item>?
            get() = items

        override val multiSelectedItems: List<Item>?
            get() = items

        override fun isEmpty(): Boolean = items.isNullOrEmpty()
    }

    /**
     * selectedItems and pairSelectedItems are null only when both sides are null; with one side
     * set they still carry a null slot. For example, left=A and right=null gives [A, null].
     */
    class PairData(private val left: Item? = null, private val right: Item? = null) : DataWrapper {
        override val selectedItems: List<Item?>?
            get() = if (left == null && right == null) null else listOf(left, right)

        override val pairSelectedItems: Pair<Item?, Item?>?
            get() = if (left == null && right == null) null else Pair(left, right)

        /**
         * A pair counts as empty unless both sides are set, so a half-filled pair still reports
         * isEmpty() == true.
         */
        override fun isEmpty(): Boolean = left == null || right == null
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        value = [
            Style.EMPTY,
            Style.SINGLE,
            Style.TWIN,
            Style.TWIN_MERGE,
            Style.MULTIPLE,
            Style.LIST,
        ]
    )
    @Target(
        AnnotationTarget.TYPE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FUNCTION,
    )
    annotation class Style {
        companion object {
            const val EMPTY = 0 //占位

            const val SINGLE = 1 //单选

            const val TWIN = 2 //双选

            const val TWIN_MERGE = 3 //自动合并选项

            const val MULTIPLE = 4 //多选

            const val LIST = 99   //明确表示是列表风格
        }
    }

    /**
     * As a data class, equality compares all fields, so list lookups such as indexOf match the
     * first item with equal contents.
     */
    data class Item(
        val fileId: String? = null,
        val ossLink: String? = null,
        val imageType: String? = null,
        var localFilePath: String? = null,
        var data: Any? = null,
    )

    /**
     * Every assignment is normalised against the checkbox and then redraws the layout, even when
     * the value is unchanged.
     */
    var style: @Style Int = Style.EMPTY
        set(value) {
            field = getFinalStyle(value)
            onStyleChanged()
        }

    inner class UploadHistoryAdapter : BaseQuickAdapter<Item, BaseViewHolder>(
        R.layout.item_photo_upload_history
    ) {

        /**
         * Shows the local file when a path exists, otherwise the cloud URL built from fileId, and
         * draws the border only on the row at currentPosition.
         */
        override fun convert(holder: BaseViewHolder, item: Item) {
            val position = holder.bindingAdapterPosition
            val image =
                if (item.localFilePath.isNullOrEmpty()) CloudStorageUrl(item.fileId) else item.localFilePath
            val ivPhotoRef = holder.getView<ImageView>(R.id.ivUploadPhoto)
            val radiusInPx = 8.dpf
            ivPhotoRef.corners(radiusInPx)
            Glide.with(context)
                .load(image)
                .placeholder(UR.drawable.bg_card_loading_1_1) // 加载时占位图
                .error(UR.drawable.bg_card_error_1_1) // 加载失败占位图
                .dontAnimate()
                .into(ivPhotoRef)
            holder.setGone(R.id.borderView, position != currentPosition)
        }

        /**
         * A non-empty payload such as "update_border" only toggles the border, so the image is not
         * reloaded by Glide on selection changes.
         */
        override fun convert(holder: BaseViewHolder, item: Item, payloads: List<Any>) {
            if (payloads.isEmpty()) {
                super.convert(holder, item, payloads)
                return
            }
            val position = holder.bindingAdapterPosition
            holder.setGone(R.id.borderView, position != currentPosition)
        }

        /**
         * Returns -1 when no equal item is in the list.
         */
        fun getPositionByItem(item: Item) = data.indexOf(item)

    }

    /**
     * Adapter index of the highlighted history row; the inner adapter reads it on every bind to
     * decide where the border goes.
     */
    private var currentPosition = 0

    private val binding =
        LayoutUploadPhotoHistoryBinding.inflate(LayoutInflater.from(context), this)

    private val uploadHistoriesAdapter = UploadHistoryAdapter()

    /**
     * Each style keeps its own entry, so switching between styles restores the selection made
     * earlier for that style.
     */
    private val selectedPhotos = ArrayMap<Int, DataWrapper?>() //分组分存

    /**
     * isLeft and isRight tell which pair slot was tapped; both are false for the single, merged
     * and list upload areas.
     */
    var onUploadPhotoClick: ((style: Int, isLeft: Boolean, isRight: Boolean) -> Unit)? = null
    var onItemSelectChanged: ((style: Int, data: DataWrapper?) -> Unit)? = null
    var onUploadHistoriesItemLongClick: ((style: Int, data: Any?) -> Unit)? = null

    init {
        with(binding) {
            flUploadPhoto.onLightClickListener {
                onUploadPhotoClick?.invoke(style, false, false)
            }
            ivAddPhoto.onLightClickListener {
                onUploadPhotoClick?.invoke(style, false, false)
            }
            rvPhotoUploadHistories.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvPhotoUploadHistories.adapter = uploadHistoriesAdapter
            uploadHistoriesAdapter.setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as? Item)?.let { item -> onItemClick(position, item) }
            }
            // Returning true consumes the long press, so a regular click does not also fire.
            uploadHistoriesAdapter.setOnItemLongClickListener { adapter, view, position ->
                (adapter.getItem(position) as? Item)?.let { item ->
                    onItemLongClick(position, item)
                }
                true
            }
            // Toggling the box switches between separate and merged two-photo modes, then reports
            // whatever selection is already stored under the new style.
            binding.cbTwoPhotos.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    this@UploadPhotoHistoryView.style = Style.TWIN
                } else {
                    this@UploadPhotoHistoryView.style = Style.TWIN_MERGE
                }
                onItemSelectChanged?.invoke(style, selectedPhotos[style])
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            ivSinglePhoto.corners(6.dpf)
            flSinglePhoto.onLightClickListener {
                onUploadPhotoClick?.invoke(style, false, false)
            }

            flUploadLeftPhoto.onLightClickListener {
                onUploadPhotoClick?.invoke(style, true, false)
            }
            ivLeftPhoto.corners(6.dpf)
            flLeftPhoto.onLightClickListener {
                onUploadPhotoClick?.invoke(style, true, false)
            }

            flUploadRightPhoto.onLightClickListener {
                onUploadPhotoClick?.invoke(style, false, true)
            }
            ivRightPhoto.corners(6.dpf)
            flRightPhoto.onLightClickListener {
                onUploadPhotoClick?.invoke(style, false, true)
            }
        }
    }

    /**
     * The old and new rows are both refreshed with the border payload so only their borders
     * redraw. The tapped item becomes the stored selection only in LIST style; in other styles the
     * callback reports the existing entry for that style.
     */
    private fun onItemClick(position: Int, item: Item) {
        val last = currentPosition
        currentPosition = position
        uploadHistoriesAdapter.notifyItemChanged(last, "update_border")
        uploadHistoriesAdapter.notifyItemChanged(currentPosition, "update_border")
        //记录历史cunqu
        if (style == Style.LIST) {
            selectedPhotos[style] = SingleData(item)
        }
        onItemSelectChanged?.invoke(style, selectedPhotos[style])
    }

    private fun onItemLongClick(position: Int, item: Item) {
        onUploadHistoriesItemLongClick?.invoke(style, item.data)
    }

    /**
     * Decides which sections are visible from the current style and whether its stored selection
     * is non-empty, then loads the chosen images. MULTIPLE and EMPTY both fall through to the else
     * branch, which shows only the upload prompt.
     */
    private fun onStyleChanged() {
        when (style) {
            Style.SINGLE -> {
                val singleItem: DataWrapper? = selectedPhotos[style]
                val itemSelected = singleItem?.isEmpty() == false
                binding.clTwinsPhoto.isVisible = false
                binding.twoPhotosGroup.isVisible = false
                binding.flSinglePhoto.isVisible = itemSelected
                binding.flUploadPhoto.isVisible = !itemSelected
                binding.clPhotoHistories.isVisible = false
                val singleData = selectedPhotos[style]
                loadPhoto(binding.ivSinglePhoto, singleData?.singleSelectedItem)
            }

            // Uses the same single-photo area as SINGLE but also shows twoPhotosGroup, which
            // contains the two-photo checkbox.
            Style.TWIN_MERGE -> { //自动合并双人！！！
                val singleItem: DataWrapper? = selectedPhotos[style]
                val itemSelected = singleItem?.isEmpty() == false
                binding.clTwinsPhoto.isVisible = false
                binding.twoPhotosGroup.isVisible = true
                binding.flSinglePhoto.isVisible = itemSelected
                binding.flUploadPhoto.isVisible = !itemSelected
                binding.clPhotoHistories.isVisible = false

                val singleData = selectedPhotos[style]
                loadPhoto(binding.ivSinglePhoto, singleData?.singleSelectedItem)
            }

            // Each side switches between its photo and its upload button on its own, so a pair
            // with only the left side set shows the left photo next to the right upload prompt.
            Style.TWIN -> {
                val pairData = selectedPhotos[style]
                val leftOk = pairData?.pairSelectedItems?.first != null
                val rightOk = pairData?.pairSelectedItems?.second != null

                binding.clTwinsPhoto.isVisible = true
                binding.flUploadPhoto.isVisible = false
                binding.twoPhotosGroup.isVisible = true
                binding.flLeftPhoto.isVisible = leftOk
                binding.flUploadLeftPhoto.isVisible = !leftOk
                binding.flRightPhoto.isVisible = rightOk
                binding.flUploadRightPhoto.isVisible = !rightOk
                binding.clPhotoHistories.isVisible = false
                binding.flSinglePhoto.isVisible = false

                val pairData1 = selectedPhotos[style]
                loadPhoto(binding.ivLeftPhoto, pairData1?.pairSelectedItems?.first)
                val pairData2 = selectedPhotos[style]
                loadPhoto(binding.ivRightPhoto, pairData2?.pairSelectedItems?.second)
            }

            // The history list replaces the upload prompt only when a LIST selection exists; the
            // list rows load their own images through the adapter.
            Style.LIST -> {
                val listItem = selectedPhotos[style]
                val itemSelected = listItem?.isEmpty() == false
                binding.clTwinsPhoto.isVisible = false
                binding.flUploadPhoto.isVisible = !itemSelected
                binding.twoPhotosGroup.isVisible = false
                binding.clPhotoHistories.isVisible = itemSelected
                binding.flSinglePhoto.isVisible = false
            }

            else -> {
                binding.clTwinsPhoto.isVisible = false
                binding.flUploadPhoto.isVisible = true
                binding.twoPhotosGroup.isVisible = false
                binding.clPhotoHistories.isVisible = false
                binding.flSinglePhoto.isVisible = false
            }
        }
    }

    /**
     * Needs a non-empty fileId even when a local path is present. Without one, it returns early
     * and the ImageView keeps whatever it showed before.
     */
    private fun loadPhoto(imageView: ImageView, data: Item?) {
        val imageUrl = data?.fileId
        if (data == null || imageUrl.isNullOrEmpty()) {
            return
        }
        val image = if (data.localFilePath.isNullOrEmpty()) {
            CloudStorageUrl(data.fileId)
        } else {
            data.localFilePath
        }
        Glide.with(context)
            .load(image)
            .transform(CenterCrop(), RoundedCorners(6.dp))
            .placeholder(UR.drawable.ic84_edit_photo_empty2)
            .error(UR.drawable.ic84_edit_photo_error2)
            .into(imageView)
    }

    /**
     * The new item is inserted at index 0, which moves the previously highlighted row down by one.
     * That is why `last + 1` is refreshed: with last=2, the old border sits on row 3. The new item
     * becomes the LIST selection, and the list scrolls back to the start.
     */
    fun addUploadPhotoItem(item: Item) {
        binding.flUploadPhoto.isVisible = false
        binding.clPhotoHistories.isVisible = true
        uploadHistoriesAdapter.addData(0, item)
        selectedPhotos[Style.LIST] = SingleData(item)
        val last = currentPosition
        currentPosition = 0 // 新增列表的第一个默认被选中
        if (last >= 0 && uploadHistoriesAdapter.data.size > 1) {
            uploadHistoriesAdapter.notifyItemChanged(last + 1, "update_border")
        }
        uploadHistoriesAdapter.notifyItemChanged(0, "update_border")
        style = Style.LIST
        //通知
        onItemSelectChanged?.invoke(style, selectedPhotos[style])
        binding.rvPhotoUploadHistories.scrollToPosition(0)
    }

    /**
     * The selection stored for the current style, or null when none has been recorded.
     */
    val currentItemData: DataWrapper?
        get() = selectedPhotos[style]

    fun setIcon(iconResId: Int) {
        binding.ivChangePhoto.setImageResource(iconResId)
    }

    val isSinglePhoto: Boolean
        get() = style == Style.SINGLE

    val isPairPhoto: Boolean
        get() = style == Style.TWIN

    /**
     * For TWIN, only the flagged side is replaced and the other side is kept from the stored pair.
     * Any other style stores a SingleData, or removes the entry when item is null. The redraw uses
     * the current `style` property rather than this parameter, so data stored for another style
     * appears only after switching to that style.
     */
    fun setSelectedPhotoItems(
        @Style style: Int,
        item: Item?,
        isLeft: Boolean = false,
        isRight: Boolean = false
    ) {
        if (style == Style.TWIN) {
            val item1 = if (isLeft) item else selectedPhotos[style]?.pairSelectedItems?.first
            val item2 = if (isRight) item else selectedPhotos[style]?.pairSelectedItems?.second
            selectedPhotos[style] = PairData(item1, item2)
        }else{
            selectedPhotos[style] = if(item != null) SingleData(item) else null
        }
        onStyleChanged()
        //通知
        onItemSelectChanged?.invoke(style, selectedPhotos[style])
    }

    /**
     * Keeps the pair modes in line with the checkbox: TWIN becomes TWIN_MERGE while the box is
     * unchecked, and TWIN_MERGE becomes TWIN while it is checked. Other styles pass through
     * unchanged.
     */
    @Style
    fun getFinalStyle(@Style style: Int): Int {
        if (style == Style.TWIN && !binding.cbTwoPhotos.isChecked) {
            return Style.TWIN_MERGE
        } else if (style == Style.TWIN_MERGE && binding.cbTwoPhotos.isChecked) {
            return Style.TWIN
        }
        return style
    }

    fun setTitle(title: String) {
        binding.tvUploadTitle.text = title
    }

    /**
     * A non-empty list replaces the adapter contents with a copy, selects the first row and
     * switches to LIST. A null or empty list clears the LIST selection and switches to EMPTY.
     */
    fun setUploadPhotoItems(list: List<Item>?) {
        if (!list.isNullOrEmpty()) {
            currentPosition = 0 // 表示默认第一个是选中的状态
            uploadHistoriesAdapter.setNewInstance(list.toMutableList())
            selectedPhotos[Style.LIST] = SingleData(list.firstOrNull())
            style = Style.LIST
        } else {
            selectedPhotos[Style.LIST] = null
            style = Style.EMPTY
        }
        //通知
        onItemSelectChanged?.invoke(style, selectedPhotos[style])
    }

    /**
     * Adjusts currentPosition for the removal. Removing the highlighted row moves the highlight to
     * 0, and removing a row above it shifts it up by one. For example, removing index 1 while 3 is
     * highlighted leaves 2 highlighted. The row now at currentPosition becomes the LIST selection.
     */
    fun removeUploadPhotoItem(item: Item) {
        val pos = uploadHistoriesAdapter.getPositionByItem(item)
        uploadHistoriesAdapter.remove(item)

        when {
            pos == currentPosition -> currentPosition = 0
            pos in 0 until currentPosition -> currentPosition--
        }
        if (uploadHistoriesAdapter.itemCount == 0) {
            binding.flUploadPhoto.isVisible = true
            binding.clPhotoHistories.isVisible = false
        } else {
            binding.flUploadPhoto.isVisible = false
            binding.clPhotoHistories.isVisible = true
            uploadHistoriesAdapter.notifyItemChanged(currentPosition, "update_border")
            uploadHistoriesAdapter.notifyItemChanged(0, "update_border")
        }
        selectedPhotos[Style.LIST] = SingleData(uploadHistoriesAdapter.getItemOrNull(currentPosition)) //处理默认选中
        this.style = if (uploadHistoriesAdapter.itemCount == 0) Style.EMPTY else Style.LIST
        onItemSelectChanged?.invoke(style, selectedPhotos[style])
    }

    /**
     * Removes the first history row whose data equals the argument, and does nothing if none
     * matches.
     */
    fun removeUploadPhotoItem(data: Any?) {
        removeUploadPhotoItem(uploadHistoriesAdapter.data.firstOrNull { it.data == data } ?: return)
    }

    /**
     * Does nothing when the position has no item.
     */
    fun removeUploadPhotoItem(position: Int) {
        removeUploadPhotoItem(uploadHistoriesAdapter.getItemOrNull(position) ?: return)
    }
}
