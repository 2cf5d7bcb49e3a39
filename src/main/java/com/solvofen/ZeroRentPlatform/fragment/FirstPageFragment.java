/*
 * Shows the home screen as two lists fed by one paged home-info request: a horizontal row of top
 * entries (firstTop) and a two-column staggered grid of product records (firstBottom).
 * queryHomeList sends the request through the presenter when the view is created and again on
 * every resume. onQueryFirstPageListResult refreshes the backing lists and then rebuilds both
 * lists through initRecycler. Tapping a top entry logs its price and opens its URL, after a
 * confirmation dialog unless the user has chosen to skip it; tapping a product reports its item id
 * and opens a link built from its id.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwai.monitor.log.TurboAgent;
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

///////////////////////////////////////////////////////////////////////////
// 首页
//////////////////////////////////////////////////////////////////////////
public class FirstPageFragment extends BaseMvpFragment<FirstPageModel, FirstPagePresenter> implements FirstPageContract.View {

    /**
     * The four view fields are filled from the inflated layout by FirstPageFragment_ViewBinding
     * and set back to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.rvfirstpagebottom)
    RecyclerView rvfirstpagebottom;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.rvfirstPageTop)
    RecyclerView rvfirstPageTop;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    private boolean swipeLoadMore;
    private int pageNum = 1;
    private int totalPage;
    private HomeBottomAdapter homeBottomAdapter;
    private HomeProductAdapter homeProductAdapter;
    /**
     * Backing list of the grid, cleared and refilled in place by onQueryFirstPageListResult;
     * openAlipay indexes it by the tapped position, so it must match what the grid shows.
     */
    private List<HomeInfoListBean.DataBean.ProductsBean.RecordsBean> firstBottom = new ArrayList<>();
    /**
     * Backing list of the top row; openAlipay2 reads the URL of the tapped entry from it by
     * position.
     */
    private List<HomeInfoListBean.DataBean.HomeInfoBean> firstTop = new ArrayList<>();
    /**
     * Page number sent as pageNumber; nothing in this class changes it, so every request asks for
     * page 1.
     */
    private int page = 1;
    private boolean isLoading = false;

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
        return R.layout.fragment_first_page;
    }

    @Override
    protected void initStep() {

    }

    @Override
    protected void initView() {
        // At this point no result has arrived and firstBottom is empty, so initRecycler only shows
        // the empty image; the lists are built when the first result calls initRecycler again.
        initRecycler();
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
        super.onResume();
        // Sends the request for page 1 again each time the fragment resumes, so returning to this
        // screen refreshes both lists.
        queryHomeList();

    }

    /**
     * Chooses between the empty placeholder and the two lists by whether firstBottom has records;
     * with records it creates new adapters and click listeners on each call. Nothing here calls
     * notifyDataSetChanged, so calling this after each result is what makes new data appear. An
     * empty top list with non-empty records still builds both lists.
     */
    private void initRecycler() {
        if (firstBottom.isEmpty() || firstBottom == null) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            homeProductAdapter = new HomeProductAdapter(firstTop);
            rvfirstPageTop.setAdapter(homeProductAdapter);
            rvfirstPageTop.setLayoutManager(linearLayoutManager);
            homeProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped top entry's description text is parsed as a double and logged as
                    // the price, e.g. "29.9" logs 29.9, before the confirmation flow starts.
                    HomeInfoListBean.DataBean.HomeInfoBean homeInfoBean = (HomeInfoListBean.DataBean.HomeInfoBean) adapter.getItem(position);
                    // 记录加购商品价格
                    TurboAgent.onAddShoppingCart(Double.parseDouble(homeInfoBean.getDescription()));
                    showGoPayDialog2(position);
                }
            });
            // 瀑布流布局
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // 配置给 recycler
            rvfirstpagebottom.setLayoutManager(staggeredGridLayoutManager);
            // With nested scrolling off, the outer NestedScrollView does the scrolling and the
            // grid is laid out inside it rather than scrolling on its own.
            rvfirstpagebottom.setNestedScrollingEnabled(false);
            homeBottomAdapter = new HomeBottomAdapter(firstBottom);
            rvfirstpagebottom.setAdapter(homeBottomAdapter);
            homeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeInfoListBean.DataBean.ProductsBean.RecordsBean recordsBean = (HomeInfoListBean.DataBean.ProductsBean.RecordsBean) adapter.getItem(position);
                    // getItem returns null for a position outside the data, so the id report, link
                    // and price log run only for a real record.
                    if (recordsBean != null) {
                        String itemId = recordsBean.getItemId();
                        // The item id is reported first and the link opened right after;
                        // addFwResult ignores the response, so opening the link does not wait for
                        // it.
                        addFw(itemId);
                        openAlipay(position);

                        // 记录加购商品价格
                        TurboAgent.onAddShoppingCart(recordsBean.getDayPrice());
                    }
                }
            });
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //////  首页 实现 继续的弹窗功能 ---payCheck
    ///////////////////////////////////////////////////////////////////////////////////////////
    private void showGoPayDialog(int position) {
        // The stored "checkId" flag skips the dialog. It is false until the user confirms with the
        // box ticked, after which every later tap opens the link straight away; confirming with
        // the box unticked writes false, so the dialog keeps appearing.
        if (SharedPreferencesUtil.getBoolean(getActivity(), "checkId", false)) {
            openAlipay(position);
        } else {
            final Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_toast_gopay);
            TextView tvSure = dialog.findViewById(R.id.tvSure);
            CheckBox checkBox = dialog.findViewById(R.id.checkId);
            tvSure.setOnClickListener((v) -> {
                SharedPreferencesUtil.putBoolean(getActivity(), "checkId", checkBox.isChecked());
                openAlipay(position);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Same flow and the same "checkId" key as showGoPayDialog, so ticking the box in either dialog
     * skips both; this one opens the top entry's URL instead of a product link.
     */
    private void showGoPayDialog2(int position) {
        if (SharedPreferencesUtil.getBoolean(getActivity(), "checkId", false)) {
            openAlipay2(position);
        } else {
            final Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_toast_gopay);
            TextView tvSure = dialog.findViewById(R.id.tvSure);
            CheckBox checkBox = dialog.findViewById(R.id.checkId);
            tvSure.setOnClickListener((v) -> {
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
        // The link is ConstantUtils.JumpURL followed by "id=" and the record id, e.g. id 57 gives
        // JumpURL + "id=57"; unlike openAlipay2, it starts the activity without the
        // AppUtil.checkAliPayInstalled check.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantUtils.JumpURL + "id=" + firstBottom.get(position).getId()));
        startActivity(intent);
    }

    private void openAlipay2(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(firstTop.get(position).getUrl()));
        // The activity starts only when AppUtil.checkAliPayInstalled returns true; otherwise only
        // a toast is shown.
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
        // Asks for one page of 10 records at the current page; the response comes back through
        // onQueryFirstPageListResult.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        map.put("pageSize", 10);
        presenter.queryFirstPageList(map, presenter);
    }

    @Override
    public void onQueryFirstPageListResult(HomeInfoListBean firstResult) {
        // Each list is replaced only when the response carries a non-empty one, so a null or empty
        // list keeps the entries already shown instead of clearing them.
        List<HomeInfoListBean.DataBean.HomeInfoBean> homeInfo = firstResult.getData().getHomeInfo();
        if (!(homeInfo == null)) {
            if (!homeInfo.isEmpty()) {
                firstTop.clear();
                firstTop.addAll(homeInfo);
            }
        }
        HomeInfoListBean.DataBean.ProductsBean products = firstResult.getData().getProducts();
        List<HomeInfoListBean.DataBean.ProductsBean.RecordsBean> records = products.getRecords();
        if (!(records == null)) {
            if (!records.isEmpty()) {
                firstBottom.clear();
                firstBottom.addAll(records);
            }
        }
        // Rebuilding here is what shows the refreshed lists, since new adapters are created over
        // them.
        initRecycler();
    }

    @Override
    public void addFwResult(AddOrderComplaintBean addResult) {

    }

    private void addFw(String itemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        presenter.addFw(map, presenter);
    }
}
