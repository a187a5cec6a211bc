/*
 * Turns one inflated voice_list_item into a binding over its ConstraintLayout root and seven
 * required children. Both inflate overloads inflate the layout detached, add it to parent only
 * when asked, and pass it to bind. bind finds each child by id, stops at the first absent one, and
 * casts the root only after all are found.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds voice_list_item (one voice of the simple editor's list); all seven children are required.
 */
public final class VoiceListItemBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with id vwBorder satisfies the lookup.
   */
  @NonNull
  public final View vwBorder;

  private VoiceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivPlay, @NonNull ImageView ivThumb, @NonNull ImageView ivVip,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View vwBorder) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vwBorder = vwBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes create no LayoutParams, so whatever later
    // adds the view gets default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToParent false keeps the root's LayoutParams without attaching;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.voice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from ivLoading to vwBorder. Example: with ivVip and tvDesc both
    // absent, ivLoading, ivPlay and ivThumb are found, ivVip returns null, and id stays
    // R.id.ivVip. The message names ivVip, and tvDesc is never looked up.
    missingId:
    {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vwBorder;
      View vwBorder = ViewBindings.findChildViewById(rootView, id);
      if (vwBorder == null) {
        break missingId;
      }

      // The cast happens after all seven lookups, so a wrong root class shows up as
      // ClassCastException only when every child exists.
      return new VoiceListItemBinding((ConstraintLayout) rootView, ivLoading, ivPlay, ivThumb,
          ivVip, tvDesc, tvTitle, vwBorder);
    }
    // id still holds the failed lookup's id, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
