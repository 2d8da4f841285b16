/*
 * Sorts items by rent in ascending order; each item must be a RentGiveVO, or the cast throws.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.vo.RentGiveVO

// 按租金升序排列
class RentGiveComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as RentGiveVO).rent, (b as RentGiveVO).rent)
    }
}
