/*
 * Wraps the fragment_guide4 layout so callers reach its seven views through typed final fields
 * instead of repeated lookups. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or calls bind on a tree it already has. bind resolves each required child by
 * id in a fixed order and builds one immutable holder. The root and clContainer end up as the same
 * ConstraintLayout object.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.belrofen.video.module.edit.R;
import com.belrofen.video.module.edit.weight.HollowOutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuide4Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContainer;

  public final BLConstraintLayout clContent;

  public final HollowOutView hollow;

  public final ImageView ivArrow;

  public final TextView tvDesc;

  public final BLTextView tvNext;

  public final TextView tvTitle;

  private FragmentGuide4Binding(ConstraintLayout rootView,
      ConstraintLayout clContainer, BLConstraintLayout clContent,
      HollowOutView hollow, ImageView ivArrow, TextView tvDesc,
      BLTextView tvNext, TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContent = clContent;
    this.hollow = hollow;
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGuide4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGuide4Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach off lets the inflater resolve the root's layout params
    // from parent, and the attach is then done only when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGuide4Binding bind(View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a null result that breaks out of this
    // labeled block leaves id naming the missing view. For example, if only tvNext is absent, the
    // first four lookups pass, id holds R.id.tvNext, and the exception names that resource.
    missingId: {
      // The container is the root itself, cast rather than searched, since findChildViewById only
      // looks among the root's descendants; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;
      id = R.id.clContent;
      BLConstraintLayout clContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.hollow;
      HollowOutView hollow = (HollowOutView) ViewBindings.findChildViewById(rootView, id);
      if (hollow == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGuide4Binding((ConstraintLayout) rootView, clContainer, clContent, hollow,
          ivArrow, tvDesc, tvNext, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as the id used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
