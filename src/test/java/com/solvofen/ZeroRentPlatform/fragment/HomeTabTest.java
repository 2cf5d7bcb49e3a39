/*
 * Robolectric tests that drive MainActivity's home tab against the API server started by
 * AppTestSupport.server(). setUp builds the activity and waits for two things: six tabs in the tab
 * strip, and rows in the home grid. This means every test starts from a home page that has loaded.
 * Tests press views through tap, which idles the main looper afterwards. They read the resulting
 * dialogs from ShadowDialog.getLatestDialog and the opened screens from the activity shadow's next
 * started intent. The list helper waits until a dialog's RecyclerView shows an exact number of
 * rows, so callers can click rows by index.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import static com.solvofen.ZeroRentPlatform.AppTestSupport.idleUntil;
import static com.solvofen.ZeroRentPlatform.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.MainActivity;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.SearchActivity;
import com.solvofen.ZeroRentPlatform.adapter.ViewpagerAdapter;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: category tabs and dialog, partner platforms, customer service (home and mine tab). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Assigned again in setUp for each test; every test and helper looks its views up through it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Six tabs are the fixed home page plus five categories, so reaching six means the
        // category answer has been applied before any view is looked up.
        assertTrue(idleUntil(() -> tabs.getTabCount() == 6));
        // the tabs' rebuild gave the home page a new view: look the grid up after it
        RecyclerView grid = main.findViewById(R.id.rvfirstpagebottom);
        assertTrue(idleUntil(() -> grid.getChildCount() > 0));
    }

    /**
     * Clicks the view with this id, then drains the main looper so posted work is done before the
     * caller asserts, such as showing a dialog or recording the started intent.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the dialog's list shows exactly count children, so indexes passed to getChildAt
     * point at laid-out rows; the test fails if that count is never reached.
     */
    private static RecyclerView list(Dialog dialog, int id, int count) {
        RecyclerView list = dialog.findViewById(id);
        assertTrue(idleUntil(() -> list.getChildCount() == count));
        return list;
    }

    @Test
    public void tabsFollowTheCategoriesAndTheDialogSwitchesThem() {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        String[] names = {"首页", "手机数码", "电脑办公", "游戏设备", "摄影摄像", "露营户外"};
        // Tab 0 is the home page and tabs 1 to 5 follow the category order of the server's answer.
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
        ViewpagerAdapter pages = (ViewpagerAdapter) pager.getAdapter();
        for (int i = 1; i < 6; i++) {
            // Each category page is a HomeListFragment whose tabId argument equals its pager
            // position, for example position 3 carries tabId 3.
            assertEquals(i, ((HomeListFragment) pages.getItem(i)).getArguments().getInt("tabId"));
        }

        tap(R.id.ivMore);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The category dialog lists the five categories without the home page, so row index plus
        // one gives the pager position: row 2 moves the pager to 3 and closes the dialog.
        RecyclerView list = list(dialog, R.id.recycleView, 5);
        assertTrue(visibleTexts(list).contains("游戏设备"));
        list.getChildAt(2).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertFalse(dialog.isShowing());

        tap(R.id.moreAdress);
        // assertNotSame shows the address control opens a new dialog rather than showing the
        // closed category dialog again.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(R.id.tvSearch);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesBelongToTheHomeTabAndAnAnswerAfterItLeftBuildsNone() {
        TabHomeFragment home = (TabHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        ViewPager pager = main.findViewById(R.id.viewPager);
        Fragment page = ((ViewpagerAdapter) pager.getAdapter()).getItem(1);
        // The pages are added through the home fragment's child fragment manager, so they are tied
        // to the home tab's lifecycle.
        assertSame(home.getChildFragmentManager(), page.getParentFragmentManager());

        // commitNow removes the home fragment synchronously, so the category answer delivered next
        // arrives after it left; the call must complete without throwing and the fragment stays
        // detached.
        main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        home.onQueryHomeListResult(new Gson().fromJson(
                "{data:{oneCategroy:[{id:1,categroyName:'手机数码'}]}}", HomeInfoListBean.class));
        assertFalse(home.isAdded());
    }

    @Test
    public void partnerDialogOpensAPlatformOnlyWhenItCan() {
        tap(R.id.worker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = list(dialog, R.id.recyclerView, 3);
        // Three partner rows in the server's order, compared as the newline-terminated text that
        // visibleTexts gives back.
        assertEquals("零租优品\n享租好物\n易租数码\n", visibleTexts(list));
        ImageView logo = list.getChildAt(0).findViewById(R.id.cooperateImg);
        assertTrue(idleUntil(() -> logo.getDrawable() != null));

        String url = "alipays://platformapi/startapp?appId=2021000000000011";
        View first = list.getChildAt(0);
        // No activity can handle the link yet, so the click only shows the cannot-open toast.
        first.performClick();
        assertEquals("无法打开链接", ShadowToast.getTextOfLatestToast());

        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "some.browser";
        handler.activityInfo.name = "some.browser.Open";
        // Registering a handler for the exact VIEW intent makes the link resolvable, which moves
        // the click on to the Alipay check: it toasts and still starts no screen.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), handler);
        first.performClick();
        assertEquals("未安装支付宝应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once Alipay is installed, the same click starts a VIEW intent whose data is the
        // unchanged link.
        AppTestSupport.installAlipay();
        first.performClick();
        assertEquals(url, shadowOf(main).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.ivexit).performClick();
        assertFalse(dialog.isShowing());
        tap(R.id.worker);
        // The together entry opens a dial dialog whose label, unlike the customer-service one,
        // ends with a trailing space.
        ShadowDialog.getLatestDialog().findViewById(R.id.together).performClick();
        TextView dial = ShadowDialog.getLatestDialog().findViewById(R.id.tvMobile);
        assertEquals("呼叫   13000000000 ", dial.getText().toString());
    }

    @Test
    public void customerServiceDialsThePlatformFromBothTabs() {
        // First the home layout's customer-service entry shows the platform option; then the same
        // check runs from the home page's customImg and, after a login is stored, from the mine
        // tab's customId.
        tap(R.id.layoutCustom);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.layPlatform) != null);
        checkCustomerService(R.id.customImg);
        // Without a stored login, the mine tab sends its entries to login instead, so the flag is
        // set before switching tabs.
        SPUtil.put("isLogin", true);
        tap(R.id.tvMine);
        checkCustomerService(R.id.customId);
    }

    /**
     * Opens customer service through opener and checks three steps: the online entry keeps the
     * dialog open, the platform entry replaces it with a dial dialog, and tapping the number
     * starts ACTION_DIAL with a tel: URI of the same digits.
     */
    private void checkCustomerService(int opener) {
        tap(opener);
        Dialog customer = ShadowDialog.getLatestDialog();
        // WeChat is not installed: 在线 does nothing
        customer.findViewById(R.id.layOnLine).performClick();
        assertTrue(customer.isShowing());
        customer.findViewById(R.id.layPlatform).performClick();
        assertFalse(customer.isShowing());
        TextView dial = ShadowDialog.getLatestDialog().findViewById(R.id.tvMobile);
        assertEquals("呼叫   13000000000", dial.getText().toString());
        dial.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:13000000000", started.getDataString());
    }
}
