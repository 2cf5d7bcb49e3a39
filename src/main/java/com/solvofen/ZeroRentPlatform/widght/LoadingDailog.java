/*
 * Builds a loading dialog through a nested builder: the setters collect a message and two cancel
 * flags, and create() makes the dialog, puts the dialog_loading layout on a transparent window and
 * then applies those values. Each create() call makes a new dialog, so one builder can produce
 * several with the same settings.
 */
package com.solvofen.ZeroRentPlatform.widght;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solvofen.ZeroRentPlatform.R;

/**
 * 加载中弹框
 */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Both cancel flags default to false, so unless the setters are called, neither back nor
         * an outside tap dismisses the dialog.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDailog create() {
            LoadingDailog dialog = new LoadingDailog(context);
            // The no-title feature has to be requested before setContentView, which is why it
            // comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_loading);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView tvMessage = dialog.findViewById(R.id.tvLoadingMessage);
            // A null or empty message hides the text view completely rather than leaving an empty
            // gap.
            if (message != null && !message.isEmpty()) {
                tvMessage.setText(message);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
