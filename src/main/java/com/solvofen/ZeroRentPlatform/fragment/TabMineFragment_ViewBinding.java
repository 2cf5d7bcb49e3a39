/*
 * Connects TabMineFragment to its inflated layout. The constructor looks up the two display views
 * into the fragment's fields and gives six row views a click listener; each listener forwards to
 * onViewClick. The row views are kept in fields so that unbind can detach their listeners. unbind
 * may run once per binding, and afterwards the fragment's view fields are null.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.ZeroRentPlatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabMineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null here marks a binding that has already been released.
     */
    private TabMineFragment target;

    private View layoutAvatarView;
    private View layoutSettingView;
    private View workView;
    private View customIdView;
    private View queryOrderView;
    private View complaintsView;

    public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field or method when the layout lacks the id.
        // The typed form also checks the view's class.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);

        layoutAvatarView = Utils.findRequiredView(source, R.id.layoutAvatar, "method 'onViewClick'");
        // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
        // handled, so a quick double tap does not open the same screen twice.
        layoutAvatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view itself, so onViewClick tells the six rows
                // apart by id.
                target.onViewClick(clicked);
            }
        });

        layoutSettingView = Utils.findRequiredView(source, R.id.layoutSetting, "method 'onViewClick'");
        layoutSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });

        workView = Utils.findRequiredView(source, R.id.work, "method 'onViewClick'");
        workView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });

        customIdView = Utils.findRequiredView(source, R.id.customId, "method 'onViewClick'");
        customIdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });

        queryOrderView = Utils.findRequiredView(source, R.id.queryOrder, "method 'onViewClick'");
        queryOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });

        complaintsView = Utils.findRequiredView(source, R.id.complaints, "method 'onViewClick'");
        complaintsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TabMineFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickName = null;
        target.ivAvatar = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold it.
        layoutAvatarView.setOnClickListener(null);
        layoutAvatarView = null;
        layoutSettingView.setOnClickListener(null);
        layoutSettingView = null;
        workView.setOnClickListener(null);
        workView = null;
        customIdView.setOnClickListener(null);
        customIdView = null;
        queryOrderView.setOnClickListener(null);
        queryOrderView = null;
        complaintsView.setOnClickListener(null);
        complaintsView = null;
    }
}
