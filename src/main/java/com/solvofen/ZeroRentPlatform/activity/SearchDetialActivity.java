/*
 * Shows search results for a word passed in the launching intent, lets the user edit and resubmit
 * it, and opens a tapped result's url through an ACTION_VIEW intent when Alipay is installed.
 * onCreate fills the search box, prepares the list and starts the first query; the presenter later
 * calls onQuerySearchListResult, which updates mlist and the adapter together so a tap position
 * indexes the same records the adapter shows. A tap by a logged-in user also reports the day price
 * to TurboAgent and sends an addFw request for the item, while a logged-out user is sent to
 * LoginActivity instead.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.adapter.SearchListAdapter;
import com.solvofen.ZeroRentPlatform.application.MApplication;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.SearchListBean;
import com.solvofen.ZeroRentPlatform.contract.SearchContract;
import com.solvofen.ZeroRentPlatform.model.SearchModel;
import com.solvofen.ZeroRentPlatform.presenter.SearchPresenter;
import com.solvofen.ZeroRentPlatform.untils.AppUtil;
import com.solvofen.ZeroRentPlatform.untils.SharedPreferencesUtil;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDetialActivity extends BaseActMvpActivity<SearchModel, SearchPresenter>
        implements SearchContract.View {

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    @BindView(R.id.searchClear)
    ImageView searchClear;

    private Context mContext;

    private SearchListAdapter searchListAdapter;

    private String searchWord;
    /**
     * Must hold the same records the adapter displays, because openAlipay reads the url by adapter
     * position from this list.
     */
    private List<SearchListBean.DataBean.RecordsBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detial);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        mContext = SearchDetialActivity.this;

        // Null when the launching intent carries no "name" extra; it is then sent unchanged as the
        // searchWord of the first query.
        searchWord = getIntent().getStringExtra("name");

        etSearch.setText(searchWord);

        initRecycler();
        // Runs after initRecycler so the adapter exists by the time the result callback arrives.
        queryWordSearch();
    }

    @Override
    protected void initView() {

    }

    private void initRecycler() {
        searchListAdapter = new SearchListAdapter(mlist);
        rvSearch.setAdapter(searchListAdapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));

        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login state is read at tap time, not when the list is built.
                if (MApplication.getInstance().isLogin()) {
                    SearchListBean.DataBean.RecordsBean recordsBean = (SearchListBean.DataBean.RecordsBean) adapter.getItem(position);
                    // The null check skips the tap when the adapter returns no record for the
                    // position.
                    if (recordsBean != null) {
                        TurboAgent.onAddShoppingCart(recordsBean.getDayPrice());
                        String itemId = recordsBean.getItemId();
                        // addFw is sent before openAlipay, so the request goes out even when
                        // Alipay is missing and no page opens.
                        addFw(itemId);
                        openAlipay(position);
                    }

                } else {
                    ToastUtils.SingleToastUtil(mContext, "请先登录后再使用");
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    private void showGoPayDialog(int position) {
        if (SharedPreferencesUtil.getBoolean(mContext, "checkId", false)) {
            openAlipay(position);
            return;
        }
        Dialog dialog = BaseDialog.showCenterDialog(this, R.layout.dialog_toast_gopay);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        CheckBox checkBox = dialog.findViewById(R.id.checkId);
        tvSure.setOnClickListener(view -> {
            SharedPreferencesUtil.putBoolean(mContext, "checkId", checkBox.isChecked());
            openAlipay(position);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void openAlipay(int position) {
        // Reads the url from mlist rather than from the adapter; for example, after a result of
        // three records, position 2 yields the third record's url.
        String url = mlist.get(position).getUrl();

        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url));
        boolean aliPayInstalled = AppUtil.checkAliPayInstalled(SearchDetialActivity.this);

        // When Alipay is not installed the built intent is never started and only a toast is
        // shown.
        if (aliPayInstalled) {
            startActivity(intent);
        } else {
            ToastUtils.SingleToastUtil(this, "未安装支付宝应用");
        }
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // The clear icon is visible only while the box holds at least one character; setting the
        // text to "" in onViewClick hides it again through this callback.
        if (null != editable && !TextUtils.isEmpty(editable.toString())) {
            searchClear.setVisibility(View.VISIBLE);
        } else {
            searchClear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack, R.id.tvSearch, R.id.searchClear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.searchClear:
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                // The check uses isEmpty, so input of only spaces passes and is queried as typed.
                if (etSearch.getText().toString().isEmpty()) {
                    ToastUtils.SingleToastUtil(this, "输入内容不同为空");
                } else {
                    searchWord = etSearch.getText().toString();
                    queryWordSearch();
                }
                break;
        }
    }

    /**
     * Every query asks for page 1 with page size 10, both as strings, so each new search replaces
     * the shown results rather than appending more pages.
     */
    private void queryWordSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", "10");
        map.put("searchWord", searchWord);
        presenter.querySearchList(map, presenter);
    }

    private void addFw(String itemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        presenter.addFw(map, presenter);
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new SearchModel();
    }

    @Override
    public void onSuccess() {
        // onSuccess and onFail both close the loading dialog opened by onStartLoading; onFail also
        // toasts the exception message.
        stopIOSDialogLoading(this);
    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
        ToastUtils.SingleToastUtil(mContext, e.getMessage());
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext, "加载中");
    }

    @Override
    public void onQuerySearchListResult(SearchListBean searchListBean) {
        List<SearchListBean.DataBean.RecordsBean> records = searchListBean.getData().getRecords();

        // A null or empty record list clears mlist, which is the list the adapter currently holds,
        // and then shows the empty view text.
        if (records == null || records.isEmpty()) {
            mlist.clear();
            searchListAdapter.setNewData(mlist);

            searchListAdapter.setEmptyView(getEmptyView("暂无数据"));
            return;
        }

        // mlist takes the new list by reference, keeping tap positions in step with what
        // setNewData gives the adapter.
        this.mlist = records;
        searchListAdapter.setNewData(records);
    }

    @Override
    public void addFwResult(AddOrderComplaintBean result) {

    }
}
