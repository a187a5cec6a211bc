/*
 * Builds one wheel row in code: a FrameLayout holding a centered horizontal LinearLayout with an
 * optional icon followed by a single-line label. init runs from every constructor and creates both
 * children, so setImage and setText can be called at any time after construction. The icon stays
 * hidden until setImage is first called.
 */
package com.ws.libs.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ws.libs.utils.DpUtilsKt;

import com.belrofen.video.module.common.opt.DrawableIconBinder;

public class WheelItem extends FrameLayout {

    public TextView text;
    public ImageView image;

    public WheelItem(@NonNull Context context) {
        super(context);
        init();
    }

    public WheelItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LinearLayout mRootView = new LinearLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DpUtilsKt.dpToPx(45));
        mRootView.setOrientation(LinearLayout.HORIZONTAL);
        // setPadding takes raw pixels, unlike the row height, which goes through dpToPx.
        mRootView.setPadding(20, 20, 20, 20);
        mRootView.setGravity(Gravity.CENTER);
        addView(mRootView, lp);

        image = new ImageView(getContext());
        // The Integer tags 100 and 101 let code find the icon and the label with findViewWithTag
        // and an equal Integer.
        image.setTag(100);
        // GONE rather than INVISIBLE, so a row with no icon reserves no space for it.
        image.setVisibility(View.GONE);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.rightMargin = 20;
        mRootView.addView(image, imageParams);

        text = new TextView(getContext());
        text.setTag(101);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setSingleLine();
        text.setIncludeFontPadding(false);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mRootView.addView(text, params);
    }

    public void setImage(int resId) {
        // Once shown, the icon is never hidden again by this class, and a later call only swaps
        // the resource.
        image.setVisibility(View.VISIBLE);
        DrawableIconBinder.bindIcon(image, resId);
    }

    public void setText(CharSequence txt) {
        text.setText(txt);
    }

}
