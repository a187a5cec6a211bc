/*
 * Supplies this package's data-binding mapper, which maps no layouts of its own. Tag checks,
 * layout lookups and BR id conversion all find empty tables or return null. collectDependencies
 * carries the real content, handing back fourteen mappers from shared modules and libraries that
 * hold the actual layout mappings.
 */
package com.belrofen.video.i18n.module.promotions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A positive entry for a layout id would require the view given to getDataBinder to have a
     * tag; with no entries, every id reads as 0.
     */
    public static final SparseIntArray tagRequiredTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity fourteen equals the number of add calls below, and a new list is made on every
        // call.
        List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(14);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.luck.picture.lib.DataBinderMapperImpl());
        mappers.add(new com.belrofen.video.module.common.DataBinderMapperImpl());
        mappers.add(new com.belrofen.video.module.common.widget.DataBinderMapperImpl());
        mappers.add(new com.belrofen.video.module.media.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Applies the same tag rule as the array overload to a single view; with an empty table
        // the result is always null.
        int localizedLayoutId = tagRequiredTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }

        // For a binding over several views, only views[0] carries the tag that is checked.
        int localizedLayoutId = tagRequiredTypes.get(layoutId);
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
        // Returns 0 for null and for any tag without an entry, which while keyToId is empty means
        // every string.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = ResourceKeys.keyToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }


    public abstract static class ResourceKeys {
        public static final HashMap<String, Integer> keyToId;

        static {
            keyToId = new HashMap<String, Integer>(0);
        }

    }

  /**
   * No BR id has a name in this mapper, so every value of localId yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
