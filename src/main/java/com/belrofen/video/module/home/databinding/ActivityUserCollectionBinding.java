/*
 * Keeps typed references to the nineteen named children of the activity_user_collection layout,
 * including two EditTexts, two FlexboxLayouts, a PlayerBox and a ScrollView, below a
 * ConstraintLayout root. inflate builds the tree and calls bind; bind resolves every id in field
 * order and constructs the binding only if all are found. The first missing view ends bind with
 * NullPointerException naming that view, so callers never get a binding with null fields. The
 * fields are final, so one binding stays tied to the one tree it was built from.
 */
package com.belrofen.video.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.belrofen.video.module.common.player.PlayerBox;
import com.belrofen.video.module.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSuggest;

  @NonNull
  public final CardView cv;

  @NonNull
  public final EditText etPlatform;

  @NonNull
  public final EditText etType;

  @NonNull
  public final FlexboxLayout fbLPlatform;

  @NonNull
  public final FlexboxLayout fbLType;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerBox playerBox;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvPlatformTitle;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvUserText;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vMask;

  /**
   * Also typed as plain View; bind's assignment can never fail with ClassCastException for this
   * field.
   */
  @NonNull
  public final View vSpace;

  /**
   * Private and called only from bind, which has already checked each of the twenty arguments.
   */
  private ActivityUserCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSuggest, @NonNull CardView cv,
      @NonNull EditText etPlatform, @NonNull EditText etType, @NonNull FlexboxLayout fbLPlatform,
      @NonNull FlexboxLayout fbLType, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull PlayerBox playerBox, @NonNull ScrollView sv, @NonNull TextView tvPlatformTitle,
      @NonNull TextView tvSuccess, @NonNull TextView tvTitle, @NonNull TextView tvTypeTitle,
      @NonNull TextView tvUserText, @NonNull TextView tvUserTitle, @NonNull View vMask,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSuggest = btnSuggest;
    this.cv = cv;
    this.etPlatform = etPlatform;
    this.etType = etType;
    this.fbLPlatform = fbLPlatform;
    this.fbLType = fbLType;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.playerBox = playerBox;
    this.sv = sv;
    this.tvPlatformTitle = tvPlatformTitle;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUserText = tvUserText;
    this.tvUserTitle = tvUserTitle;
    this.vMask = vMask;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is added anywhere and the
    // caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent; that root is
    // what bind needs to find the children and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_user_collection, parent, false);
    if (attachToParent) {
      // Manual attachment after inflation. With parent null and attachToParent true this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCollectionBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSuggest;
      Button btnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.etPlatform;
      EditText etPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etPlatform == null) {
        break missingId;
      }

      id = R.id.etType;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.fbLPlatform;
      FlexboxLayout fbLPlatform = ViewBindings.findChildViewById(rootView, id);
      if (fbLPlatform == null) {
        break missingId;
      }

      id = R.id.fbLType;
      FlexboxLayout fbLType = ViewBindings.findChildViewById(rootView, id);
      if (fbLType == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // PlayerBox is a class of this app; the lookup only requires that the view with this id is
      // an instance of it.
      id = R.id.playerBox;
      PlayerBox playerBox = ViewBindings.findChildViewById(rootView, id);
      if (playerBox == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvPlatformTitle;
      TextView tvPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTitle == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvUserText;
      TextView tvUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserText == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a root that is not a ConstraintLayout
      // still throws ClassCastException on this cast.
      return new ActivityUserCollectionBinding((ConstraintLayout) rootView, btnBack, btnSuggest, cv,
          etPlatform, etType, fbLPlatform, fbLType, ivImage, ivPlay, playerBox, sv, tvPlatformTitle,
          tvSuccess, tvTitle, tvTypeTitle, tvUserText, tvUserTitle, vMask, vSpace);
    }
    // Only the first missing view is reported. For example, if both ivPlay and sv are absent, the
    // search stops at ivPlay, id holds R.id.ivPlay, and the message ends with a name of the form
    // package:id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
