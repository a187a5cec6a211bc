/*
 * Wraps the item_human_customize_train layout in an object whose fields hold its child views.
 * inflate loads the XML, adds it to a parent if asked, and passes the result to bind. bind looks
 * up eleven required views by ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that ID. When either route returns, every public
 * field is non-null, and getRoot returns the BLConstraintLayout root.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHumanCustomizeTrainBinding implements ViewBinding {

    private final BLConstraintLayout rootView;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once, so
     * hiding this group hides more than one view.
     */
    public final Group groupFailure;

    public final Group groupProgress;

    public final ImageView ivFailure;

    public final ImageView ivProgress;

    public final ImageView ivThumb;

    public final BLTextView reasonBtn;

    public final TextView tvFailure;

    public final TextView tvProgressDes;

    public final TextView tvProgressDuration;

    public final TextView tvTitle;

    public final BLView vMask;

    /**
     * Private, so the null checks in bind cannot be skipped: every argument reaching here has
     * already been found and cast.
     */
    private ItemHumanCustomizeTrainBinding(
            BLConstraintLayout rootView,
            Group groupFailure,
            Group groupProgress,
            ImageView ivFailure,
            ImageView ivProgress,
            ImageView ivThumb,
            BLTextView reasonBtn,
            TextView tvFailure,
            TextView tvProgressDes,
            TextView tvProgressDuration,
            TextView tvTitle,
            BLView vMask) {
        this.rootView = rootView;
        this.groupFailure = groupFailure;
        this.groupProgress = groupProgress;
        this.ivFailure = ivFailure;
        this.ivProgress = ivProgress;
        this.ivThumb = ivThumb;
        this.reasonBtn = reasonBtn;
        this.tvFailure = tvFailure;
        this.tvProgressDes = tvProgressDes;
        this.tvProgressDuration = tvProgressDuration;
        this.tvTitle = tvTitle;
        this.vMask = vMask;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemHumanCustomizeTrainBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so layout_
        // attributes on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    public static ItemHumanCustomizeTrainBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false because LayoutInflater returns the parent, not the
        // inflated view, when it attaches. Passing the parent still gives the root matching layout
        // params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.item_human_customize_train, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required IDs. The root must be a BLConstraintLayout
     * and each found view must match its field type, or a cast throws ClassCastException.
     */
    public static ItemHumanCustomizeTrainBinding bind(View rootView) {
        // Set before each lookup, so that after a failure the code below the block can tell which
        // ID was missing.
        int id;
        // A failed null check falls out of this labeled block, skipping the remaining lookups, and
        // reaches the throw. Only a complete set of eleven views returns.
        missingId: {
            id = R.id.group_failure;
            Group groupFailure = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupFailure != null) {
                id = R.id.group_progress;
                Group groupProgress = (Group) ViewBindings.findChildViewById(rootView, id);
                if (groupProgress != null) {
                    id = R.id.ivFailure;
                    ImageView ivFailure = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivFailure != null) {
                        id = R.id.ivProgress;
                        ImageView ivProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivProgress != null) {
                            id = R.id.ivThumb;
                            ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivThumb != null) {
                                id = R.id.reasonBtn;
                                BLTextView reasonBtn = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                if (reasonBtn != null) {
                                    id = R.id.tvFailure;
                                    TextView tvFailure = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvFailure != null) {
                                        id = R.id.tvProgressDes;
                                        TextView tvProgressDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvProgressDes != null) {
                                            id = R.id.tvProgressDuration;
                                            TextView tvProgressDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvProgressDuration != null) {
                                                id = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTitle != null) {
                                                    id = R.id.v_mask;
                                                    BLView vMask = (BLView) ViewBindings.findChildViewById(rootView, id);
                                                    if (vMask != null) {
                                                        return new ItemHumanCustomizeTrainBinding((BLConstraintLayout) rootView, groupFailure,
                                                                groupProgress, ivFailure, ivProgress, ivThumb, reasonBtn, tvFailure,
                                                                tvProgressDes, tvProgressDuration, tvTitle, vMask);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both groups are found but ivFailure is not, id still equals R.id.ivFailure.
        // The message then ends with that ID's package-qualified resource name, in the form
        // package:id/ivFailure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
