/*
 * Resolves data binding lookups for this module, while collectDependencies supplies the mappers of
 * the other modules and libraries. This mapper's own tables are built empty in static initializers
 * and never filled here. As a result, getDataBinder always returns null without throwing,
 * getLayoutId always returns 0, and convertBrIdToString returns null.
 */
package com.belrofen.video;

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
   * Maps a layout id to a positive value when views of that layout must carry a tag.
   * SparseIntArray.get returns 0 for absent keys, so this empty table means no layout needs a tag.
   */
  public static final SparseIntArray tagRequirements;
  static  {
    tagRequirements = new SparseIntArray(0);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 33 matches the 33 mappers added below, so the list never has to grow, and they come
    // back in the order of the add calls.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.luck.pictureselector.DataBinderMapperImpl());
    result.add(new com.belrofen.video.i18n.module.account.DataBinderMapperImpl());
    result.add(new com.belrofen.video.i18n.module.cmp.DataBinderMapperImpl());
    result.add(new com.belrofen.video.i18n.module.google.pay.DataBinderMapperImpl());
    result.add(new com.belrofen.video.i18n.module.promotions.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.ai.dialogue.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.customize_avatar.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.edit.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.export.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.home.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.main.v2.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.main.v3.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.pay.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.personal.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.project.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.res.DataBinderMapperImpl());
    result.add(new com.belrofen.video.module.search.DataBinderMapperImpl());
    result.add(new com.belrofen.video.push.DataBinderMapperImpl());
    result.add(new com.belrofen.video.push.firebase.DataBinderMapperImpl());
    result.add(new com.cydalin.drive.DataBinderMapperImpl());
    result.add(new com.ws.libs.app.DataBinderMapperImpl());
    result.add(new com.ws.libs.nle.DataBinderMapperImpl());
    result.add(new com.ws.libs.utils.DataBinderMapperImpl());
    result.add(new com.ws.libs.wheelview.DataBinderMapperImpl());
    result.add(new com.ws.thirds.common.DataBinderMapperImpl());
    result.add(new com.ws.thirds.firebase.DataBinderMapperImpl());
    result.add(new com.ws.thirds.pay.common.DataBinderMapperImpl());
    result.add(new com.ws.thirds.social.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With the empty table, get yields 0 for any layoutId (for example, 5 gives 0), so the tag
    // check is skipped and null is returned.
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // A missing key makes the map return null, so the ternary returns 0 rather than unboxing null
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the tag-to-layout-id map in its own nested class means it is initialized only when
   * getLayoutId first reads it.
   */
  public abstract static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper names no binding ids, so every id converts to null.
    return null;
  }
}
