package com.belrofen.video.module.common.locale

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.belrofen.video.module.common.extensions.applyLocale

/**
 * Activities see their resources in the app's current locale.
 */
open class LocaleAwareCompatActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.applyLocale())
    }
}
