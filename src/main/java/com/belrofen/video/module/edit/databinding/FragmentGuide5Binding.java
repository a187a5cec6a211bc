/*
 * Holds typed references to the views of the fragment_guide5 layout, obtained through inflate or
 * by calling bind on an existing tree. bind casts the root into clContainer, then looks up five
 * children in order and fails on the first one that is absent. It matches the guide4 holder field
 * for field, except that ivArrow is kept as a plain View.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.HollowOutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuide5Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContainer;

  public final BLConstraintLayout clContent;

  public final HollowOutView hollow;

  /**
   * Declared as View rather than ImageView, so callers get only View methods here.
   */
  public final View ivArrow;

  public final TextView tvDesc;

  public final BLTextView tvNext;

  public final TextView tvTitle;

  private FragmentGuide5Binding(ConstraintLayout rootView,
      ConstraintLayout clContainer, BLConstraintLayout clContent,
      HollowOutView hollow, View ivArrow, TextView tvDesc,
      BLTextView tvNext, TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContent = clContent;
    this.hollow = hollow;
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGuide5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGuide5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params; addView attaches it when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGuide5Binding bind(View rootView) {
    int id;
    // id is updated before every lookup so that the code after this block, reached only by a
    // break, reports the id that came back null; e.g. a missing hollow stops the search before
    // ivArrow is tried.
    missingId: {
      ConstraintLayout clContainer = (ConstraintLayout) rootView;
      id = R.id.clContent;
      BLConstraintLayout clContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.hollow;
      HollowOutView hollow = (HollowOutView) ViewBindings.findChildViewById(rootView, id);
      if (hollow == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // No cast here, so a view of any type carrying this id satisfies the lookup.
      View ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGuide5Binding((ConstraintLayout) rootView, clContainer, clContent, hollow,
          ivArrow, tvDesc, tvNext, tvTitle);
    }
    // The exception is a NullPointerException carrying the resource name of the absent id, not a
    // null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
