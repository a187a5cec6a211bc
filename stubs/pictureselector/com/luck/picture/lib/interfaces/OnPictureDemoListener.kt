/*
 * Stand-in for the PictureSelector fork's demo-picture hook (the fork is not served): the pictures
 * the album shows as examples.
 */
package com.luck.picture.lib.interfaces

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia

interface OnPictureDemoListener {
    fun getPictureDemoList(context: Context?): List<LocalMedia>
}
