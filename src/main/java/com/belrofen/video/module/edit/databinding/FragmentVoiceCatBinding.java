/*
 * Holds the views of the voice-category fragment layout under a ConstraintLayout root: an
 * indicator, a ViewPager2, a title text, and apply, search, settings and try-play icons. The
 * inflate overloads inflate the layout and delegate to bind. bind fills the seven public fields in
 * a fixed order and throws on the first id with no matching view.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.belrofen.video.module.edit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentVoiceCatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MagicIndicator indicator;

  public final ImageView ivApply;

  /**
   * Typed AppCompatImageView, as are ivSettings and ivTryPlay, while ivApply is a plain ImageView.
   * Each lookup must find a view of its field's class.
   */
  public final AppCompatImageView ivSearch;

  public final AppCompatImageView ivSettings;

  public final AppCompatImageView ivTryPlay;

  public final TextView tvTitle;

  public final ViewPager2 voiceVp;

  private FragmentVoiceCatBinding(ConstraintLayout rootView,
      MagicIndicator indicator, ImageView ivApply,
      AppCompatImageView ivSearch, AppCompatImageView ivSettings,
      AppCompatImageView ivTryPlay, TextView tvTitle,
      ViewPager2 voiceVp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivApply = ivApply;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.ivTryPlay = ivTryPlay;
    this.tvTitle = tvTitle;
    this.voiceVp = voiceVp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVoiceCatBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the only way this call can fail is inside bind.
    return inflate(inflater, null, false);
  }

  public static FragmentVoiceCatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; with true it would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_voice_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVoiceCatBinding bind(View rootView) {
    // On a missing view, id is left naming it for the error message.
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id on the view that was
    // missing. Example: with ivSearch absent, id is R.id.ivSearch and the last four lookups are
    // skipped.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTryPlay;
      AppCompatImageView ivTryPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTryPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id entry is voice_vp while the field is voiceVp, so searching the code by the field
      // name will not find this layout id.
      id = R.id.voice_vp;
      ViewPager2 voiceVp = ViewBindings.findChildViewById(rootView, id);
      if (voiceVp == null) {
        break missingId;
      }

      // All seven children were found; the ConstraintLayout cast is the last check before the
      // holder exists.
      return new FragmentVoiceCatBinding((ConstraintLayout) rootView, indicator, ivApply, ivSearch,
          ivSettings, ivTryPlay, tvTitle, voiceVp);
    }
    // Converts the numeric id to its resource name, so the message names the missing view even
    // though the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
