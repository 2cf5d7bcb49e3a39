/*
 * Shows a paged two-column grid of recommended products with pull-to-refresh and load-more, and
 * opens a tapped product's URL through an external app. Requests go to the presenter with
 * pageNumber and a pageSize of 10. The result arrives in onQueryRecommendMoreListResult, which
 * uses swipeLoadMore to decide whether to append the page or replace the list. page, totalPage and
 * swipeLoadMore are shared by the refresh listeners, loadMore and both result callbacks.
 * reCommendList is the list handed to the adapter, and openAlipay also indexes into it by the
 * tapped position.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.adapter.RecommendListAdapter;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.contract.RecommendMoreListContract;
import com.solvofen.ZeroRentPlatform.model.RecommendMoreListModel;
import com.solvofen.ZeroRentPlatform.presenter.RecommendMoreListPresenter;
import com.solvofen.ZeroRentPlatform.untils.AppUtil;
import com.solvofen.ZeroRentPlatform.untils.SharedPreferencesUtil;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendMoreListActivity extends BaseActMvpActivity<RecommendMoreListModel, RecommendMoreListPresenter> implements RecommendMoreListContract.View {


    /**
     * Assigned in onCreate and used for the preference lookups, toasts and refresh header and
     * footer.
     */
    private Context mContext;

    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RecommendListAdapter recommendListAdapter;
    private List<RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean> reCommendList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNumber. refreshData resets it to 1, and loadMore increments
     * it before comparing against totalPage.
     */
    private int page = 1;
    /**
     * Page count from the last result that carried a page object. It is 0 until one arrives, so an
     * early loadMore sees page 2 > 0, sends no request and only shows the no-more toast.
     */
    private int totalPage;
    /**
     * True while the pending request is a load-more. It decides whether results are appended or
     * replace the list, and which finish call stops the spinner.
     */
    private boolean swipeLoadMore;


    @Override
    protected RecommendMoreListPresenter initPresenter() {
        return new RecommendMoreListPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new RecommendMoreListModel();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_more_list);

        setTitle("更多商品");
        setLeftTextView("");//字体，颜色，内容
        showTitle();

        mContext=this;

        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForWindow(this);

        // initRecycler runs first so the adapter exists when any result arrives. The autoRefresh
        // at the end of initRefreshLayout also leads to refreshData, which requests page 1 as
        // well.
        initRecycler();
        initRefreshLayout();
        queryProductList();
    }

    private void initRecycler() {
        // Two vertical columns in a staggered grid, so cards of different heights pack
        // independently in each column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecommend.setLayoutManager(manager);
        rvRecommend.setNestedScrollingEnabled(false);
        recommendListAdapter = new RecommendListAdapter(reCommendList);
        rvRecommend.setAdapter(recommendListAdapter);

        recommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check guards the tap handler against a missing item at this position.
                RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean recordsBean = (RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean) adapter.getItem(position);
                if (recordsBean != null) {
                    // Reports the item's day price as a TurboAgent add-to-cart event before the
                    // link is opened.
                    TurboAgent.onAddShoppingCart(recordsBean.getDayPrice());//埋点


                    String itemId = recordsBean.getItemId();
                    //立即下单
                    openAlipay(position);
                    // Sends the item id to the presenter after the link is opened; the matching
                    // addFwResult callback does nothing here.
                    addFw(itemId);
                }
            }
        });

    }

    private void showGoPayDialog(int idx) {
        if (SharedPreferencesUtil.getBoolean(mContext,"checkId",false)){
            openAlipay(idx);
        }else {
            Dialog dialog = BaseDialog.showCenterDialog(this, R.layout.dialog_toast_gopay);
            TextView tvSure = dialog.findViewById(R.id.tvSure);
            CheckBox idCheckBox = dialog.findViewById(R.id.checkId);
            tvSure.setOnClickListener(v -> {
                SharedPreferencesUtil.putBoolean(mContext,"checkId",idCheckBox.isChecked());
                openAlipay(idx);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Builds an ACTION_VIEW intent from the item's URL and starts it only when
     * AppUtil.checkAliPayInstalled returns true; otherwise it shows a toast. idx must be a valid
     * index into reCommendList, the list whose positions the adapter reports.
     */
    private void openAlipay(int idx){

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(reCommendList.get(idx).getUrl()));
        if (AppUtil.checkAliPayInstalled(this)) {
            startActivity(intent);
        } else {
            ToastUtils.SingleToastUtil(this,"未安装支付宝应用");
        }

    }

    private void initRefreshLayout() {

        // Load-more stays off while the content does not fill the screen, so a short first page
        // cannot trigger paging.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsFooter footer = new ClassicsFooter(mContext);
        footer.setAccentColor(getResources().getColor(R.color.color_60));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(refreshLay -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLay -> {
            loadMore();
        });
        // Starts the refresh animation, which in turn calls the refresh listener and so
        // refreshData.
        refreshLayout.autoRefresh();
    }

    /**
     * Resets paging to page 1 and marks the request as a refresh, so the result replaces the list
     * instead of appending to it.
     */
    private void refreshData() {
        page = 1;
        swipeLoadMore = false;
        queryProductList();
    }
    /**
     * Example: with totalPage 3 and page 3 already shown, page becomes 4. Since 4 > 3, no request
     * is sent and delayedToast ends the footer instead.
     */
    private void loadMore() {
        page++;
        swipeLoadMore = true;
        if (page <= totalPage) {
            queryProductList();
        } else {
            delayedToast();
        }
    }

    private void delayedToast() {
        // The toast appears at once. After 100 ms the runnable clears swipeLoadMore and closes the
        // load-more footer.
        rvRecommend.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLoadMore = false;
                refreshLayout.finishLoadMore();
            }
        }, 100);
        Toast.makeText(mContext, "没有更多数据啦~", Toast.LENGTH_SHORT).show();
    }

    private void queryProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        // A fixed page size of 10; together with pageNumber it selects which slice of products
        // comes back.
        map.put("pageSize", 10);

        presenter.queryRecommendMoreList(map, presenter);
    }

    private void addFw(String itemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);

        presenter.addFw(map, presenter);
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable throwable) {
        // A failed load-more gives its page back, so the next pull asks for that page again.
        if (refreshLayout.isLoading()) {
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onQueryRecommendMoreListResult(RecommendListBean result) {
        // Whichever indicator started this request is stopped before the data is checked, so the
        // spinner ends even when the result is empty.
        if (swipeLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }

        if (result.getData() != null && result.getData().getProductDtoPage() != null) {
            // Updated from every result that has a page object, so the next loadMore compares
            // against the latest page count.
            totalPage = result.getData().getProductDtoPage().getPages();
            List<RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean> recordsBeans = result.getData().getProductDtoPage().getRecords();
            if (recordsBeans != null && !recordsBeans.isEmpty()) {
                if (swipeLoadMore) {
                    // Appends at the end: 10 items shown plus a page of 10 gives 20. setNewData
                    // then gives that same list back to the adapter.
                    reCommendList.addAll(reCommendList.size(), recordsBeans);
                } else {
                    // On refresh the received list replaces the old one, and from here on
                    // reCommendList refers to it.
                    reCommendList = recordsBeans;
                }
                recommendListAdapter.setNewData(reCommendList);
            } else if (!swipeLoadMore) {
                // An empty or missing record list on refresh clears everything shown. On load-more
                // the items already loaded stay.
                reCommendList.clear();
                recommendListAdapter.notifyDataSetChanged();
                recommendListAdapter.setEmptyView(getEmptyView("抱歉，暂无数据", R.mipmap.icon_empty2));
            }
        } else {
            // With no data or page object, the list stays as it is and only the empty view is set;
            // BaseQuickAdapter displays an empty view when it holds no items.
            recommendListAdapter.setEmptyView(getEmptyView("抱歉，暂无数据", R.mipmap.icon_empty2));
        }

    }
    @Override
    public void addFwResult(AddOrderComplaintBean result) {

    }

}
