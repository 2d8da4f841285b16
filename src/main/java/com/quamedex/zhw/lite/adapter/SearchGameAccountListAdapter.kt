/*
 * Binds each game-account row of a search result list. A row shows its image, its name or tips
 * badge, a description with an optional flag image and a zone icon. It also shows price,
 * popularity, attribute tags, a subsidy and the rent button state. Most show/hide branches set
 * both states, so a recycled row does not keep its previous item's visibility. Taps on the row
 * root and on the rent button are registered in init and reach the adapter's child click listener.
 */
package com.quamedex.zhw.lite.adapter

import android.text.Html
import android.text.SpannableString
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

class SearchGameAccountListAdapter(data: ArrayList<IndexGameListVO>) :
    BaseQuickAdapter<IndexGameListVO, BaseViewHolder>(
        R.layout.item_search_game_list,
        data
    ),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: IndexGameListVO) {
        GlideUtils.loadImage(holder.getView(R.id.iv_home_list), context, item.imgurl, 10)
        val tips = item.tips
        // Without tips the row shows the game name. With tips, the badge container shows the tips
        // instead.
        if (tips.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_game_name_sign, true)
                .setGone(R.id.rl_hb_sign, true)
                .setText(R.id.tv_game_name_sign, item.game_name)
        } else {
            holder.setVisible(R.id.rl_hb_sign, true)
                .setGone(R.id.tv_game_name_sign, true)
                .setText(R.id.tv_hb_sign, item.tips)
        }

        var pnStr: SpannableString
        // Only a label containing 租过 gets the flag image span; a null label takes the plain
        // branch.
        if (item.label?.contains("租过") == true) {
            val prefixFlag = "&nbsp;"
            pnStr = SpannableString(Html.fromHtml(prefixFlag + item.pn))
            val drawable = context.getDrawableWithBounds(R.drawable.icon_list_rented_flag)
            val margin5Span = CenteredImageSpan(
                drawable,
                0,
                5
            )
            // the html entity becomes a single character that carries the flag image
            pnStr.setSpan(margin5Span, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            pnStr = SpannableString(item.pn)
        }
        // A zone name containing neither QQ nor 微信 falls back to the QQ icon.
        if (item.game_zone_name.contains("QQ")) {
            holder.setImageResource(R.id.iv_game_service, R.drawable.icon_qq_sign)
        } else if (item.game_zone_name.contains("微信")) {
            holder.setImageResource(R.id.iv_game_service, R.drawable.icon_wx_sign)
        } else {
            holder.setImageResource(R.id.iv_game_service, R.drawable.icon_qq_sign)
        }
        holder.setText(R.id.tv_rent_introduce, pnStr)
            .setText(R.id.rent_item_gameservice, item.game_zone_name)
            .setText(R.id.tv_rent_item_amount, item.pmoney)
        // Popularity uses c_recent_rank and falls back to c_rank when the recent value is null or
        // empty.
        if (item.c_recent_rank.isNullOrEmpty()) {
            holder.setText(R.id.tv_rent_num, "热度" + item.c_rank)
        } else {
            holder.setText(R.id.tv_rent_num, "热度" + item.c_recent_rank)
        }
        val mainAttrInfo = item.mainattrinfo
        val smallAttrInfo = item.attrInfo
        var tagInfo = ""
        var basicPrice = ""
        var pwsTag = ""
        // With main attributes present, tagInfo joins all of them as name-value pairs separated by
        // "  |  ", so A 1 and B 2 give "A 1  |  B 2". The small attributes then only supply the
        // 排位赛 tag and the 起租时长 text.
        if (!mainAttrInfo.isNullOrEmpty()) {
            for (attr in mainAttrInfo) {
                if (tagInfo.isNullOrEmpty()) {
                    tagInfo = attr.item_name + " " + attr.item_val
                } else {
                    tagInfo = tagInfo + "  |  " + attr.item_name + " " + attr.item_val
                }
            }
            if (!smallAttrInfo.isNullOrEmpty()) {
                for (attr in smallAttrInfo) {
                    if (attr.item_name == "排位赛")
                        pwsTag = attr.item_name + " " + attr.item_val
                    if (attr.item_name == "起租时长") {
                        basicPrice = attr.item_val + "小时起租"
                    }
                }
            } else {
                basicPrice = ""
                pwsTag = ""
            }
        } else {
            // Without main attributes, the small attributes fill tagInfo as well. The 排位赛 and 起租时长
            // entries are the exception: they go to their own fields and skip the join through
            // continue.
            if (!smallAttrInfo.isNullOrEmpty()) {
                for (attr in smallAttrInfo) {
                    // An item_val of 2 yields "2小时起租".
                    if (attr.item_name == "起租时长") {
                        basicPrice = attr.item_val + "小时起租"
                        continue
                    }
                    if (attr.item_name == "排位赛") {
                        pwsTag = attr.item_name + " " + attr.item_val
                        continue
                    }
                    if (tagInfo.isNullOrEmpty()) {
                        tagInfo = attr.item_name + " " + attr.item_val
                    } else {
                        tagInfo = tagInfo + "  |  " + attr.item_name + " " + attr.item_val
                    }
                }
            } else {
                basicPrice = ""
                pwsTag = ""
            }
        }
        if (tagInfo.isNotEmpty()) {
            holder.setVisible(R.id.tv_main_tag, true)
            holder.setText(R.id.tv_main_tag, tagInfo)
        } else {
            // setVisible with false hides the main tag but keeps its space, whereas the tags below
            // are removed from layout with setGone.
            holder.setVisible(R.id.tv_main_tag, false)
        }

        if (pwsTag.isNotEmpty()) {
            holder.setVisible(R.id.tv_tag_pws, true)
            holder.setText(R.id.tv_tag_pws, pwsTag)
        } else {
            holder.setGone(R.id.tv_tag_pws, true)
        }
        if (basicPrice.isNotEmpty()) {
            holder.setVisible(R.id.tv_rent_base, true)
            holder.setText(R.id.tv_rent_base, basicPrice)
        } else {
            holder.setGone(R.id.tv_rent_base, true)
        }
        if (item.rent_give_remark.isNullOrEmpty()) {
            holder.setGone(R.id.tv_rent_give, true)
        } else {
            holder.setVisible(R.id.tv_rent_give, true)
            holder.setText(R.id.tv_rent_give, item.rent_give_remark)
        }

        // The subsidy shows only for a positive add_discount, so 3 reads 补贴3元/时. A null
        // channelDiscount hides it just as a zero or negative one does.
        item.channelDiscount?.let {
            if (it.add_discount > 0) {
                holder.setVisible(R.id.tv_marking_discount, true)
                    .setText(R.id.tv_marking_discount, "补贴" + it.add_discount + "元/时")
            } else {
                holder.setGone(R.id.tv_marking_discount, true)
            }
        } ?: holder.setGone(R.id.tv_marking_discount, true)



        val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
        val tvDoRent = holder.getView<TextView>(R.id.tv_do_rent)
        // A row is rentable only when zt is not 1 and maintenance_status is not 0. Otherwise the
        // root and the button are disabled and the button is dimmed to half opacity.
        if (item.zt != 1 && item.maintenance_status != 0) {
            tvDoRent.alpha = 1f
            llRoot.isEnabled = true
            tvDoRent.isEnabled = true
            holder.setText(R.id.tv_do_rent, "租用")
        } else {
            llRoot.isEnabled = false
            tvDoRent.isEnabled = false
            tvDoRent.alpha = 0.5f
            // Reservation needs both the platform flag and the item flag to be 1. 维护中 is set last,
            // so maintenance overrides either label.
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

    init {
        // Child click ids must be registered for the row root and the button to report taps to the
        // adapter's child click listener.
        addChildClickViewIds(R.id.ll_root)
        addChildClickViewIds(R.id.tv_do_rent)
    }
}
