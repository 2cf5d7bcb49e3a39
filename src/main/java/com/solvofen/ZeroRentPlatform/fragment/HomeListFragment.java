/*
 * Shows one first-level category tab: a five-column grid of its subcategories above a two-column
 * staggered grid of products, or an empty-state image when no subcategories are known. initView
 * reads the tab id from the arguments, draws the empty state, then asks the presenter for the
 * first page of that category. onQueryCategroyListListResult swaps in the returned lists and calls
 * initRecycler again, which rebuilds both adapters. Tapping a subcategory opens the search detail
 * screen with its name; tapping a product reports it, sends an addFw request with its item id and
 * opens its URL when Alipay is installed.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.SearchDetialActivity;
import com.solvofen.ZeroRentPlatform.adapter.HomeSecondAdapter;
import com.solvofen.ZeroRentPlatform.adapter.HomeSubTobAdapter;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseMvpFragment;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.contract.HomeListContract;
import com.solvofen.ZeroRentPlatform.model.HomeListModel;
import com.solvofen.ZeroRentPlatform.presenter.HomeListPresenter;
import com.solvofen.ZeroRentPlatform.untils.AppUtil;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SharedPreferencesUtil;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract view so the presenter can hand results back; the loading, success and
 * failure callbacks are empty, so a failed query leaves whatever grids are already shown.
 */
public class HomeListFragment extends BaseMvpFragment<HomeListModel, HomeListPresenter> implements HomeListContract.View {

    @BindView(R.id.scrillView)
    NestedScrollView mScrollView;
    @BindView(R.id.rvcategoryTop)
    RecyclerView rvcategoryTop;
    @BindView(R.id.rvcategotyBottom)
    RecyclerView rvcategotyBottom;
    /**
     * Shown instead of both grids whenever cateProductList is empty, which includes the time
     * before the first response.
     */
    @BindView(R.id.empty)
    ImageView empty;

    private HomeSubTobAdapter homeSubTobAdapter;
    private HomeSecondAdapter homeSecondAdapter;

    /**
     * Both lists start empty and are replaced, not appended to, by a response; each adapter is
     * built around whichever list instance is current when initRecycler runs.
     */
    private List<CateProductBean.DataBean.SecCateInfoBean> cateProductList = new ArrayList<>();
    private List<CateProductBean.DataBean.ProductsBean.RecordsBean> recordsBeanList = new ArrayList<>();
    private int pageNum = 1;
    private int totalPage;
    /**
     * Page number sent with the query; nothing here changes it, so only the first page of ten
     * products is requested.
     */
    private int page =1;
    /**
     * Category id taken from the "tabId" argument and sent as oneCategroyId.
     */
    private int tabId;
    private boolean swipeLoadMore;
    private boolean isLoading =false;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        // The fragment must be created with arguments, as TabHomeFragment does; getInt returns 0
        // if the "tabId" key alone is missing.
        tabId = getArguments().getInt("tabId");
        // Runs before any data exists, so this first pass only shows the empty image; the real
        // grids are built when the query result arrives.
        initRecycler();
        queryCategoryList();
    }

    private void initRecycler() {
        // Subcategories gate the whole layout: products are also left undrawn while this list is
        // empty, even if records arrived.
        if (cateProductList != null && !cateProductList.isEmpty()) {
            empty.setVisibility(View.GONE);
            // Five fixed columns, so for example seven subcategories fill one full row and two
            // cells of a second.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
            homeSubTobAdapter = new HomeSubTobAdapter(cateProductList);
            rvcategoryTop.setAdapter(homeSubTobAdapter);
            rvcategoryTop.setLayoutManager(gridLayoutManager);
            homeSubTobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the field rather than the adapter; both refer to the same list
                    // because the adapter is rebuilt from the field's current value on every call.
                    String categroyName = cateProductList.get(position).getCategroyName();
                    startActivity(new Intent(getActivity(), SearchDetialActivity.class).putExtra("name", categroyName));
                }
            });

            StaggeredGridLayoutManager gridLayoutBottomManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvcategotyBottom.setLayoutManager(gridLayoutBottomManager);
            // Nested scrolling is off so this grid moves with the enclosing NestedScrollView
            // instead of scrolling on its own.
            rvcategotyBottom.setNestedScrollingEnabled(false);
            homeSecondAdapter = new HomeSecondAdapter(recordsBeanList);
            rvcategotyBottom.setAdapter(homeSecondAdapter);
            homeSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem can return null for a position outside the adapter's data, so the
                    // whole action is skipped in that case.
                    CateProductBean.DataBean.ProductsBean.RecordsBean item = (CateProductBean.DataBean.ProductsBean.RecordsBean) adapter.getItem(position);
                    if (item!=null){
                        // Reports the item's day price as an add-to-cart event before the request
                        // and the jump.
                        TurboAgent.onAddShoppingCart(item.getDayPrice());
                        String id = item.getItemId();
                        addFw(id);
                        // Looks the URL up by the same position in recordsBeanList, the list this
                        // adapter was built with.
                        openAlipay2(position);
                    }


                }
            });

        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    private void showGoPayDialog(int position) {
        boolean checkId = SharedPreferencesUtil.getBoolean(getActivity(), "checkId", false);
        if (checkId) {
            openAlipay(position);
        } else {
            Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_toast_gopay);
            TextView tvSure = dialog.findViewById(R.id.tvSure);
            CheckBox checkSure = dialog.findViewById(R.id.checkId);
            tvSure.setOnClickListener(view -> {
                SharedPreferencesUtil.putBoolean(getActivity(), "checkId", checkSure.isChecked());
                openAlipay(position);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    private void openAlipay2(int position) {
        // Opens the product URL with ACTION_VIEW only when AppUtil reports Alipay installed;
        // otherwise a toast says the Alipay app is not installed.
        String url = recordsBeanList.get(position).getUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (AppUtil.checkAliPayInstalled(getActivity())) {
            startActivity(intent);
        } else {
            ToastUtils.SingleToastUtil(getActivity(), "未安装支付宝应用");
        }
    }

    private void openAlipay(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantUtils.JumpURL + "id=" + recordsBeanList.get(position).getId())));
    }

    private void queryCategoryList() {
        // Request parameters are the page number, a page size of 10 and the first-level category
        // id; the presenter also receives itself as the second argument.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNumber", page);
        hashMap.put("pageSize", 10);
        hashMap.put("oneCategroyId", tabId);
        presenter.querycategroyList(hashMap, presenter);
    }

    @Override
    protected void initStep() {

    }

    @Override
    protected HomeListPresenter initPresenter() {
        return new HomeListPresenter(getActivity(), this);
    }

    @Override
    protected HomeListModel initModule() {
        return new HomeListModel();
    }

    @Override
    public void onQueryCategroyListListResult(CateProductBean cateProductBean) {
        // getData() and getProducts() must be non-null in every response; only the two lists below
        // are checked.
        CateProductBean.DataBean.ProductsBean products = cateProductBean.getData().getProducts();
        List<CateProductBean.DataBean.ProductsBean.RecordsBean> records = products.getRecords();
        List<CateProductBean.DataBean.SecCateInfoBean> secCateInfo = cateProductBean.getData().getSecCateInfo();
        // An empty or missing list keeps the previous one, so a later empty response does not
        // blank grids already shown.
        if (secCateInfo != null && secCateInfo.size() > 0) {
            cateProductList = secCateInfo;
        }
        if (records != null && records.size() > 0) {
            recordsBeanList = records;
        }
        // Rebuilds both adapters and their click listeners from scratch instead of notifying the
        // existing adapters.
        initRecycler();

    }

    /**
     * Sends the tapped product's item id; the response arrives in addFwResult, which does nothing
     * with it.
     */
    private void addFw(String id){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("itemId", id);
        presenter.addFw(hashMap, presenter);
    }
    @Override
    public void addFwResult(AddOrderComplaintBean addOrderComplaintBean) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable error) {

    }
}
