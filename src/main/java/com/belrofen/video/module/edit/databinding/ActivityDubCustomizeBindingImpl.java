/*
 * Binds a DubViewModel to the dub customize layout: the selected resource's title goes into tvDub
 * and its sale mode into the ivVip mark. Three dirty bits track what changed: bit 0 the observed
 * selectedRes field, bit 1 the model reference and bit 2 a full invalidation. invalidateAll,
 * setModel and onFieldChange set these bits and ask for a rebind. executeBindings takes and clears
 * the bits under the lock, re-reads model.selectedRes.get(), re-registers the observer on
 * selectedRes as local field 0, and writes both views whenever any bit is set.
 */
package com.belrofen.video.module.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindings.BR;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.omp.DubViewModel;
import com.belrofen.video.module.common.omp.ResourceNode;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.ui.text.ScrollHandlerEditText;

import viewkit.BindingAdapters;

public class ActivityDubCustomizeBindingImpl extends ActivityDubCustomizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.clContainer, 5);
        sViewsWithIds.put(R.id.ivThumb, 6);
        sViewsWithIds.put(R.id.tvChange, 7);
        sViewsWithIds.put(R.id.etInput, 8);
        sViewsWithIds.put(R.id.tvExpected, 9);
        sViewsWithIds.put(R.id.tvExpectedDuration, 10);
        sViewsWithIds.put(R.id.llOperate, 11);
        sViewsWithIds.put(R.id.viewListen, 12);
        sViewsWithIds.put(R.id.icListen, 13);
        sViewsWithIds.put(R.id.tvListen, 14);
        sViewsWithIds.put(R.id.llCreateVideo, 15);
        sViewsWithIds.put(R.id.tvStartCreate, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityDubCustomizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, the two bound views and the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDubCustomizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single selectedRes
        // registration in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (BLConstraintLayout) bindings[5]
            , (ScrollHandlerEditText) bindings[8]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (BLLinearLayout) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (BLTextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (BLView) bindings[12]
            );
        // Clears the binding tags on the views this class writes to, now that mapBindings has
        // located them.
        this.ivVip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDub.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 2 so the first executeBindings fills both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted; other ids return false so the caller can try another
        // binding.
        if (BR.model == variableId) {
            setModel((DubViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DubViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model reference as changed; executeBindings then re-reads selectedRes from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectedRes((ObservableField<ResourceNode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelectedRes(ObservableField<ResourceNode> ModelSelectedRes, int fieldId) {
        // Only a whole-field change (BR._all), as sent by ObservableField.set, marks bit 0; other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelSelectedResGetTitle = null;
        int modelSelectedResGetSale_mode = 0;
        ObservableField<ResourceNode> modelSelectedRes = null;
        DubViewModel model = this.mModel;
        ResourceNode modelSelectedResGet = null;

        // The mask 0x7 covers all three bits, so any change re-reads the full chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.selectedRes
                    modelSelectedRes = model.getSelectedRes();
                }
                // Called even when modelSelectedRes is null, which drops the observer from a
                // previously registered field.
                updateRegistration(0, modelSelectedRes);


                if (modelSelectedRes != null) {
                    // read model.selectedRes.get()
                    modelSelectedResGet = modelSelectedRes.get();
                }


                // If the model, the field or its value is null, the views get a null title and
                // sale mode 0.
                if (modelSelectedResGet != null) {
                    // read model.selectedRes.get().getTitle()
                    modelSelectedResGetTitle = modelSelectedResGet.getTitle();
                    // read model.selectedRes.get().getSale_mode()
                    modelSelectedResGetSale_mode = modelSelectedResGet.getSale_mode();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVipMark(this.ivVip, modelSelectedResGetSale_mode);
            TextViewBindingAdapter.setText(this.tvDub, modelSelectedResGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.selectedRes
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
