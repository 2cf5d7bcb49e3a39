/*
 * Runs the home tab: a search bar, a tab strip and pager with a fixed home page followed by one
 * HomeListFragment per first-level category, plus dialogs for partner platforms, the full category
 * list and customer service. initView styles the status bar and fires two presenter queries, one
 * for partner platforms and one for the home category list, building the tabs once in between with
 * only the home page. The category response refills categoryList and rebuilds the pager; the
 * partner response fills cooperateList, which the partner dialog reads each time it opens. Every
 * click arrives through onViewClick.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.SearchActivity;
import com.solvofen.ZeroRentPlatform.adapter.CategoryAdapter;
import com.solvofen.ZeroRentPlatform.adapter.CooperateAdapter;
import com.solvofen.ZeroRentPlatform.adapter.ViewpagerAdapter;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseMvpFragment;
import com.solvofen.ZeroRentPlatform.bean.GetListCanUsePlatformBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.contract.TabHomeContract;
import com.solvofen.ZeroRentPlatform.model.TabHomeModel;
import com.solvofen.ZeroRentPlatform.presenter.TabHomePresenter;
import com.solvofen.ZeroRentPlatform.untils.AppUtil;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The loading, success and failure callbacks are empty, so a failed query leaves the home page as
 * the only tab and the partner dialog empty.
 */
public class TabHomeFragment extends BaseMvpFragment<TabHomeModel, TabHomePresenter> implements TabHomeContract.View {

    @BindView(R.id.tvSearch)
    LinearLayout tvSearch;
    @BindView(R.id.worker)
    ImageView worker;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Categories in server order; pager position i+1 shows categoryList.get(i), because position 0
     * is always the home page.
     */
    private List<HomeInfoListBean.DataBean.OneCategroyBean> categoryList = new ArrayList<>();
    private List<GetListCanUsePlatformBean.DataBean> cooperateList = new ArrayList<>();
    private ViewpagerAdapter viewpagerAdapter;

    /**
     * mFragments and mTitle are parallel lists and must keep the same length and order, since the
     * adapter pairs them by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(getActivity());
        StatusBarUtil.setTransparentForWindow(getActivity());
        queryCooperateList();
        // Runs before the category response can arrive, so the pager first holds only the home
        // page.
        initTabLayout();
        homeList();

    }

    private void initTabLayout() {
        // Both lists are cleared so a rebuild after a new response does not add the tabs a second
        // time.
        mTitle.clear();
        mFragments.clear();
        mTitle.add("首页");
        FirstPageFragment firstPageFragment = new FirstPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", -1);
        bundle.putString("name", "首页");
        firstPageFragment.setArguments(bundle);
        mFragments.add(firstPageFragment);
        // Each category becomes one HomeListFragment whose arguments carry its id and name; three
        // categories, for example, yield four tabs with home at index 0.
        for (int i = 0; i < categoryList.size(); i++) {
            mTitle.add(categoryList.get(i).getCategroyName());
            HomeListFragment homeListFragment = new HomeListFragment();
            Bundle categoryBundle = new Bundle();
            categoryBundle.putInt("tabId", categoryList.get(i).getId());
            categoryBundle.putString("name", categoryList.get(i).getCategroyName());
            homeListFragment.setArguments(categoryBundle);
            mFragments.add(homeListFragment);
        }
        // A new adapter is made on each rebuild, using the child fragment manager because the
        // pages live inside this fragment.
        viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(viewpagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager clamps a negative index to 0, so this selects the home page.
        viewPager.setCurrentItem(-1);
    }

    private FirstPageFragment createFragment(int id, String name) {
        FirstPageFragment firstPageFragment = new FirstPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", id);
        bundle.putString("name", name);
        firstPageFragment.setArguments(bundle);
        return firstPageFragment;
    }


    /**
     * Six ids share one handler; ivMore with moreAdress, and layoutCustom with customImg, are
     * pairs that lead to the same action.
     */
    @OnClick({R.id.worker, R.id.tvSearch, R.id.ivMore, R.id.layoutCustom, R.id.moreAdress, R.id.customImg})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.worker:
                showCooperateDialog();
                break;
            case R.id.tvSearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ivMore:
            case R.id.moreAdress:
                showCategoryDialog();
                break;
            case R.id.layoutCustom:
            case R.id.customImg:
                showCustomer();
                break;
            default:
                break;
        }
    }

    private void showCustomer() {
        // The API object is created on each call with ConstantUtils.wxID and is used only by the
        // online option below.
        IWXAPI mWXapi = WXAPIFactory.createWXAPI(getActivity(), ConstantUtils.wxID);
        Dialog dialog = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_customer);
        dialog.setCanceledOnTouchOutside(true);
        View layPlatform = dialog.findViewById(R.id.layPlatform);
        View layOnLine = dialog.findViewById(R.id.layOnLine);
        // The platform option shows a dial prompt for the fixed service number and closes this
        // dialog.
        layPlatform.setOnClickListener(view -> {
            showContactCustomerDialog("13000000000");
            dialog.dismiss();
        });
        layOnLine.setOnClickListener(view -> {
            // getWXAppSupportAPI reports the installed app's API level; below the threshold the
            // tap does nothing and the dialog stays open.
            int wxSdkVersion = mWXapi.getWXAppSupportAPI();
            // WeChat customer service chat needs a minimum supported SDK level
            if (wxSdkVersion >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = ConstantUtils.corpId; // 企业 ID
                req.url = ConstantUtils.corpUrl; // 客服 URL
                mWXapi.sendReq(req);
            }
        });
        dialog.show();
    }

    private void showContactCustomerDialog(String mobile) {
        Dialog dialog = BaseDialog.showDialog(getActivity(), R.layout.dialog_contact_customer, 0.3f);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
        TextView tvMobile = dialog.findViewById(R.id.tvMobile);
        tvMobile.setText("呼叫   " + mobile);
        tvMobile.setOnClickListener(view -> {
            // A blank number leaves the dialog open; otherwise it closes and the dialer opens with
            // the number filled in, which ACTION_DIAL does without a call permission.
            if (!TextUtils.isEmpty(mobile)) {
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
            }
        });
        dialog.show();
    }

    private void showCooperateDialog() {
        Dialog dialog = BaseDialog.showBottomDialog(getActivity(), R.layout.dialog_cooperate);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        ImageView ivExit = dialog.findViewById(R.id.ivexit);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter wraps cooperateList as it stands when the dialog opens, so if the partner
        // query has not answered yet the grid is empty.
        CooperateAdapter cooperateAdapter = new CooperateAdapter(cooperateList);
        recyclerView.setAdapter(cooperateAdapter);
        dialog.show();

        View together = dialog.findViewById(R.id.together);
        together.setOnClickListener(view -> {
            showContactCustomerDialog("13000000000 ");
            dialog.dismiss();
        });
        cooperateAdapter.setOnItemClickListener((adapter, view, position) -> {
            String url = cooperateList.get(position).getUrl();
            // Empty URLs are ignored. Otherwise two checks run in order: some app must resolve the
            // link, else a cannot-open toast, and then Alipay must be installed, else the
            // not-installed toast.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    if (AppUtil.checkAliPayInstalled(getActivity())) {
                        startActivity(intent);
                    } else {
                        ToastUtils.SingleToastUtil(getActivity(), "未安装支付宝应用");
                    }

                } else {
                    ToastUtils.SingleToastUtil(getActivity(), "无法打开链接");
                    //没有能打开该链接的应用
                }
            }
        });
        ivExit.setOnClickListener(view -> dialog.dismiss());
    }

    private void showCategoryDialog() {
        Dialog dialog = BaseDialog.showTopDialog(getActivity(), R.layout.dialog_home_more);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView recycleView = dialog.findViewById(R.id.recycleView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recycleView.setLayoutManager(gridLayoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(categoryList);
        recycleView.setAdapter(categoryAdapter);
        dialog.show();
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // ++position turns the category's index into its pager index by skipping the home
            // page; the third category, position 2, selects tab 3.
            viewPager.setCurrentItem(++position);
            dialog.dismiss();
        });
    }


    /**
     * Asks for the first page with five entries; only the response's first-level category list is
     * used, and it decides the tabs.
     */
    private void homeList() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNumber", 1);
        hashMap.put("pageSize", 5);
        presenter.queryHomeList(hashMap, presenter);
    }

    @Override
    protected void initStep() {

    }

    /**
     * 查询合作平台列表
     */
    private void queryCooperateList() {
        presenter.queryCooperate(presenter);
    }

    @Override
    protected TabHomePresenter initPresenter() {
        return new TabHomePresenter(getActivity(), this);
    }

    @Override
    protected TabHomeModel initModule() {
        return new TabHomeModel();
    }

    @Override
    public void onQueryCooperateResult(GetListCanUsePlatformBean cooperateBean) {
        List<GetListCanUsePlatformBean.DataBean> data = cooperateBean.getData();
        // An empty or missing list keeps the previous partners instead of clearing them.
        if (data == null || data.isEmpty()) {
            return;
        }
        cooperateList.clear();
        cooperateList.addAll(data);
    }

    @Override
    public void onQueryHomeListResult(HomeInfoListBean homeInfoListBean) {
        // getData() and its category list must be non-null here; an empty list clears the
        // categories, leaving only the home tab after the rebuild.
        List<HomeInfoListBean.DataBean.OneCategroyBean> oneCategroy = homeInfoListBean.getData().getOneCategroy();
        categoryList.clear();
        categoryList.addAll(oneCategroy);
        // A result that arrives after the tab left its activity only keeps the categories.
        if (isAdded()) {
            initTabLayout();
        }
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
