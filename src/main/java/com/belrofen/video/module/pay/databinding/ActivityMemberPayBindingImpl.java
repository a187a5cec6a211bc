/*
 * Binds the member-pay screen layout. mapBindings resolves 53 view slots from the inflated root
 * into the fields of ActivityMemberPayBinding, eight click listeners are attached, and each click
 * is routed to the MemberPayActivity.ProxyClick held in mClick. The constructor maps the views,
 * creates the listeners with source ids 1 to 8, then calls invalidateAll, whose 0x2 dirty bit
 * makes the first executeBindings attach every listener. setClick only stores the handler and
 * raises bit 0x1. Listeners read mClick when a click happens, so swapping the handler needs no
 * rewiring. Dirty-flag reads and writes happen under the instance lock.
 */
package com.belrofen.video.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.video.module.pay.BR;

/**
 * Implements the callback Listener interface so each per-view OnClickListener can hand its numeric
 * source id back to _internalCallbackOnClick.
 */
public class ActivityMemberPayBindingImpl extends ActivityMemberPayBinding implements com.belrofen.video.module.pay.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array, covering slots 9 to 52. Slots 0 to 8
     * are not listed here, and slot 0 is the root FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with the array index its view is stored at. For example,
        // the player view goes to slot 10 and reaches the superclass as bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.clRootLayout, 9);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.player, 10);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.ivTopBg, 11);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.clSkus, 12);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.viewIndicatorVip, 13);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.viewIndicatorRefueling, 14);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvVipTab, 15);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvRefuelingBagTab, 16);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.groupTab, 17);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.clVipMember, 18);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.topBgView, 19);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvTitle, 20);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.space, 21);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.imgRight1, 22);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.imgRight2, 23);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.imgRight3, 24);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.imgRight4, 25);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvRight1, 26);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvRight2, 27);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvRight3, 28);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvRight4, 29);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.llDetails, 30);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.clVipContent, 31);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.ivHasBeanVip, 32);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvHasBeanVip, 33);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvExpireDateTip, 34);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvExpireDate, 35);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvPay, 36);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvAgree, 37);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvHasPurchase, 38);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvAutoSubTip, 39);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.llError, 40);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.ivError, 41);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvError, 42);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.lvLoading, 43);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.groupError, 44);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.flContent, 45);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.viewHelper, 46);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.gifLoading, 47);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.clNoNetwork, 48);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.ivNetworkIcon, 49);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.tvNetworkDescription, 50);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.lvNetworkLoading, 51);
        sViewsWithIds.put(com.belrofen.video.module.pay.R.id.networkGroup, 52);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * There is one listener per clickable view, numbered by the source id in its name. They are
     * final and created in the constructor, so they are attached once and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills an array of 53 slots, indices 0 to 52, matching the highest
     * index in sViewsWithIds. The private constructor then consumes that array.
     */
    public ActivityMemberPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the superclass with 0 observed fields, then clears tags,
     * registers the binding on the root and creates the listeners. invalidateAll comes last so the
     * first pass finds the listeners already built.
     */
    private ActivityMemberPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[45]
            , (com.belrofen.video.module.common.widget.LoadingView) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[3]
            , (com.belrofen.video.module.common.widget.LoadingView) bindings[43]
            , (com.belrofen.video.module.common.widget.LoadingView) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (com.belrofen.video.module.common.player.PlayerBox) bindings[10]
            , (android.view.View) bindings[21]
            , (com.noober.background.view.BLView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (com.noober.background.view.BLView) bindings[5]
            , (android.view.View) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        // mapBindings has finished with these tags, so each one is reset to null.
        this.btnNetworkRetry.setTag(null);
        this.btnRetry.setTag(null);
        this.imgClose.setTag(null);
        this.ivBenefitDetail.setTag(null);
        this.ivNoNetworkBack.setTag(null);
        this.llPay.setTag(null);
        // Slot 0 holds the layout's root FrameLayout, kept in this class rather than in the
        // superclass.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBenefitDetail.setTag(null);
        this.viewClose.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 6);
        // The int given to each listener is the sourceId that _internalCallbackOnClick switches
        // on, so it must match a case there. An id with no case makes the click do nothing.
        mCallback2 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.belrofen.video.module.pay.generated.callback.OnClickListener(this, 3);
        // Sets the flags to 0x2 and schedules a rebind. Without this call executeBindings would
        // never see that bit, and no view would get a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings does no work for 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, 0x1 alone after setClick returns true
            // even though executeBindings would do nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.click is accepted; any other id returns false and changes nothing. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.belrofen.video.module.pay.ui.MemberPayActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.belrofen.video.module.pay.ui.MemberPayActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises bit 0x1, which executeBindings does not test. The listeners use the new
            // handler on their next click because they read mClick at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // Schedules a pass even after the first binding is done, although that pass then finds no
        // 0x2 bit and attaches nothing.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a racing setClick either lands before the copy
        // or leaves its bit for the next pass; it is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 leads to work. Trace: setClick before the first pass gives 0x2|0x1 = 0x3,
        // and 0x3 & 0x2 = 0x2, so all eight listeners are attached. A later setClick gives 0x1,
        // and 0x1 & 0x2 = 0, so nothing is reassigned.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNetworkRetry.setOnClickListener(mCallback8);
            this.btnRetry.setOnClickListener(mCallback4);
            this.imgClose.setOnClickListener(mCallback6);
            this.ivBenefitDetail.setOnClickListener(mCallback1);
            this.ivNoNetworkBack.setOnClickListener(mCallback7);
            this.llPay.setOnClickListener(mCallback3);
            this.tvBenefitDetail.setOnClickListener(mCallback2);
            this.viewClose.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.belrofen.video.module.pay.ui.MemberPayActivity.ProxyClick Click = mClick;



        // sourceId comes from the listener that fired. Each case re-checks the local copy of
        // mClick, so a click before setClick or after setClick(null) does nothing. Ids 1 and 2
        // call goBenefitDetail, 3 calls pay, 4 and 8 call retry with the clicked view, and 5 to 7
        // call close.
        switch(sourceId) {
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.goBenefitDetail();
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.goBenefitDetail();
                }
                break;
            }
            case 3: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.pay();
                }
                break;
            }
            case 4: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.retry(callbackArg_0);
                }
                break;
            }
            case 5: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.close();
                }
                break;
            }
            case 6: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.close();
                }
                break;
            }
            case 7: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.close();
                }
                break;
            }
            case 8: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    // Same action as case 4; the two retry cases are the only ones that forward
                    // the clicked view.
                    Click.retry(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
