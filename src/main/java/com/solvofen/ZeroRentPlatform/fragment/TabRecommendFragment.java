/*
 * Shows a header with a name and logo, above a two-column grid of recommended products loaded page
 * by page through the presenter, with pull-to-refresh and load-more. refreshData and loadMore set
 * page and swipeLoadMore before calling queryProductList. onQueryRecommendListResult reads that
 * flag to append to or replace bottomList, and to end the matching refresh or load animation.
 * totalPage comes from each response and caps loadMore. Tapping a product reports it, records a
 * visit and opens its URL when Alipay is installed.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.RecommendMoreListActivity;
import com.solvofen.ZeroRentPlatform.adapter.RecommendListAdapter;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseMvpFragment;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.contract.TabRecommendContract;
import com.solvofen.ZeroRentPlatform.model.TabRecommendModel;
import com.solvofen.ZeroRentPlatform.presenter.TabRecommendPresenter;
import com.solvofen.ZeroRentPlatform.untils.AppUtil;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;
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

/**
 * Description:  推荐
 */
public class TabRecommendFragment extends BaseMvpFragment<TabRecommendModel, TabRecommendPresenter> implements TabRecommendContract.View {
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recommendimg)
    ImageView recommendimg;
    @BindView(R.id.tvname)
    TextView tvname;
    private RecommendListAdapter recommendListAdapter;
    /**
     * Backs the grid. openAlipay indexes it with adapter positions, so it must stay the same list
     * that was last handed to the adapter.
     */
    private List<RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean> bottomList = new ArrayList<>();
    /**
     * Each response that has a data object is appended here, on refresh as well as on load more.
     */
    private List<RecommendListBean.DataBean> list=new ArrayList<>();
    /**
     * True while the current request is a load-more. The result callback reads it to choose
     * between append and replace, and to pick which animation to finish.
     */
    private boolean swipeLoadMore;
    /**
     * Page count from the last response. It is 0 until a response arrives, so a load-more before
     * that goes straight to the no-more path.
     */
    private int totalPage;
    /**
     * 1-based, and sent as pageNumber.
     */
    private int page = 1;

    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(getActivity());
        StatusBarUtil.setTransparentForWindow(getActivity());

        initRecycler();
        initRefreshLayout();

        // The first request starts here; autoRefresh in initRefreshLayout also triggers
        // refreshData.
        queryProductList();
    }

    @OnClick(R.id.tvMore)
    public void onViewClick(View v) {
        if (v.getId() == R.id.tvMore) {//查看更多
            startActivity(new Intent(getActivity(), RecommendMoreListActivity.class));
        }
    }

    private void initRecycler() {
        // Two columns, stacked vertically, with items of uneven height.
        StaggeredGridLayoutManager managerRecommend = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecommend.setLayoutManager(managerRecommend);
        rvRecommend.setNestedScrollingEnabled(false);
        recommendListAdapter = new RecommendListAdapter(bottomList);
        rvRecommend.setAdapter(recommendListAdapter);

        recommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean item = (RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean) adapter.getItem(position);
                if (item != null) {
                    // Reports the item's day price through TurboAgent, then records a visit for
                    // itemId, then opens the item's URL.
                    TurboAgent.onAddShoppingCart(item.getDayPrice());
                    String itemId = item.getItemId();
                    addFw(itemId);
                    openAlipay(position);
                }
            }
        });
    }

    /**
     * 提示框
     *
     * @param position 下标
     */
    private void showGoPayDialog(int position) {
        // The stored flag is the checkbox state from the last confirm, so a ticked box means the
        // prompt never shows again.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "checkId", false)) {//true-不再提示
            openAlipay(position);
        } else {//false-提示
            Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_toast_gopay);
            TextView tvSure = dialog.findViewById(R.id.tvSure);
            CheckBox checkBox = dialog.findViewById(R.id.checkId);
            tvSure.setOnClickListener(view -> {
                // Saving the box state here is what stops future prompts; false keeps them coming.
                SharedPreferencesUtil.putBoolean(getActivity(), "checkId", checkBox.isChecked());

                openAlipay(position);

                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * 打开支付宝
     *
     * @param position 下标
     */
    private void openAlipay(int position) {
        // position must be valid in bottomList. The URL is parsed before the install check, and
        // the check only decides whether it is started.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bottomList.get(position).getUrl()));
        if (AppUtil.checkAliPayInstalled(getActivity())) {
            startActivity(intent);
        } else {
            ToastUtils.SingleToastUtil(getActivity(), "未安装支付宝应用");
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);  //内容不满一页时不能加载更多

        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setAccentColor(getResources().getColor(R.color.color_60));//设置字体显示颜色
        refreshLayout.setRefreshFooter(footer);//加载时显示动画
        // Both listeners go through refreshData and loadMore, so page and swipeLoadMore are set
        // before each request.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> loadMore());

        // autoRefresh plays the header animation and fires the refresh listener, which calls
        // refreshData.
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Back to page 1 in replace mode; this also makes more pages reachable again after the end
        // was hit.
        page = 1;
        swipeLoadMore = false;
        queryProductList();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // page is advanced before the check and is not rolled back when it runs past the end. With
        // totalPage 3 and page 3, a pull makes page 4, 4 > 3 shows the toast, and the next pull
        // tries 5; only refreshData resets it.
        page++;
        swipeLoadMore = true;

        if (page <= totalPage) {
            queryProductList();
        } else {
            delayedToast();
        }
    }

    /**
     * 延迟
     */
    private void delayedToast() {
        // The toast shows at once. The footer closes 100 ms later and the flag is cleared, so the
        // next result is handled as a refresh.
        rvRecommend.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLoadMore = false;
                refreshLayout.finishLoadMore();
            }
        }, 100);
        Toast.makeText(getActivity(), "没有更多数据啦~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initStep() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab_recommend;
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(getActivity(), "加载中..");
    }

    @Override
    public void onSuccess() {
        stopIOSDialogLoading(getActivity());
    }

    @Override
    public void onFail(Throwable throwable) {
        stopIOSDialogLoading(getActivity());
        // A failed load-more gives its page back, so the next pull asks for that page again.
        if (refreshLayout.isLoading()) {
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected TabRecommendPresenter initPresenter() {
        return new TabRecommendPresenter(getActivity(), this);
    }

    @Override
    protected TabRecommendModel initModule() {
        return new TabRecommendModel();
    }

    /**
     * @description: 查询推荐列表
     **/
    private void queryProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        // Page size is fixed at 10, and the pages count the server returns for this size becomes
        // totalPage.
        map.put("pageSize", 10);
        this.presenter.queryRecommendList(map, presenter);
    }

    @Override
    public void onQueryRecommendListResult(RecommendListBean recommendListBean) {
       RecommendListBean.DataBean data = recommendListBean.getData();
        if (data != null){
            // The header is refreshed from every response, load-more pages included.
            tvname.setText(data.getMiniName());
            GlideEngine.createGlideEngine().loadImage(getActivity(),data.getLogo(),recommendimg);
            list.add(data);
        }
        // The animation ends before the data checks, so it stops even when the body is empty.
        if (swipeLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }

        if (recommendListBean.getData() != null && recommendListBean.getData().getProductDtoPage() != null) {
            // Overwritten on each response, so the load-more cap follows the server's latest
            // count.
            totalPage = recommendListBean.getData().getProductDtoPage().getPages();
            List<RecommendListBean.DataBean.ProductDtoPageBean.RecordsBean> recordsBeanList = recommendListBean.getData().getProductDtoPage().getRecords();

            if (recordsBeanList != null && !recordsBeanList.isEmpty()) {
                if (swipeLoadMore) {
                    // Appends at the end, so items from earlier pages keep their positions.
                    bottomList.addAll(bottomList.size(), recordsBeanList);
                } else {
                    // A refresh swaps in the response's own list. setNewData below points the
                    // adapter at it, so display and clicks use the same items.
                    bottomList = recordsBeanList;
                }
                recommendListAdapter.setNewData(bottomList);
            } else if (!swipeLoadMore) {
                // An empty page on refresh clears everything shown and sets the empty view. On
                // load more the items already loaded stay.
                bottomList.clear();
                recommendListAdapter.notifyDataSetChanged();

                recommendListAdapter.setEmptyView(getEmptyView("抱歉，暂无数据", R.mipmap.icon_empty2));
            }
        } else {
            // When data or its page object is missing, the empty view is set but bottomList keeps
            // its items.
            recommendListAdapter.setEmptyView(getEmptyView("抱歉，暂无数据", R.mipmap.icon_empty2));
        }
    }

    /**
     * 添加访问
     *
     * @param itemId 商品id
     * */
    private void addFw(String itemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        this.presenter.addFw(map, presenter);
    }


    @Override
    public void addFwResult(AddOrderComplaintBean addFwBean) {

    }
}
