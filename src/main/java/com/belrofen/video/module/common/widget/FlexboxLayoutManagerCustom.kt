package com.belrofen.video.module.common.widget

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/** A FlexboxLayoutManager that lays out at most [maxLine] lines. */
class FlexboxLayoutManagerCustom(context: Context, private val maxLine: Int) : FlexboxLayoutManager(context) {

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val lines = super.getFlexLinesInternal()
        if (lines.size > maxLine) lines.subList(maxLine, lines.size).clear()
        return lines
    }
}
