/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a row of
 * page titles that follows a pager, with the members the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** A title whose colour follows its page's selection, as SimplePagerTitleView's does. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
