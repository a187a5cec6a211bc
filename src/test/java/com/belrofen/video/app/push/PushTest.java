/*
 * Tests of MessagePushService under Robolectric, each with its own local BackendServer and the
 * NotificationManager's shadow to read posted notifications. Messages arrive through handleIntent
 * as RECEIVE intents, in the form FCM delivers them. The tests check that a push posts a
 * notification whose tap opens SplashActivity with the body and a PushData, and that the splash
 * then takes the link and goes to sign-in. They also check that nothing is posted while
 * notifications are off, that two pushes keep their own tap intents, and that onNewToken reaches
 * the backend.
 */
package com.belrofen.video.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belrofen.video.app.SplashActivity;
import com.belrofen.video.module.account.ui.AccountActivity;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.utils.DeepLinkHandler;
import com.belrofen.video.server.BackendServer;
import com.ws.thirds.firebase.MessagePushService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * All three are made fresh for each test in setUp.
     */
    private BackendServer server;
    private MessagePushService service;
    private ShadowNotificationManager notifications;

    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        RetrofitClient.INSTANCE.setBackendUrl(server.start());
        // The service is built and created directly; the tests call its methods instead of
        // starting it.
        service = Robolectric.buildService(MessagePushService.class).create().get();
        Context app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A message as FCM hands it to the app's messaging service: its payload as intent extras. */
    private static Intent fcmMessage(String title, String body, String urlScheme) {
        // FCM's receive action. The title and body go under gcm.n. keys, and the tests read them
        // back as the notification's title and the tap intent's message; urlScheme and type end up
        // in PushData.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("from", "1234567890");
        // nanoTime gives each call its own message id.
        intent.putExtra("google.message_id", "0:" + System.nanoTime());
        intent.putExtra("gcm.n.e", "1");
        intent.putExtra("gcm.n.title", title);
        intent.putExtra("gcm.n.body", body);
        intent.putExtra("urlScheme", urlScheme);
        intent.putExtra("type", "promotion");
        return intent;
    }

    @Test
    public void pushShowsANotificationWhoseTapOpensTheSplashWithThePushData() throws Exception {
        // It is checked straight after, so the notification is posted before handleIntent returns.
        service.handleIntent(fcmMessage("New templates", "Ten new avatars are in", "belrofen://module_home/home"));

        assertEquals(1, notifications.getAllNotifications().size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New templates", notification.extras.getString(Notification.EXTRA_TITLE));
        // The intent wrapped in the notification's PendingIntent, as the shadow saved it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Ten new avatars are in", tap.getStringExtra("message"));
        PushData data = (PushData) tap.getSerializableExtra("data");
        assertEquals("belrofen://module_home/home", data.getUrlScheme());
        assertEquals("promotion", data.getType());

        // Tapping it: the splash hands the push's link on, then goes on to sign-in.
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        // With consent stored, the permission granted and 1 GB free, the splash has no dialog to
        // show and goes straight on to routing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 262144, 262144);
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The push's link is handed to DeepLinkHandler, while the splash itself starts
        // AccountActivity.
        assertEquals("belrofen://module_home/home", DeepLinkHandler.INSTANCE.getGlobalUrlScheme());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushesAreShownOnlyWhileTheAppsNotificationsAreOn() {
        // The user turned the app's notifications off.
        notifications.setNotificationsEnabled(false);
        // The same message with an empty link: with notifications off nothing is posted, and once
        // they are on again one is.
        service.handleIntent(fcmMessage("New templates", "Ten new avatars are in", ""));
        assertEquals(0, notifications.getAllNotifications().size());

        notifications.setNotificationsEnabled(true);
        service.handleIntent(fcmMessage("New templates", "Ten new avatars are in", ""));
        assertEquals(1, notifications.getAllNotifications().size());
    }

    @Test
    public void twoPushesEachOpenTheirOwnMessage() {
        service.handleIntent(fcmMessage("First", "First message", "belrofen://module_home/home"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)); // the next push comes later
        service.handleIntent(fcmMessage("Second", "Second message", "belrofen://module_main/main"));
        assertEquals(2, notifications.getAllNotifications().size());
        // Each notification's text must match its own tap intent's message, so neither tap intent
        // carries the other push's message.
        for (Notification notification : notifications.getAllNotifications()) {
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(notification.extras.getString(Notification.EXTRA_TEXT), tap.getStringExtra("message"));
        }
    }

    @Test
    public void aNewTokenIsUploadedToThePushBackend() throws Exception {
        service.onNewToken("fcm-token-1");
        // The upload runs off the test thread, so this polls up to 100 rounds of 50 ms, about five
        // seconds, idling the main looper each round.
        for (int i = 0; i < 100 && !server.hasPushToken("fcm-token-1"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(server.hasPushToken("fcm-token-1"));
    }
}
