/*
 * Stand-in for MagicIndicator's IPagerIndicator: the optional view a CommonNavigator draws under
 * its titles, told of the pager's scrolls and selections.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
