/*
 * Wraps the item_home_voiceover_sub_template layout in a holder whose public final fields point at
 * its fifteen required child views, including three nested ConstraintLayouts and a constraint
 * Group. Either inflate overload inflates the layout, optionally attaches it, and passes the root
 * to bind. bind finds each child by ID in a fixed order and calls the private constructor only if
 * all are found; otherwise it throws, naming the first missing ID. Each holder stays tied to the
 * single tree it was built from, and its fields are never reassigned.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.main.v3.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeVoiceoverSubTemplateBinding implements ViewBinding {
  /**
   * The root is typed as BLConstraintLayout, so bind accepts only a tree whose top view is that
   * class or a subclass.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomizeCard;

  @NonNull
  public final ConstraintLayout clCustomizeStatus;

  @NonNull
  public final ConstraintLayout clPlayerContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so this field lets callers show or hide those views together.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final AppCompatImageView ivCustomizePic;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * This field and the three TextView fields are typed with the platform classes, so any ImageView
   * or TextView subclass in the layout satisfies bind.
   */
  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final BLImageView ivVoiceCountry;

  @NonNull
  public final AppCompatImageView ivVoicePic;

  @NonNull
  public final AppCompatTextView tvCustomizeTitle;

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

  /**
   * Stores the references without checks; bind has already ruled out every null before calling
   * here.
   */
  private ItemHomeVoiceoverSubTemplateBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomizeCard, @NonNull ConstraintLayout clCustomizeStatus,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull Group groupProgress,
      @NonNull AppCompatImageView ivCustomizePic, @NonNull AppCompatImageView ivPlay,
      @NonNull ImageView ivProgress, @NonNull BLImageView ivVoiceCountry,
      @NonNull AppCompatImageView ivVoicePic, @NonNull AppCompatTextView tvCustomizeTitle,
      @NonNull TextView tvProgressDes, @NonNull TextView tvVoiceDesc,
      @NonNull TextView tvVoiceTitle, @NonNull BLLinearLayout viewMore,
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
  public static ItemHomeVoiceoverSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root without layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVoiceoverSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create layout params for the root; attach
    // stays false so the root itself is returned.
    View root = inflater.inflate(R.layout.item_home_voiceover_sub_template, parent, false);
    // A null parent together with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVoiceoverSubTemplateBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so after a break it is the missing one.
    int id;
    // The first null lookup breaks to the throw below, skipping all later lookups and the return.
    // For example, if every view through tvVoiceDesc is found but tvVoiceTitle is not, id is
    // R.id.tvVoiceTitle and the message names it.
    missingId: {
      id = R.id.clCustomizeCard;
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
      // The Group is looked up like any other child, so a layout without this ID fails bind even
      // though the Group is never drawn.
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ivCustomizePic;
      AppCompatImageView ivCustomizePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizePic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatImageView ivVoicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePic == null) {
        break missingId;
      }

      id = R.id.tvCustomizeTitle;
      AppCompatTextView tvCustomizeTitle = ViewBindings.findChildViewById(rootView, id);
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
      View viewVoiceCountryBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceCountryBg == null) {
        break missingId;
      }

      // Casting to BLConstraintLayout throws ClassCastException when the root is another type,
      // even after every child lookup has succeeded.
      return new ItemHomeVoiceoverSubTemplateBinding((BLConstraintLayout) rootView, clCustomizeCard,
          clCustomizeStatus, clPlayerContainer, groupProgress, ivCustomizePic, ivPlay, ivProgress,
          ivVoiceCountry, ivVoicePic, tvCustomizeTitle, tvProgressDes, tvVoiceDesc, tvVoiceTitle,
          viewMore, viewVoiceCountryBg);
    }
    // getResourceName turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
