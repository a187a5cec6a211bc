/*
 * Covers MemberPayActivity as reached by a signed-in member. The quick-buy dialog's pay button
 * opens it with the member plans, and the Me tab's purchase button opens the Time and Space pack
 * tabs. When the packs fail to load, a retry button shows until the server answers. signInMember
 * starts the BackendServer and makes the demo account a member for 30 days, and
 * memberOnTheMainScreen waits for the day's quick-buy dialog. bag and tab look up the pack
 * fragment and its child tab by their tags.
 */
package com.belrofen.video.module.pay.ui;

import static com.belrofen.video.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.TestSupport;
import com.belrofen.video.module.common.account.AccountService;
import com.belrofen.video.module.common.account.SkuDetailsData;
import com.belrofen.video.module.common.bus.LiveDataBus;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.pay.R;
import com.belrofen.video.module.pay.dialog.QuickBuyPackageDialogTest;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import static com.belrofen.video.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MemberPayActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theQuickBuyButtonOpensTheMemberPlansAndBuyingEndsUnpaid() throws Exception {
        MainActivity main = memberOnTheMainScreen();
        // Waits out the pay button's click guard, so the tap in the dialog starts the activity.
        Thread.sleep(1000); // past the button's fast-click guard
        dialog(main).getDialog().findViewById(R.id.btnPay).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberPayActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the intent the dialog started, so its extras choose the tab
        // that opens.
        ActivityController<MemberPayActivity> controller = Robolectric.buildActivity(MemberPayActivity.class, intent).setup();
        MemberPayActivity pay = controller.get();
        ViewGroup plans = pay.findViewById(R.id.llDetails);
        // Plan rows load after setup; two are expected, and the first is the yearly plan.
        waitFor(() -> plans.getChildCount() == 2);
        assertEquals("Pro-Year", ((TextView) plans.getChildAt(0).findViewById(R.id.tvSkuName)).getText().toString());
        assertEquals("¥328/year", ((TextView) plans.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.flContent).getVisibility()); // the pack tab it asked for

        Thread.sleep(600);
        pay.findViewById(R.id.llPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pay sheet is a fragment tagged payDlg, present once the looper is idle.
        DialogFragment payDialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("payDlg");
        ((ViewGroup) payDialog.getView()).getChildAt(1).performClick(); // no payment app answers: unpaid
        // The activity is closed before the bus is read; the status must be false (unpaid), not
        // null as after a cancelled store flow.
        controller.pause().stop().destroy();
        assertEquals(false, LiveDataBus.get().with("ACTION_MEMBER_PAY_STATUS").getValue());
    }

    @Test
    public void aMembersTimePackButtonListsTheTimeAndSpacePacks() throws Exception {
        MainActivity main = memberOnTheMainScreen();
        dialog(main).getDialog().findViewById(R.id.ivClose).performClick(); // the day's time-pack offer, closed
        main.findViewById(com.belrofen.video.module.res.R.id.tvTabPersonal).performClick();
        // The purchase button is tapped only once it reads the time-pack label that the member
        // plan gives it.
        waitFor(() -> "Buy time pack".contentEquals(((TextView) main.findViewById(com.belrofen.video.module.res.R.id.btnPurchase)).getText()));
        Thread.sleep(600);
        main.findViewById(com.belrofen.video.module.res.R.id.btnPurchase).performClick();
        // The activity is built from the intent the tap started, as returned by
        // TestSupport.started.
        MemberPayActivity pay = Robolectric.buildActivity(MemberPayActivity.class, TestSupport.started(MemberPayActivity.class)).setup().get();

        // The Time tab lists the time pack, chosen, and the pay button reads its price.
        MemberRefuelingBagFragment bag = bag(pay);
        ViewGroup timePacks = tab(bag, "timeFragment").findViewById(com.belrofen.video.module.common.R.id.llItems);
        // The wait needs the single time pack to be both listed and selected, since the pay button
        // shows the chosen pack's price.
        waitFor(() -> timePacks.getChildCount() == 1 && timePacks.getChildAt(0).isSelected());
        assertEquals("Time pack 60 min", ((TextView) timePacks.getChildAt(0).findViewById(com.belrofen.video.module.common.R.id.tvSkuName)).getText().toString());
        assertEquals("$4.99", ((TextView) timePacks.getChildAt(0).findViewById(com.belrofen.video.module.common.R.id.tvSkuPrice)).getText().toString());
        TextView payButton = bag.requireView().findViewById(com.belrofen.video.module.common.R.id.tvPay);
        assertEquals("$4.99 Add pack", payButton.getText().toString());

        // The Space tab lists both cloud packs, the recommended one chosen; picking the other one reprices the button.
        bag.requireView().findViewById(com.belrofen.video.module.common.R.id.tvRefuelingSpace).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup cloudPacks = tab(bag, "spaceFragment").findViewById(com.belrofen.video.module.common.R.id.llItems);
        // The wait covers both rows and the button switching to the first pack's price of $1.99.
        waitFor(() -> cloudPacks.getChildCount() == 2 && "$1.99 Add space".contentEquals(payButton.getText()));
        assertEquals("Cloud 1 TB", ((TextView) cloudPacks.getChildAt(1).findViewById(com.belrofen.video.module.common.R.id.tvTextTitle)).getText().toString());
        cloudPacks.getChildAt(1).performClick();
        // Checked straight after the click with no idle, so the reprice has to happen within the
        // click itself.
        assertEquals("$9.99 Add space", payButton.getText().toString());
        assertTrue(cloudPacks.getChildAt(1).isSelected() && !cloudPacks.getChildAt(0).isSelected());

        // Back on the Time tab the button is the time pack's again; a tap opens the pay sheet with it.
        bag.requireView().findViewById(com.belrofen.video.module.common.R.id.tvRefuelingTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$4.99 Add pack", payButton.getText().toString());
        Thread.sleep(600);
        bag.requireView().findViewById(com.belrofen.video.module.common.R.id.llPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment payDialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("payDlg");
        // The sheet's ARG_SKU argument must be the time pack, not the space pack picked last,
        // which shows that switching tabs resets the chosen pack.
        assertEquals(301L, ((SkuDetailsData) payDialog.requireArguments().getSerializable("ARG_SKU")).getSku_id());
    }

    @Test
    public void packsThatCantBeLoadedShowRetryWhichListsThemOnceTheServerAnswers() throws Exception {
        String backend = signInMember();
        AccountService account = ARouter.getInstance().navigation(AccountService.class);
        account.getBbaoPlan(); // as the main screen does: the plan tells a member, whom the pack tabs are for
        waitFor(account::isVIP);
        // The address changes only after the plan has loaded, so the member state stays while
        // every pack request fails.
        RetrofitClient.INSTANCE.setBackendUrl("http://127.0.0.1:9"); // no server answers
        // TAB_INDEX 0 opens the screen on the tab whose fragment bag() then looks up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberPayActivity.class).putExtra("TAB_INDEX", 0);
        MemberRefuelingBagFragment bag = bag(Robolectric.buildActivity(MemberPayActivity.class, intent).setup().get());
        View time = tab(bag, "timeFragment");
        waitFor(() -> time.findViewById(com.belrofen.video.module.common.R.id.btnRetry).isShown());
        // With no packs loaded, the pay bar stays hidden.
        assertEquals(View.GONE, bag.requireView().findViewById(com.belrofen.video.module.common.R.id.llPay).getVisibility());

        // Restoring the saved address lets the retry reach the server.
        RetrofitClient.INSTANCE.setBackendUrl(backend);
        Thread.sleep(600);
        time.findViewById(com.belrofen.video.module.common.R.id.btnRetry).performClick();
        ViewGroup timePacks = time.findViewById(com.belrofen.video.module.common.R.id.llItems);
        // Success means one pack listed and the pay bar shown; after that the retry button has to
        // be gone.
        waitFor(() -> timePacks.getChildCount() == 1 && bag.requireView().findViewById(com.belrofen.video.module.common.R.id.llPay).isShown());
        assertEquals(View.GONE, time.findViewById(com.belrofen.video.module.common.R.id.btnRetry).getVisibility());
    }

    /** Signs in the demo account, a member for a month more on the stand-in server; returns the server's address. */
    private static String signInMember() throws Exception {
        BackendServer server = new BackendServer();
        String backend = server.start();
        RetrofitClient.INSTANCE.setBackendUrl(backend);
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        server.setMemberUntil("demo@example.com", System.currentTimeMillis() / 1000 + 30 * 86400);
        signIn();
        // The address is returned so that a test which points the client elsewhere can switch back
        // to it.
        return backend;
    }

    /** The main screen of a signed-in member, with the day's time-pack offer over it. */
    private static MainActivity memberOnTheMainScreen() throws Exception {
        signInMember();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the quick-buy fragment has its Dialog, which the tests then tap or close.
        waitFor(() -> dialog(main) != null);
        return main;
    }

    private static MemberRefuelingBagFragment bag(MemberPayActivity pay) throws InterruptedException {
        // The pack fragment is added after setup, so the lookup waits for it before casting.
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("refuelingFragment") != null);
        return (MemberRefuelingBagFragment) pay.getSupportFragmentManager().findFragmentByTag("refuelingFragment");
    }

    /**
     * Tabs live in the bag's child fragment manager; requireView throws if the tab has no view
     * yet.
     */
    private static View tab(MemberRefuelingBagFragment bag, String tag) {
        return bag.getChildFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static DialogFragment dialog(MainActivity main) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("QuickBuyPackageDialog");
        // Returns null until the fragment exists and has created its Dialog, which lets waitFor
        // poll on it.
        return dialog == null || dialog.getDialog() == null ? null : dialog;
    }
}
