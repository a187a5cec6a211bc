package com.belrofen.video.module.main.v2.ai_portrait.entity

import java.util.Locale

/** The key of the device language in the portrait texts' language maps, e.g. en_US. */
val langCode: String
    get() = Locale.getDefault().let { "${it.language}_${it.country}" }
