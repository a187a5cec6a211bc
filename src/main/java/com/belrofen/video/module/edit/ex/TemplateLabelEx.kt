package com.belrofen.video.module.edit.ex

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.belrofen.video.module.common.omp.ResourceNode
import com.belrofen.video.module.common.omp.SaleMode
import com.belrofen.video.module.common.opt.DrawableIconBinder
import com.belrofen.video.module.res.R

// Moved here from OmpEx.kt, which needs the OMP pack downloader that is not in the build yet.
/**
 * 填充Label
 *
 */
fun ResourceNode.setTemplateLabel(
    labelView: ImageView,
    @DrawableRes proIcon: Int = R.drawable.ic20_label_pro,
    @DrawableRes hotIcon: Int = R.drawable.ic20_label_hot,
    @DrawableRes newIcon: Int = R.drawable.ic20_label_new
) {
    try {
        fun Int.setIcon(){
            labelView.visibility = View.VISIBLE
            DrawableIconBinder.setDrawable(labelView, this)
        }
        // A "pro" extension or any non-free sale mode shows the pro icon. Otherwise the label
        // stays hidden unless a hot or new label exists; if both exist, the later one in the list
        // wins.
        if (TextUtils.equals(extension?.resourceType, "pro")) {
            proIcon.setIcon()
        } else if (sale_mode != SaleMode.FREE.value){ //默认处理pro
            proIcon.setIcon()
        } else{
            labelView.visibility = View.GONE
            labels?.filterNotNull()?.forEach {
                // 1: hot label, 2: new label
                when(it.type){
                    1 -> hotIcon.setIcon()
                    2 -> newIcon.setIcon()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
