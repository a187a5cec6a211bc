package com.belrofen.video.module.project;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.example.uicore.ui.recy.CustomFootView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.belrofen.video.module.common.recy.CustomAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Load-more footer that spins an icon while loading and hides both the icon and the done view in
 * the idle states.
 */
public final class CreativeRefreshFooter extends CustomAbstract<CustomFootView> implements RefreshFooter {
    public final String logTag;
    public final ImageView loadingView;
    public final View loadDoneView;
    public ObjectAnimator animator;

    public CreativeRefreshFooter(Context context) {
        this(context, null, 0);
    }

    public CreativeRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreativeRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.logTag = "CreativeRefreshFooter ";
        inflate(context, R.layout.list_bottom_item, this);
        View loading = findViewById(R.id.iv_loading);
        this.loadingView = (ImageView) loading;
        View loadDone = findViewById(R.id.lyDone);
        this.loadDoneView = loadDone;
        // One full turn per 1000 ms. A repeat count of -1 is ValueAnimator.INFINITE, so it spins
        // until cancelled.
        this.animator = ObjectAnimator.ofFloat(this.loadingView, "rotation", 0.0f, 360.0f);
        ObjectAnimator created = this.animator;
        if (created != null) {
            created.setDuration(1000L);
        }
        ObjectAnimator current = this.animator;
        if (current == null) {
            return;
        }
        current.setRepeatCount(-1);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // 8 is View.GONE. Cancelling resets the spin, so the next load starts from 0 degrees.
            case None:
                ObjectAnimator animatorOnNone = this.animator;
                if (animatorOnNone != null) {
                    animatorOnNone.cancel();
                }
                this.loadingView.setVisibility(8);
                this.loadDoneView.setVisibility(8);
                return;
            // While pulling, or after the pull is abandoned, nothing shows until loading actually
            // begins.
            case PullUpToLoad:
            case PullUpCanceled:
                ObjectAnimator animatorOnPullUp = this.animator;
                if (animatorOnPullUp != null) {
                    animatorOnPullUp.cancel();
                }
                this.loadingView.setVisibility(8);
                this.loadDoneView.setVisibility(8);
                return;
            // Every other state counts as loading. The isRunning check stops repeated callbacks
            // from restarting the rotation. 0 is View.VISIBLE.
            default:
                ObjectAnimator running = this.animator;
                if (!running.isRunning()) {
                    ObjectAnimator animatorToStart = this.animator;
                    if (animatorToStart != null) {
                        animatorToStart.start();
                    }
                }
                this.loadingView.setVisibility(0);
                this.loadDoneView.setVisibility(8);
                return;
        }
    }

    public final ObjectAnimator getAnimator() {
        return this.animator;
    }

    public final View getLoadDone() {
        return this.loadDoneView;
    }

    public final ImageView getLoading() {
        return this.loadingView;
    }

    /**
     * The old animator is not cancelled here, so cancel it first if it may still be running.
     */
    public final void setAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }
}
