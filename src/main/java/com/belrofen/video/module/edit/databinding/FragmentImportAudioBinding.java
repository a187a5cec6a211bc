/*
 * Binds the fragment_import_audio layout, whose root is a BLLinearLayout, into typed fields for
 * two divider-like Views and three TextViews. bind searches the root's children in order (line2,
 * lineRelease, tvAudio, tvCancel, tvVideo) and throws on the first id it cannot find. It casts the
 * root only when building the holder.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImportAudioBinding implements ViewBinding {
  private final BLLinearLayout rootView;

  /**
   * line2 and lineRelease are kept as plain Views; only View methods are available on them.
   */
  public final View line2;

  public final View lineRelease;

  public final TextView tvAudio;

  public final TextView tvCancel;

  public final TextView tvVideo;

  private FragmentImportAudioBinding(BLLinearLayout rootView, View line2,
      View lineRelease, TextView tvAudio, TextView tvCancel,
      TextView tvVideo) {
    this.rootView = rootView;
    this.line2 = line2;
    this.lineRelease = lineRelease;
    this.tvAudio = tvAudio;
    this.tvCancel = tvCancel;
    this.tvVideo = tvVideo;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static FragmentImportAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentImportAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets params be resolved from it, and attaching
    // stays conditional; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_import_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImportAudioBinding bind(View rootView) {
    int id;
    // Setting id before each lookup makes the post-block code report exactly the first missing
    // view; e.g. if tvCancel is absent, id equals R.id.tvCancel when the break happens and tvVideo
    // is never searched.
    missingId: {
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineRelease;
      View lineRelease = ViewBindings.findChildViewById(rootView, id);
      if (lineRelease == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout only here, after every child is found, so a wrong root
      // type shows up as ClassCastException only when no child is missing.
      return new FragmentImportAudioBinding((BLLinearLayout) rootView, line2, lineRelease, tvAudio,
          tvCancel, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
