/*
 * Holds typed references to the eleven required children of the activity_photo_dance_edit layout,
 * whose root is a ConstraintLayout. inflate builds the view tree and hands it to bind, and bind
 * can also wrap a root inflated elsewhere. bind looks up btnBack, btn_generator, btnPro, ivBg,
 * ivBgMask, ivPro, rv_photo_dance_image, tvGeneratorNow, tvTitle, uiStateView and viewPager, in
 * that order. It returns a binding only when all eleven are found, and otherwise throws naming the
 * first one that is missing.
 */
package com.belrofen.video.module.photo.dance.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.belrofen.video.module.common.helper.uistate.UIStateView;
import com.belrofen.video.module.common.widget.ProButton;
import com.belrofen.video.module.photo.dance.R;

public final class ActivityPhotoDanceEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, so callers don't need a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Bound from the layout id btn_generator, which differs in form from the field name. Renaming
   * the id in the layout also means changing the R.id reference in bind.
   */
  @NonNull
  public final BLLinearLayout btnGenerator;

  @NonNull
  public final ProButton btnPro;

  @NonNull
  public final BLImageView ivBg;

  @NonNull
  public final BLView ivBgMask;

  @NonNull
  public final AppCompatImageView ivPro;

  /**
   * Bound from rv_photo_dance_image, not to be confused with rv_photo_dance in the template
   * layout.
   */
  @NonNull
  public final RecyclerView rvPhotoDanceImage;

  /**
   * Declared as a plain TextView, while tvTitle is an AppCompatTextView. Each field's type has to
   * match, or be a supertype of, the class of the view placed under that id.
   */
  @NonNull
  public final TextView tvGeneratorNow;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final UIStateView uiStateView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhotoDanceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull BLLinearLayout btnGenerator,
      @NonNull ProButton btnPro, @NonNull BLImageView ivBg, @NonNull BLView ivBgMask,
      @NonNull AppCompatImageView ivPro, @NonNull RecyclerView rvPhotoDanceImage,
      @NonNull TextView tvGeneratorNow, @NonNull AppCompatTextView tvTitle,
      @NonNull UIStateView uiStateView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerator = btnGenerator;
    this.btnPro = btnPro;
    this.ivBg = ivBg;
    this.ivBgMask = ivBgMask;
    this.ivPro = ivPro;
    this.rvPhotoDanceImage = rvPhotoDanceImage;
    this.tvGeneratorNow = tvGeneratorNow;
    this.tvTitle = tvTitle;
    this.uiStateView = uiStateView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDanceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attachToParent is handled by addView below, so both paths
    // reach bind with the same detached-or-added root. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_photo_dance_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDanceEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching. Whichever check breaks first therefore
      // leaves that id behind for the error message.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The resource id uses an underscore, unlike btnBack and btnPro, so its name must be spelled
      // exactly as in the layout.
      id = R.id.btn_generator;
      BLLinearLayout btnGenerator = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerator == null) {
        break missingId;
      }

      id = R.id.btnPro;
      ProButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.ivBg;
      BLImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgMask;
      BLView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.ivPro;
      AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.rv_photo_dance_image;
      RecyclerView rvPhotoDanceImage = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoDanceImage == null) {
        break missingId;
      }

      id = R.id.tvGeneratorNow;
      // The lookup result is cast to the variable's type. A view of another class under this id
      // throws ClassCastException here rather than taking the missing-view path.
      TextView tvGeneratorNow = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uiStateView;
      UIStateView uiStateView = ViewBindings.findChildViewById(rootView, id);
      if (uiStateView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityPhotoDanceEditBinding((ConstraintLayout) rootView, btnBack, btnGenerator,
          btnPro, ivBg, ivBgMask, ivPro, rvPhotoDanceImage, tvGeneratorNow, tvTitle, uiStateView,
          viewPager);
    }
    // For example, if every view up to ivPro is found but rv_photo_dance_image is absent, the
    // message ends in "id/rv_photo_dance_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
