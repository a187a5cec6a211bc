/*
 * Holds typed references to the views of the activity_personal_data layout, whose root is a
 * ScrollView, so a screen can reach its back button, avatar, name, mobile, user ID, cancellation
 * and logout views without searching by ID each time. The two inflate methods build the view tree
 * from the layout and pass its root to bind. bind looks up each of seventeen required child views
 * in a fixed order and stops at the first one that is absent. When every lookup succeeds, bind
 * hands them all to the private constructor, so an instance exists only with every field non-null;
 * otherwise bind throws, naming the missing view's resource.
 */
package com.belrofen.video.i18n.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrofen.video.i18n.module.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: every view field is final and set once in the constructor, and only bind calls
 * that constructor.
 */
public final class ActivityPersonalDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ScrollView, so a layout with any other root type fails with ClassCastException after all child
   * lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivCancellation;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvCancellationTip;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must declare that class or a
   * subclass at this ID; a plain TextView there would make the typed lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoMobile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnRegisterEmail;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserID;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null.
   */
  private ActivityPersonalDataBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivCancellation, @NonNull ImageView ivHead, @NonNull ImageView ivMobile,
      @NonNull ImageView ivName, @NonNull TextView tvCancellation,
      @NonNull TextView tvCancellationTip, @NonNull AppCompatTextView tvLogout,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileID, @NonNull TextView tvName,
      @NonNull TextView tvNickName, @NonNull TextView tvNoMobile, @NonNull TextView tvTitle,
      @NonNull TextView tvUnRegisterEmail, @NonNull TextView tvUser, @NonNull TextView tvUserID) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCancellation = ivCancellation;
    this.ivHead = ivHead;
    this.ivMobile = ivMobile;
    this.ivName = ivName;
    this.tvCancellation = tvCancellation;
    this.tvCancellationTip = tvCancellationTip;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvMobileID = tvMobileID;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvNoMobile = tvNoMobile;
    this.tvTitle = tvTitle;
    this.tvUnRegisterEmail = tvUnRegisterEmail;
    this.tvUser = tvUser;
    this.tvUserID = tvUserID;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent's type, while the attaching is left to the explicit addView below so it happens
    // only once.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after any break, it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the throw below,
    // and full success returns from inside the block.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivCancellation;
      ImageView ivCancellation = ViewBindings.findChildViewById(rootView, id);
      if (ivCancellation == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.tvCancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tvCancellationTip;
      TextView tvCancellationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationTip == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileID;
      TextView tvMobileID = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileID == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNoMobile;
      TextView tvNoMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMobile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnRegisterEmail;
      TextView tvUnRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserID;
      TextView tvUserID = ViewBindings.findChildViewById(rootView, id);
      if (tvUserID == null) {
        break missingId;
      }

      // The cast assumes rootView is the ScrollView that the layout declares as its root.
      return new ActivityPersonalDataBinding((ScrollView) rootView, btnBack, ivCancellation, ivHead,
          ivMobile, ivName, tvCancellation, tvCancellationTip, tvLogout, tvMobile, tvMobileID,
          tvName, tvNickName, tvNoMobile, tvTitle, tvUnRegisterEmail, tvUser, tvUserID);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
