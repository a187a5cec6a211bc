/*
 * A dialog that cannot be cancelled. It starts or waits on a drive migration and dismisses itself
 * once the status reports MIGRATED. When initView sees NOT_MIGRATED or MIGRATION_FAILED, it
 * triggers migration and then polls. For any other status it only polls. The coroutines run in a
 * MainScope that is cancelled when the window detaches, which stops the polling. The yes button
 * opens a customer-service web page.
 */
package com.belrofen.video.module.common.widget.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.databinding.DialogMigrateBinding
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.common.http.UrlInstance
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.web.WebViewActivity
import com.belrofen.video.module.res.R
import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.defined.MigrateStatus
import com.ws.libs.utils.ClickUtils
import com.ws.libs.utils.dp
import com.xiaocydx.sample.launchSafely
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MigrateDialog(context: Context) : BaseDialog(context) {

    private val provider = ViewBindingProvider(DialogMigrateBinding::class.java)
    private val binding: DialogMigrateBinding by provider

    init {
        setViewProvider(provider)
    }

    private val accountService by accountService()

    /**
     * Tied to the dialog's window: onDetachedFromWindow cancels it, so work launched here does not
     * outlive the dialog.
     */
    private val scope = MainScope()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    /**
     * The loop has no attempt limit and ends only on MIGRATED or on cancellation. It polls every 2
     * seconds. After any poll returns MIGRATION_FAILED, the interval switches to 5 seconds for the
     * rest of the loop.
     */
    private suspend fun queryMigrateResult() {
        withContext(Dispatchers.IO) {
            var interval = 2_000L
            var queryResult = CydalinDriveApi.getMigrateStatus()
            while (queryResult != MigrateStatus.MIGRATED) {
                delay(interval)
                queryResult = CydalinDriveApi.getMigrateStatus()
                // poll less often once the migration has failed
                if (queryResult == MigrateStatus.MIGRATION_FAILED) {
                    interval = 5_000L
                }
            }
            // Runs only after migration reports MIGRATED and before the dialog closes.
            accountService.getSpaceId()
            // dismiss touches the window, so it is moved back to the main thread.
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    private fun startWebView(url: String, title: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extraUrl", url)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    /**
     * Triggers the drive migration (with retries), then waits for it to finish.
     */
    private fun triggerMigrate() {
        scope.launchSafely {
            accountService.getSpaceId()
            // Counting 3 down to 0 gives four attempts. Each non-zero code waits 2 seconds,
            // including the last one. Polling starts whether or not any attempt succeeded.
            for (i in 3 downTo 0) {
                val result = CydalinDriveApi.triggerMigrate(
                    LanguageInstance.productId(),
                )

                if (result.code == 0) {
                    break
                } else {
                    delay(2_000)
                }
            }
            queryMigrateResult()
        }.invokeOnCompletion {
            // Cancellation is expected when the window detaches, so only other failures are
            // printed.
            it?.takeIf { e -> e !is CancellationException }?.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()

        // Back presses and outside taps cannot close the dialog; only the dismiss after migration
        // does.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }

        // The cast assumes the root's params support margins and throws otherwise. The root then
        // gets 48dp margins on each side.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 48.dp
        layoutParams.marginEnd = 48.dp
        binding.root.layoutParams = layoutParams

        binding.btnYes.setOnClickListener {
            // Returns early when ClickUtils.isFastClick reports true for this view.
            if (ClickUtils.isFastClick(it)) return@setOnClickListener

            startWebView(
                UrlInstance.getCustomerServiceUrl(accountService.userInfo.uid),
                getStr(R.string.online_support)
            )
        }

        // Any other status only polls, without triggering migration again.
        if (accountService.migrateStatus.value == MigrateStatus.NOT_MIGRATED
            || accountService.migrateStatus.value == MigrateStatus.MIGRATION_FAILED
        ) {
            triggerMigrate()
        } else {
            scope.launchSafely {
                queryMigrateResult()
            }.invokeOnCompletion {
                it?.takeIf { e -> e !is CancellationException }?.printStackTrace()
            }
        }
    }
}
