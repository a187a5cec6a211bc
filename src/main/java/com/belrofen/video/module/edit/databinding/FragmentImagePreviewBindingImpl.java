/*
 * Controls the visibility of one TextView from a single Boolean. setShowCutout, or setVariable
 * with the matching id, stores the value and sets dirty bit 0x1. invalidateAll sets bit 0x2. Both
 * then request a rebind, and executeBindings later takes and clears the flags under the instance
 * lock and applies the value when either bit is set. The other four views are only held.
 */
package com.belrofen.video.module.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrofen.video.module.edit.EditDefaults;

/**
 * Binds fragment_image_preview: the cutout button shows only while showCutout is true
 * (variable EditDefaults.DEFAULT_ID, the module's one bound variable).
 */
public class FragmentImagePreviewBindingImpl extends FragmentImagePreviewBinding {

    /**
     * Maps five layout ids to binding slots 1 to 5; mapBindings fills a six-slot array whose slot
     * 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belrofen.video.module.edit.R.id.ivCover, 1);
        sViewsWithIds.put(com.belrofen.video.module.edit.R.id.tvCrop, 2);
        sViewsWithIds.put(com.belrofen.video.module.edit.R.id.tvCutout, 3);
        sViewsWithIds.put(com.belrofen.video.module.edit.R.id.viewBottom, 4);
        sViewsWithIds.put(com.belrofen.video.module.edit.R.id.viewTop, 5);
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1;

    public FragmentImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3], (View) bindings[4], (View) bindings[5]);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the visibility even if setShowCutout is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (EditDefaults.DEFAULT_ID == variableId) {
            // A non-Boolean value throws ClassCastException; null is accepted and hides the
            // button.
            setShowCutout((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShowCutout(@Nullable Boolean showCutout) {
        this.mShowCutout = showCutout;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(EditDefaults.DEFAULT_ID);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together, so a setter that runs during binding sets a bit
        // again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setShowCutout(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and tvCutout
        // becomes VISIBLE; null or false gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCutout.setVisibility(Boolean.TRUE.equals(mShowCutout) ? View.VISIBLE : View.GONE);
        }
    }
}
