package com.belrofen.video.module.account.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the LoginViewModel of the account screens that ask ViewModelProvider for one. */
class LoginViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
