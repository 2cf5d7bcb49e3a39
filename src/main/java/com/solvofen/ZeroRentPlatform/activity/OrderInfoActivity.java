/*
 * Order-lookup screen that reuses the login MVP pieces. It validates a phone number, asks the
 * presenter for an SMS code and runs the same 60-second countdown as the login screen, with a
 * worker thread posting ticks to handler while both share count and isRun. The detail button makes
 * no request; it only shows one of two toasts, depending on whether both fields hold text. Every
 * LoginContract.View callback has an empty body here, so presenter replies do not change the
 * screen.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.GetCodeBean;
import com.solvofen.ZeroRentPlatform.bean.LoginBean;
import com.solvofen.ZeroRentPlatform.contract.LoginContract;
import com.solvofen.ZeroRentPlatform.model.LoginModel;
import com.solvofen.ZeroRentPlatform.presenter.LoginPresenter;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderInfoActivity extends BaseActMvpActivity<LoginModel, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etcode)
    EditText etcode; //验证码
    @BindView(R.id.code)
    TextView code;  //获取验证码
    @BindView(R.id.tvGetLogin)
    TextView tvGetLogin; //查看详情


    /*--------------------------------------------------------------------------------
     * 全局变量
     *-------------------------------------------------------------------------------*/
    private Context mContext;  //上下文对象
    /**
     * Ticks elapsed in the current countdown. The worker thread writes it, and handler sets it
     * back to 0 on the -1 message.
     */
    private int count;  //累加
    /**
     * Keeps the countdown loop running. The thread clears it after tick 59, onDestroy clears it to
     * stop early, and handler restores it for the next countdown.
     */
    boolean isRun = true; //标识符

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        setTitle("其他订单查询");
        setLeftTextView("");
        showTitle();
        mContext = this;
    }

    @OnClick({R.id.code, R.id.phoneClear, R.id.tvGetLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code: //获取验证码
                // Same rule as the login screen: 11 digits, the first 1 and the second 3 to 9. A
                // failing number only gets a toast.
                if (etPhone.getText().toString().matches("^1[3-9]\\d{9}$")) {
                    getVerifyCode();
                    // The countdown starts right after the request is handed to the presenter, not
                    // when a reply comes.
                    getCodeClick();
                } else {
                    ToastUtils.SingleToastUtil(mContext, "请输入正确的手机号");
                }
                break;
            case R.id.phoneClear: //清空手机号
                etPhone.setText("");
                break;
            case R.id.tvGetLogin: //查看详情
                // Both fields only need to be non-empty. No request is made, and with both filled
                // the screen always shows the fixed message about the merchant order query
                // failing.
                if (!etPhone.getText().toString().isEmpty() && !etcode.getText().toString().isEmpty()) {
                    ToastUtils.SingleToastUtil(mContext, "商家订单接口查询异常");
                } else {
                    ToastUtils.SingleToastUtil(mContext, "请先填写手机号和验证码");
                }
                break;
        }
    }

    /**
     * 秒按钮响应函数
     */
    Handler handler = new Handler() {
        // This Handler is bound to the main thread's looper because the activity constructs it, so
        // view updates from worker-thread ticks are safe to run here. arg1 is the tick number, or
        // -1 at the end.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                // Tick 1 shows 59s and tick 59 shows 1s.
                int secondsLeft = 60 - msg.arg1;
                code.setText("重新发送(" + secondsLeft + "s)");
                code.setClickable(false);
                code.setTextColor(getResources().getColor(R.color.color_ad));
            } else {
                code.setText("");
                code.setText("重新发送");
                code.setClickable(true);
                // Resetting here, on the main thread, lets the next tap start a fresh countdown
                // from tick 1.
                count = 0;
                isRun = true;
            }
        }
    };

    private void getCodeClick() {
        // Each call starts a new thread that sends ticks 1 to 59, one per second. After the sleep
        // following tick 59, the loop ends and a -1 message is sent.
        new Thread(new Runnable() {

            @Override
            public void run() {

                while (isRun) {

                    count = count + 1;
                    Message message = Message.obtain();
                    message.arg1 = count;
                    handler.sendMessage(message);

                    try {
                        // An interrupt only prints the stack trace; the loop keeps ticking.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Checked after the sleep, so the -1 message comes about one second after tick
                    // 59.
                    if (count >= 59) {
                        isRun = false;//停止计时
                    }
                }

                //重置Message携带的数据
                Message message = Message.obtain();
                message.arg1 = -1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new LoginModel();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable throwable) {

    }

    @Override
    public void onLoginResult(LoginBean loginBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空所有的Message和callback
        handler.removeCallbacksAndMessages(null);
        // Ends the countdown thread after its current second.
        isRun = false;
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        Map<String, Object> params = new HashMap<>();
        // Only "telephone" is sent, and onGetVerifyCodeResult is empty, so the outcome of the
        // request is not shown.
        params.put("telephone", etPhone.getText().toString());
        presenter.getVerifyCode(params);
    }

    @Override
    public void onGetVerifyCodeResult(GetCodeBean getCodeBean) {

    }

    /**
     * 监听输入验证码
     *
     * @param s
     */
    @OnTextChanged(value = R.id.etcode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Only the detail button's background changes with whether a code has been typed; its
        // click handling checks the fields itself.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            tvGetLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_unradius));
        } else {
            tvGetLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_radius));
        }
    }
}
