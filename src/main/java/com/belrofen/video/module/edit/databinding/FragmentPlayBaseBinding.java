/*
 * Binds the view tree of the fragment_play_base layout and exposes twenty-two required views as
 * typed, non-null fields. inflate creates the tree from the layout and passes it to bind; callers
 * holding a tree already can call bind directly. bind resolves twenty-one children by id, one at a
 * time in a fixed order, and fills the remaining field, clPlayerContainer, with the root itself.
 * The result is either a fully populated binding or a NullPointerException naming the first id
 * that was not found; there is no partial result.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlayBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxTip;

  @NonNull
  public final ConstraintLayout clBottomAIGenerateTip;

  /**
   * Not looked up by id: bind assigns the root here, so clPlayerContainer and getRoot return one
   * and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPlayerContainer;

  @NonNull
  public final FrameLayout flPlayerBackground;

  /**
   * A ConstraintLayout Group is itself a View in the tree, which is why it can be found by id like
   * the other children.
   */
  @NonNull
  public final Group groupFullscreen;

  /**
   * Declared as plain View, so the lookup accepts any view class for this id and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View guideLineTopOfBottomFullScreen;

  @NonNull
  public final ImageView ivAIGenerateTip;

  @NonNull
  public final ImageView ivContentCover;

  @NonNull
  public final ImageView ivMaskPlay;

  @NonNull
  public final AppCompatImageView ivPlayFullscreen;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final BLLinearLayout llBottom2;

  @NonNull
  public final LoadingView lvMaskLoading;

  /**
   * Typed as TextureView, so a view with this id of any class that is not a TextureView fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final TextureView playerView;

  @NonNull
  public final SeekBar seekBarFullscreen;

  @NonNull
  public final TextView tvAIGenerateTip;

  @NonNull
  public final TextView tvFirst2;

  @NonNull
  public final TextView tvPlayerFpsTest;

  @NonNull
  public final AppCompatTextView tvTimeFullscreen;

  @NonNull
  public final TextView tvTipKnow2;

  /**
   * Plain View like the guideline field above, so the class of the view carrying this id is not
   * checked.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final View viewBgFullScreenBottom;

  /**
   * Private, so bind is the only path to an instance, and all twenty-three arguments have passed
   * their checks by then.
   */
  private FragmentPlayBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxTip, @NonNull ConstraintLayout clBottomAIGenerateTip,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull FrameLayout flPlayerBackground,
      @NonNull Group groupFullscreen, @NonNull View guideLineTopOfBottomFullScreen,
      @NonNull ImageView ivAIGenerateTip, @NonNull ImageView ivContentCover,
      @NonNull ImageView ivMaskPlay, @NonNull AppCompatImageView ivPlayFullscreen,
      @NonNull ImageView ivPlayerCover, @NonNull BLLinearLayout llBottom2,
      @NonNull LoadingView lvMaskLoading, @NonNull TextureView playerView,
      @NonNull SeekBar seekBarFullscreen, @NonNull TextView tvAIGenerateTip,
      @NonNull TextView tvFirst2, @NonNull TextView tvPlayerFpsTest,
      @NonNull AppCompatTextView tvTimeFullscreen, @NonNull TextView tvTipKnow2, @NonNull View vMask,
      @NonNull View viewBgFullScreenBottom) {
    this.rootView = rootView;
    this.checkBoxTip = checkBoxTip;
    this.clBottomAIGenerateTip = clBottomAIGenerateTip;
    this.clPlayerContainer = clPlayerContainer;
    this.flPlayerBackground = flPlayerBackground;
    this.groupFullscreen = groupFullscreen;
    this.guideLineTopOfBottomFullScreen = guideLineTopOfBottomFullScreen;
    this.ivAIGenerateTip = ivAIGenerateTip;
    this.ivContentCover = ivContentCover;
    this.ivMaskPlay = ivMaskPlay;
    this.ivPlayFullscreen = ivPlayFullscreen;
    this.ivPlayerCover = ivPlayerCover;
    this.llBottom2 = llBottom2;
    this.lvMaskLoading = lvMaskLoading;
    this.playerView = playerView;
    this.seekBarFullscreen = seekBarFullscreen;
    this.tvAIGenerateTip = tvAIGenerateTip;
    this.tvFirst2 = tvFirst2;
    this.tvPlayerFpsTest = tvPlayerFpsTest;
    this.tvTimeFullscreen = tvTimeFullscreen;
    this.tvTipKnow2 = tvTipKnow2;
    this.vMask = vMask;
    this.viewBgFullScreenBottom = viewBgFullScreenBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent creates layout params for the root, so its layout size
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than parent; parent
    // still supplies matching layout params, and attaching happens below by hand. When
    // attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_play_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id holding the id just tried, so the throw
    // names the first absent view; for example, if ivMaskPlay and vMask are both missing, seven
    // ids resolve first and only ivMaskPlay is reported.
    missingId: {
      id = R.id.checkBoxTip;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // an unrelated class throws ClassCastException instead of breaking out.
      AppCompatCheckBox checkBoxTip = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTip == null) {
        break missingId;
      }

      id = R.id.clBottomAIGenerateTip;
      ConstraintLayout clBottomAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAIGenerateTip == null) {
        break missingId;
      }

      // Runs after only two lookups: if checkBoxTip or clBottomAIGenerateTip is absent the
      // NullPointerException comes first, otherwise a root that is not a ConstraintLayout throws
      // ClassCastException here before any further id is checked.
      ConstraintLayout clPlayerContainer = (ConstraintLayout) rootView;

      id = R.id.fl_player_background;
      FrameLayout flPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerBackground == null) {
        break missingId;
      }

      id = R.id.groupFullscreen;
      Group groupFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (groupFullscreen == null) {
        break missingId;
      }

      id = R.id.guideLineTopOfBottomFullScreen;
      View guideLineTopOfBottomFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTopOfBottomFullScreen == null) {
        break missingId;
      }

      id = R.id.ivAIGenerateTip;
      ImageView ivAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.iv_content_cover;
      ImageView ivContentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCover == null) {
        break missingId;
      }

      id = R.id.ivMaskPlay;
      ImageView ivMaskPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayFullscreen;
      AppCompatImageView ivPlayFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.llBottom2;
      BLLinearLayout llBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.lvMaskLoading;
      LoadingView lvMaskLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvMaskLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The ids are checked in field order, which fixes which one is reported when several are
      // missing; reordering these blocks changes the reported id but not the result for a complete
      // tree.
      TextureView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBarFullscreen;
      SeekBar seekBarFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFullscreen == null) {
        break missingId;
      }

      id = R.id.tvAIGenerateTip;
      TextView tvAIGenerateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAIGenerateTip == null) {
        break missingId;
      }

      id = R.id.tvFirst2;
      TextView tvFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst2 == null) {
        break missingId;
      }

      id = R.id.tv_player_fps_test;
      TextView tvPlayerFpsTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerFpsTest == null) {
        break missingId;
      }

      id = R.id.tvTimeFullscreen;
      AppCompatTextView tvTimeFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFullscreen == null) {
        break missingId;
      }

      id = R.id.tvTipKnow2;
      TextView tvTipKnow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipKnow2 == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.viewBgFullScreenBottom;
      View viewBgFullScreenBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFullScreenBottom == null) {
        break missingId;
      }

      // The root is cast a second time here; it cannot fail, since the earlier cast to the same
      // type already succeeded.
      return new FragmentPlayBaseBinding((ConstraintLayout) rootView, checkBoxTip,
          clBottomAIGenerateTip, clPlayerContainer, flPlayerBackground, groupFullscreen,
          guideLineTopOfBottomFullScreen, ivAIGenerateTip, ivContentCover, ivMaskPlay,
          ivPlayFullscreen, ivPlayerCover, llBottom2, lvMaskLoading, playerView, seekBarFullscreen,
          tvAIGenerateTip, tvFirst2, tvPlayerFpsTest, tvTimeFullscreen, tvTipKnow2, vMask,
          viewBgFullScreenBottom);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
