package com.belrofen.video.module.common.base.listener

/**
 * Implemented by screens that decide whether the account-cancellation notice may be shown over
 * them.
 */
interface IShowUserCancelDialog {
    fun canShowUserCancelDialog(): Boolean

    /**
     * fromBack is true when the app returns from the background; by default the screen's own
     * answer applies in both cases.
     */
    fun canShowDialogOnBack(fromBack: Boolean): Boolean = canShowUserCancelDialog()
}
