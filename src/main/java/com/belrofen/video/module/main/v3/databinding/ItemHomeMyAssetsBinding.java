/*
 * Wraps the item_home_my_assets layout, whose root is a LinearLayout, in a holder that exposes two
 * dividers, a list view and three text views as public final fields. Control runs from either
 * inflate overload into bind, which resolves every child by ID and only then calls the private
 * constructor. Holders share no state, and each one stays bound to the tree it was built from.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrofen.video.module.common.widget.BetterGesturesRecyclerView;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeMyAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final BetterGesturesRecyclerView rvAssets;

  @NonNull
  public final AppCompatTextView tvMyTalkingPhoto;

  @NonNull
  public final AppCompatTextView tvMyVideoAvatar;

  @NonNull
  public final AppCompatTextView tvMyVoiceover;

  private ItemHomeMyAssetsBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull BetterGesturesRecyclerView rvAssets,
      @NonNull AppCompatTextView tvMyTalkingPhoto, @NonNull AppCompatTextView tvMyVideoAvatar,
      @NonNull AppCompatTextView tvMyVoiceover) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.rvAssets = rvAssets;
    this.tvMyTalkingPhoto = tvMyTalkingPhoto;
    this.tvMyVideoAvatar = tvMyVideoAvatar;
    this.tvMyVoiceover = tvMyVoiceover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.item_home_my_assets, parent, false);
    // The parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMyAssetsBinding bind(@NonNull View rootView) {
    int id;
    // The first ID not found breaks out of the block with id still set to it; if only
    // tvMyVoiceover were absent, the five earlier lookups succeed and the message names
    // tvMyVoiceover.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.rvAssets;
      // bind requires the view under this ID to be a BetterGesturesRecyclerView or a subclass;
      // another class fails the typed assignment with ClassCastException.
      BetterGesturesRecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.tvMyTalkingPhoto;
      AppCompatTextView tvMyTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.tvMyVideoAvatar;
      AppCompatTextView tvMyVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideoAvatar == null) {
        break missingId;
      }

      id = R.id.tvMyVoiceover;
      AppCompatTextView tvMyVoiceover = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVoiceover == null) {
        break missingId;
      }

      // Binding a tree whose root is not a LinearLayout throws ClassCastException at this cast,
      // after all the lookups have passed.
      return new ItemHomeMyAssetsBinding((LinearLayout) rootView, divider1, divider2, rvAssets,
          tvMyTalkingPhoto, tvMyVideoAvatar, tvMyVoiceover);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
