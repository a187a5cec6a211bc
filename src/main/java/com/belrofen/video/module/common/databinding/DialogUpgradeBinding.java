/*
 * Binds the dialog_upgrade layout, a FrameLayout root holding sixteen typed views. These are three
 * btn views, two containers, two ConstraintLayout Groups, two images, a RoundProgressBar, a
 * MaxHeightScrollView and five AppCompatTextViews. bind performs sixteen ordered lookups and
 * builds the binding only when every one succeeds. Both inflate overloads go through bind.
 */
package com.belrofen.video.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.R;
import com.belrofen.video.module.common.widget.MaxHeightScrollView;
import com.belrofen.video.module.common.widget.RoundProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUpgradeBinding implements ViewBinding {
  /**
   * The only root type this class accepts; getRoot returns it as FrameLayout, and bind casts to
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView btnExit;

  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final BLConstraintLayout contentContain;

  @NonNull
  public final ConstraintLayout downloadContainer;

  /**
   * A ConstraintLayout Group is a View subclass, so the same child lookup finds it. Changing its
   * visibility also applies to each view it references, letting dialog code switch a whole set at
   * once.
   */
  @NonNull
  public final Group groupComplete;

  @NonNull
  public final Group groupDownload;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Shares the R.id.progress name with other layouts in this module. The lookup is scoped to this
   * root, so only this dialog's view is bound.
   */
  @NonNull
  public final RoundProgressBar progress;

  /**
   * Typed as MaxHeightScrollView, so the layout must declare that class or a subclass for
   * svContent, or bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightScrollView svContent;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private and called only from bind, with sixteen views in lookup order. Several arguments share
   * a type, for example five AppCompatTextViews and two Groups, so a positional swap compiles
   * silently.
   */
  private DialogUpgradeBinding(@NonNull FrameLayout rootView, @NonNull BLTextView btnExit,
      @NonNull AppCompatButton btnInstall, @NonNull AppCompatButton btnUpgrade,
      @NonNull BLConstraintLayout contentContain, @NonNull ConstraintLayout downloadContainer,
      @NonNull Group groupComplete, @NonNull Group groupDownload, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgClose, @NonNull RoundProgressBar progress,
      @NonNull MaxHeightScrollView svContent, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnInstall = btnInstall;
    this.btnUpgrade = btnUpgrade;
    this.contentContain = contentContain;
    this.downloadContainer = downloadContainer;
    this.groupComplete = groupComplete;
    this.groupDownload = groupDownload;
    this.img = img;
    this.imgClose = imgClose;
    this.progress = progress;
    this.svContent = svContent;
    this.tvComplete = tvComplete;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the FrameLayout root. The parent, when given,
    // only lets the inflater build fitting LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    // Added manually. A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order through tvVersion, so btnExit is the one reported when the
      // root has no matching children at all.
      id = R.id.btnExit;
      BLTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      AppCompatButton btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.contentContain;
      BLConstraintLayout contentContain = ViewBindings.findChildViewById(rootView, id);
      if (contentContain == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      ConstraintLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.groupComplete;
      Group groupComplete = ViewBindings.findChildViewById(rootView, id);
      if (groupComplete == null) {
        break missingId;
      }

      id = R.id.groupDownload;
      Group groupDownload = ViewBindings.findChildViewById(rootView, id);
      if (groupDownload == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Reached only after nine earlier views were found; if progress is missing, the message ends
      // with id/progress.
      id = R.id.progress;
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.svContent;
      MaxHeightScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All sixteen views were found. The cast still throws ClassCastException if the
      // dialog_upgrade root is not a FrameLayout.
      return new DialogUpgradeBinding((FrameLayout) rootView, btnExit, btnInstall, btnUpgrade,
          contentContain, downloadContainer, groupComplete, groupDownload, img, imgClose, progress,
          svContent, tvComplete, tvContent, tvProgress, tvTitle, tvVersion);
    }
    // The break leaves id at the failing lookup, and getResourceName turns it into
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
