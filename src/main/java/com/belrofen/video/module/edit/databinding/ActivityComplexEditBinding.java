/*
 * Wraps the activity_complex_edit layout. inflate builds the tree and passes its root to bind.
 * bind resolves every public field except rootView by ID, in field order, and wraps the stateView
 * subtree in its own LayoutNetworkErrorBinding. The layout root is not searched for; it is cast
 * once and stored twice, as the private rootView_ behind getRoot and as the public rootView field.
 * Any absent view makes bind throw before an instance exists, so the fields of a returned binding
 * are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.common.databinding.LayoutNetworkErrorBinding;
import com.belrofen.video.module.common.widget.DurationView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.MaskView;
import com.belrofen.video.module.edit.weight.preview.PreviewBoardView;

/**
 * Built only through bind, because the constructor is private; callers reach the outer layout
 * through getRoot or rootView and the children through the other public fields.
 */
public final class ActivityComplexEditBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field. bind passes the same
   * cast root to both, so getRoot() and rootView return one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clAIGenerateTip;

  @NonNull
  public final ConstraintLayout clPreviewLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View durationAnchor;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references, not to a container.
   */
  @NonNull
  public final Group groupProjectHandle;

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

  /**
   * A ConstraintLayout Guideline is an invisible positioning reference that other views are
   * constrained to; it draws nothing.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final ConstraintLayout logoGroup;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final PreviewBoardView previewer;

  /**
   * Same object as getRoot(), taken from the cast root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a LayoutNetworkErrorBinding wrapped around the view with ID stateView, not the view
   * itself, so that subtree's children are reached through this nested binding.
   */
  @NonNull
  public final LayoutNetworkErrorBinding stateView;

  @NonNull
  public final TabLayout subTab;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final DurationView tvDuration;

  @NonNull
  public final BLTextView tvDurationLimit;

  @NonNull
  public final BLTextView tvExport;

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
   * Parameters follow the order of the fields, with rootView_ first and the public rootView
   * between previewer and stateView. bind passes them by position, and many share a type
   * (ImageView, BLTextView, View), so swapping two of them would still compile and silently bind
   * the wrong views.
   */
  private ActivityComplexEditBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout bottomLayout, @NonNull View bottomLine,
      @NonNull ConstraintLayout clAIGenerateTip, @NonNull ConstraintLayout clPreviewLayout,
      @NonNull FrameLayout container, @NonNull FrameLayout contentLayout,
      @NonNull View durationAnchor, @NonNull Group groupProjectHandle,
      @NonNull Group groupTestExport, @NonNull View headBack, @NonNull ImageView ivAIGenerateTip,
      @NonNull ImageView ivClose, @NonNull ImageView ivDirection, @NonNull ImageView ivFull,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoClose,
      @NonNull ImageView ivSwitchSubtitle, @NonNull Guideline line,
      @NonNull ConstraintLayout logoGroup, @NonNull TabLayout mainTab,
      @NonNull PreviewBoardView previewer, @NonNull ConstraintLayout rootView,
      @NonNull LayoutNetworkErrorBinding stateView, @NonNull TabLayout subTab,
      @NonNull TextView tvAIGenerateTip, @NonNull BLTextView tvConfirm,
      @NonNull DurationView tvDuration, @NonNull BLTextView tvDurationLimit,
      @NonNull BLTextView tvExport, @NonNull BLTextView tvProjectBitRate,
      @NonNull BLTextView tvProjectExport, @NonNull TextView tvSaveState,
      @NonNull BLTextView tvSceneExport, @NonNull BLTextView tvVideoPreview,
      @NonNull MaskView vMask, @NonNull View viewStatusBar) {
    this.rootView_ = rootView_;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.clAIGenerateTip = clAIGenerateTip;
    this.clPreviewLayout = clPreviewLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.durationAnchor = durationAnchor;
    this.groupProjectHandle = groupProjectHandle;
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
    this.logoGroup = logoGroup;
    this.mainTab = mainTab;
    this.previewer = previewer;
    this.rootView = rootView;
    this.stateView = stateView;
    this.subTab = subTab;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvConfirm = tvConfirm;
    this.tvDuration = tvDuration;
    this.tvDurationLimit = tvDurationLimit;
    this.tvExport = tvExport;
    this.tvProjectBitRate = tvProjectBitRate;
    this.tvProjectExport = tvProjectExport;
    this.tvSaveState = tvSaveState;
    this.tvSceneExport = tvSceneExport;
    this.tvVideoPreview = tvVideoPreview;
    this.vMask = vMask;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityComplexEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout parameters are not resolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so LayoutInflater returns the layout's own root, which bind needs.
    // The parent is still passed so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.activity_complex_edit, parent, false);
    // Manual attachment here means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplexEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view's
    // ID. Lookups follow field order: if bottomLayout exists and clPreviewLayout is missing,
    // clPreviewLayout is reported even if views checked later are also absent.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clAIGenerateTip;
      ConstraintLayout clAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (clAIGenerateTip == null) {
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

      id = R.id.groupProjectHandle;
      // Group and Guideline are View subclasses in ConstraintLayout, so they are found by ID like
      // any other child even though neither draws anything.
      Group groupProjectHandle = ViewBindings.findChildViewById(rootView, id);
      if (groupProjectHandle == null) {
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

      // The root is cast here, between the previewer and stateView lookups. If the outer element
      // is not a ConstraintLayout, ClassCastException is thrown after the first 21 lookups have
      // passed, so no missing view after this point is reported.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.stateView;
      // Found as a plain View because only its presence and ID matter here; the typed nested
      // binding is built from it next.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Built only after the null check, so a missing stateView is reported through this method's
      // own message and never reaches the nested bind.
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

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      // Typed as the project's DurationView, so callers use that class's API rather than a plain
      // TextView's.
      DurationView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLimit;
      BLTextView tvDurationLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLimit == null) {
        break missingId;
      }

      id = R.id.tvExport;
      BLTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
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

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Casts the root again; this is the same object as rootView1, and it becomes rootView_ while
      // rootView1 fills the public rootView parameter.
      return new ActivityComplexEditBinding((ConstraintLayout) rootView, bottomLayout, bottomLine,
          clAIGenerateTip, clPreviewLayout, container, contentLayout, durationAnchor,
          groupProjectHandle, groupTestExport, headBack, ivAIGenerateTip, ivClose, ivDirection,
          ivFull, ivLogo, ivLogoClose, ivSwitchSubtitle, line, logoGroup, mainTab, previewer,
          rootView1, binding_stateView, subTab, tvAIGenerateTip, tvConfirm, tvDuration,
          tvDurationLimit, tvExport, tvProjectBitRate, tvProjectExport, tvSaveState, tvSceneExport,
          tvVideoPreview, vMask, viewStatusBar);
    }
    // Reached only through a break; it maps the ID left in id back to its resource name so the
    // exception names the missing view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
