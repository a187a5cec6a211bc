/*
 * Wraps the light custom toast layout in a typed holder. Both inflate paths end in bind, which
 * finds the required text view by ID and casts the root to a linear layout, throwing if the child
 * is absent.
 */
package com.ws.libs.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ws.libs.utils.R;

public final class LayoutCustomToastLightBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView content;

   private LayoutCustomToastLightBinding(LinearLayout rootView, TextView content) {
      this.rootView = rootView;
      this.content = content;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static LayoutCustomToastLightBinding bind(View rootView) {
      int id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
         // The resource name makes the failure message readable, unlike the bare numeric ID.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new LayoutCustomToastLightBinding((LinearLayout) rootView, content);
   }

   public static LayoutCustomToastLightBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LayoutCustomToastLightBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches; the view is added to the parent by hand so that bind gets the
      // layout root rather than the parent that attaching would return.
      View root = inflater.inflate(R.layout.layout_custom_toast_light, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
