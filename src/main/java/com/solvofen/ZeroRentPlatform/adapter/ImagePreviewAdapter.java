/*
 * Pages through a fixed list of prebuilt views. A page's view is added to the container when the
 * pager instantiates it and removed when the page is destroyed. Each view also serves as its
 * page's key object, which is why isViewFromObject compares by identity.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

        Context mContext;
        List<View> imgs;


        public ImagePreviewAdapter(Context mContext, List<View> imgs) {
            this.mContext = mContext;
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The same View instance is reused each time its page is shown. Android's addView
            // rejects a child that already has a parent, so destroyItem's removal must happen
            // before the view is added again.
            final View view = imgs.get(position);
            container.addView(view);

            return view;
        }

        /**
         * Reporting every page as no longer present makes notifyDataSetChanged destroy and re-add
         * all live pages instead of keeping them.
         */
        @Override
        public int getItemPosition(Object object) {
            //重写getItemPosition 刷新数据
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

}
