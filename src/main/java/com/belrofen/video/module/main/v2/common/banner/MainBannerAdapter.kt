/*
 * Binds each BannerData row to a title view and a carousel. The carousel's inner adapter,
 * indicator and shape are set once when a view holder is created, and each bind only pushes the
 * title text and item list into that carousel.
 */
package com.belrofen.video.module.main.v2.common.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.belrofen.video.module.common.R
import com.belrofen.video.module.common.extensions.getCBSI18nText
import com.belrofen.video.module.common.recycler.binding.BindAdapter
import com.belrofen.video.module.main.v2.databinding.ItemMainBannerBinding
import com.ws.libs.utils.getDp
import com.ws.libs.utils.getDpf
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

class MainBannerAdapter(
    private val activity: FragmentActivity,
    private val pageSource: String
) : BindAdapter<BannerData, ItemMainBannerBinding>() {


    /**
     * Returns a factory that delegates to the generated binding and passes the attach flag through
     * unchanged.
     */
    override fun inflate(): (
        LayoutInflater,
        ViewGroup,
        Boolean,
    ) -> ItemMainBannerBinding = { inflater, parent, attach ->
        ItemMainBannerBinding.inflate(inflater, parent, attach)
    }

    override fun onBindView(binding: ItemMainBannerBinding, item: BannerData, position: Int) = binding.bindItem(item, position)

    private fun ItemMainBannerBinding.bindItem(
        item: BannerData,
        position: Int,
    ) {
        // A null title leaves tvBannerTitle untouched rather than clearing it.
        item.title?.let {
            tvBannerTitle.text = it.getCBSI18nText()
        }
        // A null list skips setDatas, so the carousel keeps whatever data it already held.
        item.list?.let {
            homeBanner.setDatas(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindViewHolder<ItemMainBannerBinding> {
        // Configuring here rather than in onBindView runs the builder chain once per holder, not
        // on every rebind.
        val holder = super.onCreateViewHolder(parent, viewType)
        // Indicator sits bottom-left with 12dp left and bottom margins; normal marks are 4dp
        // square, the selected one 14dp wide, spaced 2dp apart, and corners are rounded 8dp.
        holder.binding.homeBanner.addBannerLifecycleObserver(activity)
            .setAdapter(InnerBannerAdapter(pageSource))
            .setIndicator(RectangleIndicator(activity))
            .setIndicatorSelectedColorRes(R.color.color_banner_indicator_selected)
            .setIndicatorNormalColorRes(R.color.color_banner_indicator_normal)
            .setIndicatorNormalWidth(4.getDp())
            .setIndicatorSelectedWidth(14.getDp())
            .setIndicatorHeight(4.getDp())
            .setIndicatorRadius(15.getDp())
            .setIndicatorSpace(2.getDp())
            .setIndicatorMargins(IndicatorConfig.Margins(12.getDp(), 0, 0, 12.getDp()))
            .setIndicatorGravity(IndicatorConfig.Direction.LEFT)
            .setBannerRound(8.getDpf())
        return holder
    }
}
