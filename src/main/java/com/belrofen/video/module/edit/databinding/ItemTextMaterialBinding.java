/*
 * Holds the item_text_material layout, whose root is a CardView containing three
 * AppCompatImageViews, an ImageView, a LoadingView and a BLTextView, all required. Both inflate
 * overloads end in bind. bind checks the six children in order and throws naming the first missing
 * one, so every field of the returned holder is non-null.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextMaterialBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to CardView; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final ImageView ivTryAgain;

  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final BLTextView tvDuration;

  /**
   * Private and called only from bind after all six lookups succeed, so no field can be null.
   */
  private ItemTextMaterialBinding(@NonNull CardView rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView cover, @NonNull ImageView ivTryAgain,
      @NonNull AppCompatImageView ivVolume, @NonNull LoadingView loading,
      @NonNull BLTextView tvDuration) {
    this.rootView = rootView;
    this.close = close;
    this.cover = cover;
    this.ivTryAgain = ivTryAgain;
    this.ivVolume = ivVolume;
    this.loading = loading;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_text_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMaterialBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so it names the failing child after a break. If cover is
      // missing, close is found, id moves to R.id.cover, and the break skips the remaining four
      // lookups.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivTryAgain;
      ImageView ivTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivTryAgain == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      BLTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when every child was found.
      return new ItemTextMaterialBinding((CardView) rootView, close, cover, ivTryAgain, ivVolume,
          loading, tvDuration);
    }
    // Reached only through a break; getResourceName converts the failing id to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
