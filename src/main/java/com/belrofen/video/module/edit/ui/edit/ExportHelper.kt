/*
 * Runs the export of a project. A coroutine on the given scope first checks the user's plan, any
 * paid resources, the export time and the cloud space, throwing an ExportException at the first
 * limit reached. It then asks ProjectViewModel.createVideo to start the task. A failure from
 * either step goes to the params' failCustomShow, or, when that is null, to showPaywall, which
 * picks a space dialog, a membership or time-pack dialog, or a toast. A positive task id goes to
 * successExport, and a non-positive one to failCustomShow.
 */
package com.belrofen.video.module.edit.ui.edit

import androidx.appcompat.app.AppCompatActivity
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.account.BBaoPlanData
import com.belrofen.video.module.common.commercialization.viewmodel.PayViewModel
import com.belrofen.video.module.common.constants.EnterType
import com.belrofen.video.module.common.constants.GlobalConstants
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.extensions.isNonCompliance
import com.belrofen.video.module.common.forwardFuelPack
import com.belrofen.video.module.common.forwardMembership
import com.belrofen.video.module.common.forwardToPurchase
import com.belrofen.video.module.common.helper.auth.pay.SpaceNoEnoughDialog
import com.belrofen.video.module.common.helper.auth.pay.VipResourceDialog
import com.belrofen.video.module.common.http.CustomHttpException
import com.belrofen.video.module.common.omp.Omp
import com.belrofen.video.module.common.omp.ResourceAuthBody
import com.belrofen.video.module.common.project.getOmpResource
import com.belrofen.video.module.export.ExportErrorCode
import com.belrofen.video.module.export.ExportException
import com.belrofen.video.module.res.R
import com.cydalin.drive.defined.ErrorCode
import com.ws.libs.utils.ToastUtils
import com.xiaocydx.sample.launchSafely
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the video of a project: the plan's export time, the project's resources and the cloud
 * space are checked first, then the project view model sends the video task, and the params hear
 * its task id or why it failed. A caller without failCustomShow gets the paywall ([activity]).
 */
class ExportHelper(
    private val scope: CoroutineScope,
    private val payViewModel: PayViewModel,
    private val projectViewModel: ProjectViewModel,
    private val entrance: Int? = null,
    private val sourcePage: Int? = null,
    private val activity: AppCompatActivity? = null
) {
    /**
     * The account service supplies plan time and cloud info.
     */
    private val account by accountService()

    fun export(params: ExportParams) {
        scope.launchSafely {
            // check runs inside the try, so its ExportException takes the same failure path as an
            // error from createVideo.
            val result = try {
                check(params)
                projectViewModel.createVideo(
                    getCover = params.coverInvoke,
                    id = params.projectNode.id,
                    project = params.project,
                    duration = params.projectDuration,
                    createVideoParams = ProjectViewModel.CreateVideoParams(
                        params.title, !params.isCheckedText, params.isSaveProject, params.videoType
                    ),
                    createVideoExtend = params.createVideoExtend
                )
            } catch (e: Exception) {
                // Only the server's EXPORT_TIME_NOT_ENOUGH code sets this flag, which showPaywall
                // and its dialog later read from params.
                params.isServiceExportFailed = e is CustomHttpException && e.code == GlobalConstants.EXPORT_TIME_NOT_ENOUGH
                val failure = if (params.isServiceExportFailed) {
                    ExportException(ExportErrorCode.FREE_USER_EXCEEDED_EXPORT_TIME, e.message.orEmpty())
                } else e
                // When failCustomShow is set, it replaces the paywall entirely.
                params.failCustomShow?.invoke(failure) ?: showPaywall(params, failure)
                return@launchSafely
            }
            // A task id of 0 or less counts as a failure and carries the server's message.
            if (result.taskId > 0) {
                params.successExport?.invoke(result)
            } else {
                params.failCustomShow?.invoke(ExportException(ExportErrorCode.EXPORT_ERROR, result.msg))
            }
        }
    }

    /** Throws the ExportException of the first limit the export passes. */
    private suspend fun check(params: ExportParams) {
        // If there is no plan data, a default BBaoPlanData is used.
        val plan = account.getSuspendUserTime() ?: BBaoPlanData()
        val vip = plan.isVip()
        val ids = params.project.getOmpResource()
        // Only free users whose projects have resources ask the server; any resource whose
        // sale_mode is not 0 blocks the export.
        if (!vip && ids.isNotEmpty() && Omp.api.suspendResourceAuth(ResourceAuthBody(ids)).orEmpty().any { it.sale_mode != 0 }) {
            throw ExportException(ExportErrorCode.FREE_USER_CONTAIN_VIP_RESOURCE, getStr(R.string.pay_open_vip_and_export))
        }
        // The offset is added to the project length before both time checks.
        val length = params.projectDuration + params.durationOffsetSecond
        // A null single-export limit compares the length with itself, so it never blocks. For
        // example, a limit of 120 with a length of 130 throws, while a length of 120 does not.
        if (length > (plan.single_export_duration ?: length)) {
            val code = if (vip) ExportErrorCode.VIP_EXCEED_TWO_MINUTE else ExportErrorCode.FREE_USER_EXCEED_TWO_MINUTE
            throw ExportException(code, getStr(R.string.pay_video_time_use_more))
        }
        // Remaining time is total minus used. For example, a total of 600 with 550 used leaves 50,
        // so a length of 60 throws; unlimited plans skip this check.
        if (!plan.isUnlimitedDuration && length > plan.total_duration - plan.used_duration) {
            val code = if (vip) ExportErrorCode.VIP_NOT_ENOUGH_TIME else ExportErrorCode.FREE_USER_NOT_ENOUGH_TIME
            throw ExportException(code, getStr(R.string.pay_time_no_enough))
        }
        val cloud = account.suspendGetCloudInfo()
        // Cloud info without data fails with the message for its code.
        val disk = cloud.data ?: throw ExportException(ExportErrorCode.CLOUD_SPACE_ACQUIRE_FAILURE, ErrorCode.getMessage(cloud.code))
        // A drive whose used size equals its total already blocks the export.
        if (disk.used_size >= disk.total_size) {
            val code = if (vip) ExportErrorCode.VIP_NOT_ENOUGH_SPACE else ExportErrorCode.FREE_USER_NOT_ENOUGH_SPACE
            throw ExportException(code, getStr(R.string.pay_space_no_enough))
        }
    }

    /** The space dialog (a full drive): its buy button opens the cloud plans. */
    fun showSpaceNoEnough() {
        // Without an activity, nothing is shown.
        val activity = activity ?: return
        SpaceNoEnoughDialog(activity, entrance = entrance, sourcePage = sourcePage) {
            forwardToPurchase(activity, 0, EnterType.EXPORT_VIDEO_NO_CLOUD_SPACE)
        }.show()
    }

    /** The paywall for [e]: the space dialog, the member / time-pack dialog, or the message. */
    private suspend fun showPaywall(params: ExportParams, e: Exception) {
        val activity = activity ?: return
        val code = (e as? ExportException)?.code
        // Space codes take the space dialog and return.
        if (code == ExportErrorCode.FREE_USER_NOT_ENOUGH_SPACE || code == ExportErrorCode.VIP_NOT_ENOUGH_SPACE) {
            showSpaceNoEnough()
            return
        }
        val timeNoEnough = code == ExportErrorCode.FREE_USER_NOT_ENOUGH_TIME || code == ExportErrorCode.VIP_NOT_ENOUGH_TIME
        val timeExceeded = code == ExportErrorCode.FREE_USER_EXCEED_TWO_MINUTE || code == ExportErrorCode.VIP_EXCEED_TWO_MINUTE
        val vipResource = code == ExportErrorCode.FREE_USER_CONTAIN_VIP_RESOURCE
        // Any other error that is not a time, resource or server-time failure becomes a toast: the
        // violation text for non-compliant errors, otherwise the error's message.
        if (!timeNoEnough && !timeExceeded && !vipResource && !params.isServiceExportFailed) {
            ToastUtils.show(activity, if (e.isNonCompliance) getStr(R.string.project_include_violation_text) else e.message.orEmpty(), 1)
            return
        }
        // The plan is read again, passing false, to fill in the dialog's numbers.
        val plan = account.getSuspendUserTime(false) ?: BBaoPlanData()
        val length = params.projectDuration + params.durationOffsetSecond
        // remainingTimeOut is how far the length goes past the remaining time, and exceededTimeOut
        // how far it goes past the single-export limit (0 when there is none); for example, a
        // length of 130 with a limit of 120 gives 10. userLabelType is 2 for VIP and 1 otherwise,
        // and the project is passed only in the paid-resource case.
        VipResourceDialog(
            activity, entrance = entrance, sourcePage = sourcePage,
            isTimeNoEnough = timeNoEnough, isTimeExceeded = timeExceeded, isUseVipResource = vipResource,
            userLabelType = if (plan.isVip()) 2 else 1,
            maxSingleExportDuration = plan.single_export_duration,
            remainingTimeOut = length - (plan.total_duration - plan.used_duration),
            exceededTimeOut = length - (plan.single_export_duration ?: length),
            projectConfigEntity = if (vipResource) params.project else null,
            isServiceExportFailed = params.isServiceExportFailed,
            payVipCallback = { enterType, _ ->
                params.onProExportClick?.invoke()
                    ?: forwardMembership(activity, 0, 0, "", PayTrackData(enterType ?: EnterType.EXPORT_VIDEO_OPEN_VIP, sourcePage ?: 0))
            },
            payRefuelingCallback = { enterType -> forwardFuelPack(activity, PayTrackData(enterType, sourcePage ?: 0), 0, 0) }
        ).show()
    }
}
