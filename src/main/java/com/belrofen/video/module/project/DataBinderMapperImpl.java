/*
 * Gathers the data binding mappers of the modules this one depends on, and answers layout lookups
 * for this module. collectDependencies gives the framework the other modules' mappers. This
 * class's own tables start empty, so getLayoutId resolves only names later put in idByName. Both
 * getDataBinder overloads return null.
 */
package com.belrofen.video.module.project;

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
   * Maps a layout ID to an internal index; SparseIntArray.get returns 0 for absent keys, which the
   * binders treat as unknown.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public abstract static class LayoutIdMap {
    /**
     * Raw HashMap from tag name to layout ID, read by getLayoutId with a cast to Integer.
     */
    public static final HashMap idByName = new HashMap<String, Integer>(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of eighteen mappers on each call; the initial capacity matches that count.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(18);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.luck.picture.lib.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.i18n.module.google.pay.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.module.edit.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.module.export.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.module.pay.DataBinderMapperImpl());
    mappers.add(new com.belrofen.video.module.res.DataBinderMapperImpl());
    mappers.add(new com.cydalin.drive.DataBinderMapperImpl());
    mappers.add(new com.ws.libs.app.DataBinderMapperImpl());
    mappers.add(new com.ws.libs.nle.DataBinderMapperImpl());
    mappers.add(new com.ws.libs.utils.DataBinderMapperImpl());
    mappers.add(new com.ws.thirds.common.DataBinderMapperImpl());
    mappers.add(new com.ws.thirds.firebase.DataBinderMapperImpl());
    mappers.add(new com.ws.thirds.pay.common.DataBinderMapperImpl());
    mappers.add(new com.ws.thirds.social.common.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a layout with a positive index triggers the tag check, where an untagged view throws;
    // in every other case null is returned.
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
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Null and unknown tags both yield 0; e.g. a tag missing from idByName makes tmpVal null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every ID.
    return null;
  }
}
