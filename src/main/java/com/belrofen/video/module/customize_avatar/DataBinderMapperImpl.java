/*
 * Supplies the data-binding library with this module's layout lookups and with the mappers of the
 * modules it lists as dependencies. Both of its own tables are empty, so it resolves nothing
 * itself. getDataBinder returns null, getLayoutId returns 0 and convertBrIdToString returns null,
 * while collectDependencies returns 18 other module mappers.
 */
package com.belrofen.video.module.customize_avatar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id. A key with no entry reads as 0, which the getDataBinder methods
   * treat as not handled.
   */
  public static final SparseIntArray sparseLayoutIds;

  static  {
    final SparseIntArray sparseIntArray = new SparseIntArray(0);
    sparseLayoutIds = sparseIntArray;
  }

  public abstract static class LayoutIdLookup {
    /**
     * Maps a view tag string to a layout id for getLayoutId. It is filled only in the static block
     * below, which leaves it empty.
     */
    public static final HashMap<String, Integer> layoutIdsByName;

    static  {
      final HashMap<String, Integer> tempMap = new HashMap<>(0);
      layoutIdsByName = tempMap;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of mappers added below, and a fresh list is built on
    // each call.
    List<DataBinderMapper> imps = new ArrayList<DataBinderMapper>(18);
    imps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    imps.add(new com.luck.picture.lib.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.i18n.module.google.pay.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.module.edit.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.module.export.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.module.pay.DataBinderMapperImpl());
    imps.add(new com.belrofen.video.module.res.DataBinderMapperImpl());
    imps.add(new com.cydalin.drive.DataBinderMapperImpl());
    imps.add(new com.ws.libs.app.DataBinderMapperImpl());
    imps.add(new com.ws.libs.nle.DataBinderMapperImpl());
    imps.add(new com.ws.libs.utils.DataBinderMapperImpl());
    imps.add(new com.ws.thirds.common.DataBinderMapperImpl());
    imps.add(new com.ws.thirds.firebase.DataBinderMapperImpl());
    imps.add(new com.ws.thirds.pay.common.DataBinderMapperImpl());
    imps.add(new com.ws.thirds.social.common.DataBinderMapperImpl());
    return imps;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table this yields 0, so the tag check is skipped and null is returned for
    // every layoutId. If entries existed, a view without a tag would throw.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup. An unknown tag also gives 0, because tmpVal is
    // checked for null before it is unboxed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
