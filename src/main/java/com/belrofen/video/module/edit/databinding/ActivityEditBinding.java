/*
 * Wraps the edit screen's inflated layout and keeps a typed reference to each of its named views,
 * so callers use fields instead of repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each id in a fixed order, stops at the first one it cannot find
 * and throws, so a binding object exists only when every required view was found. The nested
 * network-error layout is exposed through its own binding rather than as a bare view.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.databinding.LayoutNetworkErrorBinding;
import com.belrofen.video.module.common.widget.DurationView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.DisableClickableButton;
import com.belrofen.video.module.edit.weight.MaskView;
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView;

public final class ActivityEditBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind fills it with the same root view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clGenerate;

  @NonNull
  public final ConstraintLayout clPreviewLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View durationAnchor;

  @NonNull
  public final Group groupTestExport;

  @NonNull
  public final View headBack;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoClose;

  @NonNull
  public final ImageView ivSwitchSubtitle;

  @NonNull
  public final Guideline line;

  @NonNull
  public final BLLinearLayout llComplexEdit;

  @NonNull
  public final ConstraintLayout logoGroup;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final PreviewBoardView previewer;

  /**
   * Not a child lookup: bind passes the root itself here through its rootView_ local, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding over the included error layout rather than the view: the view found under the
   * stateView id is handed to LayoutNetworkErrorBinding.bind, and that binding decides what this
   * field exposes.
   */
  @NonNull
  public final LayoutNetworkErrorBinding stateView;

  @NonNull
  public final TabLayout subTab;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final AppCompatTextView tvAdvancedEdit;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final DurationView tvDuration;

  @NonNull
  public final BLTextView tvDurationLimit;

  @NonNull
  public final DisableClickableButton tvGenerate;

  @NonNull
  public final BLTextView tvProjectBitRate;

  @NonNull
  public final BLTextView tvProjectExport;

  @NonNull
  public final TextView tvSaveState;

  @NonNull
  public final BLTextView tvSceneExport;

  @NonNull
  public final BLTextView tvVideoPreview;

  @NonNull
  public final MaskView vMask;

  @NonNull
  public final View viewStatusBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each non-null annotation holds for
   * the fields it sets. The argument order must match the call in bind, because many neighbouring
   * parameters share a type and a swap would still compile but wire the wrong view.
   */
  private ActivityEditBinding(@NonNull ConstraintLayout rootView_, @NonNull FrameLayout bottomLayout,
      @NonNull View bottomLine, @NonNull ConstraintLayout clGenerate,
      @NonNull ConstraintLayout clPreviewLayout, @NonNull FrameLayout container,
      @NonNull FrameLayout contentLayout, @NonNull View durationAnchor,
      @NonNull Group groupTestExport, @NonNull View headBack, @NonNull ImageView ivAIGenerateTip,
      @NonNull ImageView ivClose, @NonNull ImageView ivDirection, @NonNull ImageView ivFull,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoClose,
      @NonNull ImageView ivSwitchSubtitle, @NonNull Guideline line,
      @NonNull BLLinearLayout llComplexEdit, @NonNull ConstraintLayout logoGroup,
      @NonNull TabLayout mainTab, @NonNull PreviewBoardView previewer,
      @NonNull ConstraintLayout rootView, @NonNull LayoutNetworkErrorBinding stateView,
      @NonNull TabLayout subTab, @NonNull TextView tvAIGenerateTip,
      @NonNull AppCompatTextView tvAdvancedEdit, @NonNull BLTextView tvConfirm,
      @NonNull DurationView tvDuration, @NonNull BLTextView tvDurationLimit,
      @NonNull DisableClickableButton tvGenerate, @NonNull BLTextView tvProjectBitRate,
      @NonNull BLTextView tvProjectExport, @NonNull TextView tvSaveState,
      @NonNull BLTextView tvSceneExport, @NonNull BLTextView tvVideoPreview,
      @NonNull MaskView vMask, @NonNull View viewStatusBar) {
    this.rootView_ = rootView_;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.clGenerate = clGenerate;
    this.clPreviewLayout = clPreviewLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.durationAnchor = durationAnchor;
    this.groupTestExport = groupTestExport;
    this.headBack = headBack;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivClose = ivClose;
    this.ivDirection = ivDirection;
    this.ivFull = ivFull;
    this.ivLogo = ivLogo;
    this.ivLogoClose = ivLogoClose;
    this.ivSwitchSubtitle = ivSwitchSubtitle;
    this.line = line;
    this.llComplexEdit = llComplexEdit;
    this.logoGroup = logoGroup;
    this.mainTab = mainTab;
    this.previewer = previewer;
    this.rootView = rootView;
    this.stateView = stateView;
    this.subTab = subTab;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvAdvancedEdit = tvAdvancedEdit;
    this.tvConfirm = tvConfirm;
    this.tvDuration = tvDuration;
    this.tvDurationLimit = tvDurationLimit;
    this.tvGenerate = tvGenerate;
    this.tvProjectBitRate = tvProjectBitRate;
    this.tvProjectExport = tvProjectExport;
    this.tvSaveState = tvSaveState;
    this.tvSceneExport = tvSceneExport;
    this.tvVideoPreview = tvVideoPreview;
    this.vMask = vMask;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the top view of the inflated layout, the one to hand to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the add goes
   * through parent.addView with no null check.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. A non-null parent
    // still supplies layout params built from the XML layout attributes, and the explicit add
    // below keeps the returned view as the layout's own root, so bind does not receive the parent.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // The root is attached before bind runs, so if a required view turns out to be missing, the
    // root stays added to parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in declaration order, casts each result to its field
   * type through the generic findChildViewById, and passes all of them to the constructor. For
   * example, if only tvDuration is absent, lookups succeed through tvConfirm, then id becomes
   * R.id.tvDuration, the lookup returns null, the break leaves the block and the exception names
   * that id; later views are never checked. A view of an unexpected class surfaces as a
   * ClassCastException at the assignment instead of this message.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, and the only normal
    // way out of this block is the return at its end.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches only beneath the root's children and returns null for a root
      // that is not a ViewGroup, so such a root fails right here with bottomLayout named as
      // missing.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clGenerate;
      ConstraintLayout clGenerate = ViewBindings.findChildViewById(rootView, id);
      if (clGenerate == null) {
        break missingId;
      }

      id = R.id.clPreviewLayout;
      ConstraintLayout clPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.durationAnchor;
      View durationAnchor = ViewBindings.findChildViewById(rootView, id);
      if (durationAnchor == null) {
        break missingId;
      }

      id = R.id.groupTestExport;
      Group groupTestExport = ViewBindings.findChildViewById(rootView, id);
      if (groupTestExport == null) {
        break missingId;
      }

      id = R.id.headBack;
      View headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDirection;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.ivFull;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoClose;
      ImageView ivLogoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoClose == null) {
        break missingId;
      }

      id = R.id.ivSwitchSubtitle;
      ImageView ivSwitchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchSubtitle == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llComplexEdit;
      BLLinearLayout llComplexEdit = ViewBindings.findChildViewById(rootView, id);
      if (llComplexEdit == null) {
        break missingId;
      }

      id = R.id.logoGroup;
      ConstraintLayout logoGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoGroup == null) {
        break missingId;
      }

      id = R.id.mainTab;
      TabLayout mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.previewer;
      PreviewBoardView previewer = ViewBindings.findChildViewById(rootView, id);
      if (previewer == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a ConstraintLayout
      // passes every earlier lookup and then fails with ClassCastException rather than the
      // missing-view message. This local later becomes the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.stateView;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The nested bind runs at once, so any failure inside LayoutNetworkErrorBinding.bind
      // propagates from here before subTab and the views after it are looked up.
      LayoutNetworkErrorBinding binding_stateView = LayoutNetworkErrorBinding.bind(stateView);

      id = R.id.subTab;
      TabLayout subTab = ViewBindings.findChildViewById(rootView, id);
      if (subTab == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvAdvancedEdit;
      AppCompatTextView tvAdvancedEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedEdit == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      DurationView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLimit;
      BLTextView tvDurationLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLimit == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      DisableClickableButton tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvProjectBitRate;
      BLTextView tvProjectBitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectBitRate == null) {
        break missingId;
      }

      id = R.id.tvProjectExport;
      BLTextView tvProjectExport = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectExport == null) {
        break missingId;
      }

      id = R.id.tvSaveState;
      TextView tvSaveState = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveState == null) {
        break missingId;
      }

      id = R.id.tvSceneExport;
      BLTextView tvSceneExport = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneExport == null) {
        break missingId;
      }

      id = R.id.tvVideoPreview;
      BLTextView tvVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreview == null) {
        break missingId;
      }

      id = R.id.vMask;
      MaskView vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The names cross over: the cast rootView fills the private rootView_ field, and the local
      // rootView_, the same object, fills the public rootView field.
      return new ActivityEditBinding((ConstraintLayout) rootView, bottomLayout, bottomLine,
          clGenerate, clPreviewLayout, container, contentLayout, durationAnchor, groupTestExport,
          headBack, ivAIGenerateTip, ivClose, ivDirection, ivFull, ivLogo, ivLogoClose,
          ivSwitchSubtitle, line, llComplexEdit, logoGroup, mainTab, previewer, rootView_,
          binding_stateView, subTab, tvAIGenerateTip, tvAdvancedEdit, tvConfirm, tvDuration,
          tvDurationLimit, tvGenerate, tvProjectBitRate, tvProjectExport, tvSaveState,
          tvSceneExport, tvVideoPreview, vMask, viewStatusBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, a package prefix followed by ":id/" and the entry name such as tvDuration, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate method catches this, so it propagates to whoever inflated or bound the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
