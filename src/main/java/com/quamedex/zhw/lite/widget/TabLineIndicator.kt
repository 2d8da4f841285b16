package com.quamedex.zhw.lite.widget

import android.content.Context
import com.quamedex.zhw.lite.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The line under the selected game tab, in the theme colour.
 */
class TabLineIndicator(context: Context) : LinePagerIndicator(context) {
    init {
        // setColors takes varargs; a single colour gives every tab's line the theme colour.
        setColors(context.getColor(R.color.color_df_theme_primary))
    }
}
