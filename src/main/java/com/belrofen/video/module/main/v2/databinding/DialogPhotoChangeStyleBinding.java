/*
 * Binds the dialog_photo_change_style layout to four typed views: a close image, a title, a
 * RecyclerView for the styles and a UIStateView. inflate creates the tree and passes it to bind.
 * bind finds each child by id and returns a binding only when all four exist, otherwise it throws
 * with the name of the first missing id.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPhotoChangeStyleBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UIStateView uiStateView;

  /**
   * Only bind constructs this, so rvStyle, uiStateView and the other fields are never null.
   */
  private DialogPhotoChangeStyleBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvStyle, @NonNull TextView tvTitle,
      @NonNull UIStateView uiStateView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvStyle = rvStyle;
    this.tvTitle = tvTitle;
    this.uiStateView = uiStateView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoChangeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoChangeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added to it right
    // after inflating.
    View root = inflater.inflate(R.layout.dialog_photo_change_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoChangeStyleBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // Order matters for the error: with ivClose and uiStateView both absent, the message names
    // ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      // UIStateView is this program's own widget class, and the view under this id must be one or
      // the cast throws.
      UIStateView uiStateView = (UIStateView) ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; getRoot later returns it with that type.
      return new DialogPhotoChangeStyleBinding((BLConstraintLayout) rootView, ivClose, rvStyle,
          tvTitle, uiStateView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into readable text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
