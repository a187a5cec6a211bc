package com.belrofen.video.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.pay.view.FuelSkuLayout;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudStorageActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void listsTheServersCloudPacksAndBuyingEndsUnpaid() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        MMKVManager.INSTANCE.setPrivacyAgree(true);
        CloudStorageActivity activity = Robolectric.buildActivity(CloudStorageActivity.class).setup().get();
        FuelSkuLayout skus = activity.findViewById(R.id.skusLayout);
        for (int i = 0; i < 100 && skus.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, skus.getChildCount());
        assertTrue(((TextView) skus.getChildAt(1)).getText().toString().contains("cloud_space_1t_month"));
        assertEquals(View.GONE, activity.findViewById(R.id.btnRetry).getVisibility()); // no error shown once loaded

        // The store's price on the pay button; the store's purchase flow ends cancelled, so the screen stays unpaid.
        assertEquals("$1.99 Add space", ((TextView) activity.findViewById(R.id.btnPay)).getText().toString());
        Thread.sleep(1100);
        activity.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getPayStatus());
    }
}
