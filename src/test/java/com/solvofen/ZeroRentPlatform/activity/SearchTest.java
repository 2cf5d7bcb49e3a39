/*
 * Exercises the search screens with Robolectric. SearchActivity offers hot tags, a history row and
 * a text field, and each of these opens SearchDetialActivity with the term in its "name" extra.
 * SearchDetialActivity loads matching products from the AppTestSupport server into a RecyclerView.
 * The tests check started intents, the history kept in the "searchHistory" preferences, refusal of
 * empty input, the empty and error states, TurboAgent events, server visit counts and the login
 * gate on result taps. Taps go through click so the main looper is idled around them, and rows are
 * read only after idling so their holders exist.
 */
package com.solvofen.ZeroRentPlatform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.monitor.log.TurboAgent;
import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.adapter.FlowLayoutAdapter;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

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

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // TurboAgent.events is static, so clearing it lets a test compare the whole list, as
        // resultsListProductsAndOpenThem does.
        TurboAgent.events.clear();
    }

    /** Taps as a person does; the bound clicks drop repeats until the main looper has run. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Set<String> tags(TagFlowLayout row) {
        // A set, because these checks concern which tags are shown, not their order.
        Set<String> out = new HashSet<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            out.add(((TextView) row.getChildAt(i).findViewById(R.id.tv_flow)).getText().toString());
        }
        return out;
    }

    private static Set<String> stored() {
        // Reads the set stored under the key "searchHistory" in the preferences file of the same
        // name. An absent key yields an empty set, so a fresh install reads as no history.
        return RuntimeEnvironment.getApplication().getSharedPreferences("searchHistory", Context.MODE_PRIVATE)
                .getStringSet("searchHistory", new HashSet<>());
    }

    private static String opened(SearchActivity activity) {
        // Takes the next started intent off Robolectric's queue, so each call consumes one launch;
        // with nothing started, the null intent throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDetialActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("name");
    }

    private static SearchDetialActivity results(String word) {
        // Opens the results page the way SearchActivity does, with the term in the "name" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetialActivity.class).putExtra("name", word);
        return Robolectric.buildActivity(SearchDetialActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so the RecyclerView has laid out and bound the row;
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void searchOpensResultsAndKeepsHistory() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        TagFlowLayout hot = activity.findViewById(R.id.id_flowlayout);
        TagFlowLayout history = activity.findViewById(R.id.id_flowlayout2);
        assertEquals(6, hot.getChildCount());
        assertEquals(0, history.getChildCount());

        click(hot.getChildAt(0));
        assertEquals("iPhone14", opened(activity));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("索尼");
        click(activity.findViewById(R.id.tvSearch));
        assertEquals("索尼", opened(activity));

        // History is read only after a full pause-to-resume cycle, and both earlier searches must
        // appear in it.
        controller.pause().stop().restart().start().resume();
        assertEquals(new HashSet<>(Arrays.asList("iPhone14", "索尼")), tags(history));
        // The first history tag is read rather than assumed, because the order of the stored set
        // is not fixed.
        String first = ((TextView) history.getChildAt(0).findViewById(R.id.tv_flow)).getText().toString();
        click(history.getChildAt(0));
        assertEquals(first, opened(activity));

        click(activity.findViewById(R.id.ivBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyKeepsEachTermOnceAndClears() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        TagFlowLayout hot = activity.findViewById(R.id.id_flowlayout);
        TagFlowLayout history = activity.findViewById(R.id.id_flowlayout2);
        // Three searches, two of them through the same hot tag, end in one stored term and one
        // history tag, so a repeated term is kept once.
        click(hot.getChildAt(1));
        click(hot.getChildAt(1));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("苹果手表");
        click(activity.findViewById(R.id.tvSearch));
        controller.pause().resume();
        assertEquals(new HashSet<>(Arrays.asList("苹果手表")), stored());
        assertEquals(1, history.getChildCount());

        // The delete button asks first: cancel keeps both the store and the row, and sure empties
        // both.
        click(activity.findViewById(R.id.historyDel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertEquals(1, stored().size());
        assertEquals(1, history.getChildCount());

        click(activity.findViewById(R.id.historyDel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertTrue(stored().isEmpty());
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void emptyInputIsRefused() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(search.findViewById(R.id.tvSearch));
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(stored().isEmpty());

        SearchDetialActivity results = results("华为");
        EditText field = results.findViewById(R.id.etSearch);
        View clear = results.findViewById(R.id.searchClear);
        // The results page fills its field from the extra and shows the clear button while the
        // field holds text.
        assertEquals("华为", field.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        click(results.findViewById(R.id.tvSearch));
        assertEquals("输入内容不同为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultsListProductsAndOpenThem() throws Exception {
        SearchDetialActivity activity = results("iPhone14");
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        // The list is read only after two items arrive, because the answer lands on a later looper
        // pass.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        View first = row(list, 0);
        for (String shown : Arrays.asList("iPhone14 128G 全新国行", "3.99", "8.5元/天", "全新", "随租随还", "顺丰包邮", "零租优品")) {
            // visibleTexts ends every text with a newline, so appending one forces a match at the
            // end of a shown text. For example, "全新" also occurs inside the title, but "全新\n" does
            // not.
            assertTrue(shown, AppTestSupport.visibleTexts(first).contains(shown + "\n"));
        }
        TextView oriPrice = first.findViewById(R.id.tvNewPrice);
        assertTrue((oriPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("iPhone14 Pro 256G", text(row(list, 1), R.id.searchTitle));

        // Login is set directly in the preference, so the tap passes the gate that
        // resultTapNeedsLogin checks.
        SPUtil.put("isLogin", true);
        int visits = server.visits("ZR10001");
        // Without the app, the tap shows the not-installed toast but still records exactly one
        // onAddShoppingCart event with the day price and one server visit for ZR10001.
        first.performClick();
        assertEquals("未安装支付宝应用", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onAddShoppingCart:3.99"), TurboAgent.events);
        assertTrue(AppTestSupport.idleUntil(() -> server.visits("ZR10001") == visits + 1));

        AppTestSupport.installAlipay();
        first.performClick();
        // Once AppTestSupport's install helper has run, the same tap starts an ACTION_VIEW intent
        // whose data names the item.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().contains("itemId=ZR10001"));

        // 再次搜索替换列表
        ((EditText) activity.findViewById(R.id.etSearch)).setText("索尼");
        click(activity.findViewById(R.id.tvSearch));
        // A new search replaces the list rather than appending to it: three results, the first of
        // them for the new term.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("索尼 PS5 光驱版", text(row(list, 0), R.id.searchTitle));
    }

    @Test
    public void noMatchShowsEmptyView() {
        SearchDetialActivity activity = results("iPhone14");
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("没有这个商品");
        click(activity.findViewById(R.id.tvSearch));
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        // With no match the adapter holds a single item, the empty view reading "暂无数据", so a count
        // of 1 means empty here.
        assertEquals("暂无数据", text(row(list, 0), R.id.empty_tv));
    }

    @Test
    public void failedSearchSaysSoAndClosesTheLoading() {
        SearchDetialActivity activity = results("iPhone14");
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Checked first so that the later check concerns the failing search's dialog, not the
        // first load's.
        assertTrue(AppTestSupport.loadingClosed(activity));
        server.answerNextWithStatus(503);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("索尼");
        click(activity.findViewById(R.id.tvSearch));
        // The loading dialog is already up right after the click, before the looper delivers the
        // 503 answer; after that answer the error toast shows and the dialog closes.
        assertTrue(activity.loadingDailog.isShowing());
        assertTrue(AppTestSupport.idleUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppTestSupport.loadingClosed(activity));
    }

    @Test
    public void tagsFollowUpdateData() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowLayoutAdapter adapter = new FlowLayoutAdapter(new ArrayList<>(Arrays.asList("iPhone14")));
        TagFlowLayout row = new TagFlowLayout(activity);
        row.setAdapter(adapter);
        // updateData replaces the list: the original tag is gone and only the two new ones are
        // shown.
        adapter.updateData(Arrays.asList("相机", "耳机"));
        assertEquals(new HashSet<>(Arrays.asList("相机", "耳机")), tags(row));
    }

    @Test
    public void resultTapNeedsLogin() {
        SearchDetialActivity activity = results("iPhone14");
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        int visits = server.visits("ZR10001");
        row(list, 0).performClick();
        // Without a login, the tap shows a toast and sends the user to LoginActivity. It records
        // no event, and once the looper has run, no visit either.
        assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TurboAgent.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(visits, server.visits("ZR10001"));
    }
}
