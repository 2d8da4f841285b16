/*
 * Binds game rental listings: image, description, server, login way, a price split into whole and
 * decimal parts, a rental count, up to four attributes, and a rent button whose background and
 * label follow the listing's status flags.
 */
package com.quamedex.zhw.lite.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import kotlin.text.StringsKt;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quamedex.zhw.lite.ImageLoader;
import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.util.DisplayUtil;
import com.quamedex.zhw.lite.vo.IndexGameItemAttr;
import com.quamedex.zhw.lite.vo.IndexGameListVO;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultListAdapter extends BaseQuickAdapter<IndexGameListVO, BaseViewHolder> {

    public SearchResultListAdapter(ArrayList<IndexGameListVO> data) {
        super(R.layout.item_main_game_list, data);
        // Clicks on tv_do_rent are delivered as child-item clicks, separate from row clicks.
        addChildClickViewIds(R.id.tv_do_rent);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGameListVO item) {

        ImageLoader
                .with(getContext())
                .load(item.getImgurl())
                .placeholder(R.drawable.img_list_loading_default)
                .transform(new RoundedCorners(DisplayUtil.instance.dp(10.0F)))
                .into(((ImageView) helper.getView(R.id.iv_home_list)));

        // pn is parsed as HTML, so any markup in it is rendered rather than shown as text.
        helper.setText(R.id.tv_rent_introduce, Html.fromHtml(item.getPn()))
                .setText(R.id.rent_item_gameservice, item.getGame_server_name());

        // Only is_quick_login == 1 gives the quick-login label; any other value shows the
        // plain-password one.
        if (item.is_quick_login() == 1) {
            helper.setText(R.id.tv_login_way, " / 快速上号登录");
        } else {
            helper.setText(R.id.tv_login_way, " / 明文密码登录");
        }

        // A price with a dot is split at it, so "12.50" shows "12" and ".50". An empty part leaves
        // its view unchanged, and an exception falls back to the whole string with an empty
        // decimal view.
        if (StringsKt.contains(item.getPmoney(), ".", false)) {
            try {
                List<String> pmoneys = StringsKt.split(item.getPmoney(), new char[]{'.'}, false, 0);
                String integerPart = pmoneys.get(0);
                String decimalPart = pmoneys.get(1);
                if (!TextUtils.isEmpty(integerPart)) {
                    helper.setText(R.id.tv_rent_item_amount1, integerPart);
                }
                if (!TextUtils.isEmpty(decimalPart)) {
                    helper.setText(R.id.tv_rent_item_amount2, "." + decimalPart);
                }
            } catch (Exception e) {
                helper.setText(R.id.tv_rent_item_amount1, item.getPmoney());
                helper.setText(R.id.tv_rent_item_amount2, "");
            }
        } else {
            // Without a dot, such as "30", the whole value goes in the first view, and the decimal
            // view is cleared so a recycled row drops an earlier decimal.
            helper.setText(R.id.tv_rent_item_amount1, item.getPmoney());
            helper.setText(R.id.tv_rent_item_amount2, "");
        }

        // The recent rank is preferred, and c_rank is used only when it is null or empty.
        if (TextUtils.isEmpty(item.getC_recent_rank())) {
            helper.setText(R.id.tv_home_deal, item.getC_rank() + "次出租");
        } else {
            helper.setText(R.id.tv_home_deal, item.getC_recent_rank() + "次出租");
        }

        int attrSize = item.getAttrInfo().size();
        List<IndexGameItemAttr> attrInfo = item.getAttrInfo();
        // Exactly three attributes show the block with the fourth slot hidden, exactly four show
        // every slot, and any other count, zero included, hides the whole block.
        switch (attrSize) {
            case 3:
                helper.setGone(R.id.ll_attr, false);
                helper.setGone(R.id.rl_attr4, true);
                helper.setText(R.id.tv_attr_name1, attrInfo.get(0).getItem_name());
                helper.setText(R.id.tv_attr_value1, attrInfo.get(0).getItem_val());
                helper.setText(R.id.tv_attr_name2, attrInfo.get(1).getItem_name());
                helper.setText(R.id.tv_attr_value2, attrInfo.get(1).getItem_val());
                helper.setText(R.id.tv_attr_name3, attrInfo.get(2).getItem_name());
                helper.setText(R.id.tv_attr_value3, attrInfo.get(2).getItem_val());
                break;
            case 4:
                helper.setGone(R.id.ll_attr, false);
                helper.setGone(R.id.rl_attr4, false);
                helper.setText(R.id.tv_attr_name1, attrInfo.get(0).getItem_name());
                helper.setText(R.id.tv_attr_value1, attrInfo.get(0).getItem_val());
                helper.setText(R.id.tv_attr_name2, attrInfo.get(1).getItem_name());
                helper.setText(R.id.tv_attr_value2, attrInfo.get(1).getItem_val());
                helper.setText(R.id.tv_attr_name3, attrInfo.get(2).getItem_name());
                helper.setText(R.id.tv_attr_value3, attrInfo.get(2).getItem_val());
                helper.setText(R.id.tv_attr_name4, attrInfo.get(3).getItem_name());
                helper.setText(R.id.tv_attr_value4, attrInfo.get(3).getItem_val());
                break;
            default:
                helper.setGone(R.id.ll_attr, true);
                break;
        }

        // When zt is 1 or maintenance_status is 0, the inactive background is used. The label is
        // "预约" if both bespeak flags are 1 and "出租中" otherwise, and maintenance_status 0 then
        // overrides either one with "维护中". For example, zt 1, maintenance 1 and both flags 1 give
        // "预约".
        if (item.getZt() == 1 || item.getMaintenance_status() == 0) {
            helper.setBackgroundResource(R.id.tv_do_rent, R.drawable.img_main_list_rent_bg_n);
            if ((item.getPlatformBespeakAllow() == 1) && (item.getBespeak_allow() == 1)) {
                helper.setText(R.id.tv_do_rent, "预约");
            } else {
                helper.setText(R.id.tv_do_rent, "出租中");
            }
            if (item.getMaintenance_status() == 0) {
                helper.setText(R.id.tv_do_rent, "维护中");
            }
        } else {
            // All other listings get the active background and the "立即租用" label.
            helper.setBackgroundResource(R.id.tv_do_rent, R.drawable.img_main_list_rent_bg);
            helper.setText(R.id.tv_do_rent, "立即租用");
        }

    }
}
