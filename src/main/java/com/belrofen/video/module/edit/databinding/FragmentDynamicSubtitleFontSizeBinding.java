/*
 * Binds the fragment_dynamic_subtitle_font_size layout: a root FrameLayout with a SeekBar sbSize
 * and two TextViews, tvSizeName and tvSizeValue. inflate creates the tree and hands its root to
 * bind. bind resolves the three children by id and either returns a binding holding all of them or
 * throws naming the first one not found.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDynamicSubtitleFontSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final TextView tvSizeName;

  @NonNull
  public final TextView tvSizeValue;

  private FragmentDynamicSubtitleFontSizeBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar sbSize, @NonNull TextView tvSizeName, @NonNull TextView tvSizeValue) {
    this.rootView = rootView;
    this.sbSize = sbSize;
    this.tvSizeName = tvSizeName;
    this.tvSizeValue = tvSizeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSubtitleFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSubtitleFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind always receives the layout's
    // root, not the parent. It relies on a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_dynamic_subtitle_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSubtitleFontSizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order sbSize, tvSizeName, tvSizeValue decides which id the exception names when more
      // than one is absent.
      id = R.id.sbSize;
      SeekBar sbSize = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.tvSizeName;
      TextView tvSizeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeName == null) {
        break missingId;
      }

      id = R.id.tvSizeValue;
      TextView tvSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws before any binding is returned.
      return new FragmentDynamicSubtitleFontSizeBinding((FrameLayout) rootView, sbSize, tvSizeName,
          tvSizeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
