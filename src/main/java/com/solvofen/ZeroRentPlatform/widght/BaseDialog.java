/*
 * Creates dialogs from a layout with a transparent background and no padding, and positions them
 * centred, at the bottom or at the top. The dialogs are returned without being shown.
 * showWheelViewDialog builds a bottom dialog whose NumberPicker is filled from the item names. The
 * wheel's callbacks go to two listeners stored on the singleton. These must be set before the user
 * interacts, and they stay in place for later dialogs until replaced. The static factory methods
 * never touch the instance.
 */
package com.solvofen.ZeroRentPlatform.widght;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.WheelViewDataBean;

import java.util.List;

/**
 * 通用弹框：按布局生成居中/底部/顶部的Dialog（调用方自行show），以及滚轮选择弹框
 */
public class BaseDialog {
    private static BaseDialog instance;
    private IWheelViewSelectedListener wheelViewSelectedListener;
    private MyOnClickListener myOnClickListener;

    public static synchronized BaseDialog getInstance() {
        if (instance == null) {
            instance = new BaseDialog();
        }
        return instance;
    }

    public void setOnWheelViewSelectedListener(IWheelViewSelectedListener listener) {
        this.wheelViewSelectedListener = listener;
    }

    public void setOnClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;
    }

    /**
     * 居中弹框，宽度由布局决定
     */
    public static Dialog showCenterDialog(Context context, int layout) {
        return showCenterDialog(context, layout, true);
    }

    public static Dialog showCenterDialog(Context context, int layout, boolean cancelable) {
        // A WRAP_CONTENT width lets the layout size the dialog, whereas the bottom and top
        // variants use MATCH_PARENT to span the screen.
        Dialog dialog = createDialog(context, layout, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * 底部弹框，dimAmount为背景变暗程度
     */
    public static Dialog showDialog(Context context, int layout) {
        return showDialog(context, layout, 0.5f);
    }

    /**
     * dimAmount ranges from 0, meaning no dimming, to 1, meaning the area behind the dialog is
     * fully dark.
     */
    public static Dialog showDialog(Context context, int layout, float dimAmount) {
        return createDialog(context, layout, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, dimAmount);
    }

    public static Dialog showBottomDialog(Context context, int layout) {
        return createDialog(context, layout, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
    }

    public static Dialog showTopDialog(Context context, int layout) {
        return createDialog(context, layout, Gravity.TOP, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f);
    }

    private static Dialog createDialog(Context context, int layout, int gravity, int width, float dimAmount) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because the window rejects feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // 透明背景、去掉边距，布局自己决定外观
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = width;
            // The height always wraps the content, whatever the gravity.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = dimAmount;
            window.setAttributes(params);
            // Without FLAG_DIM_BEHIND, the dimAmount set above has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    /**
     * 滚轮选择弹框：确定时回传选中下标（文本）
     */
    public Dialog showWheelViewDialog(Activity activity, List<WheelViewDataBean> list, String title) {
        Dialog dialog = showBottomDialog(activity, R.layout.dialog_wheel_view);
        TextView tvTitle = dialog.findViewById(R.id.tvWheelTitle);
        tvTitle.setText(title);
        NumberPicker wheelView = dialog.findViewById(R.id.wheelView);
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        // Stops the picker's inner text field from taking focus, so a tap neither opens the
        // keyboard nor allows typed values.
        wheelView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With an empty list, the range and labels stay at the picker's defaults. Otherwise the
        // range is set before setDisplayedValues, which needs an array at least as long as the
        // range. For example, three names give a range of 0 to 2 and exactly three labels.
        if (names.length > 0) {
            wheelView.setMinValue(0);
            wheelView.setMaxValue(names.length - 1);
            wheelView.setDisplayedValues(names);
            wheelView.setValue(0);
        }
        // This comes after the range calls, because setMinValue and setMaxValue recompute wrapping
        // themselves.
        wheelView.setWrapSelectorWheel(false);
        wheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (wheelViewSelectedListener != null) {
                // Reports the new index rather than an item. The listener looks the item up in the
                // list passed along with it.
                wheelViewSelectedListener.onItemSelected(newVal, list);
            }
        });
        // Neither button dismisses the dialog here; the listener has to do that.
        dialog.findViewById(R.id.tvWheelCancel).setOnClickListener(v -> {
            if (myOnClickListener != null) {
                myOnClickListener.onCancel(v);
            }
        });
        dialog.findViewById(R.id.tvWheelConfirm).setOnClickListener(v -> {
            if (myOnClickListener != null) {
                // The selected index is sent as text, so picking the third name gives "2".
                myOnClickListener.onConfirm(v, String.valueOf(wheelView.getValue()));
            }
        });
        return dialog;
    }
}
