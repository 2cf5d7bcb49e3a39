/*
 * Settings screen that shows the app version, keeps a personalized-recommendation switch in
 * SharedPreferences and dispatches taps to account, agreement, support, logout and about actions.
 * The switch listener saves each new state at once and, when it is turned off, shows a confirm
 * dialog whose buttons set the switch again, which can rerun the listener and save again. The
 * about entry builds a phone and password map from JVM system properties and hands it to the
 * presenter's sms call, whose result callback does nothing.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.application.MApplication;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.bean.ceshi;
import com.solvofen.ZeroRentPlatform.contract.SettingContract;
import com.solvofen.ZeroRentPlatform.model.SettingModel;
import com.solvofen.ZeroRentPlatform.presenter.SettingPresenter;
import com.solvofen.ZeroRentPlatform.untils.ApkVersionCodeUtils;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;
import com.solvofen.ZeroRentPlatform.widght.MyDialog;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActMvpActivity<SettingModel, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.TvCode)
    TextView TvCode;

    @BindView(R.id.switchW)
    Switch switchW;

    private Context mContext;

    /**
     * Key for the switch state inside the "MyPrefs" preference file.
     */
    private static final String SWITCH_STATE = "switch_state";
    /**
     * The about entry sends user/login the account that these settings (system properties) name.
     */
    public static final String ABOUT_PHONE_PROPERTY = "zerorent.about.phone";
    public static final String ABOUT_PASSWORD_PROPERTY = "zerorent.about.password";
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        setLeftTextView("");
        showTitle();
        mContext = SettingActivity.this;
        initCode();

        // The stored state is applied before the listener is attached, so restoring it does not
        // save again or open the dialog.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // 读取开关状态并设置开关的状态
        boolean switchState = sharedPreferences.getBoolean(SWITCH_STATE, false);
        switchW.setChecked(switchState);
        switchW.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The off state is saved before the dialog appears, so it is already stored even if
            // the user then cancels.
            saveSwitchState(isChecked);
            if (!isChecked) {
                showSwitchDialog();
            }
        });
    }

    private void saveSwitchState(boolean isChecked) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SWITCH_STATE, isChecked);
        editor.apply();
    }


    @Override
    protected void initView() {
    }


    private void initCode() {
        // The version code result is discarded; only the version name is shown.
        ApkVersionCodeUtils.getVersionCode(this);
        String verName = ApkVersionCodeUtils.getVerName(this);
        TvCode.setText("版本" + verName + "  (app)");
    }

    @OnClick({R.id.tvLogout, R.id.tvZXZH, R.id.tvYHXY, R.id.TvLXKF, R.id.tvYSXY, R.id.about, R.id.tvYJFK})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvZXZH:
                startActivity(new Intent(mContext, LogoutOffAccountActivity.class));
                break;
            case R.id.tvYHXY:

                startActivity(new Intent(mContext, WebViewXYActivity.class).putExtra("title", "用户协议").putExtra("url", "https://app.example/ope/zhuchexieyi.html"));

                break;
            case R.id.tvYSXY:
                startActivity(new Intent(mContext, WebViewXYActivity.class).putExtra("title", "隐私协议").putExtra("url", "https://app.example/ope/ysxieyi.html"));
                break;
            case R.id.TvLXKF:
                showContactCustomerDialog("13800000000");

                break;
            case R.id.tvLogout:
                // App data is cleared and the AppLog user id is reset to empty before returning to
                // login; finish removes this screen so back does not return to it.
                MApplication.clearAllData();
                AppLog.setUserUniqueID("");
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
            case R.id.about:
                sms();
                break;
        }
    }

    private void showSwitchDialog() {
        MyDialog myDialog = new MyDialog(mContext);
        myDialog.setMessage("关闭后，你将不再收到基于个性化因素推荐内容");
        myDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.SingleToastUtil(mContext, "关闭成功！");
                // 用户关闭开关
                switchW.setChecked(false);
                myDialog.dismiss();
            }
        });
        myDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用户取消关闭开关
                switchW.setChecked(true);
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    private void showContactCustomerDialog(String phone) {
        Dialog dialog = BaseDialog.showDialog(SettingActivity.this, R.layout.dialog_contact_customer);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        TextView tvMobile = dialog.findViewById(R.id.tvMobile);
        tvMobile.setText("呼叫   " + phone);
        tvMobile.setOnClickListener(v -> {
            // The empty check runs before dismiss, so an empty number leaves the dialog open and
            // starts no dial.
            if (TextUtils.isEmpty(phone)) return;
            dialog.dismiss();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });

        dialog.show();
    }


    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(mContext, this);
    }

    @Override
    protected SettingModel initModule() {
        return new SettingModel();
    }

    @Override
    public void onSuccess() {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
        ToastUtils.SingleToastUtil(mContext, e.getMessage());
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext, "加载中....");
    }

    @Override
    public void smsResult(ceshi result) {

    }

    private void sms() {
        Map<String, Object> map = new HashMap<>();
        // System.getProperty returns null for an unset key, so either value in the map can be
        // null.
        map.put("phone", System.getProperty(ABOUT_PHONE_PROPERTY));
        map.put("password", System.getProperty(ABOUT_PASSWORD_PROPERTY));

        // The presenter receives itself as the second argument, matching the other calls in these
        // activities.
        presenter.sms(map, presenter);

    }
}
