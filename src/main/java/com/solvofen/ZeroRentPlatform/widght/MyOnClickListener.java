/*
 * Cancel and confirm callback in which confirm also carries the chosen item's text.
 */
package com.solvofen.ZeroRentPlatform.widght;

import android.view.View;

/**
 * 弹框取消/确定回调，确定时传选中下标的文本
 */
public interface MyOnClickListener {
    void onCancel(View v);

    void onConfirm(View v, String number);
}
