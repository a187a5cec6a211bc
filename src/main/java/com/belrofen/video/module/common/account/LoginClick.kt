package com.belrofen.video.module.common.account

import android.view.View
import com.belrofen.video.module.common.forWardLogin

/** A click that runs [block] when someone is signed in, and opens the login screen otherwise. */
fun View.setOnLoginClickListener(block: (View) -> Unit) {
    setOnClickListener { v -> forWardLogin(v.context) { block(v) } }
}
