package com.belrofen.video.module.common.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrofen.video.module.common.account.CarouselItemData
import com.bumptech.glide.Glide

/**
 * A swipeable carousel of media pages (home banner, plan benefits): each page shows the item's
 * placeholder picture; the video is handed to the page-selected listener, nothing plays it here.
 */
class MediaBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var items: List<CarouselItemData> = emptyList()
    private var onBannerItemClick: ((Int, CarouselItemData) -> Unit)? = null
    private var onPageSelected: ((Int, String, CarouselItemData) -> Unit)? = null
    private val pager = ViewPager2(context)

    /** The page showing now; null while there are no pages. */
    val currentItem: CarouselItemData?
        get() = items.getOrNull(pager.currentItem)

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                Glide.with(holder.itemView).load(item.localePlaceholder).into(holder.itemView as ImageView)
                holder.itemView.setOnClickListener { onBannerItemClick?.invoke(position, item) }
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val item = items.getOrNull(position) ?: return
                onPageSelected?.invoke(position, item.localeVideoUrl, item)
            }
        })
    }

    fun setOnBannerItemClick(listener: ((Int, CarouselItemData) -> Unit)?) {
        onBannerItemClick = listener
    }

    fun setOnPageSelected(listener: ((Int, String, CarouselItemData) -> Unit)?) {
        onPageSelected = listener
    }

    /** Shows [data]; the same list again keeps the page the user is on. */
    fun setData(data: List<CarouselItemData>) {
        if (data == items) return
        items = data
        pager.adapter?.notifyDataSetChanged()
    }
}
