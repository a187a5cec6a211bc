/*
 * Holds typed references to the views of the fragment_dialog_smart_script_text_style layout: a
 * BLConstraintLayout root containing ivCancel, ivSure and a WheelView. Either inflate overload
 * produces the view tree and passes its root to bind. bind searches for the three children in
 * order and constructs the object only if all are present. Otherwise it throws, naming the first
 * one missing.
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

public final class FragmentDialogSmartScriptTextStyleBinding implements ViewBinding {
  private final BLConstraintLayout rootView;

  public final ImageView ivCancel;

  public final ImageView ivSure;

  public final WheelView wheelView;

  /**
   * Private, so the only way to obtain an instance is bind, after every child reference has been
   * checked for null.
   */
  private FragmentDialogSmartScriptTextStyleBinding(BLConstraintLayout rootView,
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

  public static FragmentDialogSmartScriptTextStyleBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentDialogSmartScriptTextStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; when a parent is passed it
    // only shapes the layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_dialog_smart_script_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogSmartScriptTextStyleBinding bind(View rootView) {
    int id;
    // The break skips construction and leaves id set to the last id tried, which is the missing
    // one; if ivSure is absent, ivCancel was found and id is R.id.ivSure.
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

      // The cast holds only if the layout's top element is a BLConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new FragmentDialogSmartScriptTextStyleBinding((BLConstraintLayout) rootView, ivCancel,
          ivSure, wheelView);
    }
    // Converts the int id to a package:type/name string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
