package com.belrofen.video.module.personal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belrofen.video.module.personal.databinding.ViewPersonalItemBinding

/** One row of the Me page's item list: an icon and a name (view_personal_item). */
class PersonalItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        ViewPersonalItemBinding.inflate(LayoutInflater.from(context), this)
    }
}
