/*
 * Wraps the upload entry item layout in one object whose fields give direct access to its icon,
 * its text and a background view. The root here is a BLConstraintLayout, and getRoot returns that
 * narrower type. Inflating goes through bind, which finds each child by id and throws on the first
 * one missing.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.photo.dance.R;

public final class ItemPhotoDanceUploadEntryBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivUploadEntry;

  @NonNull
  public final TextView tvUploadEntry;

  @NonNull
  public final BLView vBg;

  private ItemPhotoDanceUploadEntryBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivUploadEntry, @NonNull TextView tvUploadEntry, @NonNull BLView vBg) {
    this.rootView = rootView;
    this.ivUploadEntry = ivUploadEntry;
    this.tvUploadEntry = tvUploadEntry;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDanceUploadEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDanceUploadEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root. A true attachToParent
    // then adds it manually, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_photo_dance_upload_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDanceUploadEntryBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still names the view whose lookup failed, checked in field order.
    missingId: {
      id = R.id.iv_upload_entry;
      ImageView ivUploadEntry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadEntry == null) {
        break missingId;
      }

      id = R.id.tv_upload_entry;
      TextView tvUploadEntry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadEntry == null) {
        break missingId;
      }

      id = R.id.v_bg;
      BLView vBg = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a BLConstraintLayout, for example a
      // plain ConstraintLayout.
      return new ItemPhotoDanceUploadEntryBinding((BLConstraintLayout) rootView, ivUploadEntry,
          tvUploadEntry, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
