/*
 * Shows the home screen as a horizontal row of top entries and a two-column staggered grid of
 * product records, both filled from a paged home-info request sent through the presenter.
 * initRecycler creates the adapters once over firstTop and firstBottom; onQueryFirstPageListResult
 * refreshes those lists in place and notifies the adapters. Scrolling the outer NestedScrollView
 * to its bottom raises page and sets swipeLoadMore, so the next result is appended to the grid
 * rather than replacing it. Taps on either list go through the shared "checkId" confirmation
 * before a link is opened.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.adapter.HomeBottomAdapter;
import com.solvofen.ZeroRentPlatform.adapter.HomeProductAdapter;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseMvpFragment;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.contract.FirstPageContract;
import com.solvofen.ZeroRentPlatform.model.FirstPageModel;
import com.solvofen.ZeroRentPlatform.presenter.FirstPagePresenter;
import com.solvofen.ZeroRentPlatform.untils.AppUtil;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SharedPreferencesUtil;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstPageFragment2 extends BaseMvpFragment<FirstPageModel, FirstPagePresenter> implements FirstPageContract.View{


    /**
     * Filled by FirstPageFragment2_ViewBinding; initRecycler uses all three views, so it relies on
     * them having been bound first.
     */
    @BindView(R.id.rvfirstpagebottom)
    RecyclerView rvfirstpagebottom;
    @BindView(R.id.rvfirstPageTop)
    RecyclerView rvfirstPageTop;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * Set to true by the scroll listener; once true, results are appended to firstBottom instead
     * of replacing it, and nothing here sets it back to false.
     */
    private boolean swipeLoadMore;
    private int totalPage;
    private HomeBottomAdapter homeBottomAdapter;
    private HomeProductAdapter homeProductAdapter;
    private List<HomeInfoListBean.DataBean.ProductsBean.RecordsBean> firstBottom = new ArrayList<>();
    private List<HomeInfoListBean.DataBean.HomeInfoBean> firstTop = new ArrayList<>();
    /**
     * Page number sent as pageNumber; it starts at 1 and grows by one each time the scroll view
     * reaches its bottom.
     */
    private int page = 1;

    @Override
    protected FirstPagePresenter initPresenter() {
        return new FirstPagePresenter(getActivity(), this);
    }

    @Override
    protected FirstPageModel initModule() {
        return new FirstPageModel();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_first_page2;
    }

    @Override
    protected void initStep() {

    }

    @Override
    protected void initView() {
        initRecycler();
        // The adapters are set up over the still-empty lists before the first request, so the
        // response only has to fill the lists and notify.
        queryHomeList();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onResume() {
        // Unlike initView, resuming sends no request, so page and the records already loaded are
        // kept when the user returns to this screen.
        super.onResume();
    }

    /**
     * Creates both adapters once and installs the load-more scroll listener; later results refresh
     * through notifyDataSetChanged on these same adapters.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeProductAdapter = new HomeProductAdapter(firstTop);
        rvfirstPageTop.setAdapter(homeProductAdapter);
        rvfirstPageTop.setLayoutManager(linearLayoutManager);
        homeProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoPayDialog2(position);
            }
        });
        // 瀑布流布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 配置给 recycler
        rvfirstpagebottom.setLayoutManager(staggeredGridLayoutManager);
        homeBottomAdapter = new HomeBottomAdapter(firstBottom);
        rvfirstpagebottom.setAdapter(homeBottomAdapter);
        homeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid taps go through the confirmation flow and then open a link built from the
                // tapped record's id.
                showGoPayDialog(position);
            }
        });

        // 配置滚动监听 实现上拉加载功能
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when scrollY equals the content height minus the viewport height, which is
                // the very bottom: with 3000 px of content in an 1800 px view, that is scrollY
                // 1200. Each time this value is reported, another page is requested, even if an
                // earlier request has not returned yet.
                if( (scrollY == v.getChildAt(0).getMeasuredHeight()- v.getMeasuredHeight())){
                    page++;
                    swipeLoadMore = true;
                    queryHomeList();
                }
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //////  首页 实现 继续的弹窗功能 ---payCheck
    ///////////////////////////////////////////////////////////////////////////////////////////
    private void showGoPayDialog(int position) {
        // The confirm button stores the checkbox state under "checkId"; once the box was ticked,
        // later taps skip the dialog. The key is shared with showGoPayDialog2, so one ticked box
        // covers both lists.
        if(SharedPreferencesUtil.getBoolean(getActivity(), "checkId", false)){
            openAlipay(position);
        }else{
            final Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_toast_gopay);
            TextView tvSure = dialog.findViewById(R.id.tvSure);
            CheckBox checkBox = dialog.findViewById(R.id.checkId);
            tvSure.setOnClickListener((v)->{
                SharedPreferencesUtil.putBoolean(getActivity(), "checkId", checkBox.isChecked());
                openAlipay(position);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    private void showGoPayDialog2(int position) {
        if(SharedPreferencesUtil.getBoolean(getActivity(), "checkId", false)){
            openAlipay2(position);
        }else{
            final Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_toast_gopay);
            TextView tvSure = dialog.findViewById(R.id.tvSure);
            CheckBox checkBox = dialog.findViewById(R.id.checkId);
            tvSure.setOnClickListener((v)->{
                SharedPreferencesUtil.putBoolean(getActivity(), "checkId", checkBox.isChecked());
                openAlipay2(position);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    //////////////////////////////////////////////////////////////
    // 打开支付宝
    /////////////////////////////////////////////////////////////
    private void openAlipay(int position) {
        // The link is ConstantUtils.JumpURL followed by "id=" and the id of the record at the
        // tapped position in firstBottom, so the list must match what the grid adapter shows.
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(ConstantUtils.JumpURL+"id="+firstBottom.get(position).getId()));
        startActivity(intent);
    }
    private void openAlipay2(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(firstTop.get(position).getUrl()));
        // The activity starts only when AppUtil.checkAliPayInstalled returns true; otherwise a
        // toast is shown instead.
        if (AppUtil.checkAliPayInstalled(getActivity())) {
            startActivity(intent);
        } else {
            ToastUtils.SingleToastUtil(getActivity(), "未安装支付宝应用");
        }
    }

    //////////////////////////////////////////////////////////////
    /////网络获取首页所有的数据
    ///////////////////////////////////////////////////////////
    private void queryHomeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        // Pages hold 5 records, so after two load-more scrolls page is 3 and the grid holds up to
        // 15 records.
        map.put("pageSize", 5);
        presenter.queryFirstPageList(map, presenter);
    }
    @Override
    public void onQueryFirstPageListResult(HomeInfoListBean firstResult) {
        List<HomeInfoListBean.DataBean.HomeInfoBean> homeInfo = firstResult.getData().getHomeInfo();
        if(!(homeInfo == null)){
            if (!homeInfo.isEmpty()){
                // Each result with a non-empty homeInfo replaces the banners, so later pages do not
                // add them again.
                firstTop.clear();
                firstTop.addAll(homeInfo);
                homeProductAdapter.notifyDataSetChanged();
            }
        }
        HomeInfoListBean.DataBean.ProductsBean products = firstResult.getData().getProducts();
        // A response without products leaves the grid as it is and shows no toast.
        if (!(products == null)) {
            List<HomeInfoListBean.DataBean.ProductsBean.RecordsBean> records = products.getRecords();
            if (records != null && !records.isEmpty()) {
                // Load-more results are appended: with 5 records shown and 5 more arriving for
                // page 2, firstBottom holds 10. Any other result replaces the list.
                if (swipeLoadMore) {
                    firstBottom.addAll(records);
                } else {
                    firstBottom.clear();
                    firstBottom.addAll(records);
                }
                homeBottomAdapter.notifyDataSetChanged();
            } else {
                // A null or empty records list only shows the no-more-data toast; page stays at
                // the value the scroll listener already raised it to.
                ToastUtils.SingleToastUtil(getActivity(), "没有更多数据了哦~");
            }
        }
    }


    @Override
    public void addFwResult(AddOrderComplaintBean addResult) {

    }
}
