/*
 * Stand-in for the PictureSelector fork's top-view hook (the fork is not served): the album screen
 * asks for a fragment to show above its grid; null adds none.
 */
package com.luck.picture.lib.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment

interface OnAddTopViewListener {
    fun onAddTopView(albumActivity: Activity): Fragment?
}
