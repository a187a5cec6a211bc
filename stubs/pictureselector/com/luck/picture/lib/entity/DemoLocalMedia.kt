/*
 * Stand-in for the PictureSelector fork's own LocalMedia fields (the fork is not served; the served
 * LocalMedia lacks them): a picture from the album's demo list, and the gender it shows.
 */
package com.luck.picture.lib.entity

/** One of the album's demo pictures (OnPictureDemoListener), showing a person of the given gender. */
class DemoLocalMedia(val gender: String?) : LocalMedia()

val LocalMedia.isDemo: Boolean get() = this is DemoLocalMedia

val LocalMedia.gender: String? get() = (this as? DemoLocalMedia)?.gender
