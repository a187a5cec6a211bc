/*
 * Gives typed access to the eleven child views of the fragment_voice_list_bottom layout through
 * final public fields, so callers avoid repeated ID lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind is the only caller of the private constructor. It looks
 * up each child by ID in a fixed order and stops at the first one that is absent, so a binding
 * object exists only when every field holds a non-null view.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVoiceListBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to BLConstraintLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout bottomLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivApplyIcon;

  @NonNull
  public final TextView ivApplyTitle;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * Bound as a plain View with no cast in bind, so a view of any class carrying this ID satisfies
   * the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * already non-null when it arrives.
   */
  private FragmentVoiceListBottomBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout bottomLayout, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivApplyIcon, @NonNull TextView ivApplyTitle, @NonNull ImageView ivCheck,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSettings,
      @NonNull View space, @NonNull TextView tvCheck, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.indicator = indicator;
    this.ivApplyIcon = ivApplyIcon;
    this.ivApplyTitle = ivApplyTitle;
    this.ivCheck = ivCheck;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.space = space;
    this.tvCheck = tvCheck;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  /**
   * Narrows the interface's View return to BLConstraintLayout, so callers can use that class's
   * methods without casting.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent, the LayoutInflater does not
    // resolve the root's XML layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent only supplies layout params
    // here and the add happens explicitly below. The parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_voice_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceListBottomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step stores its ID in id before searching and breaks out on null. The first missing
    // view ends the search, so later IDs are not checked, and the return inside is reached only
    // when all eleven were found.
    missingId: {
      id = R.id.bottomLayout;
      BLLinearLayout bottomLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivApplyIcon;
      ImageView ivApplyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.ivApplyTitle;
      TextView ivApplyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivApplyTitle == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // three TextViews, so a swap would still compile but put views in the wrong fields.
      return new FragmentVoiceListBottomBinding((BLConstraintLayout) rootView, bottomLayout,
          indicator, ivApplyIcon, ivApplyTitle, ivCheck, ivSearch, ivSettings, space, tvCheck,
          tvTitle, vp2);
    }
    // Reached only by a break. It turns the numeric ID left in id into its resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for every missing view; only the message tells which ID was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
