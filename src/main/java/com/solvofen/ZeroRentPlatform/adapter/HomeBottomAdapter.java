/*
 * Fills one product row of item_bottom_product_list: the image, name, daily price, the original
 * price struck through with 元/天 appended, two top tags, three middle tags and an optional bottom
 * image. Visibility is decided per group. The bottom image shows only when its URL is non-empty,
 * the top pair hides only when both tags are empty, and the middle trio hides only when all three
 * are empty, after which the third middle tag is decided on its own. Tag colours and backgrounds
 * come from the tags' type codes.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;

import java.util.List;

public class HomeBottomAdapter extends BaseQuickAdapter<HomeInfoListBean.DataBean.ProductsBean.RecordsBean, BaseViewHolder> {


    public HomeBottomAdapter(List<HomeInfoListBean.DataBean.ProductsBean.RecordsBean> data) {
        super(R.layout.item_bottom_product_list, data);
    }

    @Override
    protected void    convert(BaseViewHolder helper, HomeInfoListBean.DataBean.ProductsBean.RecordsBean item) {
        ImageView iv = helper.getView(R.id.homeListImg);

        TextView tvTopOne = helper.getView(R.id.tvTopOne);
        TextView tvTopTwo = helper.getView(R.id.tvTopTwo);

        TextView tvCenterOne = helper.getView(R.id.tvCenterOne);
        TextView tvCenterTwo = helper.getView(R.id.tvCenterTwo);
        TextView tvCenterThree = helper.getView(R.id.tvCenterThree);


        // Appending "" turns a null image value into the text "null"; the same holds for the price
        // texts below.
        GlideEngine.createGlideEngine().loadImage(mContext, item.getImage()+"", iv);
        TextView tvNewPrice = helper.getView(R.id.tvNewPrice);
        helper.setText(R.id.homeListTitle, item.getName())
                .setText(R.id.homeListPrice, item.getDayPrice() + "")
                .setText(R.id.tvNewPrice, item.getOriPrice() + "元/天")
                .setText(R.id.tvTopOne,item.getTopTagOne())
                .setText(R.id.tvTopTwo,item.getTopTagSec())
                .setText(R.id.tvCenterOne,item.getMidTagOne())
                .setText(R.id.tvCenterTwo,item.getMidTagSec())
                .setText(R.id.tvCenterThree,item.getMidTagThird());

        //底部站位商品
        ImageView iv_bottom = helper.getView(R.id.homeBottomImg);
        // The null check comes first because calling isEmpty on null would throw.
        if (item.getBottom() != null && !item.getBottom().isEmpty()) {
            GlideEngine.createGlideEngine().loadImage(mContext, item.getBottom() + "", iv_bottom);
            iv_bottom.setVisibility(View.VISIBLE);
        } else {
            iv_bottom.setVisibility(View.GONE);
        }

        // The top tag getters must not return null here, since isEmpty is called on them directly.
        // One non-empty tag shows both views, leaving the other as an empty label.
        if (item.getTopTagOne().isEmpty() && item.getTopTagSec().isEmpty()) {
            tvTopOne.setVisibility(View.GONE);
            tvTopTwo.setVisibility(View.GONE);
        } else {
            tvTopOne.setVisibility(View.VISIBLE);
            tvTopTwo.setVisibility(View.VISIBLE);
        }

        if (item.getMidTagOne().isEmpty() && item.getMidTagSec().isEmpty() && item.getMidTagThird().isEmpty()) {
            tvCenterOne.setVisibility(View.GONE);
            tvCenterTwo.setVisibility(View.GONE);
            tvCenterThree.setVisibility(View.GONE);
        } else {
            tvCenterOne.setVisibility(View.VISIBLE);
            tvCenterTwo.setVisibility(View.VISIBLE);
            tvCenterThree.setVisibility(View.VISIBLE);
        }

        // Draws the original price with a strike-through line, next to the daily price.
        tvNewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Overrides the group rule for the third middle tag. With middle tags "a", "b" and "", the
        // block above shows all three, then this hides the third.
        if (!item.getMidTagThird().equals("") && !item.getMidTagThird().isEmpty()) {
            tvCenterThree.setVisibility(View.VISIBLE);
        } else {
            tvCenterThree.setVisibility(View.GONE);
        }


        // Type "1" gives the zhima background and white text, "2" the jisu background and black
        // text, and "3" the black zhima background and yellow text. Anything else, including "",
        // falls to the tou background and oringe text. Each branch sets both background and
        // colour, so a reused row view never keeps the previous item's style.
        if (item.getTopTagOneType().equals("1")) {

            tvTopOne.setBackgroundResource(R.drawable.home_bottom_zhima_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

        else if (item.getTopTagOneType().equals("2")) {

            tvTopOne.setBackgroundResource(R.drawable.home_bottom_jisu_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        else if (item.getTopTagOneType().equals("3")) {
             tvTopOne.setBackgroundResource(R.drawable.home_bottom_zhima_black_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
        }else {
            tvTopOne.setBackgroundResource(R.drawable.home_bottom_zhima_tou_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
        }
        // Same type-to-style mapping as the first top tag, applied to the second.
        if (item.getTopTagSecType().equals("1")) {

            tvTopTwo.setBackgroundResource(R.drawable.home_bottom_zhima_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

        else if (item.getTopTagSecType().equals("2")) {

            tvTopTwo.setBackgroundResource(R.drawable.home_bottom_jisu_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        else if (item.getTopTagSecType().equals("3")) {
              tvTopTwo.setBackgroundResource(R.drawable.home_bottom_zhima_black_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
        } else {
            tvTopTwo.setBackgroundResource(R.drawable.home_bottom_zhima_tou_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
        }

        // The middle tags are coloured as a trio. Only types "1","1","1" give oringe and only
        // "2","2","3" give hui; any other mix, for example "1","1","2", gives green.
        if(item.getMidTagOneType().equals("1") && item.getMidTagSecType().equals("1")&& item.getMidTagThirdType().equals("1")){

            tvCenterOne.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
            tvCenterTwo.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
            tvCenterThree.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));

        }else   if(item.getMidTagOneType().equals("2") && item.getMidTagSecType().equals("2")&& item.getMidTagThirdType().equals("3")){

            tvCenterOne.setTextColor(ContextCompat.getColor(mContext, R.color.hui));
            tvCenterTwo.setTextColor(ContextCompat.getColor(mContext, R.color.hui));
            tvCenterThree.setTextColor(ContextCompat.getColor(mContext, R.color.hui));


        }else{
            tvCenterOne.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            tvCenterTwo.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            tvCenterThree.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        }
    }
}
