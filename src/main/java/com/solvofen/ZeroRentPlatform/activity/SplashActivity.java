/*
 * Launch screen that chooses between two paths from a flag stored under
 * ConstantUtils.isFirstLogin. While the flag is false, it shows an agreement dialog whose two
 * tappable phrases open WebViewXYActivity with a title and a URL. Agreeing stores true and opens
 * MainActivity; declining closes the screen. Once the flag is true, it posts a start of
 * MainActivity on handler two seconds later, and onDestroy removes that post.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvofen.ZeroRentPlatform.MainActivity;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.base.BaseActivity;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;

public class SplashActivity extends BaseActivity {

    private Context mContext;
    /**
     * Holds the delayed start so that onDestroy can cancel it with removeCallbacksAndMessages.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hideTitle();
        StatusBarUtil.setImgStatusBar(this);
        StatusBarUtil.setDarkMode(this);


        mContext = this;

        // With nothing stored, the false default applies, so the dialog is shown.
        boolean agreed = (boolean) SPUtil.get(ConstantUtils.isFirstLogin, false);

        if (!agreed) {
            showAgreementDialog();
        } else {
             // After the 2000 ms delay, MainActivity starts and finish removes the splash from the
             // back stack, so Back from MainActivity does not return here.
             handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                     Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                     startActivity(mainIntent); //执行
                     finish();

                }
             }, 2000);

        }
    }

    //弹框
    private void showAgreementDialog() {
        Dialog dialog = BaseDialog.showCenterDialog(this, R.layout.dialog_agreement, false);
        TextView tvContent = dialog.findViewById(R.id.tvContent);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The span offsets below are character indices into this exact text. The first 70
        // characters come before the first 《, so 70 to 76 (end exclusive) covers 《用户协议》, index 76
        // is 和, and 77 to 83 covers 《隐私政策》. Any change to the text means recounting them.
        ssb.append("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向您提供交易相关基本功能，我们会收集、使用必要的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。");
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                startActivity(new Intent(mContext, WebViewXYActivity.class).putExtra("title","用户协议").putExtra("url", "https://agreement.example/ope/zhuchexieyi.html"));
            }


            // Colours the link with colorAccent and removes the underline that a ClickableSpan
            // draws by default.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent)); //设置文字颜色
                ds.setUnderlineText(false);
            }
        }, 70, 76, 0);//开始位置和结束位置
        ssb.setSpan(new ClickableSpan() {

           @Override
           public void onClick(View widget) {
                startActivity(new Intent(mContext, WebViewXYActivity.class).putExtra("title","隐私协议").putExtra("url", "https://agreement.example/ope/ysxieyi.html"));

           }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent)); //设置文字颜色
                ds.setUnderlineText(false);
            }
        }, 77, 83, 0);//开始位置和结束位置


        // Without LinkMovementMethod, the text view would not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());




        tvContent.setText(ssb, TextView.BufferType.SPANNABLE);
        tvContent.setHighlightColor(ContextCompat.getColor(this,R.color.transtr));
        // Declining leaves the flag unset, so the next launch shows the dialog again.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            // Storing true here is what sends later launches down the delayed path in onCreate.
            SPUtil.put(ConstantUtils.isFirstLogin, true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Leaving during the pause (back) drops the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
