/*
 * Wraps the keyword-highlight item layout, a LinearLayout root holding one FlexboxLayout, in a
 * typed holder. The inflate overloads create the view tree and hand its root to bind. bind looks
 * up the child by ID and builds the holder, so callers reach the flexbox through a field instead
 * of calling findViewById.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextSubtitleHighlightKeywordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind, which throws rather than passing null, so a constructed holder always has
   * this field filled.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  private ItemTextSubtitleHighlightKeywordsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSubtitleHighlightKeywordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSubtitleHighlightKeywordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets the parent supply layout params while attaching is left
    // to the addView below; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_text_subtitle_highlight_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSubtitleHighlightKeywordsBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, so after a break it names the missing view in the
    // exception message.
    int id;
    missingId:
    {
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      return new ItemTextSubtitleHighlightKeywordsBinding((LinearLayout) rootView, flexboxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
