/*
 * Turns an incoming push into a system notification that reopens the app at SplashActivity, and
 * handles token upload, notification clearing and tracking for the PushService interface.
 * showNotification parses the optional JSON extra into PushData, then either posts at once or
 * waits for Glide to load the image URL into a bitmap. postNotification packs the body and
 * PushData into the launch intent under the keys PushData reads back, wraps it in a PendingIntent
 * keyed by a per-notification id, creates the channel on API 26 and later, and posts.
 */
package com.belrofen.video.app.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.belrofen.video.app.SplashActivity
import com.belrofen.video.i18n.R
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.common.track.TrackCommon
import androidx.core.app.NotificationManagerCompat
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.app.service.PushService
import logger.AppLog
import pushtoken.PushTokenUploader

@Route(path = "/module_firebase/push_service")
class PushServiceImpl : PushService {
    override fun init(context: Context) {
    }

    override fun resetAppBadge() {
        // Clears every notification this app has posted; no badge count is set here.
        NotificationManagerCompat.from(BaseApplication.getAppContext()).cancelAll()
    }

    override fun reportToken(context: Context, token: String) {
        PushTokenUploader.uploadToken(context, token)
    }



    @SuppressLint("MissingPermission")
    override fun showNotification(
        context: Context,
        title: String,
        body: String,
        extraBundle: String?,
        imageUrl: Uri?
    ) {
        var extraData: PushData? = null
        try {
            // A null extraBundle makes Gson return null, and JSON that fails to parse also leaves
            // extraData null, so the notification then opens the app with no PushData.
            extraData = Gson().fromJson(extraBundle, PushData::class.java)
        } catch (e: Exception) {
            // malformed extra data is ignored
        }
        // Unless DebugHelper says to skip it, the scheme from DebugHelper replaces the one parsed
        // from the payload; a null payload is left as it is.
        if(!DebugHelper.skipPushSchemeOverride() && extraData != null) {
            extraData.urlScheme =  DebugHelper.getPushSchemeOverride()
        }
        AppLog.debug("MessagePushService", "showNotification : $extraData , imageUrl: ${imageUrl ?: ""}")
        if (imageUrl == null) {
            postNotification(context, title, body, extraData, null)
        } else {
            // Posting waits for the bitmap; if loading fails, the notification is posted without it.
            Glide.with(BaseApplication.getApplication()).asBitmap()
                .load(imageUrl)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        postNotification(context, title, body, extraData, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        postNotification(context, title, body, extraData, null)
                    }
                })
        }
    }

    private fun postNotification(
        context: Context,
        title: String,
        body: String,
        extraData: PushData?,
        bitmap: Bitmap? = null
    ) {
        // The keys "message" and "data" match PushData.getPushMessage and parsePushData, which
        // read them back when SplashActivity starts; NEW_TASK is needed because the context here
        // may not be an activity.
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("message", body)
        intent.putExtra("data", extraData)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val channelId = "virbo_push_channel"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // With no image the bitmap is null, so neither a large icon nor a big picture is shown;
        // bigLargeIcon(null) hides the large icon once the notification is expanded.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.app_logo_192x192)
            .setLargeIcon(bitmap)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)

        // FLAG_IMMUTABLE is required from API 31. Each notification's PendingIntent has its own
        // request code, the id it is shown under, so a newer push never rewrites an older one's extras.
        val notificationId = SystemClock.uptimeMillis().toInt()
        val receiverFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, receiverFlags))

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 13, if the user has turned notifications off, the method returns before
            // creating the channel or posting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationManager.areNotificationsEnabled()) {
                return
            }

            val channel = NotificationChannel(
                channelId,
                "Channel Virbo",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel whose id already exists does not add a second one, so this runs
            // on every push.
            notificationManager.createNotificationChannel(channel)
        }
        // The tag carries the per-notification id while the numeric id stays 0, so pushes posted
        // at different uptime milliseconds get distinct tag-and-id pairs and are shown side by
        // side.
        notificationManager.notify(
            "FCM-Notification:" + notificationId,
            0,
            builder.build()
        )
    }

    override fun saveNotification(context: Context, title: String, body: String, data: String?) {
        // Only a tracking event with status 0 and the body is recorded; the title and data are not
        // used.
        TrackCommon.trackNotification(status = 0, content = body)
    }



}
