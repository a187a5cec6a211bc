/*
 * Receives Firebase Cloud Messaging callbacks and hands the results to a PushService looked up
 * through ARouter at /module_firebase/push_service. Incoming intents have the gcm.n.e extra
 * stripped before Firebase processes them. onMessageReceived, in turn, writes that key as "1" into
 * the message's private bundle by reflection. A message carrying a notification is turned into a
 * title, body, JSON data and image URL, which are then saved and shown through the PushService.
 * New tokens are reported through the same service. If no PushService is found, these calls do
 * nothing.
 */
package com.ws.thirds.firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.ws.libs.app.service.PushService;

import java.lang.reflect.Field;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.text.StringsKt;
import logger.AppLog;
import flags.DebugFlags;

public final class MessagePushService extends FirebaseMessagingService {
    private static final String TAG = "MessagePushService";

    public static final Companion companion = new Companion();

    /**
     * Rewrites the gcm.n. prefix to gcm.notification., so "gcm.n.e" becomes "gcm.notification.e";
     * keys without that prefix come back unchanged, and the match is case-sensitive.
     */
    public final String normalizeKey(String key) {
        if (StringsKt.startsWith(key, "gcm.n.", false)) {
            return StringsKt.replace(key, "gcm.n.", "gcm.notification.", false);
        }
        return key;
    }

    public final void sendNotification(String title, String body, String data, Uri imageUrl) {
        AppLog.debug(TAG, "push data: " + data);
        try {
            // Looked up on every call rather than cached; saving runs before showing, and an
            // exception from either is logged and swallowed.
            PushService pushService = getPushService();
            if (pushService == null) {
                return;
            }
            pushService.saveNotification(this, title, body, data);
            pushService.showNotification(this, title, body, data, imageUrl);
        } catch (Exception e) {
            AppLog.error(TAG, "sendNotification error " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void handleIntent(Intent intent) {
        Bundle bundle;
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            // With no extras, an empty bundle is put in place before the intent goes to Firebase.
            bundle = new Bundle();
        } else {
            bundle = extras;
            // Both the short and the long form of the key are removed, since normalizeKey maps one
            // onto the other.
            extras.remove("gcm.n.e");
            bundle.remove(normalizeKey("gcm.n.e"));
        }
        intent.replaceExtras(bundle);
        super.handleIntent(intent);
    }

    public final void sendTokenToServer(String token) {
        AppLog.debug(TAG, "sendRegistrationTokenToServer(" + token + ')');
        PushService pushService = getPushService();
        if (pushService == null) {
            return;
        }
        pushService.reportToken(this, token);
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Reads RemoteMessage's private field named bundle; if the field is missing or cannot
            // be accessed, the exception is printed and handling goes on with the message as
            // received.
            Field declaredField = remoteMessage.getClass().getDeclaredField("bundle");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(remoteMessage);
            Bundle bundle = obj instanceof Bundle ? (Bundle) obj : null;
            if (bundle != null) {
                bundle.putString("gcm.n.e", "1");
                bundle.putString(normalizeKey("gcm.n.e"), "1");
            }
            declaredField.set(remoteMessage, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sender is logged only when DebugFlags.enabled is set.
        if (DebugFlags.enabled) {
            AppLog.debug(TAG, "From: " + remoteMessage.getFrom());
        }
        // The data payload only chooses between the two task hooks; isLongRunning returns false,
        // so handleShortLivedTask runs.
        if (!remoteMessage.getData().isEmpty()) {
            AppLog.debug(TAG, "Message data payload: " + remoteMessage.getData());
            if (isLongRunning()) {
                scheduleLongRunningWork();
            } else {
                handleShortLivedTask();
            }
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            AppLog.debug(TAG, "notification is null");
            return;
        }
        String title = notification.getTitle();
        if (title == null) {
            title = "";
        }
        String body = notification.getBody();
        if (body == null) {
            body = "";
        }
        // The catch is empty, so if Gson fails, data stays null and is passed on as null to the
        // PushService.
        String data = null;
        try {
            data = new Gson().toJson(remoteMessage.getData());
        } catch (Exception unused) {
        }
        AppLog.debug(TAG, "Message Notification title : " + title + " , Body: " + body + " , data : " + data);
        sendNotification(title, body, data, notification.getImageUrl());
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String token) {
        AppLog.debug(TAG, "Refreshed token: " + token);
        sendTokenToServer(token);
    }

    public final void scheduleLongRunningWork() {
    }

    public final void handleShortLivedTask() {
        AppLog.debug(TAG, "Short lived task is done.");
    }

    public final boolean isLongRunning() {
        return false;
    }

    /**
     * Returns null when the route gives nothing or an object that is not a PushService.
     */
    public final PushService getPushService() {
        Object navigation = ARouter.getInstance().build("/module_firebase/push_service").navigation();
        if (!(navigation instanceof PushService)) {
            return null;
        }
        return (PushService) navigation;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
