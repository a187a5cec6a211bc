/*
 * Declares a check against an activity that is given proceed as its continuation callback.
 */
package com.belrofen.video.module.edit.upload

import androidx.appcompat.app.AppCompatActivity

interface UploadPreCheck {

    fun check(activity: AppCompatActivity, proceed: () -> Unit)

}
