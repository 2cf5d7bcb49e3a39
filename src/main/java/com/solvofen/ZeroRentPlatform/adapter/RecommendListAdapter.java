/*
 * Binds each recommended product record to a row of item_bottom_product_list, the layout
 * HomeSecondAdapter also fills. Images are loaded through GlideEngine, and the name, prices and
 * six tag texts are set in one holder chain. The bottom image, middle-tag visibility, the
 * struck-through original price and the tag colours are then decided from the record's fields. The
 * styling chains end in an else so recycled rows never keep a previous item's colours.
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
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean, BaseViewHolder> {

    public RecommendListAdapter(List<RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean> data) {
        super(R.layout.item_bottom_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean item) {
        ImageView image = holder.getView(R.id.homeListImg);
        TextView tvTopOne = holder.getView(R.id.tvTopOne);
        TextView tvTopTwo = holder.getView(R.id.tvTopTwo);
        TextView tvCenterOne = holder.getView(R.id.tvCenterOne);
        TextView tvCenterTwo = holder.getView(R.id.tvCenterTwo);
        TextView tvCenterThree = holder.getView(R.id.tvCenterThree);
        // The "" + prefix passes the string "null" to the loader when the image value is null.
        GlideEngine.createGlideEngine().loadImage(mContext,""+item.getImage(),image);
        TextView newPrice = holder.getView(R.id.tvNewPrice);
        holder.setText(R.id.homeListTitle, item.getName()).setText(R.id.homeListPrice, "" + item.getDayPrice())
                .setText(R.id.tvNewPrice, item.getOriPrice()+"元/天")
                .setText(R.id.tvTopOne, item.getTopTagOne())
                .setText(R.id.tvTopTwo, item.getTopTagSec())
                .setText(R.id.tvCenterOne, item.getMidTagOne())
                .setText(R.id.tvCenterTwo, item.getMidTagSec())
                .setText(R.id.tvCenterThree, item.getMidTagThird());
        ImageView bottom = holder.getView(R.id.homeBottomImg);
        // The bottom image is loaded only for a non-empty string, and the view is hidden
        // otherwise. This stops a recycled row from showing the previous record's bottom picture.
        if (item.getBottom() == null || item.getBottom().isEmpty()) {
            bottom.setVisibility(View.GONE);
        } else {
            GlideEngine.createGlideEngine().loadImage(mContext,""+item.getBottom(),bottom);
            bottom.setVisibility(View.VISIBLE);
        }


        // Each middle tag is visible only when its text is non-null and non-empty. For example,
        // texts "", "B" and null show only the second tag.
        if (item.getMidTagOne() != null && !item.getMidTagOne().isEmpty()) {
            tvCenterOne.setVisibility(View.VISIBLE);
        } else {
            tvCenterOne.setVisibility(View.GONE);
        }
        if (item.getMidTagThird() != null && !item.getMidTagThird().isEmpty()) {
            tvCenterThree.setVisibility(View.VISIBLE);
        } else {
            tvCenterThree.setVisibility(View.GONE);
        }
        if (item.getMidTagSec() != null && !item.getMidTagSec().isEmpty()) {
            tvCenterTwo.setVisibility(View.VISIBLE);
        } else {
            tvCenterTwo.setVisibility(View.GONE);
        }

        // setFlags replaces the text view's paint flags with strike-through alone instead of
        // adding to them.
        newPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getMidTagThird() != null && !item.getMidTagThird().isEmpty()) {
            tvCenterThree.setVisibility(View.VISIBLE);
        } else{
            tvCenterThree.setVisibility(View.GONE);

        }
        // Top-tag type codes "1", "2" and "3" each choose a background and text colour. Every
        // other code, including an empty one, gets home_bottom_zhima_tou_bg with oringe text.
        if (item.getTopTagOneType().equals("1")){
            tvTopOne.setBackgroundResource(R.drawable.home_bottom_zhima_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }else if (item.getTopTagOneType().equals("2")){
            tvTopOne.setBackgroundResource(R.drawable.home_bottom_jisu_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }else if (item.getTopTagOneType().equals("3")){
            tvTopOne.setBackgroundResource(R.drawable.home_bottom_zhima_black_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
        }else{
            tvTopOne.setBackgroundResource(R.drawable.home_bottom_zhima_tou_bg);
            tvTopOne.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
        }

        // The second top tag follows the same mapping using its own type code.
        if (item.getTopTagSecType().equals("1")){
            tvTopTwo.setBackgroundResource(R.drawable.home_bottom_zhima_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }else if (item.getTopTagSecType().equals("2")){
            tvTopTwo.setBackgroundResource(R.drawable.home_bottom_jisu_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }else if (item.getTopTagSecType().equals("3")){
            tvTopTwo.setBackgroundResource(R.drawable.home_bottom_zhima_black_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
        }else{
            tvTopTwo.setBackgroundResource(R.drawable.home_bottom_zhima_tou_bg);
            tvTopTwo.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
        }

        // The three middle tags always share one colour, chosen from all three type codes
        // together. All "1" gives oringe, exactly "2", "2", "3" gives hui, and anything else, such
        // as "2", "2", "2", gives green.
        if (item.getMidTagOneType().equals("1") && item.getMidTagSecType().equals("1")&& item.getMidTagThirdType().equals("1")){
            tvCenterOne.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
            tvCenterTwo.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));
            tvCenterThree.setTextColor(ContextCompat.getColor(mContext, R.color.oringe));

        }else if (item.getMidTagOneType().equals("2") && item.getMidTagSecType().equals("2")&& item.getMidTagThirdType().equals("3")){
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
