/*
 * Binds the activity_main_v2 layout, whose root is a ConstraintLayout, to typed references for two
 * FrameLayouts, a bottom tab bar and a plain bottom view. The tab bar has four tabs, each made of
 * a LinearLayout, an ImageView and a BLTextView. Either inflate overload inflates the layout and
 * hands the root to bind, and bind resolves every child by id before calling the private
 * constructor. A caller therefore gets either a binding with all fields filled or an exception
 * naming the first id not found. The fields are final and public, so callers read views straight
 * off the binding and cannot swap them.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.main.v2.R;

public final class ActivityMainV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot as the concrete ConstraintLayout, so constraint-specific calls need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final ImageView ivTabAIAvatar;

  @NonNull
  public final ImageView ivTabPersonal;

  @NonNull
  public final ImageView ivTabTalkingPhoto;

  @NonNull
  public final ImageView ivTabTools;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llTabAIAvatar;

  @NonNull
  public final LinearLayout llTabPersonal;

  @NonNull
  public final LinearLayout llTabTalkingPhoto;

  @NonNull
  public final LinearLayout llTabTools;

  /**
   * Typed as the library ShadowLayout, so the view with id slBottomTab must be that class or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout slBottomTab;

  /**
   * Each tab label is held as BLTextView, not TextView, so a plain TextView under these ids fails
   * the typed assignment in bind.
   */
  @NonNull
  public final BLTextView tvTabAIAvatar;

  @NonNull
  public final BLTextView tvTabPersonal;

  @NonNull
  public final BLTextView tvTabTalkingPhoto;

  @NonNull
  public final BLTextView tvTabTools;

  /**
   * Declared as plain View, so any view class under id viewBottom satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only path that creates instances, and it calls this only after every
   * lookup returned non-null.
   */
  private ActivityMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull FrameLayout flMainContainer,
      @NonNull ImageView ivTabAIAvatar, @NonNull ImageView ivTabPersonal,
      @NonNull ImageView ivTabTalkingPhoto, @NonNull ImageView ivTabTools,
      @NonNull LinearLayout llBottomTab, @NonNull LinearLayout llTabAIAvatar,
      @NonNull LinearLayout llTabPersonal, @NonNull LinearLayout llTabTalkingPhoto,
      @NonNull LinearLayout llTabTools, @NonNull ShadowLayout slBottomTab,
      @NonNull BLTextView tvTabAIAvatar, @NonNull BLTextView tvTabPersonal,
      @NonNull BLTextView tvTabTalkingPhoto, @NonNull BLTextView tvTabTools,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.flMainContainer = flMainContainer;
    this.ivTabAIAvatar = ivTabAIAvatar;
    this.ivTabPersonal = ivTabPersonal;
    this.ivTabTalkingPhoto = ivTabTalkingPhoto;
    this.ivTabTools = ivTabTools;
    this.llBottomTab = llBottomTab;
    this.llTabAIAvatar = llTabAIAvatar;
    this.llTabPersonal = llTabPersonal;
    this.llTabTalkingPhoto = llTabTalkingPhoto;
    this.llTabTools = llTabTools;
    this.slBottomTab = slBottomTab;
    this.tvTabAIAvatar = tvTabAIAvatar;
    this.tvTabPersonal = tvTabPersonal;
    this.tvTabTalkingPhoto = tvTabTalkingPhoto;
    this.tvTabTools = tvTabTools;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params until
    // the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only borrows parent for layout params, and
    // attachment happens in the next step. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // findChildViewById searches the whole subtree under rootView, not only direct children, so
    // nested ids such as the tab views inside llBottomTab are found.
    missingId: {
      // Checks follow field order, so the reported id is the first absent one in that order. For
      // example, if flLayout is present but flMainContainer and viewBottom are both absent, the
      // break leaves id at R.id.flMainContainer.
      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.flMainContainer;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.ivTabAIAvatar;
      ImageView ivTabAIAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTabAIAvatar == null) {
        break missingId;
      }

      id = R.id.ivTabPersonal;
      ImageView ivTabPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPersonal == null) {
        break missingId;
      }

      id = R.id.ivTabTalkingPhoto;
      ImageView ivTabTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.ivTabTools;
      ImageView ivTabTools = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTools == null) {
        break missingId;
      }

      id = R.id.llBottomTab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.llTabAIAvatar;
      LinearLayout llTabAIAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llTabAIAvatar == null) {
        break missingId;
      }

      id = R.id.llTabPersonal;
      LinearLayout llTabPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llTabPersonal == null) {
        break missingId;
      }

      id = R.id.llTabTalkingPhoto;
      LinearLayout llTabTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTabTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.llTabTools;
      LinearLayout llTabTools = ViewBindings.findChildViewById(rootView, id);
      if (llTabTools == null) {
        break missingId;
      }

      // The generic lookup returns whatever type is assigned. A view of a different class under
      // this id throws ClassCastException here rather than a null check failure.
      id = R.id.slBottomTab;
      ShadowLayout slBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (slBottomTab == null) {
        break missingId;
      }

      id = R.id.tvTabAIAvatar;
      BLTextView tvTabAIAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAIAvatar == null) {
        break missingId;
      }

      id = R.id.tvTabPersonal;
      BLTextView tvTabPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPersonal == null) {
        break missingId;
      }

      id = R.id.tvTabTalkingPhoto;
      BLTextView tvTabTalkingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTalkingPhoto == null) {
        break missingId;
      }

      id = R.id.tvTabTools;
      BLTextView tvTabTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTools == null) {
        break missingId;
      }

      // Last lookup, so reaching its null check means all other children were found and only
      // viewBottom can be the reported id.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout,
      // even after all children were found.
      return new ActivityMainV2Binding((ConstraintLayout) rootView, flLayout, flMainContainer,
          ivTabAIAvatar, ivTabPersonal, ivTabTalkingPhoto, ivTabTools, llBottomTab, llTabAIAvatar,
          llTabPersonal, llTabTalkingPhoto, llTabTools, slBottomTab, tvTabAIAvatar, tvTabPersonal,
          tvTabTalkingPhoto, tvTabTools, viewBottom);
    }
    // Reached only through a break. id then holds the failing lookup's id, which getResourceName
    // turns into a name such as package:id/viewBottom for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
