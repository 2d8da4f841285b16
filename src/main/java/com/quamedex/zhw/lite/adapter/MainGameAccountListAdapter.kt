/*
 * Binds each IndexGameListVO to a game-account card in item_main_game_list. convert fills the
 * image, tips badge, title, zone icon, price, heat text, attribute tags, rent-give and subsidy
 * notes, and the rent button's state. lineType, set through setLineType and read on each bind,
 * picks the top or bottom divider. Taps on ll_root and tv_do_rent reach the adapter's child-click
 * listener.
 */
package com.quamedex.zhw.lite.adapter

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.extras.getDrawableWithBounds
import com.quamedex.zhw.lite.vo.IndexGameListVO
import com.quamedex.zhw.lite.widget.CenteredImageSpan
import java.util.ArrayList

class MainGameAccountListAdapter(
    data: ArrayList<IndexGameListVO>
) : BaseQuickAdapter<IndexGameListVO, BaseViewHolder>(
    R.layout.item_main_game_list,
    data
), LoadMoreModule {

    /**
     * 1 shows only the top line and 2 only the bottom; any other value leaves both as the layout
     * or an earlier bind set them.
     */
    private var lineType = 1

    init {
        addChildClickViewIds(R.id.ll_root)
        addChildClickViewIds(R.id.tv_do_rent)
    }

    override fun convert(holder: BaseViewHolder, item: IndexGameListVO) {
        if (lineType == 1) {
            holder.setVisible(R.id.v_top_line, true)
            holder.setGone(R.id.v_bottom_line, true)
        } else if (lineType == 2) {
            holder.setVisible(R.id.v_bottom_line, true)
            holder.setGone(R.id.v_top_line, true)
        }
        GlideUtils.loadImage(
            holder.getView<ImageView>(R.id.iv_home_list),
            context,
            item.imgurl,
            10
        )

        // Null or empty tips remove the badge from layout (gone) rather than just hiding it.
        if (item.tips.isNullOrEmpty()) {
            holder.setGone(R.id.rl_hb_sign, true)
        } else {
            holder.setVisible(R.id.rl_hb_sign, true)
            holder.setText(R.id.tv_hb_sign, item.tips)
        }
        var spannableString: SpannableString? = null
        val label = item.label
        if (label == null) {
            spannableString = SpannableString(item.pn)
        } else if (label.contains("租过")) {
            spannableString =
                SpannableString(Html.fromHtml("&nbsp;" + item.pn))
            val drawable: Drawable = getDrawableWithBounds(context, R.drawable.icon_list_rented_flag)
            val span = CenteredImageSpan(drawable, 0, 5)
            // The span covers index 0 to 1, the single character "&nbsp;" becomes after fromHtml.
            spannableString.setSpan(
                span,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString = SpannableString(item.pn)
        }

        // "QQ" is checked first, so a name containing both strings gets the QQ icon; names with
        // neither also get the QQ icon.
        if (item.game_zone_name.contains("QQ")) {
            holder.setImageResource(
                R.id.iv_game_service,
                R.drawable.icon_qq_sign
            )
        } else if (item.game_zone_name.contains("微信")) {
            holder.setImageResource(
                R.id.iv_game_service,
                R.drawable.icon_wx_sign
            )
        } else {
            holder.setImageResource(
                R.id.iv_game_service,
                R.drawable.icon_qq_sign
            )
        }
        holder.setText(R.id.tv_rent_introduce, spannableString)
            .setText(R.id.rent_item_gameservice, item.game_zone_name)
            .setText(R.id.tv_rent_item_amount, item.pmoney)

        // c_recent_rank wins when present: "12" shows "热度12" whatever c_rank is, and null or empty
        // falls back to c_rank.
        if (item.c_recent_rank.isNullOrEmpty()) {
            holder.setText(R.id.tv_rent_num, "热度" + item.c_rank)
        } else {
            holder.setText(R.id.tv_rent_num, "热度" + item.c_recent_rank)
        }

        var mainTag = ""  //主要属性
        var rankedTag = ""  //排位赛
        var minHoursTag = ""  //起租时长
        val mainattrinfo = item.mainattrinfo
        val attrs = item.attrInfo
        // With main attributes present, mainTag is built only from them and attrInfo supplies just
        // the ranked and minimum-hours tags; without them, every other attrInfo entry is joined
        // into mainTag with " | ".
        if (mainattrinfo != null && !mainattrinfo.isEmpty()) {
            // Entries (A, 1) and (B, 2) give "A 1  |  B 2", with two spaces on each side of the
            // bar.
            for (attr in mainattrinfo) {
                mainTag = if (mainTag.isNotEmpty()) {
                    "$mainTag  |  ${attr.item_name} ${attr.item_val}"
                } else {
                    "${attr.item_name} ${attr.item_val}"
                }
            }
            if (attrs != null && !attrs.isEmpty()) {
                // If several entries share a name, the last one sets rankedTag or minHoursTag.
                for (attr in attrs) {
                    if (attr.item_name == "排位赛") {
                        rankedTag = "${attr.item_name} ${attr.item_val}"
                    }
                    if (attr.item_name == "起租时长") {
                        minHoursTag = "${attr.item_val}小时起租"
                    }
                }
            }
        } else {
            if (attrs != null && !attrs.isEmpty()) {
                for (attr in attrs) {
                    if (attr.item_name == "起租时长") {
                        minHoursTag = "${attr.item_val}小时起租"
                    } else if (attr.item_name == "排位赛") {
                        rankedTag = "${attr.item_name} ${attr.item_val}"
                    } else {
                        mainTag = if (mainTag.isNotEmpty()) {
                            "$mainTag  |  ${attr.item_name} ${attr.item_val}"
                        } else {
                            "${attr.item_name} ${attr.item_val}"
                        }
                    }
                }
            }
        }
        // An empty main tag stays invisible but keeps its space, while the empty tags below are
        // removed from layout.
        if (mainTag.isNotEmpty()) {
            holder.setVisible(R.id.tv_main_tag, true)
            holder.setText(R.id.tv_main_tag, mainTag)
        } else {
            holder.setVisible(R.id.tv_main_tag, false)
        }

        if (rankedTag.isNotEmpty()) {
            holder.setVisible(R.id.tv_tag_pws, true)
            holder.setText(R.id.tv_tag_pws, rankedTag)
        } else {
            holder.setGone(R.id.tv_tag_pws, true)
        }

        if (minHoursTag.isNotEmpty()) {
            holder.setVisible(R.id.tv_rent_base, true)
            holder.setText(R.id.tv_rent_base, minHoursTag)
        } else {
            holder.setGone(R.id.tv_rent_base, true)
        }
        //租赠
        val rent_give_remark = item.rent_give_remark
        // A null or empty remark removes the rent-give text from layout.
        if (rent_give_remark == null || rent_give_remark.isEmpty()) {
            holder.setGone(R.id.tv_rent_give, true)
        } else {
            holder.setVisible(R.id.tv_rent_give, true)
            holder.setText(R.id.tv_rent_give, rent_give_remark)
        }
        //补贴优惠
        val channelDiscount = item.channelDiscount
        // The subsidy shows only when add_discount is above 0; zero, a negative value or a null
        // channelDiscount all remove it.
        channelDiscount?.let {
            if (it.add_discount > 0) {
                holder.setVisible(R.id.tv_marking_discount, true)
                holder.setText(
                    R.id.tv_marking_discount,
                    "补贴" + it.add_discount + "元/时"
                )
            } else {
                holder.setGone(R.id.tv_marking_discount, true)
            }
        } ?: run {
            holder.setGone(R.id.tv_marking_discount, true)
        }
        val ll_root = holder.getView<LinearLayout>(R.id.ll_root)
        val tv_do_rent = holder.getView<TextView>(R.id.tv_do_rent)
        // The button is active only when zt is not 1 and maintenance_status is not 0. Otherwise
        // the row and button are disabled and dimmed, with "预约" when both bespeak flags are 1,
        // else "出租中". maintenance_status 0 overrides either with "维护中". For example, zt 1,
        // maintenance_status 1 and both flags 1 give a disabled "预约". Alpha is reset to 1 in the
        // active branch, since a recycled view may be dimmed.
        if (item.zt != 1 && item.maintenance_status != 0) {
            tv_do_rent.alpha = 1f
            ll_root.isEnabled = true
            tv_do_rent.isEnabled = true
            holder.setText(R.id.tv_do_rent, "租用")
        } else {
            ll_root.isEnabled = false
            tv_do_rent.isEnabled = false
            tv_do_rent.alpha = 0.5f
            if (item.platformBespeakAllow == 1 && item.bespeak_allow == 1) {
                holder.setText(R.id.tv_do_rent, "预约")
            } else {
                holder.setText(R.id.tv_do_rent, "出租中")
            }
            if (item.maintenance_status == 0) {
                holder.setText(R.id.tv_do_rent, "维护中")
            }
        }
    }

    /**
     * Rows already on screen keep their divider until they are bound again.
     */
    fun setLineType(lineType: Int) {
        this.lineType = lineType
    }
}
