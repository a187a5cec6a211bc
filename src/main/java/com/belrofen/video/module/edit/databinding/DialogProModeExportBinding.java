/*
 * Inflates the dialog_pro_mode_export layout and keeps references to its close image, four example
 * images, the llUpgradeToPro layout, the tvExportWithPro text and the tips and title texts. Both
 * inflate overloads end in bind, which resolves the nine ids in order and either builds the
 * binding or throws for the first one it could not find. Field names are camelCase forms of
 * snake_case ids, for example ivProModeExample1 for iv_pro_mode_example_1. Searching the layout
 * for a field name therefore will not match; the id in bind has to be used.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so bind is the only path to an instance, and all nine public fields
 * are set once there.
 */
public final class DialogProModeExportBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The four example images are separate fields, not a list, so code that walks them names each
   * field in turn.
   */
  @NonNull
  public final AppCompatImageView ivProModeExample1;

  @NonNull
  public final AppCompatImageView ivProModeExample2;

  @NonNull
  public final AppCompatImageView ivProModeExample3;

  @NonNull
  public final AppCompatImageView ivProModeExample4;

  /**
   * Typed as BLLinearLayout, so the layout must declare that class under ll_upgrade_to_pro, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final BLLinearLayout llUpgradeToPro;

  @NonNull
  public final BLTextView tvExportWithPro;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order matches the call in bind; reordering these parameters means updating that call
   * too.
   */
  private DialogProModeExportBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivProModeExample1,
      @NonNull AppCompatImageView ivProModeExample2,
      @NonNull AppCompatImageView ivProModeExample3,
      @NonNull AppCompatImageView ivProModeExample4, @NonNull BLLinearLayout llUpgradeToPro,
      @NonNull BLTextView tvExportWithPro, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProModeExample1 = ivProModeExample1;
    this.ivProModeExample2 = ivProModeExample2;
    this.ivProModeExample3 = ivProModeExample3;
    this.ivProModeExample4 = ivProModeExample4;
    this.llUpgradeToPro = llUpgradeToPro;
    this.tvExportWithPro = tvExportWithPro;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Returns the BLConstraintLayout root that bind cast from the given view.
    return rootView;
  }

  @NonNull
  public static DialogProModeExportBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProModeExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's own root. The
    // parent, if any, still provides matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pro_mode_export, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProModeExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks iv_close first and tv_title last. For example, with both iv_pro_mode_example_3 and
    // tv_tips absent, only iv_pro_mode_example_3 is reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pro_mode_example_1;
      // The generic lookup takes its type from this declaration, so a non-AppCompatImageView under
      // this id throws ClassCastException at the assignment.
      AppCompatImageView ivProModeExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProModeExample1 == null) {
        break missingId;
      }

      id = R.id.iv_pro_mode_example_2;
      AppCompatImageView ivProModeExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProModeExample2 == null) {
        break missingId;
      }

      id = R.id.iv_pro_mode_example_3;
      AppCompatImageView ivProModeExample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProModeExample3 == null) {
        break missingId;
      }

      id = R.id.iv_pro_mode_example_4;
      AppCompatImageView ivProModeExample4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProModeExample4 == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_to_pro;
      BLLinearLayout llUpgradeToPro = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeToPro == null) {
        break missingId;
      }

      id = R.id.tv_export_with_pro;
      BLTextView tvExportWithPro = ViewBindings.findChildViewById(rootView, id);
      if (tvExportWithPro == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new DialogProModeExportBinding((BLConstraintLayout) rootView, ivClose,
          ivProModeExample1, ivProModeExample2, ivProModeExample3, ivProModeExample4,
          llUpgradeToPro, tvExportWithPro, tvTips, tvTitle);
    }
    // getResourceName expands the failed id to its full resource name, such as the package's
    // id/tv_tips entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
