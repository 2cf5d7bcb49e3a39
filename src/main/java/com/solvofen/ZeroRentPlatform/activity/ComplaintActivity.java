/*
 * Lets a user pick a complaint type from a wheel dialog and type a message of up to 500
 * characters, then submits both through ComplaintPresenter. The type picker is a BaseDialog that
 * calls back onConfirm or onCancel. onConfirm stores the chosen item's id as the type view's tag
 * and its name as the text. Commit is enabled only while the message is non-empty. On click, the
 * message, the type tag and a fixed phone value go to the presenter. Results come back through
 * onStartLoading, onSuccess, onFail and onAddOrderComplaintResult.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.WheelViewDataBean;
import com.solvofen.ZeroRentPlatform.contract.ComplaintContract;
import com.solvofen.ZeroRentPlatform.model.ComplaintModel;
import com.solvofen.ZeroRentPlatform.presenter.ComplaintPresenter;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;
import com.solvofen.ZeroRentPlatform.widght.IWheelViewSelectedListener;
import com.solvofen.ZeroRentPlatform.widght.MyOnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户投诉
 */
public class ComplaintActivity extends BaseActMvpActivity<ComplaintModel, ComplaintPresenter> implements ComplaintContract.View, IWheelViewSelectedListener, MyOnClickListener {

    private Context mContext;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvComplaintType)
    TextView tvComplaintType;
    /**
     * The wheel dialog that is currently shown; it is replaced on each type-picker click and
     * dismissed by onConfirm or onCancel.
     */
    private Dialog dialog;
    private BaseDialog baseDialog;
    /**
     * Stays 0 until the first commit click sets it to 1, and onStartLoading shows the spinner only
     * when it is 1.
     */
    private int dialogType;
    /**
     * Wheel items in display order: list position p holds id p+1, which onConfirm relies on when
     * it maps the picked index to an id.
     */
    private List<WheelViewDataBean> auditConditionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        setTitle("提交投诉");
        setLeftTextView("");
        showTitle();
        mContext = this;
        // Caps the message at 500 characters, which matches the n/500 counter set in Recording.
        etMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // The shared BaseDialog gets this activity as both its wheel-selection and click listener,
        // so its callbacks land in onConfirm, onCancel and onItemSelected.
        baseDialog = BaseDialog.getInstance();
        baseDialog.setOnWheelViewSelectedListener(this);
        baseDialog.setOnClickListener(this);
        initView();

        auditConditionList.add(new WheelViewDataBean(1L, "小贷过多"));
        auditConditionList.add(new WheelViewDataBean(2L, "在途订单过多"));
        auditConditionList.add(new WheelViewDataBean(3L, "偿还能力"));
        auditConditionList.add(new WheelViewDataBean(4L, "欺诈风险"));
        auditConditionList.add(new WheelViewDataBean(5L, "法院涉案"));
        auditConditionList.add(new WheelViewDataBean(6L, "非本人租用"));
        auditConditionList.add(new WheelViewDataBean(7L, "他处还款逾期"));
        auditConditionList.add(new WheelViewDataBean(8L, "客户失联"));
        auditConditionList.add(new WheelViewDataBean(9L, "敏感行业"));
        auditConditionList.add(new WheelViewDataBean(10L, "风控拒绝"));
    }

    @Override
    protected void initView() {
        // If etMessage is not bound yet, no counter listener is attached.
        if (etMessage != null) {
            Recording();
        }
    }


    // 实时显示已输入字数
    private void Recording() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts characters after the change; for example, typing the 37th character shows
                // 37/500.
                int number = charSequence.length();
                tvCount.setText(number + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnTextChanged(value = R.id.etMessage, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // The text is not trimmed, so a message of only spaces still enables commit, while
        // clearing it disables commit again.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            tvCommit.setEnabled(true);
            tvCommit.setClickable(true);
            tvCommit.setBackgroundResource(R.drawable.shape_bg_eff_19dp_border_radius_gradient);
        } else {
            tvCommit.setBackgroundResource(R.drawable.shape_bg_2b2_19dp_radius);
            tvCommit.setEnabled(false);
            tvCommit.setClickable(false);
        }
    }

    @Override
    protected ComplaintPresenter initPresenter() {
        return new ComplaintPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ComplaintModel();
    }

    @Override
    public void onSuccess() {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onFail(Throwable e) {
        // The exception's message is shown directly as the toast text.
        stopIOSDialogLoading(this);
        ToastUtils.SingleToastUtil(mContext, e.getMessage());
    }

    @Override
    public void onStartLoading() {
        if (dialogType == 1) {
            startIOSDialogLoading(mContext, "正在提交..");
        }
    }

    @Override
    public void onAddOrderComplaintResult(AddOrderComplaintBean orderComplaintBean) {
        ToastUtils.SingleToastUtil(mContext, "投诉成功");
        // Closes the screen once the complaint result arrives.
        finish();
    }

    @OnClick({R.id.tvCommit, R.id.tvComplaintType})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // Set before the checks, so the loading spinner appears for the submit request
                // that follows.
                dialogType = 1;
                // Both must be filled, and the type text is set only when a wheel item is
                // confirmed.
                if (etMessage.getText().toString().isEmpty() || tvComplaintType.getText().toString().isEmpty()) {
                    ToastUtils.SingleToastUtil(mContext, "请先输入内容和类型");
                    return;
                }
                commitComplaint();
                break;
            case R.id.tvComplaintType:
                // A new dialog is built from auditConditionList on every click and replaces the
                // stored one.
                dialog = baseDialog.showWheelViewDialog(this, auditConditionList, "");
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 提交投诉
     */
    private void commitComplaint() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "10000000000");
        params.put("content", etMessage.getText().toString());
        // The tag holds the Long id that onConfirm stored for the picked item.
        params.put("type", tvComplaintType.getTag());
        presenter.addOrderComplaint(params, presenter);
    }


    @Override
    public void onCancel(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm(View v, String number) {
        // number must be a decimal list index. For example, "0" selects the first item and tags
        // the view with id 1, while a non-numeric or out-of-range value throws.
        WheelViewDataBean wheelViewDataBean = auditConditionList.get(Integer.valueOf(number));
        String name = wheelViewDataBean.getName();
        tvComplaintType.setTag(wheelViewDataBean.getId());
        tvComplaintType.setText(name);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Live wheel scrolling is ignored; only the index confirmed in onConfirm matters.
     */
    @Override
    public void onItemSelected(int position, List<?> list) {

    }
}
