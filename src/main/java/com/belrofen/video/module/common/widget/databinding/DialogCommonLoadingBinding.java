/*
 * Holds typed references to the views of the dialog_common_loading layout. inflate builds the view
 * tree and passes its root to bind. bind looks up the close icon, loading indicator, two text
 * views and divider by id, and throws with the resource name of the first id it cannot find.
 * Instances are only created inside bind after every lookup succeeds, so each public field is
 * non-null.
 */
package com.belrofen.video.module.common.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to FrameLayout, so the layout's top element
   * must be a FrameLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tip;

  @NonNull
  public final View viewLine;

  private DialogCommonLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LoadingView lvLoading, @NonNull TextView text, @NonNull TextView tip,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lvLoading = lvLoading;
    this.text = text;
    this.tip = tip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. When
    // attachToParent is true, the root is added explicitly afterwards, and bind runs on that same
    // root either way.
    View root = inflater.inflate(R.layout.dialog_common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, a missing tip view leaves id equal to R.id.tip, and the exception message gives
    // that resource's name.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogCommonLoadingBinding((FrameLayout) rootView, ivClose, lvLoading, text, tip,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
