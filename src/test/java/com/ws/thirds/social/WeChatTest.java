package com.ws.thirds.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ws.thirds.social.common.login.ILoginProvider;
import com.ws.thirds.social.common.login.LoginManager;
import com.ws.thirds.social.common.share.ShareEntity;
import com.ws.thirds.social.common.share.ShareManager;
import com.ws.thirds.social.common.share.SharePlatform;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void withoutWeChatLoginReportsTheErrorAndShareFails() {
        ILoginProvider login = (ILoginProvider) ARouter.getInstance().build("/social_common/login_wechat_manager").navigation();
        assertFalse(login.login());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WeChat is not installed", LoginManager.INSTANCE.getError().getValue());
        assertNull(LoginManager.INSTANCE.getVxLoginData().getValue());

        Application app = RuntimeEnvironment.getApplication();
        ShareEntity video = ShareEntity.createVideoShare(SharePlatform.WECHAT,
                app.getCacheDir() + "/export.mp4", "My video", "Install WeChat first");
        assertFalse(ShareManager.INSTANCE.share(app, video));
    }
}
