/*
 * Shows the signed-in user's avatar and name, and routes six tappable rows to the login, settings,
 * investment, order-query and complaint screens or to a customer-service dialog. Every row first
 * checks MApplication's login state; a signed-out user gets a toast and the login screen instead.
 * onResume rereads the avatar, nickname and mobile from SPUtil each time the fragment comes back,
 * so changes made in other activities show on return. The customer-service dialog offers either a
 * phone-dial dialog or a WeChat customer-service chat.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.AttractInvestmentActivity;
import com.solvofen.ZeroRentPlatform.activity.ComplaintActivity;
import com.solvofen.ZeroRentPlatform.activity.LoginActivity;
import com.solvofen.ZeroRentPlatform.activity.QueryOrderActivity;
import com.solvofen.ZeroRentPlatform.activity.SettingActivity;
import com.solvofen.ZeroRentPlatform.application.MApplication;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseMvpFragment;
import com.solvofen.ZeroRentPlatform.contract.TabMineContract;
import com.solvofen.ZeroRentPlatform.model.TabMineModel;
import com.solvofen.ZeroRentPlatform.presenter.TabMinePresenter;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.untils.StringUtils;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description:  我的
 */
public class TabMineFragment extends BaseMvpFragment<TabMineModel, TabMinePresenter> implements TabMineContract.View {

    /**
     * Filled in onResume, not in initView; it shows the nickname, or the formatted mobile when no
     * nickname is stored.
     */
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;

    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(getActivity());
    }

    @OnClick({R.id.layoutAvatar, R.id.layoutSetting, R.id.work, R.id.customId, R.id.queryOrder, R.id.complaints})
    public void onViewClick(View v) {
        // The gate covers all six ids, layoutAvatar included, and the return keeps a signed-out
        // tap from reaching the switch.
        if (!MApplication.getInstance().isLogin()) {//没有登录
            ToastUtils.SingleToastUtil(getActivity(), "请先登录后再使用");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        switch (v.getId()) {
            case R.id.layoutAvatar://登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.layoutSetting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.work://招商
                startActivity(new Intent(getActivity(), AttractInvestmentActivity.class));
                break;
            case R.id.customId://联系客服
                // Opens a two-option chooser dialog rather than a screen; see showCustomer.
                showCustomer();
                break;
            case R.id.queryOrder://查询订单
                startActivity(new Intent(getActivity(), QueryOrderActivity.class));
                break;
            case R.id.complaints://投诉查询
                startActivity(new Intent(getActivity(), ComplaintActivity.class));
                break;
        }
    }

    /**
     * 拨打客服电话
     *
     * @param mobile 客服电话
     */
    private void showContactCustomerDialog(String mobile) {
        Dialog dialog = BaseDialog.showDialog(getActivity(), R.layout.dialog_contact_customer, 0.3f);
        // Cancel only closes the dialog; nothing is dialled.
        dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());

        TextView tvMobile = dialog.findViewById(R.id.tvMobile);
        // The label is set even when mobile is empty; in that case the tap handler below returns
        // early and the dialog stays open.
        tvMobile.setText("呼叫   " + mobile);
        tvMobile.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mobile)) return;
            dialog.dismiss();
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the user
            // still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        });

        dialog.show();
    }

    private void showCustomer() {
        // The API object is built each time the chooser opens and is captured by the online-chat
        // listener below.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), ConstantUtils.wxID);
        Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_customer);
        // Only the platform row closes the chooser itself; otherwise tapping outside closes it.
        dialog.setCanceledOnTouchOutside(true);

        dialog.findViewById(R.id.layPlatform).setOnClickListener(view -> {
            // Opens the dial dialog with a fixed number, then closes this chooser.
            showContactCustomerDialog("13000000000");
            dialog.dismiss();
        });

        dialog.findViewById(R.id.layOnLine).setOnClickListener(view -> {
            // 微信版本需支持打开企业微信客服
            if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                // corpId and url come from ConstantUtils, and sendReq passes the request to the
                // installed WeChat app. With an older WeChat the check above fails, the tap has no
                // effect and the chooser stays open.
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = ConstantUtils.corpId;
                req.url = ConstantUtils.corpUrl;
                api.sendReq(req);
            }
        });

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header updates after returning from LoginActivity or
        // SettingActivity.
        if (MApplication.getInstance().isLogin()) {//已登录
            // Missing keys read back as empty strings, which the checks below treat as absent.
            String avatar = (String) SPUtil.get("avatar", "");
            String nickname = (String) SPUtil.get(ConstantUtils.nickName, "");
            String mobile = (String) SPUtil.get("mobile", "");

            if (TextUtils.isEmpty(avatar)) {
                ivAvatar.setImageResource(R.mipmap.recommend_img);
            } else {
                GlideEngine.loadAvatar(getActivity(), avatar, ivAvatar);
            }
            // Any non-empty nickname wins. With an empty nickname and a stored mobile, the text
            // comes from StringUtils.getMobile(mobile).
            tvNickName.setText(TextUtils.isEmpty(nickname) ? StringUtils.getMobile(mobile) : nickname);
        } else {//没有登录
            // Signed out, only the text is reset; the avatar view keeps whatever image it already
            // shows.
            tvNickName.setText("登录/手机号");
        }

    }

    @Override
    protected void initStep() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    public void onStartLoading() {
        // onStartLoading, onSuccess and onFail only drive the loading dialog; nothing else in this
        // fragment reacts to presenter results.
        startIOSDialogLoading(getActivity(), "加载中..");
    }

    @Override
    public void onSuccess() {
        stopIOSDialogLoading(getActivity());
    }

    @Override
    public void onFail(Throwable throwable) {
        stopIOSDialogLoading(getActivity());
    }

    @Override
    protected TabMinePresenter initPresenter() {
        // The presenter receives the host activity and this fragment as its view.
        return new TabMinePresenter(getActivity(), this);
    }

    @Override
    protected TabMineModel initModule() {
        return new TabMineModel();
    }
}
