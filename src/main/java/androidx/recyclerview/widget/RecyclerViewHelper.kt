/*
 * Adds an extension that assigns a view holder to layout params.
 */
package androidx.recyclerview.widget

fun RecyclerView.LayoutParams.setHolder(holder: RecyclerView.ViewHolder) {
  this.mViewHolder = holder
}
