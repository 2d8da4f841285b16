/*
 * Stores a millisecond tick as whole seconds in count_down; for example, 59999 ms becomes 59.
 */
package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.vo.RPTimeLimitVO

internal class SetCountDownAction(
    private val rpTimeLimitVO: RPTimeLimitVO
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        rpTimeLimitVO.count_down = (it / 1000).toInt()
    }


}
