/*
 * Tests how the pay control decides whether a purchase made on a web page counts, using a local
 * backend and a signed-in user. payOnThePage calls pay with the page URL and a callback that
 * records each result. It then finds the WebViewActivity launch among the activity's
 * started-for-result intents. The test answers that launch twice: RESULT_CANCELED with the
 * membership unchanged, which should give false, and RESULT_OK after the backend sets a membership
 * end, which should give true.
 */
package com.belrofen.video.module.common.ui.pay.helper;

import static com.belrofen.video.TestSupport.signIn;
import static com.belrofen.video.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.belrofen.video.module.common.constants.PayMethod;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.web.WebViewActivity;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PayH5H5ControlTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void onlyAPlanThatChangedOnThePayPageCountsAsPaid() throws Exception {
        BackendServer server = new BackendServer();
        String backend = server.start();
        RetrofitClient.INSTANCE.setBackendUrl(backend);
        signIn();
        // The control is made while the activity is only created. Order matters for
        // ComponentActivity, which rejects activity-result registrations made after it has
        // started.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        PayH5H5Control control = new PayH5H5Control(controller.get(), PayMethod.PAY_MEMBER);
        ComponentActivity activity = controller.start().resume().get();
        // A copy-on-write list lets waitFor read the results while the control's callback may be
        // adding to them from another thread.
        List<Boolean> results = new CopyOnWriteArrayList<>();

        // Closed unpaid: the plan is what it was before the page.
        ShadowActivity.IntentForResult page = payOnThePage(control, activity, backend, results);
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> results.size() == 1);
        assertEquals(false, results.get(0));

        // The page sold a membership: the plan differs.
        page = payOnThePage(control, activity, backend, results);
        // The member end is now plus 30 × 86400 = 2,592,000 seconds, so the plan read after the
        // page differs from the one read before it.
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30 * 86400);
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, null);
        waitFor(() -> results.size() == 2);
        assertEquals(true, results.get(1));
    }

    /** Opens the pay page in the app's web view. */
    private static ShadowActivity.IntentForResult payOnThePage(PayH5H5Control control, ComponentActivity activity,
                                                               String backend, List<Boolean> results) throws Exception {
        control.pay(backend + "pay", 1, paid -> {
            results.add(paid);
            return Unit.INSTANCE;
        });
        // A one-element array lets the lambda below store the launch it finds, since Java lambdas
        // capture only effectively final locals.
        ShadowActivity.IntentForResult[] page = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Drains the queued for-result launches until the web view one turns up, skipping the
            // others. The loop stops once page[0] is set or the queue is empty, and waitFor
            // retries until a match appears.
            for (ShadowActivity.IntentForResult next; page[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent().getClassName().equals(WebViewActivity.class.getName())) page[0] = next;
            }
            return page[0] != null;
        });
        // The page gets the URL passed to pay through the extraUrl extra.
        assertEquals(backend + "pay", page[0].intent.getStringExtra("extraUrl"));
        return page[0];
    }
}
