/*
 * Robolectric tests of the paged product list, which appears both on MainActivity's recommend tab
 * and on RecommendMoreListActivity, against the API server. setUp replaces RxJava's IO scheduler
 * with trampoline, so requests run on the calling thread and only their delivery waits on the main
 * looper, which idle drains. tearDown resets the plugins so later tests get the usual schedulers
 * again. TurboAgent's recorded events are cleared before each test so click tracking can be
 * compared as an exact list. pagesThrough runs the same paging, failure, refresh and empty-page
 * sequence on either screen.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.monitor.log.TurboAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.MainActivity;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.RecommendMoreListActivity;
import com.solvofen.ZeroRentPlatform.adapter.RecommendListAdapter;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.widght.LoadingDailog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        TurboAgent.events.clear();
        // 两个页面打开时都请求两次第1页（直接请求和自动刷新）：请求在调用线程上完成，
        // 结果按发出顺序经主线程送达，翻页前两次结果都已到
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so results are bound to rows. findViewHolderForAdapterPosition gives null for a
     * position that is not laid out, so callers scroll the row into view beforehand.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the name from the adapter's data instead of a row view, so positions that are off
     * screen can be checked too.
     */
    private static String name(RecyclerView list, int position) {
        return ((RecommendListAdapter) list.getAdapter()).getItem(position).getName();
    }

    /** Scrolls the list as far down as it goes, which asks the refresh layout for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // 100000 px is more than any list here, so the scroll stops at the list's end.
        list.scrollBy(0, 100_000);
        idle();
    }

    @Test
    public void recommendTabShowsPagedProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvRecommend).performClick();
        idle();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabRecommendFragment).findFirst().get().getView();
        // The loading dialog was created for the first request and had already closed by the time
        // the page arrived.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDailog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("零租严选", text(tab, R.id.tvname));

        RecyclerView list = tab.findViewById(R.id.rvRecommend);
        // A page holds ten products.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // Each shown value must appear as a whole line of the first row's visible text, so partial
        // matches do not count.
        for (String shown : Arrays.asList("iPhone14 128G 全新国行", "3.99", "8.5元/天", "免押金", "全新", "信用免押", "随租随还", "顺丰包邮")) {
            assertTrue(shown, AppTestSupport.visibleTexts(first).contains(shown + "\n"));
        }
        // Reaching the end loads page 2 and appends it: 10 + 10 = 20.
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());

        // With Alipay installed, a product click does three things: it opens a VIEW link carrying
        // the item id, records one add-to-cart event with the product's price, and makes the
        // server count one more visit for that item.
        AppTestSupport.installAlipay();
        int visits = server.visits("ZR10001");
        list.scrollBy(0, -100_000);
        row(list, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().contains("itemId=ZR10001"));
        assertEquals(Arrays.asList("onAddShoppingCart:3.99"), TurboAgent.events);
        // The visit is counted asynchronously, so the test waits for exactly one more than the
        // count taken before the click.
        assertTrue(AppTestSupport.idleUntil(() -> server.visits("ZR10001") == visits + 1));

        tab.findViewById(R.id.tvMore).performClick();
        assertEquals(RecommendMoreListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreListShowsPagedProducts() {
        RecommendMoreListActivity activity = Robolectric.buildActivity(RecommendMoreListActivity.class).setup().get();
        assertEquals("更多商品", text(activity.getWindow().getDecorView(), R.id.text_title));
        RecyclerView list = activity.findViewById(R.id.rvRecommend);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("iPhone14 128G 全新国行", text(row(list, 0), R.id.homeListTitle));

        int visits = server.visits("ZR10001");
        row(list, 0).performClick();
        // Without Alipay the click toasts instead of opening a link, yet the tracking event and
        // the server visit are still recorded.
        assertEquals("未安装支付宝应用", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onAddShoppingCart:3.99"), TurboAgent.events);
        assertTrue(AppTestSupport.idleUntil(() -> server.visits("ZR10001") == visits + 1));
    }

    @Test
    public void recommendTabPagesAppendsAndRefreshes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvRecommend).performClick();
        idle();
        pagesThrough(main);
    }

    @Test
    public void moreListPagesAppendsAndRefreshes() throws Exception {
        pagesThrough(Robolectric.buildActivity(RecommendMoreListActivity.class).setup().get());
    }

    /**
     * 25 products at 10 a page: 3 pages, then the end toast; a failed page is asked for again; a
     * refresh replaces; an empty page clears.
     */
    private void pagesThrough(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rvRecommend);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        // A 503 on page 2 ends the loading state and keeps the ten items, so a later scroll asks
        // for page 2 again.
        server.answerNextWithStatus(503);
        scrollToEnd(list);
        assertFalse(refresh.isLoading());
        assertEquals(10, list.getAdapter().getItemCount());
        // Moves away from the end so the following scroll reaches it afresh and starts another
        // load.
        list.scrollBy(0, -100);
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("iPhone14 128G 全新国行", name(list, 0));
        // Position 10 is the first product of page 2.
        assertEquals("iPhone14 Pro 256G", name(list, 10));
        scrollToEnd(list);
        // Page 3 holds the remaining five products: 20 + 5 = 25.
        assertEquals(25, list.getAdapter().getItemCount());

        ShadowToast.reset();
        scrollToEnd(list);
        // With all 25 shown, another scroll to the end shows the end toast and loads nothing.
        assertEquals("没有更多数据啦~", ShadowToast.getTextOfLatestToast());
        assertEquals(25, list.getAdapter().getItemCount());
        // Advances the looper clock 100 ms so work posted with a delay after the end toast runs
        // before the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // 下拉刷新回到第1页并替换列表，之后从第2页继续
        list.scrollBy(0, -100_000);
        refresh.autoRefresh();
        idle();
        // The refresh asks for page 1 and replaces the list instead of appending, so 25 drops to
        // 10, and paging resumes at page 2.
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("iPhone14 Pro 256G", name(list, 10));

        // 空页：清空列表，显示空视图
        Path empty = Files.createTempFile("catalogue", ".json");
        // A second server serves a catalogue with no products, and the API URL property sends
        // requests to it. The finally block points the property back at the first server, stops
        // the second one and deletes the file, even when an assertion fails.
        Files.write(empty, "{\"recommend\":{\"miniName\":\"零租严选\",\"logo\":\"\"},\"products\":[]}"
                .getBytes(StandardCharsets.UTF_8));
        ApiServer emptyServer = ApiServer.start(empty);
        System.setProperty(HttpManager.API_URL_PROPERTY, emptyServer.baseUrl());
        try {
            list.scrollBy(0, -100_000);
            refresh.autoRefresh();
            idle();
            // An empty answer clears the products, and the adapter then shows a single empty-view
            // row.
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("抱歉，暂无数据", text(row(list, 0), R.id.empty_tv));
        } finally {
            System.setProperty(HttpManager.API_URL_PROPERTY, server.baseUrl());
            emptyServer.stop();
            Files.delete(empty);
        }
    }
}
