/*
 * Fills in ComplaintActivity, AttractInvestmentActivity and the lookup from QueryOrderActivity to
 * OrderInfoActivity under Robolectric, and checks their validation toasts, button states and what
 * reaches the local API server. Submissions are counted against a baseline of the server's
 * complaints or leads, so the checks hold even when earlier tests of the run have already added
 * records. Taps go through AppTestSupport.tap so the looper runs after each one, and asynchronous
 * answers are polled with idleUntil.
 */
package com.solvofen.ZeroRentPlatform.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solvofen.ZeroRentPlatform.AppTestSupport;
import com.solvofen.ZeroRentPlatform.R;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;

/** The complaint form, the merchant sign-up form and the order lookup. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * Complaint reasons in wheel order; the sent type id is the index plus one, e.g. index 0 sends
     * "1".
     */
    private static final String[] REASONS = {"小贷过多", "在途订单过多", "偿还能力", "欺诈风险", "法院涉案",
            "非本人租用", "他处还款逾期", "客户失联", "敏感行业", "风控拒绝"};
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** Taps, then idles so ButterKnife's debouncing lets the next tap through. */
    private static void tap(Activity activity, int id) {
        AppTestSupport.tap(activity.findViewById(id));
    }

    /**
     * setText fires the form's text watchers, which is what updates the counter and button states
     * in these tests.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The drawable resource the background was inflated from, used to tell the enabled and
     * greyed-out button shapes apart.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void complaintIsSentAndCloses() {
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        assertEquals("提交投诉", text(complaint, R.id.text_title));
        int before = server.complaints().size();

        type(complaint, R.id.etMessage, "商家不退押金");
        // Counter of characters typed against the 500 limit: six characters give 6/500.
        assertEquals("6/500", text(complaint, R.id.tvCount));
        tap(complaint, R.id.tvComplaintType);
        // Confirming without scrolling takes the wheel's first entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWheelConfirm).performClick();
        assertEquals("小贷过多", text(complaint, R.id.tvComplaintType));
        // a failed send says so and closes the loading dialog; the form stays for another try
        server.answerNextWithStatus(503);
        tap(complaint, R.id.tvCommit);
        // The loading dialog must already be up right after the tap, before any answer comes back.
        assertTrue(complaint.loadingDailog.isShowing());
        assertTrue(AppTestSupport.idleUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        // loadingClosed also advances the looper clock in 500 ms steps, which the delayed clearing
        // of the dialog field needs.
        assertTrue(AppTestSupport.loadingClosed(complaint));
        assertFalse(complaint.isFinishing());
        tap(complaint, R.id.tvCommit);

        // Read from the latest dialog because the activity's field was cleared after the failed
        // attempt.
        assertEquals("正在提交..", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvLoadingMessage)).getText().toString());
        assertTrue(AppTestSupport.idleUntil(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, server.complaints().size());
        // The record at index before is this submission; its type is the first reason's id, 1.
        Map<String, String> sent = server.complaints().get(before);
        assertEquals("商家不退押金", sent.get("content"));
        assertEquals("1", sent.get("type"));
        assertEquals("10000000000", sent.get("phone"));
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void complaintNeedsContentAndTypeCapsTextAndPicksTheConfirmedReason() {
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        int before = server.complaints().size();

        // 内容、类型缺一不可
        tap(complaint, R.id.tvCommit);
        assertEquals("请先输入内容和类型", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.etMessage, "内容");
        // Clearing toasts makes the next check prove that a new toast was shown, not the old one
        // left over.
        ShadowToast.reset();
        tap(complaint, R.id.tvCommit);
        assertEquals("请先输入内容和类型", ShadowToast.getTextOfLatestToast());

        // 滚轮：取消不改类型，确定按选中下标取原因和 id
        tap(complaint, R.id.tvComplaintType);
        Dialog wheel = ShadowDialog.getLatestDialog();
        NumberPicker picker = wheel.findViewById(R.id.wheelView);
        assertArrayEquals(REASONS, picker.getDisplayedValues());
        picker.setValue(3);
        wheel.findViewById(R.id.tvWheelCancel).performClick();
        assertFalse(wheel.isShowing());
        assertEquals("", text(complaint, R.id.tvComplaintType));
        tap(complaint, R.id.tvComplaintType);
        wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.wheelView)).setValue(9);
        wheel.findViewById(R.id.tvWheelConfirm).performClick();
        assertFalse(wheel.isShowing());
        assertEquals("风控拒绝", text(complaint, R.id.tvComplaintType));
        // Index 9 is the last reason, so the tag is the Long 10.
        assertEquals(10L, complaint.findViewById(R.id.tvComplaintType).getTag());

        // 清空内容：按钮置灰不可点；再输入超长内容：截到 500
        type(complaint, R.id.etMessage, "");
        View commit = complaint.findViewById(R.id.tvCommit);
        // With empty content the button is disabled and greyed out, even though a type is chosen.
        assertFalse(commit.isEnabled());
        assertEquals(R.drawable.shape_bg_2b2_19dp_radius, background(complaint, R.id.tvCommit));
        type(complaint, R.id.etMessage, String.join("", Collections.nCopies(600, "字")));
        assertEquals(500, text(complaint, R.id.etMessage).length());
        assertEquals("500/500", text(complaint, R.id.tvCount));
        // Content and type are both present again, so the button re-enables after the cut.
        assertTrue(commit.isEnabled());
        assertEquals(R.drawable.shape_bg_eff_19dp_border_radius_gradient, background(complaint, R.id.tvCommit));

        // A condition that holds at once still idles the looper once, flushing any queued request
        // before the count is taken.
        AppTestSupport.idleUntil(() -> true);
        assertEquals(before, server.complaints().size());
        assertFalse(complaint.isFinishing());
    }

    @Test
    public void merchantSignUpIsSentAndCloses() {
        AttractInvestmentActivity form = Robolectric.buildActivity(AttractInvestmentActivity.class).setup().get();
        assertEquals("招商中", text(form, R.id.text_title));
        int before = server.leads().size();

        type(form, R.id.etName, "王先生");
        type(form, R.id.etMobile, "13800001111");
        type(form, R.id.etAddress, "杭州市西湖区");
        tap(form, R.id.tvCommit);

        assertTrue(AppTestSupport.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, server.leads().size());
        Map<String, String> lead = server.leads().get(before);
        // The server records the contact name under the content key.
        assertEquals("王先生", lead.get("content"));
        assertEquals("13800001111", lead.get("phone"));
        assertEquals("杭州市西湖区", lead.get("address"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void merchantSignUpAsksForEachMissingFieldInOrder() {
        AttractInvestmentActivity form = Robolectric.buildActivity(AttractInvestmentActivity.class).setup().get();
        int before = server.leads().size();

        // Fields are checked in the order name, phone, address, and only the first missing one is
        // reported.
        tap(form, R.id.tvCommit);
        assertEquals("请输入联系姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etName, "王先生");
        tap(form, R.id.tvCommit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etMobile, "13800001111");
        // An address of only spaces counts as missing.
        type(form, R.id.etAddress, "   ");
        tap(form, R.id.tvCommit);
        assertEquals("请输入联系地址", ShadowToast.getTextOfLatestToast());
        // With the phone cleared after the address is filled, the phone check still comes first.
        type(form, R.id.etMobile, "");
        type(form, R.id.etAddress, "杭州市");
        tap(form, R.id.tvCommit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());

        AppTestSupport.idleUntil(() -> true);
        assertEquals(before, server.leads().size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void orderLookupChecksPhoneSendsCodeAndAnswersDetails() {
        QueryOrderActivity query = Robolectric.buildActivity(QueryOrderActivity.class).setup().get();
        assertEquals("订单查询", text(query, R.id.text_title));
        // The started intent is rebuilt into OrderInfoActivity so its extras carry over.
        tap(query, R.id.rlayout);
        Intent intent = shadowOf(query).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), intent.getComponent().getClassName());
        OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        assertEquals("其他订单查询", text(order, R.id.text_title));

        // 手机号校验
        String phone = "13512345678";
        // 12912345678 is rejected as a phone number, and no code is recorded for it.
        type(order, R.id.etPhone, "12912345678");
        tap(order, R.id.code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("12912345678"));
        // 验证码请求与倒计时
        type(order, R.id.etPhone, phone);
        tap(order, R.id.code);
        // The code request and the countdown label both arrive asynchronously; while counting, the
        // code button is not clickable.
        assertTrue(AppTestSupport.idleUntil(() -> server.lastCode(phone) != null
                && text(order, R.id.code).startsWith("重新发送(")));
        assertFalse(order.findViewById(R.id.code).isClickable());
        order.isRun = false; // 停掉倒计时线程

        // 查看详情：缺一项 / 都填了
        tap(order, R.id.tvGetLogin);
        assertEquals("请先填写手机号和验证码", ShadowToast.getTextOfLatestToast());
        // The background shows whether both fields are filled: the radius shape while one is
        // missing, the unradius shape once the code is typed.
        assertEquals(R.drawable.shape_bg_121_23dp_radius, background(order, R.id.tvGetLogin));
        type(order, R.id.etcode, server.lastCode(phone));
        assertEquals(R.drawable.shape_bg_121_23dp_unradius, background(order, R.id.tvGetLogin));
        tap(order, R.id.tvGetLogin);
        // With both fields filled the lookup is sent, and this error text is the toast expected
        // for it.
        assertEquals("商家订单接口查询异常", ShadowToast.getTextOfLatestToast());
        // Clearing only the phone brings the missing-field toast back, while the background
        // changes only once the code is emptied too.
        tap(order, R.id.phoneClear);
        assertEquals("", text(order, R.id.etPhone));
        tap(order, R.id.tvGetLogin);
        assertEquals("请先填写手机号和验证码", ShadowToast.getTextOfLatestToast());
        type(order, R.id.etcode, "");
        assertEquals(R.drawable.shape_bg_121_23dp_radius, background(order, R.id.tvGetLogin));
        // the stopped thread's closing message is taken here, not in the next test's setup
        assertTrue(AppTestSupport.idleUntil(() -> text(order, R.id.code).equals("重新发送")));
    }
}
