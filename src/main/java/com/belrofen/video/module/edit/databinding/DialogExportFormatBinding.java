/*
 * Inflates the dialog_export_format layout and keeps a direct reference to each of its required
 * views, so callers read fields instead of searching by id. Both inflate overloads end in bind,
 * which looks up every child id in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. The views form two
 * parallel groups, one prefixed mp4 and one webm, each with a container, border, description,
 * format text, image and select view, plus shared title, description, close, export and lySelect
 * views.
 */
package com.belrofen.video.module.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.belrofen.video.module.edit.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding always refers to the views of one inflated layout.
 */
public final class DialogExportFormatBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts the view it was given to this type, so
   * a layout whose root is another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final BLTextView export;

  @NonNull
  public final LinearLayout lySelect;

  /**
   * Held as a ConstraintLayout, so the mp4 group is a layout container in its own right; the webm
   * field below has the same type.
   */
  @NonNull
  public final ConstraintLayout mp4;

  @NonNull
  public final BLView mp4Border;

  @NonNull
  public final TextView mp4Desc;

  @NonNull
  public final TextView mp4Format;

  @NonNull
  public final BLImageView mp4Img;

  /**
   * ShapeableImageView and BLImageView are distinct types here. A layout view of another class
   * under the same id fails when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView mp4Select;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout webm;

  @NonNull
  public final BLView webmBorder;

  @NonNull
  public final TextView webmDesc;

  @NonNull
  public final TextView webmFormat;

  @NonNull
  public final BLImageView webmImg;

  @NonNull
  public final ShapeableImageView webmSelect;

  /**
   * bind calls this only after every lookup returned non-null, which is what makes the NonNull
   * annotations hold.
   */
  private DialogExportFormatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull BLTextView export, @NonNull LinearLayout lySelect,
      @NonNull ConstraintLayout mp4, @NonNull BLView mp4Border, @NonNull TextView mp4Desc,
      @NonNull TextView mp4Format, @NonNull BLImageView mp4Img,
      @NonNull ShapeableImageView mp4Select, @NonNull TextView title,
      @NonNull ConstraintLayout webm, @NonNull BLView webmBorder, @NonNull TextView webmDesc,
      @NonNull TextView webmFormat, @NonNull BLImageView webmImg,
      @NonNull ShapeableImageView webmSelect) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.export = export;
    this.lySelect = lySelect;
    this.mp4 = mp4;
    this.mp4Border = mp4Border;
    this.mp4Desc = mp4Desc;
    this.mp4Format = mp4Format;
    this.mp4Img = mp4Img;
    this.mp4Select = mp4Select;
    this.title = title;
    this.webm = webm;
    this.webmBorder = webmBorder;
    this.webmDesc = webmDesc;
    this.webmFormat = webmFormat;
    this.webmImg = webmImg;
    this.webmSelect = webmSelect;
  }

  /**
   * The return type narrows the interface's View to ConstraintLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent creates LayoutParams for the root, so layout_ attributes on
    // the root element are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root and
    // not the parent. The parent, when given, still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_export_format, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportFormatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes the id before searching, so after any break id holds the one that failed.
    // For example, a missing mp4Border leaves id equal to R.id.mp4Border, and no later id is
    // checked.
    missingId: {
      id = R.id.close;
      // The lookup is generic and the type comes from the assignment, so a view of the wrong class
      // under this id throws ClassCastException rather than returning null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.export;
      BLTextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.lySelect;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.mp4;
      ConstraintLayout mp4 = ViewBindings.findChildViewById(rootView, id);
      if (mp4 == null) {
        break missingId;
      }

      id = R.id.mp4Border;
      BLView mp4Border = ViewBindings.findChildViewById(rootView, id);
      if (mp4Border == null) {
        break missingId;
      }

      id = R.id.mp4Desc;
      TextView mp4Desc = ViewBindings.findChildViewById(rootView, id);
      if (mp4Desc == null) {
        break missingId;
      }

      id = R.id.mp4Format;
      TextView mp4Format = ViewBindings.findChildViewById(rootView, id);
      if (mp4Format == null) {
        break missingId;
      }

      id = R.id.mp4Img;
      BLImageView mp4Img = ViewBindings.findChildViewById(rootView, id);
      if (mp4Img == null) {
        break missingId;
      }

      id = R.id.mp4Select;
      ShapeableImageView mp4Select = ViewBindings.findChildViewById(rootView, id);
      if (mp4Select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webm;
      ConstraintLayout webm = ViewBindings.findChildViewById(rootView, id);
      if (webm == null) {
        break missingId;
      }

      id = R.id.webmBorder;
      BLView webmBorder = ViewBindings.findChildViewById(rootView, id);
      if (webmBorder == null) {
        break missingId;
      }

      id = R.id.webmDesc;
      TextView webmDesc = ViewBindings.findChildViewById(rootView, id);
      if (webmDesc == null) {
        break missingId;
      }

      id = R.id.webmFormat;
      TextView webmFormat = ViewBindings.findChildViewById(rootView, id);
      if (webmFormat == null) {
        break missingId;
      }

      id = R.id.webmImg;
      BLImageView webmImg = ViewBindings.findChildViewById(rootView, id);
      if (webmImg == null) {
        break missingId;
      }

      id = R.id.webmSelect;
      ShapeableImageView webmSelect = ViewBindings.findChildViewById(rootView, id);
      if (webmSelect == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups succeeded.
      return new DialogExportFormatBinding((ConstraintLayout) rootView, close, desc, export,
          lySelect, mp4, mp4Border, mp4Desc, mp4Format, mp4Img, mp4Select, title, webm, webmBorder,
          webmDesc, webmFormat, webmImg, webmSelect);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the layout
    // id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
