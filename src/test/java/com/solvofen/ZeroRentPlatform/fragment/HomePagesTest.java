/*
 * Checks the product pages against the AppTestSupport server: the home tab inside MainActivity,
 * the category pages reached through its ViewPager, the home and category fragments hosted alone
 * and fed results by hand, and the paged FirstPageFragment2. Taps on products and tiles are
 * followed to the activity they start, the TurboAgent events they record, the server's visit
 * counts, and the dialog and preference that guard tiles. Lists are read only after idleUntil sees
 * the expected number of laid-out rows, because data arrives on later looper passes.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import static com.solvofen.ZeroRentPlatform.AppTestSupport.idleUntil;
import static com.solvofen.ZeroRentPlatform.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.MainActivity;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.SearchDetialActivity;
import com.solvofen.ZeroRentPlatform.adapter.ViewpagerAdapter;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.untils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;

/** The home page, the category page and the paged home variant. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    private ApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // TurboAgent.events is static, so it is cleared to let the tests index it from 0.
        TurboAgent.events.clear();
    }

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // the category tabs' rebuild gives the home page a new view: its views are looked up after it
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertTrue(idleUntil(() -> tabs.getTabCount() == 6));
    }

    private static RecyclerView list(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // getChildCount counts laid-out rows, so waiting on it also ensures those rows can be
        // found by position.
        assertTrue(idleUntil(() -> list.getChildCount() == count));
        return list;
    }

    private static View item(RecyclerView list, int position) {
        // Throws if the position has no bound holder, because findViewHolderForAdapterPosition
        // then returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity host(Fragment... fragments) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // All the fragments go into the same content container in one transaction; commitNow runs
        // it at once, so their views exist when host returns.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(android.R.id.content, fragment);
        }
        transaction.commitNow();
        return activity;
    }

    @Test
    public void homePageShowsTilesAndProductsAndOpensThem() {
        startMain();
        RecyclerView grid = list(main.findViewById(R.id.mScrollView), R.id.rvfirstpagebottom, 10);
        RecyclerView tiles = main.findViewById(R.id.rvfirstPageTop);
        // visibleTexts puts a newline after each shown text, so the tiles read as name and price
        // pairs in order.
        assertTrue(visibleTexts(tiles).startsWith("iPhone14 0元租\n0.99\n大牌相机\n5.99\n"));
        assertTrue(visibleTexts(item(grid, 0)).contains("iPhone14 128G 全新国行\n免押金\n全新\n信用免押\n随租随还\n顺丰包邮\n"));
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());

        int visits = server.visits("ZR10001");
        // A product tap starts its detail address, records the 3.99 day price as event 0, and adds
        // one server visit for ZR10001.
        item(grid, 0).performClick();
        assertEquals("https://rent.example/goods/detail?id=1", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals("onAddShoppingCart:3.99", TurboAgent.events.get(0));
        assertTrue(idleUntil(() -> server.visits("ZR10001") == visits + 1));

        // A tile tap records its own event and then asks in a dialog. Ticking checkId and
        // confirming stores the choice, shows the not-installed toast and closes the dialog.
        item(tiles, 0).performClick();
        assertEquals("onAddShoppingCart:0.99", TurboAgent.events.get(1));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((CheckBox) ask.findViewById(R.id.checkId)).setChecked(true);
        ask.findViewById(R.id.tvSure).performClick();
        assertTrue(SharedPreferencesUtil.getBoolean(main, "checkId", false));
        assertEquals("未安装支付宝应用", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isShowing());

        RecyclerView.Adapter<?> before = grid.getAdapter();
        // Resuming puts a new adapter on the same grid, so the old adapter reference tells the two
        // loads apart.
        controller.pause().resume();
        assertTrue(idleUntil(() -> grid.getAdapter() != before));
    }

    @Test
    public void tickedCheckIdSkipsTheDialogAndAlipayOpensTheTile() {
        // checkId is stored and the install helper runs before the activity starts, so the second
        // tile opens its link directly. A null getLatestDialog shows that no dialog appeared at
        // all.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "checkId", true);
        AppTestSupport.installAlipay();
        startMain();
        list(main.findViewById(R.id.mScrollView), R.id.rvfirstpagebottom, 10);
        RecyclerView tiles = main.findViewById(R.id.rvfirstPageTop);
        item(tiles, 1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("alipays://platformapi/startapp?appId=2021000000000002&page=pages/tile/tile?id=2",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void categoryPageShowsItsSubCategoriesAndProducts() {
        startMain();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertTrue(idleUntil(() -> pager.getAdapter().getCount() == 6));
        // Views are looked up inside page 1's own view, so the ids resolve within that page and
        // not another.
        View page = ((ViewpagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView subs = list(page, R.id.rvcategoryTop, 3);
        assertEquals("手机\n平板\n耳机手表\n", visibleTexts(subs));
        RecyclerView products = list(page, R.id.rvcategotyBottom, 9);
        assertEquals(View.GONE, page.findViewById(R.id.empty).getVisibility());

        // A sub-category tap opens the results page with that name as the search term.
        subs.getChildAt(1).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDetialActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("平板", search.getStringExtra("name"));

        int visits = server.visits("ZR10002");
        // The second product records its 4.59 price and a visit for ZR10002. Without the app the
        // tap only toasts; after installation, the same tap opens the item's link.
        item(products, 1).performClick();
        assertEquals("onAddShoppingCart:4.59", TurboAgent.events.get(0));
        assertEquals("未安装支付宝应用", ShadowToast.getTextOfLatestToast());
        assertTrue(idleUntil(() -> server.visits("ZR10002") == visits + 1));
        AppTestSupport.installAlipay();
        item(products, 1).performClick();
        assertEquals("alipays://platformapi/startapp?appId=2021000000000001&page=pages/item/item?itemId=ZR10002",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyListsShowTheEmptyImage() {
        FirstPageFragment home = new FirstPageFragment();
        HomeListFragment category = new HomeListFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", 2);
        // The category fragment is given a tabId argument, and host adds both fragments without
        // MainActivity around them.
        category.setArguments(args);
        host(home, category);
        // nothing has come back yet; an empty answer keeps them empty
        Gson gson = new Gson();
        home.onQueryFirstPageListResult(gson.fromJson("{data:{homeInfo:[],products:{records:[]}}}", HomeInfoListBean.class));
        category.onQueryCategroyListListResult(gson.fromJson("{data:{secCateInfo:[],products:{records:[]}}}", CateProductBean.class));
        View homeEmpty = home.getView().findViewById(R.id.empty);
        View categoryEmpty = category.getView().findViewById(R.id.empty);
        assertEquals(View.VISIBLE, homeEmpty.getVisibility());
        assertEquals(View.VISIBLE, categoryEmpty.getVisibility());
        // The empty images show only until the fragments' own requests return products and hide
        // them.
        assertTrue(idleUntil(() -> homeEmpty.getVisibility() == View.GONE && categoryEmpty.getVisibility() == View.GONE));
    }

    @Test
    public void pagedHomeAppendsAPageAtTheBottomUntilNoneIsLeft() {
        Activity activity = host(new FirstPageFragment2());
        NestedScrollView scroll = activity.findViewById(R.id.mScrollView);
        // The first page holds five products, and each scroll to the bottom adds five more: 10,
        // 15, 20 and then 25.
        RecyclerView grid = list(activity.getWindow().getDecorView(), R.id.rvfirstpagebottom, 5);
        RecyclerView tiles = activity.findViewById(R.id.rvfirstPageTop);
        int tileCount = tiles.getAdapter().getItemCount();
        assertTrue(tileCount > 0);
        for (int count = 10; count <= 25; count += 5) {
            int want = count;
            scrollToBottom(scroll);
            assertTrue(idleUntil(() -> grid.getChildCount() == want));
        }
        // A scroll after 25 finds no further page, so the toast says so and the adapter still
        // holds 25.
        scrollToBottom(scroll);
        assertTrue(idleUntil(() -> "没有更多数据了哦~".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(25, grid.getAdapter().getItemCount());
        // each page carries the tiles again: they are not added twice
        assertEquals(tileCount, tiles.getAdapter().getItemCount());
    }

    private static void scrollToBottom(NestedScrollView scroll) {
        // Scrolls to the content height minus the viewport height, which is the farthest offset;
        // for example, 3000 and 800 give 2200. The measured heights need a layout pass to have run
        // first.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }
}
