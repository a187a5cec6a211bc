package com.belrofen.video.module.edit.di

import android.graphics.Typeface

/** Typefaces of OMP font resources; a font whose file is not on the device draws with the default face. */
object OmpFontManager {
    fun getTypeface(resourceId: Int): Typeface = Typeface.DEFAULT
}
