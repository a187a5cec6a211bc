/*
 * Callback for a click on a child view inside an adapter item.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemChildClickListener {
    boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position);
}
