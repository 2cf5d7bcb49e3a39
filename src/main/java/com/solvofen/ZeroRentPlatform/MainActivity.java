/*
 * Hosts three bottom tabs that share one container and switches among them. onCreate wires the
 * three labels to onClick and opens tab 0. Each click maps a label to an index and calls showTab.
 * showTab creates a tab's fragment the first time that tab is chosen. After that it only hides and
 * shows, so each fragment keeps its views and state while another tab is in front. The three
 * fragment fields are the shared state: null means that tab has never been opened.
 */
package com.solvofen.ZeroRentPlatform;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solvofen.ZeroRentPlatform.base.BaseActivity;
import com.solvofen.ZeroRentPlatform.fragment.TabHomeFragment;
import com.solvofen.ZeroRentPlatform.fragment.TabMineFragment;
import com.solvofen.ZeroRentPlatform.fragment.TabRecommendFragment;

/**
 * 主页：底部栏 首页 / 推荐 / 我的 切换三个Fragment，切换时只隐藏不销毁
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvHome;
    private TextView tvRecommend;
    private TextView tvMine;
    private TabHomeFragment tabHomeFragment;
    private TabRecommendFragment tabRecommendFragment;
    private TabMineFragment tabMineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hideTitle();
        tvHome = findViewById(R.id.tvHome);
        tvRecommend = findViewById(R.id.tvRecommend);
        tvMine = findViewById(R.id.tvMine);
        tvHome.setOnClickListener(this);
        tvRecommend.setOnClickListener(this);
        tvMine.setOnClickListener(this);
        // Opening tab 0 here creates the home fragment and colours the labels. Without this call
        // the container stays empty until a tab is tapped.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the three labels fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.tvHome:
                showTab(0);
                break;
            case R.id.tvRecommend:
                showTab(1);
                break;
            case R.id.tvMine:
                showTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * 第一次选中时add，之后show/hide，返回时保留原页面
     */
    private void showTab(int index) {
        // Every fragment already added is hidden first, and then only the chosen one is shown. All
        // of this happens in one transaction, so the swap is applied in a single commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hide(transaction, tabHomeFragment);
        hide(transaction, tabRecommendFragment);
        hide(transaction, tabMineFragment);
        Fragment fragment;
        // Any index other than 0 or 1 takes the else branch and shows the mine fragment. For
        // example, showTab(5) shows that fragment but highlights no label, because the colour
        // checks below compare against 0, 1 and 2 exactly.
        if (index == 0) {
            if (tabHomeFragment == null) {
                tabHomeFragment = new TabHomeFragment();
                transaction.add(R.id.flContainer, tabHomeFragment);
            }
            fragment = tabHomeFragment;
        } else if (index == 1) {
            if (tabRecommendFragment == null) {
                tabRecommendFragment = new TabRecommendFragment();
                transaction.add(R.id.flContainer, tabRecommendFragment);
            }
            fragment = tabRecommendFragment;
        } else {
            if (tabMineFragment == null) {
                tabMineFragment = new TabMineFragment();
                transaction.add(R.id.flContainer, tabMineFragment);
            }
            fragment = tabMineFragment;
        }
        transaction.show(fragment);
        transaction.commit();
        // For index 0, 1 or 2, exactly one label gets R.color.oringe and the other two get
        // R.color.color_666.
        setTabColor(tvHome, index == 0);
        setTabColor(tvRecommend, index == 1);
        setTabColor(tvMine, index == 2);
    }

    /**
     * Skips tabs that were never opened, whose field is still null.
     */
    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    private void setTabColor(TextView textView, boolean selected) {
        textView.setTextColor(getResources().getColor(selected ? R.color.oringe : R.color.color_666));
    }
}
