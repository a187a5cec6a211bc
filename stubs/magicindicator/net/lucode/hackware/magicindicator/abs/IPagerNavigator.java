/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a row of
 * page titles that follows a pager, with the members the app calls.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Builds its views once it is shown in a MagicIndicator. */
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
