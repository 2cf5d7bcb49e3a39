/*
 * Drives SplashActivity, MainActivity and WebViewXYActivity under Robolectric and checks the
 * launch flow: the first-run agreement dialog and its isFirstLogin flag, the two-second pause on
 * later runs, the agreement links, tab switching and the agreement page. Results are read from the
 * next started intent, dialog state and SPUtil, and the main looper's clock moves only when a test
 * idles it.
 */
package com.solvofen.ZeroRentPlatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.solvofen.ZeroRentPlatform.activity.SplashActivity;
import com.solvofen.ZeroRentPlatform.activity.WebViewXYActivity;
import com.solvofen.ZeroRentPlatform.fragment.TabHomeFragment;
import com.solvofen.ZeroRentPlatform.fragment.TabMineFragment;
import com.solvofen.ZeroRentPlatform.fragment.TabRecommendFragment;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launch with the agreement dialog, the main screen's tabs, the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // Runs before each test: it points HttpManager at the local server once and turns
        // ButterKnife's debounced taps back on, which an earlier test can leave off.
        AppTestSupport.server();
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Takes the next started intent off the shadow, so each call consumes one; it returns null
     * when nothing was started, e.g. before the splash delay ends.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunAgreeStoresFlagAndOpensMain() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tvContent);
        assertTrue(content.getText().toString().contains("你可阅读《用户协议》和《隐私政策》了解详细信息"));

        dialog.findViewById(R.id.tv_sure).performClick();

        // With false as the default, this passes only if agreeing actually stored true.
        assertTrue((Boolean) SPUtil.get(ConstantUtils.isFirstLogin, false));
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensMainAfterTwoSecondsWithoutDialog() {
        // Storing the flag first makes this a later run, so no dialog is expected.
        SPUtil.put(ConstantUtils.isFirstLogin, true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());

        // Idling 1900 ms and then 100 ms brackets the delay: nothing is started before 2000 ms on
        // the looper clock, and MainActivity is started once it is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringThePauseOpensNothing() {
        SPUtil.put(ConstantUtils.isFirstLogin, true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the activity is torn down before the delay passes; idling the full
        // 2000 ms afterwards would expose any start still pending.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(next(controller.get()));
    }

    @Test
    public void cancelClosesWithoutFlagSoTheDialogReturns() {
        SplashActivity splash = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_cancel).performClick();

        assertFalse(first.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
        // contains rather than get proves the key was never written, which is why the second
        // launch below shows a new dialog.
        assertFalse(SPUtil.contains(ConstantUtils.isFirstLogin));

        launch();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void agreementLinksOpenPagesWithTitleAndUrl() {
        SplashActivity splash = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected, in text order; each row holds the link text,
        // the title extra and the url extra.
        assertEquals(2, links.length);
        String[][] expected = {
                {"《用户协议》", "用户协议", "https://agreement.example/ope/zhuchexieyi.html"},
                {"《隐私政策》", "隐私协议", "https://agreement.example/ope/ysxieyi.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Calling the span directly skips touch handling; each link starts one
            // WebViewXYActivity, and the splash must stay open.
            links[i].onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewXYActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][1], intent.getStringExtra("title"));
            assertEquals(expected[i][2], intent.getStringExtra("url"));
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void mainTabsSwitchAndKeepTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tabs fill in only after the looper runs, so the count is polled; it is kept so that
        // switching back can be checked for added tabs.
        assertTrue(AppTestSupport.idleUntil(() -> tabs.getTabCount() > 1));
        int tabCount = tabs.getTabCount();
        assertEquals("首页", tabs.getTabAt(0).getText());

        main.findViewById(R.id.tvRecommend).performClick();
        // The recommend page's title may appear only after later looper work, so it is polled for
        // up to 10 s.
        assertTrue(AppTestSupport.idleUntil(() -> main.findViewById(R.id.tvname) != null
                && "零租严选".equals(((TextView) main.findViewById(R.id.tvname)).getText().toString())));
        assertShown(main, TabRecommendFragment.class);

        main.findViewById(R.id.tvMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, TabMineFragment.class);
        assertEquals("登录/手机号", ((TextView) main.findViewById(R.id.tvNickName)).getText().toString());

        main.findViewById(R.id.tvHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, TabHomeFragment.class);
        assertEquals(tabCount, tabs.getTabCount());
    }

    /** Only the chosen tab is visible; a tab made again would leave its hidden first copy behind. */
    private static void assertShown(MainActivity main, Class<? extends Fragment> shown) {
        // The simple class name is the assertion message, so a failure names the fragment with the
        // wrong visibility; fragments of other types are ignored.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHomeFragment || f instanceof TabRecommendFragment || f instanceof TabMineFragment) {
                assertEquals(f.getClass().getSimpleName(), shown.isInstance(f), f.isVisible());
            }
        }
    }

    @Test
    public void agreementPageShowsTitleLoadsUrlAndBackCloses() {
        String url = "https://agreement.example/ope/zhuchexieyi.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewXYActivity.class)
                .putExtra("title", "用户协议").putExtra("url", url);
        WebViewXYActivity page = Robolectric.buildActivity(WebViewXYActivity.class, intent).setup().get();

        TextView title = page.findViewById(R.id.text_title);
        assertTrue(title.isShown());
        assertEquals("用户协议", title.getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        // The shadow records the last url handed to loadUrl, so nothing has to load over the
        // network.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        View back = page.findViewById(R.id.button_backward);
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
