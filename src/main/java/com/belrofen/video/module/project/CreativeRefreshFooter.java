/*
 * A RefreshFooter for the refresh layout that shows a spinning loading icon while more items load.
 * The constructor inflates the footer layout, finds the loading icon and the done view, and sets
 * up an endlessly repeating rotation animator on the icon. onStateChanged then drives both views
 * and the animator from the new refresh state. Idle and pull-up states stop the spin and hide both
 * views, and any other state shows the icon and starts it spinning. In every branch shown, the
 * done view stays hidden.
 */
package com.belrofen.video.module.project;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.example.uicore.ui.recy.CustomFootView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.belrofen.video.module.common.recy.CustomAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class CreativeRefreshFooter extends CustomAbstract<CustomFootView> implements RefreshFooter {
    public final String logTag;
    public final ImageView loadingView;
    public final View loadDoneView;
    /**
     * Not final, so setAnimator can swap it; onStateChanged uses whichever animator is set at the
     * time of the call.
     */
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
        this.loadingView = findViewById(R.id.iv_loading);
        this.loadDoneView = findViewById(R.id.lyDone);
        // One full turn per 1000 ms; it spins until cancelled.
        this.animator = ObjectAnimator.ofFloat(this.loadingView, "rotation", 0.0f, 360.0f);
        if (this.animator != null) {
            this.animator.setDuration(1000L);
        }
        if (this.animator == null) {
            return;
        }
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // Cancelling resets the spin, so the next load starts from 0 degrees.
            case None:
                if (this.animator != null) {
                    this.animator.cancel();
                }
                // GONE rather than INVISIBLE, so the icon takes up no space while idle.
                this.loadingView.setVisibility(View.GONE);
                this.loadDoneView.setVisibility(View.GONE);
                return;
            // Pulling up, or releasing before a load starts, is treated like idle, so no spinner
            // is shown yet.
            case PullUpToLoad:
            case PullUpCanceled:
                if (this.animator != null) {
                    this.animator.cancel();
                }
                this.loadingView.setVisibility(View.GONE);
                this.loadDoneView.setVisibility(View.GONE);
                return;
            // Every other state counts as loading. The isRunning check stops repeated callbacks
            // from restarting the rotation.
            default:
                if (!this.animator.isRunning()) {
                    if (this.animator != null) {
                        this.animator.start();
                    }
                }
                this.loadingView.setVisibility(View.VISIBLE);
                this.loadDoneView.setVisibility(View.GONE);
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
     * Replaces the animator that drives the rotation; the new one starts at the next loading
     * state, and the old one is not cancelled here.
     */
    public final void setAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }
}
