/*
 * A two-button confirmation dialog: the constructor inflates dialog_my on a transparent, untitled
 * window and wires both buttons to dismiss, and the setters replace the message text or those
 * listeners. Because setOnClickListener replaces the old listener rather than adding to it, a
 * listener passed to either setter has to dismiss the dialog itself.
 */
package com.solvofen.ZeroRentPlatform.widght;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solvofen.ZeroRentPlatform.R;

/**
 * 确认弹框：提示文字 + 取消/确定
 */
public class MyDialog extends Dialog {
    private TextView tvMessage;
    private Button btnPositive;
    private Button btnNegative;

    public MyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only the two buttons close it, so the caller always hears the answer.
        setCancelable(false);
        tvMessage = findViewById(R.id.tvDialogMessage);
        btnPositive = findViewById(R.id.btnDialogPositive);
        btnNegative = findViewById(R.id.btnDialogNegative);
        // These defaults only hold until a setter runs; after that, closing depends on the
        // caller's listener, since back cannot cancel this dialog.
        btnPositive.setOnClickListener(v -> dismiss());
        btnNegative.setOnClickListener(v -> dismiss());
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * 确定按钮，监听里自行关闭弹框
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        btnPositive.setOnClickListener(listener);
    }

    /**
     * 取消按钮，监听里自行关闭弹框
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        btnNegative.setOnClickListener(listener);
    }
}
