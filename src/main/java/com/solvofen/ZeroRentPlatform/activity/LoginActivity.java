/*
 * Phone-number and SMS-code login screen built on the MVP base: ButterKnife binds the views and
 * sends clicks to onClick. For a valid number, onClick asks the presenter for a code and starts a
 * 60-second countdown; once the agreement box is ticked, it sends phone and code to the
 * presenter's login. The countdown runs on a background thread that posts ticks to handler, and
 * the two share count and isRun, which handler resets when the final -1 tick arrives. A login
 * result with data is saved to SPUtil, copied into ConstantUtils statics and reported to the
 * analytics SDKs, and then AppManager is called with MainActivity.class.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.MainActivity;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.GetCodeBean;
import com.solvofen.ZeroRentPlatform.bean.LoginBean;
import com.solvofen.ZeroRentPlatform.contract.LoginContract;
import com.solvofen.ZeroRentPlatform.list.NetworkTask;
import com.solvofen.ZeroRentPlatform.manager.AppManager;
import com.solvofen.ZeroRentPlatform.model.LoginModel;
import com.solvofen.ZeroRentPlatform.presenter.LoginPresenter;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends BaseActMvpActivity<LoginModel, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.etPhone)
    EditText etPhone;//手机号
    @BindView(R.id.etcode)
    EditText etcode;//验证码
    @BindView(R.id.code)
    TextView code;//获取验证码
    @BindView(R.id.tvGetLogin)
    TextView tvGetLogin; //立即登录
    @BindView(R.id.checkbox)
    CheckBox checkBox;//选择协议
    @BindView(R.id.tvSYXY)
    TextView tvSYXY;//用户协议
    @BindView(R.id.tvYSXY)
    TextView tvYSXY;//隐私协议


    /*--------------------------------------------------------------------------------
     * 全局变量
     *-------------------------------------------------------------------------------*/
    private Context mContext;  //上下文对象
    private String mobile;  //手机号
    private String vCode; //验证码
    /**
     * Ticks elapsed in the current countdown. The countdown thread writes it, and handler sets it
     * back to 0 when the final -1 message arrives.
     */
    private int count;  //累加
    /**
     * Keeps the countdown loop running. The thread clears it after tick 59, onDestroy clears it to
     * stop early, and handler sets it back to true so the next countdown can start.
     */
    boolean isRun = true; //标识符


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        mContext = this;
        mobile = etPhone.getText().toString();
    }

    @OnClick({R.id.code, R.id.phoneClear, R.id.tvGetLogin, R.id.tvSYXY, R.id.tvYSXY})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code: //获取验证码
                // Accepts only 11 digits whose first digit is 1 and second is 3 to 9. For example,
                // "15" followed by nine digits passes, while a number starting "12" or one with
                // ten digits fails and only shows a toast, so neither the request nor the
                // countdown starts.
                if (etPhone.getText().toString().matches("^1[3-9]\\d{9}$")) {
                    getVerifyCode();
                    // The countdown starts as soon as the request is handed to the presenter,
                    // without waiting for onGetVerifyCodeResult.
                    getCodeClick();
                } else {
                    ToastUtils.SingleToastUtil(mContext, "请输入正确的手机号");
                }
                break;
            case R.id.phoneClear: //清空手机号
                // Only the phone field is cleared; the code field and any running countdown are
                // left as they are.
                etPhone.setText("");
                break;
            case R.id.tvGetLogin: //立即登录
                // Only the checkbox gates login here; the phone and code text go to the presenter
                // as typed.
                if (checkBox.isChecked()) {
                    login();
                } else {
                    ToastUtils.SingleToastUtil(mContext, "请同意协议说明");
                }
                break;
            case R.id.tvSYXY: //用户协议
                // Both agreement links open WebViewXYActivity and pass the page title and address
                // as the "title" and "url" extras.
                startActivity(new Intent(mContext, WebViewXYActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://legal.example/ope/zhuchexieyi.html"));
                break;
            case R.id.tvYSXY: //隐私协议
                startActivity(new Intent(mContext, WebViewXYActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://legal.example/ope/ysxieyi.html"));
                break;
        }
    }

    // 激活接口
    private void jihuo() {
        // 创建OkHttpClient实例
        OkHttpClient client = new OkHttpClient();

        // 获取当前时间戳
        long currentTimestamp = System.currentTimeMillis() / 1000;
        // 打印当前时间戳
        Log.d("Timestamp", "当前时间戳：" + currentTimestamp);

        // 构建请求体
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("event_type", "active_register");
        formBuilder.add("biz_channel", "0");
        formBuilder.add("timestamp", String.valueOf(currentTimestamp));
        formBuilder.add("phone_num", etPhone.getText().toString());

        // 构建请求体
        FormBody requestBody = formBuilder.build();

        // 构建请求
        Request request = new Request.Builder()
                .url("https://analytics.oceanengine.com/api/v2/valuable")
                .post(requestBody)
                .build();

        // 发起请求
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // 处理响应
                if (response.isSuccessful()) {
                    Log.i("GGGGGGG", response.body().bytes().toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 请求成功
                            if (!isDestroyed()) {
                                Log.i("SUCCESS6666", String.valueOf(666666));
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 秒按钮响应函数
     */
    Handler handler = new Handler() {
        // The Handler is created without a Looper argument while the activity is being
        // constructed, so it runs on the main thread and can update the code button for ticks sent
        // from the worker thread. arg1 is the tick number, or -1 once the countdown has ended.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                // Tick 1 shows 59s and tick 59, the last one, shows 1s, so the label never shows
                // 0.
                int secondsLeft = 60 - msg.arg1;
                code.setText("重新发送(" + secondsLeft + "s)");
                code.setClickable(false);
                code.setTextColor(getResources().getColor(R.color.color_ad));
            } else {
                code.setText("");
                code.setText("重新发送");
                code.setClickable(true);
                // Resetting count and isRun here, on the main thread, lets the next tap start a
                // fresh countdown from tick 1.
                count = 0;
                isRun = true;
            }
        }
    };


    /**
     * 验证码输入框输入内容
     *
     * @param s
     */
    @OnTextChanged(value = R.id.etcode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // The background changes with whether any code has been typed. This only changes the look;
        // login still depends on the checkbox alone.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            tvGetLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_unradius));
        } else {
            tvGetLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_radius));
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The keys "telephone" and "code" carry the field text to presenter.login. onLoginResult,
        // declared by LoginContract.View, takes the resulting LoginBean.
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", etPhone.getText().toString());
        params.put("code", etcode.getText().toString());
        presenter.login(params);
    }


    private void getCodeClick() {
        // Each call starts a new thread that sends one message per second, with count going 1, 2 …
        // 59. After the sleep that follows tick 59, isRun becomes false, the loop ends and a -1
        // message is posted.
        new Thread(new Runnable() {

            @Override
            public void run() {

                while (isRun) {

                    count = count + 1;
                    Message message = Message.obtain();
                    message.arg1 = count;
                    handler.sendMessage(message);

                    try {
                        // The one-second sleep sets the tick rate. An interrupt only prints the
                        // stack trace, and the loop goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // This is checked after the sleep, so the -1 message follows tick 59 by about
                    // one second and the button shows 59 labelled seconds before it is clickable
                    // again.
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
    protected void onDestroy() {
        super.onDestroy();
        //清空所有的Message和callback
        handler.removeCallbacksAndMessages(null);
        // Ends the countdown thread after its current second.
        isRun = false;
    }

    @Override
    public void onGetVerifyCodeResult(GetCodeBean getCodeBean) {

    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", etPhone.getText().toString());
        // Only "telephone" is sent, and onGetVerifyCodeResult has an empty body, so the screen
        // does not react to whether a code went out.
        presenter.getVerifyCode(params);
    }

    @Override
    public void onLoginResult(LoginBean loginBean) {
        // When the data block is null, nothing is stored, no toast is shown and the screen stays
        // open.
        LoginBean.DataBean dataBean = loginBean.getData();
        if (dataBean != null) {
            ToastUtils.SingleToastUtil(mContext, "登录成功！");
            TurboAgent.onRegister();

            String avatar = dataBean.getAvatar();
            String uid = dataBean.getUid();
            String telephone = dataBean.getTelephone();
            String thirdId = dataBean.getThirdId();
            String nickName = dataBean.getNickName();
            //储存头像、用户ID、用户手机号 、昵称
            SPUtil.put("avatar", avatar);
            SPUtil.put("userId", uid);
            SPUtil.put("mobile", telephone);
            SPUtil.put(ConstantUtils.thirdId, thirdId);
            SPUtil.put(ConstantUtils.nickName, nickName);
            SPUtil.put("isLogin", true);
            //获取缓存的 用户ID和手机号
            ConstantUtils.UID = (String) SPUtil.get("userId", "");
            ConstantUtils.phone = (String) SPUtil.get("mobile", "");
            //数据上报
            new NetworkTask().execute();
            // The phone number just stored becomes the AppLog user ID.
            AppLog.setUserUniqueID(ConstantUtils.phone);
            // This runs last, after storage and reporting, and hands MainActivity.class to
            // AppManager.
            AppManager.getInstance().finishOtherActivity(MainActivity.class);
        }
    }
}
