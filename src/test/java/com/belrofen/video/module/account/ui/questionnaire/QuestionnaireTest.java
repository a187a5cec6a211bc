package com.belrofen.video.module.account.ui.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.i18n.module.account.R;
import com.belrofen.video.module.common.mmkv.MMKVManager;
import com.belrofen.video.module.common.web.WebViewActivity;
import com.belrofen.video.module.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void startOpensTheUsersSurveyAndEndGoesBackHome() {
        Activity start = open("/module_account/questionnaire_start");
        start.findViewById(R.id.tvStart).performClick();
        Intent web = shadowOf(start).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Nobody is signed in: the survey gets user id 0 and the device language.
        assertEquals("https://survey-host.example/questionnaire-bobao/index?type=2&qid=135&wsid=0&lang=en",
                web.getStringExtra("extraUrl"));
        assertEquals(Boolean.FALSE, MMKVManager.INSTANCE.getQuestionnaireEnd(0L));

        Activity end = open("/module_account/questionnaire_end");
        end.findViewById(R.id.tvStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("ARG_POSITION", -1));
    }

    private static Activity open(String route) {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build(route).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
