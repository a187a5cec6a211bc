/*
 * Binds the activity_ai_tools_intro layout to typed view references. Both inflate overloads build
 * the view tree and pass it to bind, which looks up eight required children by id under the root
 * and then calls the private constructor. The caller gets either every view at once or an
 * exception naming the first absent one, so no field is ever left null.
 */
package com.belrofen.video.module.main.v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.common.widget.ProIconButton;
import com.belrofen.video.module.main.v3.R;

public final class ActivityAiToolsIntroBinding implements ViewBinding {
  /**
   * Holds the root that bind received, and getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProIconButton btnPro;

  @NonNull
  public final BLTextView btnStart;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final AppCompatTextView tvAIToolsDesc;

  @NonNull
  public final AppCompatTextView tvAIToolsName;

  /**
   * Only bind calls this, and only after it has checked that each argument was found.
   */
  private ActivityAiToolsIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProIconButton btnPro, @NonNull BLTextView btnStart,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull LoadingView lvLoading, @NonNull StyledPlayerView playerView,
      @NonNull AppCompatTextView tvAIToolsDesc, @NonNull AppCompatTextView tvAIToolsName) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.ivPlaceholder = ivPlaceholder;
    this.lvLoading = lvLoading;
    this.playerView = playerView;
    this.tvAIToolsDesc = tvAIToolsDesc;
    this.tvAIToolsName = tvAIToolsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAiToolsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiToolsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root rather than the parent, while the
    // parent still supplies layout params. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_tools_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiToolsIntroBinding bind(@NonNull View rootView) {
    // This is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // The lookups run in field order and break at the first null. For example, if btnPro is found
    // but btnStart is not, id is left as R.id.btnStart and the remaining six ids are never
    // checked.
    missingId: {
      id = R.id.btnPro;
      ProIconButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btnStart;
      BLTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvAIToolsDesc;
      AppCompatTextView tvAIToolsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAIToolsDesc == null) {
        break missingId;
      }

      id = R.id.tvAIToolsName;
      AppCompatTextView tvAIToolsName = ViewBindings.findChildViewById(rootView, id);
      if (tvAIToolsName == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAiToolsIntroBinding((ConstraintLayout) rootView, btnPro, btnStart, ivBack,
          ivPlaceholder, lvLoading, playerView, tvAIToolsDesc, tvAIToolsName);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name, so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
