package com.belrofen.video.module.edit.adapter

/** What a resource list page asks of the picker it sits in. */
interface OnResourceListener {
    /** The resource chosen now; -1 when none is. */
    fun getCurrentResourceId(): Int

    /** The user chose [resourceId]. */
    fun onResourceSelected(resourceId: Int)

    /** An item was tapped (before it is chosen). */
    fun onResourceItemClick(resourceId: Int) = Unit

    /** A page found nothing in its category. */
    fun checkResourceIsEmpty()
}
