/*
 * Turns a callback-based picture-selection service into one suspending call. pickMedia suspends
 * until the album returns picked media, until a recent cloud photo is chosen, or until it finds
 * that no service exists. It then resumes with a list of MediaItem or with null. An optional
 * pre-pick action can supply a recent-photo page, which becomes a fragment at the top of the album
 * in "talking photo" mode. Local picks are converted by fromLocalMedia, and recent picks are
 * downloaded and wrapped as ASSET items by onClickRecentItem. Both paths resume the same
 * continuation created in pickMedia.
 */
package com.belrofen.video.module.edit.upload

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.gender
import com.luck.picture.lib.entity.isDemo
import com.luck.picture.lib.interfaces.OnAddTopViewListener
import com.luck.picture.lib.interfaces.OnPictureDemoListener
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.extensions.NonComplianceException
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.services.OnPickCallbackListener
import com.belrofen.video.module.common.services.PictureSelectService
import com.belrofen.video.module.common.services.pictureSelectService
import com.belrofen.video.module.common.services.PictureDemoType
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.widget.dialog.UploadPhotoTipsDialog
import com.belrofen.video.module.common.driver.CloudHelper
import com.belrofen.video.module.edit.models.TalkingPhotoPictureInfo
import com.belrofen.video.module.edit.models.TalkingPhotoPicturePageInfo
import com.belrofen.video.module.edit.ui.album.AlbumMyRecentFragment
import com.belrofen.video.module.edit.ui.simple.helper.TalkingPhotoGenderHelper
import com.belrofen.video.module.res.R
import com.ws.libs.utils.FileUtils
import com.xiaocydx.sample.launchSafely
import com.belrofen.video.module.common.services.OnPictureHelperListener
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object MediaPicker {

    /**
     * Uses the cropped path when isCut is set, otherwise realPath, and the !! throws if that path
     * is null. The format falls back to "jpg" when no suffix is found. A duration of zero or less
     * becomes null, so items without a positive duration carry none.
     */
    private fun fromLocalMedia(media: LocalMedia): MediaItem {
        val path = (if (media.isCut) media.cutPath else media.realPath)!!
        val fileSuffix = FileUtils.getFileSuffix(path)
        return MediaItem(
            filePath = path,
            format = fileSuffix ?: "jpg",
            size = media.size,
            duration = media.duration.takeIf { it > 0 },
            width = media.width,
            height = media.height,
            source = getMediaSource(media),
            gender = media.gender
        )
    }

    /**
     * Media flagged by isDemo maps to DEMO, and everything else maps to LOCAL.
     */
    private fun getMediaSource(media: LocalMedia): MediaSource {
        return if (media.isDemo) {
            MediaSource.DEMO
        } else {
            MediaSource.LOCAL
        }
    }

    /**
     * Handles a tap on a recent cloud photo. It downloads the file by fieldId on the IO
     * dispatcher, builds a timestamped file name, records the gender, and resumes cont with a
     * single ASSET item. Any failure resumes cont with null and shows a toast chosen by the error
     * type.
     */
    private fun onClickRecentItem(
        activity: BaseActivity,
        info: TalkingPhotoPictureInfo,
        cont: CancellableContinuation<List<MediaItem>?>
    ) {
        TrackCommon.talkingPhotoRecentPhotoClick("album")
        activity.lifecycleScope
            .launchSafely {
                // A missing fieldId throws here, which ends the job with that error so it reaches
                // the completion handler below.
                val fieldId = info.fieldId!!
                val filePath = withContext(Dispatchers.IO) {
                    CloudHelper.download(fieldId).filePath
                }
                // Only a dot after the first character of the last path segment counts as an
                // extension; no dot or a leading dot falls back to ".jpg". "/a/b.png" becomes
                // "talking_photo_<nanoTime>.png".
                val index = filePath.lastIndexOf(".")
                val name = if (index > filePath.lastIndexOf("/") + 1) {
                    "talking_photo_" + System.nanoTime() + "." + filePath.substring(index + 1)
                } else {
                    "talking_photo_" + System.nanoTime() + ".jpg"
                }
                val size = info.size
                val gender = info.gender
                if (gender != null) {
                    // Stores the gender per fieldId before updating the current gender. A null
                    // gender leaves both untouched, and the item then carries a null gender.
                    TalkingPhotoGenderHelper.fileGenderMap[fieldId] = gender
                    TalkingPhotoGenderHelper.updateGender(gender)
                }
                // Width and height fall back to 0 when the info has no size pair.
                cont.resume(
                    listOf(
                        MediaItem(
                            filePath,
                            fieldId,
                            fileName = name,
                            width = size?.first ?: 0,
                            height = size?.second ?: 0,
                            source = MediaSource.ASSET,
                            gender = gender
                        )
                    )
                )
            }
            .invokeOnCompletion {
                // A null cause means the job completed normally and the item was already
                // delivered, so there is nothing to do.
                it ?: return@invokeOnCompletion
                // The isActive check keeps a continuation that was already resumed or cancelled
                // from being resumed again, so on failure the caller gets null.
                if (cont.isActive) cont.resume(null)
                // Cancellation ends silently, with no hideLoading and no toast.
                if (it is CancellationException) return@invokeOnCompletion
                activity.hideLoading()
                when (it) {
                    is NonComplianceException -> showToast(R.string.generate_fail_sensitive)
                    is CustomHttpException -> when (it.code) {
                        // These three server codes get the same sensitive-content message as
                        // NonComplianceException. Every other HTTP code gets the generic upload
                        // failure.
                        600078, 600079, 600080 -> showToast(R.string.generate_fail_sensitive)
                        else -> showToast(R.string.upload_fail)
                    }

                    else -> {
                        showToast(R.string.upload_fail)
                    }
                }
            }
    }

    /**
     * Opens the upload tips dialog and passes tipsConfig under "ARG_ENTITY". A null config is
     * passed along unchanged.
     */
    private fun showTips(activity: AppCompatActivity, tipsConfig: Serializable?) {
        UploadPhotoTipsDialog()
            .apply {
                arguments = Bundle().apply {
                    putSerializable("ARG_ENTITY", tipsConfig)
                }
            }
            .show(activity.supportFragmentManager, "UploadPhotoTipsDialog")
    }

    /**
     * Returns null at once when pictureSelectService gives no service. Otherwise, inside the
     * activity's lifecycle scope, prePick runs to completion before the album opens, so
     * recentPhotoInfo is already set when the top view is requested.
     */
    suspend fun pickMedia(
        activity: AppCompatActivity,
        config: MediaPickerConfig,
        functionType: String? = null,
        tipsConfig: Serializable? = null,
        onState: ((UploadState) -> Unit)? = null,
        prePick: PrePickAction?
    ): List<MediaItem>? =
        suspendCancellableCoroutine { cont ->
            val service = pictureSelectService()
            if (service == null) {
                cont.resume(null)
            } else {
                activity.lifecycleScope
                    .launch {
                        var recentPhotoInfo: TalkingPhotoPicturePageInfo? = null
                        // prePick's callback may deliver several values. Only
                        // TalkingPhotoPicturePageInfo values are kept, and a later one overwrites
                        // an earlier one.
                        prePick?.run(activity, onState, service) { _, value ->
                            if (value is TalkingPhotoPicturePageInfo) {
                                recentPhotoInfo = value
                            }
                        }
                        service.pictureSelect(
                            activity,
                            type = config.mediaType,
                            onPictureHelperListener = config.helpText?.let {
                                // This listener is passed only when config.helpText is non-null;
                                // otherwise the service receives null.
                                object : OnPictureHelperListener {
                                    override fun getHelpText(): String {
                                        return it
                                    }

                                    override fun onHelpBtnClick(context: Activity) {
                                        // Shows the dialog on the album's own activity when it is
                                        // an AppCompatActivity, and falls back to the calling
                                        // activity otherwise.
                                        showTips((context as? AppCompatActivity) ?: activity, tipsConfig)
                                    }
                                }
                            },
                            onPictureDemoListener = object : OnPictureDemoListener {
                                override fun getPictureDemoList(context: Context?): List<LocalMedia> {
                                    // A null context yields an empty demo list.
                                    return context?.let {
                                        service.getDemoPictures(it, config.demoType)
                                    } ?: emptyList()
                                }
                            },
                            onAddTopViewListener = object : OnAddTopViewListener {
                                override fun onAddTopView(albumActivity: Activity): Fragment? {
                                    // A top fragment is built only for "talking photo" with a
                                    // non-empty recent list. Every other case returns null.
                                    if (functionType == "talking photo") {
                                        if (recentPhotoInfo?.list.isNullOrEmpty()) {
                                            return null
                                        }
                                        return AlbumMyRecentFragment
                                            .newInstance(recentPhotoInfo)
                                            .apply {
                                                setOnItemClickListener { info, _ ->
                                                    albumActivity.finish()
                                                    // Requires the calling activity to be a
                                                    // BaseActivity, because the cast is unchecked. The
                                                    // album is finished before the download starts, so
                                                    // the loading state and any toast appear over the
                                                    // caller.
                                                    onClickRecentItem(
                                                        activity as BaseActivity,
                                                        info,
                                                        cont
                                                    )
                                                }
                                            }
                                    } else {
                                        return null
                                    }
                                }
                            },
                            onPickCallbackListener = object : OnPickCallbackListener {
                                override fun onResult(
                                    path: String,
                                    result: ArrayList<LocalMedia>?,
                                    enableCutout: Boolean,
                                ) {
                                    // A null result list resumes with null. Null entries are
                                    // dropped, and each remaining entry goes through
                                    // fromLocalMedia.
                                    cont.resume(result?.mapNotNull {
                                        it?.let(MediaPicker::fromLocalMedia)
                                    })
                                }
                            }
                        )
                    }
            }
        }
}
