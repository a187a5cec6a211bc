/*
 * Binds a voice card layout rooted at a BLConstraintLayout with fifteen required children: three
 * nested ConstraintLayouts, a Group, image views, text views, a BLLinearLayout and a plain View.
 * inflate with no parent and inflate with a parent both hand the inflated root to bind, which can
 * also be used on a view inflated elsewhere. bind resolves the children in field order, stops at
 * the first missing one and reports its resource name. Only when all fifteen are found does it
 * call the private constructor. The root is cast, not looked up, because the child search starts
 * below it.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.main.v2.R;

public final class ItemMainAvatarSubVoiceBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomizeCard;

  @NonNull
  public final ConstraintLayout clCustomizeStatus;

  @NonNull
  public final ConstraintLayout clPlayerContainer;

  /**
   * Setting visibility on this Group changes the views it references in the layout, not one single
   * widget.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivCustomizePic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final BLImageView ivVoiceCountry;

  @NonNull
  public final ImageView ivVoicePic;

  @NonNull
  public final TextView tvCustomizeTitle;

  @NonNull
  public final TextView tvProgressDes;

  @NonNull
  public final TextView tvVoiceDesc;

  @NonNull
  public final TextView tvVoiceTitle;

  @NonNull
  public final BLLinearLayout viewMore;

  @NonNull
  public final View viewVoiceCountryBg;

  private ItemMainAvatarSubVoiceBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomizeCard, @NonNull ConstraintLayout clCustomizeStatus,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull Group groupProgress,
      @NonNull ImageView ivCustomizePic, @NonNull ImageView ivPlay, @NonNull ImageView ivProgress,
      @NonNull BLImageView ivVoiceCountry, @NonNull ImageView ivVoicePic,
      @NonNull TextView tvCustomizeTitle, @NonNull TextView tvProgressDes,
      @NonNull TextView tvVoiceDesc, @NonNull TextView tvVoiceTitle, @NonNull BLLinearLayout viewMore,
      @NonNull View viewVoiceCountryBg) {
    this.rootView = rootView;
    this.clCustomizeCard = clCustomizeCard;
    this.clCustomizeStatus = clCustomizeStatus;
    this.clPlayerContainer = clPlayerContainer;
    this.groupProgress = groupProgress;
    this.ivCustomizePic = ivCustomizePic;
    this.ivPlay = ivPlay;
    this.ivProgress = ivProgress;
    this.ivVoiceCountry = ivVoiceCountry;
    this.ivVoicePic = ivVoicePic;
    this.tvCustomizeTitle = tvCustomizeTitle;
    this.tvProgressDes = tvProgressDes;
    this.tvVoiceDesc = tvVoiceDesc;
    this.tvVoiceTitle = tvVoiceTitle;
    this.viewMore = viewMore;
    this.viewVoiceCountryBg = viewVoiceCountryBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAvatarSubVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAvatarSubVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params; the
    // manual addView below then attaches only on request.
    View root = inflater.inflate(R.layout.item_main_avatar_sub_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAvatarSubVoiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.clCustomizeCard;
      // The nested containers are found anywhere under the root, since findChildViewById calls
      // findViewById on each direct child and so searches whole subtrees.
      ConstraintLayout clCustomizeCard = ViewBindings.findChildViewById(rootView, id);
      if (clCustomizeCard == null) {
        break missingId;
      }

      id = R.id.clCustomizeStatus;
      ConstraintLayout clCustomizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (clCustomizeStatus == null) {
        break missingId;
      }

      id = R.id.clPlayerContainer;
      ConstraintLayout clPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerContainer == null) {
        break missingId;
      }

      id = R.id.groupProgress;
      // A ConstraintLayout Group is itself a View subclass, so it is found by id like any other
      // child.
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ivCustomizePic;
      ImageView ivCustomizePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizePic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivVoiceCountry;
      BLImageView ivVoiceCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCountry == null) {
        break missingId;
      }

      id = R.id.ivVoicePic;
      ImageView ivVoicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePic == null) {
        break missingId;
      }

      id = R.id.tvCustomizeTitle;
      TextView tvCustomizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeTitle == null) {
        break missingId;
      }

      id = R.id.tvProgressDes;
      TextView tvProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDes == null) {
        break missingId;
      }

      id = R.id.tvVoiceDesc;
      TextView tvVoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDesc == null) {
        break missingId;
      }

      id = R.id.tvVoiceTitle;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.viewMore;
      BLLinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.viewVoiceCountryBg;
      // As the last lookup, a missing viewVoiceCountryBg is reported only after the fourteen
      // earlier ids have all resolved.
      View viewVoiceCountryBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceCountryBg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several adjacent parameters
      // share a type, so swapping tvVoiceDesc and tvVoiceTitle, for example, would compile and
      // bind the wrong views.
      return new ItemMainAvatarSubVoiceBinding((BLConstraintLayout) rootView, clCustomizeCard,
          clCustomizeStatus, clPlayerContainer, groupProgress, ivCustomizePic, ivPlay, ivProgress,
          ivVoiceCountry, ivVoicePic, tvCustomizeTitle, tvProgressDes, tvVoiceDesc, tvVoiceTitle,
          viewMore, viewVoiceCountryBg);
    }
    // Example: with ivPlay absent, id holds R.id.ivPlay at the break, so the message names it, and
    // ivProgress through viewVoiceCountryBg are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
