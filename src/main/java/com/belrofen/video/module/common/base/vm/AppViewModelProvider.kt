package com.belrofen.video.module.common.base.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * View models that live as long as the app, for work that outlives any screen.
 */
object AppViewModelProvider {
    private val provider = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = provider.get(modelClass)
}
