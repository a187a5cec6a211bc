/*
 * Binds the item_human_customize_upload layout the same way as the other item bindings. bind
 * fetches eleven required child views, checking for a null after each one, and builds an immutable
 * holder around them and the BLConstraintLayout root. Compared with the training item, this layout
 * has a RoundProgressBar and a progress text in place of a progress image and duration text, and a
 * reUploadBtn in place of reasonBtn. A missing view surfaces as a NullPointerException naming its
 * ID.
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
import com.belrofen.video.module.common.widget.RoundProgressBar;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHumanCustomizeUploadBinding implements ViewBinding {

    private final BLConstraintLayout rootView;

    /**
     * Group visibility applies to every view the group references in the layout XML; which views
     * those are is decided there, not here.
     */
    public final Group groupFailure;

    public final Group groupProgress;

    public final ImageView ivFailure;

    public final ImageView ivThumb;

    /**
     * The project's RoundProgressBar; the view with ID progress in the XML must be this class, or
     * the cast in bind fails.
     */
    public final RoundProgressBar progress;

    public final BLTextView reUploadBtn;

    public final TextView tvFailure;

    public final TextView tvProgress;

    public final TextView tvProgressDes;

    public final TextView tvTitle;

    public final BLView vMask;

    /**
     * Reached only from bind, after all eleven lookups have succeeded.
     */
    private ItemHumanCustomizeUploadBinding(
            BLConstraintLayout rootView,
            Group groupFailure,
            Group groupProgress,
            ImageView ivFailure,
            ImageView ivThumb,
            RoundProgressBar progress,
            BLTextView reUploadBtn,
            TextView tvFailure,
            TextView tvProgress,
            TextView tvProgressDes,
            TextView tvTitle,
            BLView vMask) {
        this.rootView = rootView;
        this.groupFailure = groupFailure;
        this.groupProgress = groupProgress;
        this.ivFailure = ivFailure;
        this.ivThumb = ivThumb;
        this.progress = progress;
        this.reUploadBtn = reUploadBtn;
        this.tvFailure = tvFailure;
        this.tvProgress = tvProgress;
        this.tvProgressDes = tvProgressDes;
        this.tvTitle = tvTitle;
        this.vMask = vMask;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemHumanCustomizeUploadBinding inflate(LayoutInflater inflater) {
        // Convenience overload for callers with no parent; the root gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemHumanCustomizeUploadBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, so the inflated root, not the parent, is what reaches
        // bind.
        View root = inflater.inflate(R.layout.item_human_customize_upload, parent, false);
        // parent must be non-null here or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order of the fields, and the exception reports the first missing ID in
     * that order, not all of them.
     */
    public static ItemHumanCustomizeUploadBinding bind(View rootView) {
        int id;
        // No break targets this label: the nested ifs either return from inside it or fall through
        // to the throw after it.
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
                        id = R.id.ivThumb;
                        ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivThumb != null) {
                            id = R.id.progress;
                            // A null result means no descendant of rootView carries this ID; a
                            // view of another type would instead fail the cast with
                            // ClassCastException.
                            RoundProgressBar progress = (RoundProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progress != null) {
                                id = R.id.reUploadBtn;
                                BLTextView reUploadBtn = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                if (reUploadBtn != null) {
                                    id = R.id.tvFailure;
                                    TextView tvFailure = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvFailure != null) {
                                        id = R.id.tvProgress;
                                        TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvProgress != null) {
                                            id = R.id.tvProgressDes;
                                            TextView tvProgressDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvProgressDes != null) {
                                                id = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTitle != null) {
                                                    id = R.id.v_mask;
                                                    BLView vMask = (BLView) ViewBindings.findChildViewById(rootView, id);
                                                    if (vMask != null) {
                                                        // Casts the root to BLConstraintLayout, so binding a
                                                        // layout whose top element has another type fails
                                                        // here even when all children are present.
                                                        return new ItemHumanCustomizeUploadBinding((BLConstraintLayout) rootView,
                                                                groupFailure, groupProgress, ivFailure, ivThumb, progress, reUploadBtn,
                                                                tvFailure, tvProgress, tvProgressDes, tvTitle, vMask);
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
        // For instance, with every view present except v_mask, id equals R.id.v_mask and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
