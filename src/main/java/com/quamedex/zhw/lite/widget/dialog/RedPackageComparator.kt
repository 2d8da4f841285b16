/*
 * Orders red-package beans by hb_rule ascending, with different tie-breaks inside rules 1 and 2.
 */
package com.quamedex.zhw.lite.widget.dialog

import com.quamedex.zhw.lite.vo.RedPackageBean

object RedPackageComparator : Comparator<RedPackageBean> {
    override fun compare(o1: RedPackageBean, o2: RedPackageBean): Int =
        if (o1.hb_rule.compareTo(o2.hb_rule) == 0 && o1.hb_rule == 1)
            /**
             * Rule 1 ties put the larger money first, e.g. 8 before 5.
             */
            o2.money.compareTo(o1.money)
        else if (o1.hb_rule.compareTo(o2.hb_rule) == 0 && o1.hb_rule == 2)
            /**
             * Rule 2 ties put the smaller rent_fee first.
             */
            o1.rent_fee.compareTo(o2.rent_fee)
        else
            o1.hb_rule.compareTo(o2.hb_rule)
}
