/*
 * Robolectric tests of the mine tab in MainActivity, of SettingActivity and of
 * LogoutOffAccountActivity, each against the API server that setUp starts. Login state is either
 * written straight into SPUtil by storeLogin or produced by LoginTest.loginAs. The mine tab reads
 * it again when its activity controller is paused and resumed. Entries are pressed through
 * AppTestSupport.tap. nextScreen then takes the activity shadow's next started intent, which
 * removes that intent, so each tap is checked against its own screen.
 */
package com.solvofen.ZeroRentPlatform.fragment;

import static com.solvofen.ZeroRentPlatform.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.MainActivity;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.activity.AttractInvestmentActivity;
import com.solvofen.ZeroRentPlatform.activity.ComplaintActivity;
import com.solvofen.ZeroRentPlatform.activity.LoginActivity;
import com.solvofen.ZeroRentPlatform.activity.LoginTest;
import com.solvofen.ZeroRentPlatform.activity.LogoutOffAccountActivity;
import com.solvofen.ZeroRentPlatform.activity.QueryOrderActivity;
import com.solvofen.ZeroRentPlatform.activity.SettingActivity;
import com.solvofen.ZeroRentPlatform.activity.WebViewXYActivity;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineAndSettingsTest {
    /**
     * Kept so tests can queue error statuses for the next request and build expected avatar
     * addresses from its base URL.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * Pops the next started intent and returns its target class name; it throws a
     * NullPointerException if no screen was started.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Writes a logged-in session directly into SPUtil without any request, for tests that only
     * need these keys present.
     */
    private static void storeLogin(String nickName) {
        SPUtil.put("isLogin", true);
        SPUtil.put("userId", "10001");
        SPUtil.put("mobile", "13912345678");
        SPUtil.put("avatar", "");
        SPUtil.put(ConstantUtils.nickName, nickName);
    }

    /**
     * Builds MainActivity through setup, then switches to the mine tab. The controller is returned
     * so callers can pause and resume it, which makes the tab show the current login.
     */
    private static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.tap(controller.get().findViewById(R.id.tvMine));
        return controller;
    }

    @Test
    public void mineTabShowsTheLoginAndOpensEachEntry() {
        ActivityController<MainActivity> controller = mineTab();
        MainActivity main = controller.get();
        TextView nickName = main.findViewById(R.id.tvNickName);
        ImageView avatar = main.findViewById(R.id.ivAvatar);
        // With no login stored, the name field shows the login prompt.
        assertEquals("登录/手机号", nickName.getText().toString());

        // a phone the stand-in's data file doesn't list: no profile, the masked number
        LoginTest.loginAs("13912345678");
        // The pause and resume cycle is what makes the tab pick up the new login.
        controller.pause().resume();
        // The mobile is shown with its middle four digits masked, so 13912345678 becomes
        // 139****5678, and the avatar stays on the default mipmap.
        assertEquals("139****5678", nickName.getText().toString());
        assertEquals(R.mipmap.recommend_img, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // a listed phone: its nickname and avatar
        LoginTest.loginAs("13300001234");
        controller.pause().resume();
        assertEquals("小租", nickName.getText().toString());
        // The avatar address is stored as the server base URL plus a relative path. The image
        // loads asynchronously, so the test waits until the drawable is no longer the default
        // resource.
        assertEquals(server.baseUrl() + "img/avatar_xiaozu.png", SPUtil.get("avatar", ""));
        assertTrue(idleUntil(() -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.recommend_img));

        // While logged in, each entry opens its own screen and customer service shows its dialog.
        AppTestSupport.tap(main.findViewById(R.id.layoutAvatar));
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        AppTestSupport.tap(main.findViewById(R.id.layoutSetting));
        assertEquals(SettingActivity.class.getName(), nextScreen(main));
        AppTestSupport.tap(main.findViewById(R.id.work));
        assertEquals(AttractInvestmentActivity.class.getName(), nextScreen(main));
        AppTestSupport.tap(main.findViewById(R.id.queryOrder));
        assertEquals(QueryOrderActivity.class.getName(), nextScreen(main));
        AppTestSupport.tap(main.findViewById(R.id.complaints));
        assertEquals(ComplaintActivity.class.getName(), nextScreen(main));
        AppTestSupport.tap(main.findViewById(R.id.customId));
        Dialog customer = ShadowDialog.getLatestDialog();
        assertTrue(customer.isShowing());
        assertNotNull(customer.findViewById(R.id.layPlatform));
    }

    @Test
    public void mineTabLoggedOutSendsEveryEntryToLogin() {
        MainActivity main = mineTab().get();
        // With nobody logged in, all six entries, customer service included, toast the login
        // request and open LoginActivity.
        int[] entries = {R.id.layoutAvatar, R.id.layoutSetting, R.id.work, R.id.customId, R.id.queryOrder, R.id.complaints};
        for (int id : entries) {
            // Cleared each time so a toast left over from the previous entry cannot satisfy the
            // check.
            ShadowToast.reset();
            AppTestSupport.tap(main.findViewById(id));
            assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), nextScreen(main));
        }
    }

    @Test
    public void settingsEntries() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        assertEquals("版本1.0  (app)", ((TextView) setting.findViewById(R.id.TvCode)).getText().toString());

        // Both agreement entries open WebViewXYActivity and differ only in the title extra.
        AppTestSupport.tap(setting.findViewById(R.id.tvYHXY));
        Intent user = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewXYActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("title"));
        AppTestSupport.tap(setting.findViewById(R.id.tvYSXY));
        assertEquals("隐私协议", shadowOf(setting).getNextStartedActivity().getStringExtra("title"));
        AppTestSupport.tap(setting.findViewById(R.id.tvZXZH));
        assertEquals(LogoutOffAccountActivity.class.getName(), nextScreen(setting));

        // The settings contact number differs from the one used on the home tab; the dial intent
        // carries it as a tel: URI.
        AppTestSupport.tap(setting.findViewById(R.id.TvLXKF));
        TextView call = ShadowDialog.getLatestDialog().findViewById(R.id.tvMobile);
        assertEquals("呼叫   13800000000", call.getText().toString());
        AppTestSupport.tap(call);
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // 关于：加载框先出现，user/login 应答后关闭
        AppTestSupport.tap(setting.findViewById(R.id.about));
        // The loading dialog is read from the activity's field, which shows it is visible right
        // after the tap; loadingClosed is then asserted once the answer has come.
        assertTrue(setting.loadingDailog.isShowing());
        assertTrue(AppTestSupport.loadingClosed(setting));

        // 加载中离开再回来：下一次仍有加载框（先等离开时那次请求的应答和它的 500 ms 关闭）
        server.answerNextWithStatus(503);
        ShadowToast.reset();
        setting.findViewById(R.id.about).performClick();
        // A full pause, stop, restart, start and resume while the request is still in flight.
        controller.pause().stop().restart().start().resume();
        assertTrue(idleUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppTestSupport.tap(setting.findViewById(R.id.about));
        assertTrue(setting.loadingDailog.isShowing());
        assertTrue(AppTestSupport.loadingClosed(setting));

        // 请求失败：提示并关闭加载框
        server.answerNextWithStatus(503);
        ShadowToast.reset();
        AppTestSupport.tap(setting.findViewById(R.id.about));
        assertTrue(idleUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppTestSupport.loadingClosed(setting));
    }

    @Test
    public void switchOffAsksThenConfirmOrCancel() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch switchW = setting.findViewById(R.id.switchW);
        assertFalse(switchW.isChecked());
        switchW.setChecked(true);
        assertTrue(stored(setting));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        switchW.setChecked(false);
        Dialog ask = ShadowDialog.getLatestDialog();
        // false is stored before any answer, so confirming only toasts and closes the dialog.
        assertFalse(stored(setting));
        AppTestSupport.tap(ask.findViewById(R.id.btnDialogPositive));
        assertEquals("关闭成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(switchW.isChecked());
        assertFalse(stored(setting));
        assertFalse(ask.isShowing());

        switchW.setChecked(true);
        switchW.setChecked(false);
        ask = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(ask.findViewById(R.id.btnDialogNegative));
        // Cancelling checks the switch again, and that change writes true back to the preferences.
        assertTrue(switchW.isChecked());
        assertTrue(stored(setting));
        assertFalse(ask.isShowing());
    }

    /**
     * Reads the flag the activity keeps in its private MyPrefs preferences, false when the key is
     * unset.
     */
    private static boolean stored(Activity activity) {
        return activity.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE).getBoolean("switch_state", false);
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        storeLogin("小租");
        // A user id is set on AppLog first, so the test can show that logout resets it to an empty
        // string.
        AppLog.setUserUniqueID("13912345678");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppTestSupport.tap(setting.findViewById(R.id.tvLogout));
        // Logout removes the keys entirely instead of storing false or empty values.
        assertFalse(SPUtil.contains("isLogin"));
        assertFalse(SPUtil.contains("userId"));
        assertFalse(SPUtil.contains(ConstantUtils.nickName));
        assertEquals("", AppLog.userUniqueId);
        assertEquals(LoginActivity.class.getName(), nextScreen(setting));
        // After starting login, the settings screen finishes itself.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void accountCancellationDialsTheContactNumber() {
        LogoutOffAccountActivity cancel = Robolectric.buildActivity(LogoutOffAccountActivity.class).setup().get();
        AppTestSupport.tap(cancel.findViewById(R.id.tvContact));
        // The cancellation screen dials its own contact number, which is not the customer-service
        // one.
        Intent dial = shadowOf(cancel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000000", dial.getDataString());
    }
}
