/*
 * Binds the ps_fragment_preview layout, whose ConstraintLayout root holds six required views,
 * including a MagicalView, a completion view, a title bar and a plain click-target View. inflate
 * loads the tree unattached and always passes its root to bind. bind resolves each id in sequence
 * and stops at the first one that is missing, reporting it in a NullPointerException. Callers
 * reach the views through the public final fields and attach getRoot to their host.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.R;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.PreviewTitleBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PsFragmentPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MagicalView magical;

    public final CompleteSelectView psCompleteSelect;

    public final MediumBoldTextView psTvSelected;

    public final MediumBoldTextView psTvSelectedWord;

    /**
     * Declared as a plain View because bind looks it up without a cast, so any view type placed
     * under that id satisfies the binding.
     */
    public final View selectClickArea;

    public final PreviewTitleBar titleBar;

    /**
     * The arguments are positional and two of them are MediumBoldTextViews, so swapping
     * psTvSelected and psTvSelectedWord at a call site would still compile but bind the wrong
     * views.
     */
    private PsFragmentPreviewBinding(ConstraintLayout rootView,
                                     MagicalView magical,
                                     CompleteSelectView psCompleteSelect,
                                     MediumBoldTextView psTvSelected,
                                     MediumBoldTextView psTvSelectedWord,
                                     View selectClickArea,
                                     PreviewTitleBar titleBar) {
        this.rootView = rootView;
        this.magical = magical;
        this.psCompleteSelect = psCompleteSelect;
        this.psTvSelected = psTvSelected;
        this.psTvSelectedWord = psTvSelectedWord;
        this.selectClickArea = selectClickArea;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PsFragmentPreviewBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static PsFragmentPreviewBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // The view is never attached here, so the call returns the layout root rather than parent;
        // attachment is decided by the flag below.
        View root = inflater.inflate(R.layout.ps_fragment_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PsFragmentPreviewBinding bind(View rootView) {
        int id;
        // The lookup order decides which id is reported. If ps_tv_selected and title_bar were both
        // missing, the loop breaks at ps_tv_selected and title_bar is never checked.
        missingId: {
            id = R.id.magical;
            MagicalView magical = (MagicalView) ViewBindings.findChildViewById(rootView, id);
            if (magical == null) {
                break missingId;
            }

            id = R.id.ps_complete_select;
            CompleteSelectView psCompleteSelect = (CompleteSelectView) ViewBindings.findChildViewById(rootView, id);
            if (psCompleteSelect == null) {
                break missingId;
            }

            id = R.id.ps_tv_selected;
            MediumBoldTextView psTvSelected = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (psTvSelected == null) {
                break missingId;
            }

            id = R.id.ps_tv_selected_word;
            MediumBoldTextView psTvSelectedWord = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (psTvSelectedWord == null) {
                break missingId;
            }

            id = R.id.select_click_area;
            // No cast is applied here, unlike the other lookups, matching the View type of the
            // field.
            View selectClickArea = ViewBindings.findChildViewById(rootView, id);
            if (selectClickArea == null) {
                break missingId;
            }

            id = R.id.title_bar;
            PreviewTitleBar titleBar = (PreviewTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new PsFragmentPreviewBinding((ConstraintLayout) rootView, magical,
                    psCompleteSelect, psTvSelected, psTvSelectedWord, selectClickArea, titleBar);
        }
        // id still holds the constant from the failed lookup, so getResourceName names exactly the
        // view that stopped the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
