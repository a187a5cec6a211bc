/*
 * Holds a connectivity result. `isSuccess` takes the constructor argument (default true) and stays
 * mutable afterwards.
 */
package com.ws.libs.utils.network

class NetState(success: Boolean = true) {
    var isSuccess = false

    init {
        isSuccess = success
    }
}
