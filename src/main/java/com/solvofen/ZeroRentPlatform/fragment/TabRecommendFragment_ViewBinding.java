/*
 * Connects TabRecommendFragment to its layout. The constructor fills four view fields from the
 * inflated view and sends taps on tvMore through a debounced listener to onViewClick. unbind
 * clears those fields, detaches the listener and throws if it is called again.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabRecommendFragment_ViewBinding implements Unbinder {
    private TabRecommendFragment target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View tvMoreView;

    public TabRecommendFragment_ViewBinding(final TabRecommendFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view class fails here with an error naming the field, before
        // fragment code uses the view.
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recommendimg = Utils.findRequiredViewAsType(source, R.id.recommendimg, "field 'recommendimg'", ImageView.class);
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);

        tvMoreView = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClick'");
        tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TabRecommendFragment target = this.target;
        // The target field doubles as the marker for a binding that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecommend = null;
        target.refreshLayout = null;
        target.recommendimg = null;
        target.tvname = null;

        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
