/*
 * Holds typed references to the views of the activity_set_v2 layout: the back button, the title
 * bar, the settings rows, and the cache, logout and upgrade views. Both inflate overloads create
 * the layout and pass its root to bind, which finds all fourteen children and hands them to the
 * private constructor; bind can also wrap a tree inflated elsewhere. The fields are final and set
 * once, so a binding stays tied to the tree it was built from and must be rebuilt if that tree is
 * replaced.
 */
package com.belrofen.video.module.main.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.belrofen.video.module.main.v2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetV2Binding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, which returns it as a LinearLayout without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ShapeableImageView imgUpgradeTips;

  @NonNull
  public final AppCompatTextView itemAboutUs;

  @NonNull
  public final RelativeLayout itemCheckForUpdate;

  @NonNull
  public final LinearLayout itemClearCache;

  @NonNull
  public final AppCompatTextView itemCustomService;

  @NonNull
  public final AppCompatTextView itemFeedback;

  @NonNull
  public final AppCompatTextView itemGuidance;

  @NonNull
  public final AppCompatTextView itemLanguage;

  @NonNull
  public final AppCompatTextView itemOrder;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvClearSpace;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores its arguments, because bind has already rejected nulls. The parameter order must
   * match the call in bind: nine parameters are AppCompatTextView, so a swapped pair would still
   * compile while binding the wrong views.
   */
  private ActivitySetV2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull ShapeableImageView imgUpgradeTips, @NonNull AppCompatTextView itemAboutUs,
      @NonNull RelativeLayout itemCheckForUpdate, @NonNull LinearLayout itemClearCache,
      @NonNull AppCompatTextView itemCustomService, @NonNull AppCompatTextView itemFeedback,
      @NonNull AppCompatTextView itemGuidance, @NonNull AppCompatTextView itemLanguage,
      @NonNull AppCompatTextView itemOrder, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatTextView tvClearSpace, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgUpgradeTips = imgUpgradeTips;
    this.itemAboutUs = itemAboutUs;
    this.itemCheckForUpdate = itemCheckForUpdate;
    this.itemClearCache = itemClearCache;
    this.itemCustomService = itemCustomService;
    this.itemFeedback = itemFeedback;
    this.itemGuidance = itemGuidance;
    this.itemLanguage = itemLanguage;
    this.itemOrder = itemOrder;
    this.titleLayout = titleLayout;
    this.tvClearSpace = tvClearSpace;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is later added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent builds LayoutParams of the parent's type. Passing false keeps the
    // inflater from attaching, so the root rather than parent is returned for bind.
    View root = inflater.inflate(R.layout.activity_set_v2, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException. The view is
    // attached before bind runs, so a failed lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup just tried. If btnBack and imgUpgradeTips are found but
    // itemAboutUs is not, the break exits with id equal to R.id.itemAboutUs and the later lookups
    // never run.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgUpgradeTips;
      ShapeableImageView imgUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (imgUpgradeTips == null) {
        break missingId;
      }

      id = R.id.itemAboutUs;
      AppCompatTextView itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.itemCheckForUpdate;
      RelativeLayout itemCheckForUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckForUpdate == null) {
        break missingId;
      }

      id = R.id.itemClearCache;
      LinearLayout itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.itemCustomService;
      AppCompatTextView itemCustomService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomService == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      AppCompatTextView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemGuidance;
      AppCompatTextView itemGuidance = ViewBindings.findChildViewById(rootView, id);
      if (itemGuidance == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      AppCompatTextView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.itemOrder;
      AppCompatTextView itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvClearSpace;
      AppCompatTextView tvClearSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSpace == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root itself to be a
      // LinearLayout; otherwise ClassCastException is thrown instead of the missing-view error.
      return new ActivitySetV2Binding((LinearLayout) rootView, btnBack, imgUpgradeTips, itemAboutUs,
          itemCheckForUpdate, itemClearCache, itemCustomService, itemFeedback, itemGuidance,
          itemLanguage, itemOrder, titleLayout, tvClearSpace, tvLogout, tvTitle);
    }
    // Turns the numeric ID into its package:type/name form so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
