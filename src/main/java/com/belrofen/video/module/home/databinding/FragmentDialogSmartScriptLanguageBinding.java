/*
 * Holds typed references to the views of the fragment_dialog_smart_script_language layout: a
 * BLConstraintLayout root with two ImageViews and a WheelView. Both inflate overloads build the
 * tree and hand its root to bind. bind checks that all three children exist, in order, before
 * constructing the object. A missing child makes bind throw with that child's resource name.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.home.R;
import com.ws.libs.wheelview.widget.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogSmartScriptLanguageBinding implements ViewBinding {
  private final BLConstraintLayout rootView;

  public final ImageView ivCancel;

  public final ImageView ivSure;

  public final WheelView wheelView;

  /**
   * Private, so instances come only from bind, after ivCancel, ivSure and wheelView have each been
   * found.
   */
  private FragmentDialogSmartScriptLanguageBinding(BLConstraintLayout rootView,
      ImageView ivCancel, ImageView ivSure, WheelView wheelView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivSure = ivSure;
    this.wheelView = wheelView;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogSmartScriptLanguageBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  public static FragmentDialogSmartScriptLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_smart_script_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogSmartScriptLanguageBinding bind(View rootView) {
    int id;
    // Every lookup sets id before searching, so a break reaches the throw with id naming the child
    // that was not found; if only wheelView is absent, the message names wheelView.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSure;
      ImageView ivSure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Requires the layout root to be a BLConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentDialogSmartScriptLanguageBinding((BLConstraintLayout) rootView, ivCancel,
          ivSure, wheelView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
