/*
 * Shows a grid whose first cell is an add button, followed by one cell per picture with its upload
 * state. Tapping the add cell calls onAddClickListener, unless the limit is reached or the tap is
 * too fast. The caller then reports progress with onStartUpload, which returns an id, and later
 * calls onUploadSuccess or onUploadFailed with that id. All state lives in dataList. Every adapter
 * position is one higher than its dataList index because the add cell takes position 0. Confirmed
 * deletes and the getFileIds, containsFile and isUploading queries all read or change that same
 * list.
 */
package com.belrofen.video.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.ws.libs.utils.ClickUtils
import com.belrofen.video.module.res.R as ResR

class PictureGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Limits how many items can exist at once. Uploading and failed items count too, so with the
     * default of 2 a third add is refused.
     */
    private var maxCount = 2

    var onDeleteClickListener: ((position: Int) -> Boolean)? = null

    var onAddClickListener: (() -> Unit)? = null

    private val recyclerView = RecyclerView(context)

    /**
     * Starting column count, used to build layoutManager; setSpanSize keeps the two in step.
     */
    private var spanSize = 5

    private val layoutManager = GridLayoutManager(context, spanSize)

    /**
     * Holds the pictures only, never the add cell, so its size is always the item count minus one.
     */
    private val dataList = mutableListOf<Item>()

    /**
     * Whichever adapter is set here receives the notify calls; if it is null, changes reach the
     * list without redrawing.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    init {
        // Converts 8dp to pixels for Glide's rounded corners, for example 24 px on a density-3
        // screen.
        val cornerRadius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
                .toInt()

        // One infinite rotation, two seconds per turn around the view's centre, shared by every
        // loading spinner in the grid.
        val animation =
            RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.interpolator = LinearInterpolator()
        animation.duration = 2000
        animation.repeatCount = RotateAnimation.INFINITE

        adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_picture_grid, parent, false)
                return BaseViewHolder(view)
            }

            override fun getItemCount() = dataList.size + 1

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                val ivImage = holder.getView<ImageView>(R.id.ivImage)
                val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
                val ivLoading = holder.getView<ImageView>(R.id.ivLoading)
                if (position == 0) {
                    // 添加按钮
                    ivDelete.isInvisible = true

                    ivLoading.clearAnimation()
                    ivLoading.visibility = View.GONE

                    ivImage.setBackgroundResource(0)
                    DrawableIconBinder.setDrawable(ivImage, R.drawable.ic_picture_grid_add)

                    ivImage.setOnClickListener {
                        this@PictureGridView.onAddClick(it)
                    }
                } else {
                    // Position 2 maps to dataList[1] because of the add cell at position 0.
                    val item = dataList[position - 1]

                    // States are 1 for uploading, 2 for failed, and any other value, set to 0 by
                    // onUploadSuccess, for finished.
                    when (item.uploadState) {
                        1 -> {
                            // 上传中
                            ivLoading.startAnimation(animation)
                            ivLoading.visibility = View.VISIBLE
                            ivImage.setBackgroundResource(R.drawable.bg_picture_grid_item)
                            DrawableIconBinder.setImageDrawable(ivImage, null)
                        }
                        2 -> {
                            // 上传失败
                            ivLoading.clearAnimation()
                            ivLoading.visibility = View.GONE
                            ivImage.setBackgroundResource(0)
                            DrawableIconBinder.setDrawable(ivImage, ResR.drawable.ic48_pic_error)
                        }
                        else -> {
                            // 上传完成
                            ivLoading.clearAnimation()
                            ivLoading.visibility = View.GONE
                            ivImage.setBackgroundResource(0)
                            Glide.with(context)
                                .load(item.path)
                                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                                .into(ivImage)
                        }
                    }

                    ivDelete.visibility = View.VISIBLE
                    ivDelete.setOnClickListener {
                        // The Item is captured at bind time; delete(item) later finds it by
                        // data-class equality.
                        onDeleteClick(item)
                    }
                }
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        addView(recyclerView)
    }

    private fun onDeleteClick(item: Item) {
        val dialog = CommonDialog.create(
            context,
            yesText = ResR.string.sure,
            noText = ResR.string.cancel,
            topText = ResR.string.feedback_confirm_delete_picture
        )
        dialog.onYesClickListener = {
            dialog.dismiss()
            delete(item)
        }
        dialog.onNoClickListener = {
            dialog.dismiss()
        }
        dialog.show()

        // Unless the shared flag asks to keep the default, the confirmation text is aligned to the
        // start of the line.
        if (DialogTextStyle.keepDefaultAlignment.not()) {
            dialog.topTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    /**
     * Replaces the built-in adapter. The binder gets raw adapter positions, so slot 0 still exists
     * and the data sits at position - 1.
     */
    fun bindItem(
        layoutId: Int,
        binder: ((holder: BaseViewHolder, position: Int) -> Unit)
    ) {
        adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                return BaseViewHolder(view)
            }

            override fun getItemCount() = dataList.size + 1

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                binder(holder, position)
            }
        }
        recyclerView.adapter = adapter
    }

    /**
     * True if any item is still uploading or has finished with a non-empty fileId; failed items
     * never count. For example, [failed, finished with "a"] gives true.
     */
    fun containsFile(): Boolean {
        if (dataList.isEmpty()) return false

        for (item in dataList) {
            if (item.uploadState == 0 && item.fileId.isNullOrEmpty().not()) {
                return true
            }
            if (item.uploadState == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Takes an adapter position, so valid values are 1 to dataList.size. Index 0, the add cell,
     * and anything past the end are ignored.
     */
    fun delete(index: Int) {
        if (index < 1 || index > dataList.size) return

        dataList.removeAt(index - 1)
        adapter?.notifyItemRemoved(index)
    }

    /**
     * Keeps list order; the filter ensures fileId is non-empty before the !! unwraps it.
     */
    fun getFileIds(): List<String> {
        return dataList.filter {
            it.uploadState == 0 && it.fileId.isNullOrEmpty().not()
        }.map { it.fileId!! }
    }

    fun isUploading(): Boolean {
        if (dataList.isEmpty()) return false

        for (item in dataList) {
            if (item.uploadState == 1) {
                return true
            }
        }
        return false
    }

    fun onAddClick(view: View) {
        // The limit is checked before the fast-click guard, so the toast shows even on rapid taps.
        if (dataList.size >= maxCount) {
            showToast(getStr(ResR.string.feedback_upload_picture_limit_tips))
            return
        }
        if (ClickUtils.isFastClick(view).not()) {
            onAddClickListener?.invoke()
        }
    }

    private var lastUploadId = 0L

    fun onStartUpload(path: String): String {
        // The current time in milliseconds is used as the id. A start in the same millisecond as
        // the previous one takes the next value, so every id is distinct.
        lastUploadId = maxOf(System.currentTimeMillis(), lastUploadId + 1)
        val timestamp = lastUploadId.toString()
        // New items start in state 1 and go at the end.
        dataList.add(Item(timestamp, path, uploadState = 1))
        // After adding, dataList.size equals the new item's adapter position; with three items,
        // for example, it is 3.
        adapter?.notifyItemInserted(dataList.size)
        return timestamp
    }

    fun onUploadFailed(id: String) {
        // An unknown id changes nothing. The index is shifted by one to skip the add cell.
        dataList.find { it.id == id }?.let {
            it.uploadState = 2
            val index = dataList.indexOf(it)
            adapter?.notifyItemChanged(index + 1)
        }
    }

    fun onUploadSuccess(id: String, path: String, fileId: String) {
        dataList.find { it.id == id }?.let {
            // Only here does an item gain the fileId that getFileIds and containsFile look for.
            // The path is replaced so Glide loads the returned one.
            it.uploadState = 0
            it.path = path
            it.fileId = fileId
            val index = dataList.indexOf(it)
            adapter?.notifyItemChanged(index + 1)
        }
    }

    fun onUploading(id: String) {
        dataList.find { it.id == id }
    }

    /**
     * Later notify calls go to this adapter; whether it still draws the add cell at position 0 is
     * up to the caller.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun setSpanSize(spanSize: Int) {
        this.spanSize = spanSize
        // The grid layout needs the new count applied to the layoutManager as well as the field.
        layoutManager.spanCount = spanSize
    }

    private fun delete(item: Item) {
        // The index is read before removal because it is lost afterwards. Because ids are
        // distinct, the first equal item is the tapped one, and adding 1 gives its adapter
        // position.
        var index = dataList.indexOf(item)
        if (dataList.remove(item)) {
            index += 1
            adapter?.notifyItemRemoved(index)
        }
    }

    /**
     * Ids come from onStartUpload and never repeat, so equality picks out one item even though the
     * other fields change.
     */
    data class Item(val id: String, var path: String, var fileId: String? = null, var uploadState: Int)
}
