package com.belrofen.video.module.account.ui.bind

import java.io.Serializable

/**
 * What BindAccountActivity does with the Google account it is given. It travels as a Serializable
 * intent extra ("ARG_SLUG"); readResolve keeps one instance of each mode after deserialization, so
 * equality holds as well as the `is` checks.
 */
sealed class BindMode : Serializable {

    /** No account has the email yet: a new one is created with it and bound to Google. */
    data object Register : BindMode() {
        private fun readResolve(): Any = Register
    }

    /** An account has the email: its password proves ownership before Google is bound to it. */
    data object BindExists : BindMode() {
        private fun readResolve(): Any = BindExists
    }
}
