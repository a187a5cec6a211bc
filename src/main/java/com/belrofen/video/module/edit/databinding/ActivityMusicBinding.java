/*
 * Wraps the music screen layout: a search field with a clear icon, a back icon, a tab indicator
 * over a ViewPager2, loading and empty views, and a nested binding for the layoutMusicUsing
 * section. inflate loads the layout and defers to bind. bind looks up the eight ids in field
 * order, stops at the first absent one and throws a NullPointerException carrying its resource
 * name. Only when every view is found does it cast the root to ConstraintLayout and build the
 * holder.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.common.widget.EmptyView;
import com.belrofen.video.module.common.widget.LoadingView;
import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EmptyView ev;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final ImageView ivMusicBack;

  /**
   * Unlike the other fields, this is a binding object rather than a view. bind builds it from the
   * view found under the layoutMusicUsing id.
   */
  @NonNull
  public final LayoutMusicUsingBinding layoutMusicUsing;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final ViewPager2 vp2Music;

  private ActivityMusicBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull EmptyView ev, @NonNull MagicIndicator indicator, @NonNull ImageView ivEditClear,
      @NonNull ImageView ivMusicBack, @NonNull LayoutMusicUsingBinding layoutMusicUsing,
      @NonNull LoadingView lv, @NonNull ViewPager2 vp2Music) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ev = ev;
    this.indicator = indicator;
    this.ivEditClear = ivEditClear;
    this.ivMusicBack = ivMusicBack;
    this.layoutMusicUsing = layoutMusicUsing;
    this.lv = lv;
    this.vp2Music = vp2Music;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ev;
      EmptyView ev = ViewBindings.findChildViewById(rootView, id);
      if (ev == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivEditClear;
      ImageView ivEditClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClear == null) {
        break missingId;
      }

      id = R.id.ivMusicBack;
      ImageView ivMusicBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicBack == null) {
        break missingId;
      }

      id = R.id.layoutMusicUsing;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by LayoutMusicUsingBinding.bind.
      View layoutMusicUsing = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicUsing == null) {
        break missingId;
      }
      // The nested binding is created before lv and vp2Music are checked. Any exception it raises
      // therefore surfaces ahead of a missing-id error for those later views.
      LayoutMusicUsingBinding binding_layoutMusicUsing = LayoutMusicUsingBinding.bind(layoutMusicUsing);

      id = R.id.lv;
      LoadingView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.vp2Music;
      ViewPager2 vp2Music = ViewBindings.findChildViewById(rootView, id);
      if (vp2Music == null) {
        break missingId;
      }

      return new ActivityMusicBinding((ConstraintLayout) rootView, etSearch, ev, indicator,
          ivEditClear, ivMusicBack, binding_layoutMusicUsing, lv, vp2Music);
    }
    // Reached only by a break. getResourceName turns the int id into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
