package com.belrofen.video.module.common.recy

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Base of the app's pull-down header and pull-up footer: a SmartRefreshLayout component that
 * inflates its own view into itself (T is the subclass).
 */
abstract class CustomAbstract<T : CustomAbstract<T>>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SimpleComponent(context, attrs, defStyleAttr)
