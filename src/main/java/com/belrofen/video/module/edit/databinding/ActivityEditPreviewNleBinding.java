/*
 * Holds typed references to the activity_edit_preview_nle layout's root, three frame layouts, a
 * close image and an export text view. Callers obtain it through inflate or bind, and bind throws
 * on the first view it cannot find.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

public final class ActivityEditPreviewNleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root into this field, so clContent and getRoot() refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flGuideMask;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final FrameLayout flPlayerZone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvExport;

  private ActivityEditPreviewNleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flGuideMask,
      @NonNull FrameLayout flPlayerContainer, @NonNull FrameLayout flPlayerZone,
      @NonNull ImageView ivClose, @NonNull BLTextView tvExport) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flGuideMask = flGuideMask;
    this.flPlayerContainer = flPlayerContainer;
    this.flPlayerZone = flPlayerZone;
    this.ivClose = ivClose;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPreviewNleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPreviewNleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_preview_nle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPreviewNleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another class fails at once with
      // ClassCastException and no id is reported.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.flGuideMask;
      FrameLayout flGuideMask = ViewBindings.findChildViewById(rootView, id);
      if (flGuideMask == null) {
        break missingId;
      }

      // The XML id is fl_player_container while the field is flPlayerContainer; the lookup uses
      // only the id, so renaming the field changes nothing here.
      id = R.id.fl_player_container;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.fl_player_zone;
      FrameLayout flPlayerZone = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerZone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvExport;
      BLTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      return new ActivityEditPreviewNleBinding((ConstraintLayout) rootView, clContent, flGuideMask,
          flPlayerContainer, flPlayerZone, ivClose, tvExport);
    }
    // Example: if only tvExport is absent, four lookups succeed, id ends as R.id.tvExport, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
