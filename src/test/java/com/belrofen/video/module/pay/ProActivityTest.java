package com.belrofen.video.module.pay;

import static com.belrofen.video.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrofen.video.module.common.bus.LiveDataBus;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.main.MainActivity;
import com.belrofen.video.module.pay.dialog.QuickBuyPackageDialogTest;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void withoutAStoreThePlanOfferEndsInTheErrorViewAndNothingIsBought() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        signIn();
        // The main screen reads the plan that the Pro screen shows.
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ProActivity> controller = Robolectric.buildActivity(ProActivity.class).setup();
        ProActivity activity = controller.get();
        View error = activity.findViewById(com.belrofen.video.module.res.R.id.errorGroup);
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // No Play store on the device: the billing connection fails, so no plan is offered.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.belrofen.video.module.res.R.id.skuBenefitGroup).getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.belrofen.video.module.res.R.id.vipGroup).getVisibility());

        controller.pause().stop().destroy();
        assertNull(LiveDataBus.get().with("ACTION_MEMBER_PAY_STATUS").getValue());
    }

    @Test
    public void addPackageOpensTheSpacePackWithItsFooter() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProActivity.class).putExtra("TAB_INDEX", 0);
        ProActivity activity = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FuelPackFragmentDialog dialog = (FuelPackFragmentDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FuelPackFragmentDialog).findFirst().orElse(null);
        assertNotNull(dialog.requireView().findViewById(com.belrofen.video.module.res.R.id.agreementLayout));
    }
}
