/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a
 * working tab strip bound to a ViewPager or ViewPager2, with only the members the app calls.
 * The mark under the selected tab; given the tabs' bounds and the pager's position.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
