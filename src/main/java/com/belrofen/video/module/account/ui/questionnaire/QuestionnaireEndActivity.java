/*
 * Shows the final questionnaire screen, reached through the route
 * /module_account/questionnaire_end. The constructor registers a ViewBindingProvider both as the
 * base activity's view provider and as the lazy binding, so getBinding yields the layout that
 * BaseActivity built from it. initView closes the web view and questionnaire start screens and
 * styles the status bar. It then hooks the start button to a tracking call followed by navigation
 * home.
 */
package com.belrofen.video.module.account.ui.questionnaire;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.belrofen.video.i18n.module.account.databinding.ActivityQuestionnaireEndBinding;
import com.belrofen.video.module.common.ARouterForwardExKt;
import com.belrofen.video.module.common.base.BaseActivity;
import com.belrofen.video.module.common.base.view.ViewBindingProvider;
import com.belrofen.video.module.common.extensions.BarExtKt;
import com.belrofen.video.module.common.track.TrackCommon;
import com.belrofen.video.module.common.web.WebViewActivity;

import kotlin.Lazy;

import com.ws.libs.app.AppManager;

@Route(path = "/module_account/questionnaire_end")
public final class QuestionnaireEndActivity extends BaseActivity {
    /**
     * The same ViewBindingProvider that is registered as the view provider, typed as Lazy so
     * getBinding can read it.
     */
    public final Lazy binding;

    public QuestionnaireEndActivity() {
        ViewBindingProvider viewBindingProvider = new ViewBindingProvider(ActivityQuestionnaireEndBinding.class);
        setViewProvider(viewBindingProvider);
        this.binding = viewBindingProvider;
    }

    public final ActivityQuestionnaireEndBinding getBinding() {
        return (ActivityQuestionnaireEndBinding) this.binding.getValue();
    }

    @SensorsDataInstrumented
    public static final void onStartClick(View view) {
        TrackCommon.INSTANCE.questionnaireEndStartClick();
        ARouterForwardExKt.forwardHome();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initView() {
        super.initView();
        // Asks AppManager to finish any open WebViewActivity and QuestionnaireStartActivity before
        // this screen is styled.
        AppManager.finishActivity(WebViewActivity.class);
        AppManager.finishActivity(QuestionnaireStartActivity.class);
        BarExtKt.toImmersive(this, false, null, com.belrofen.video.module.common.R.color.white);
        TextView textView = getBinding().tvTitle;
        // Offsets the title's margin by the status bar, under which the immersive call above lets
        // content lie.
        BarExtKt.offsetStatusBarMargin(textView);
        getBinding().tvStart.setOnClickListener(view -> onStartClick(view));
    }
}
