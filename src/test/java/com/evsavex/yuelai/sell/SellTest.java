/*
 * Exercises the sales side. A member's recommend code brings in customers, their purchases give
 * the member a share, and the screens reached from the sales centre show the figures, card,
 * customer list, payout accounts and withdrawals. The static helpers set up state through the
 * server before a screen opens: customer registers and logs in a phone with a code, buys places
 * and pays an order and can carry it to received, and code and money read the member's code and
 * balances back. text, type and click act on views by id, and qr decodes the image an ImageView
 * shows.
 */
package com.evsavex.yuelai.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AliAccountInfoActivity;
import com.evsavex.yuelai.activity.BankInfoActivity;
import com.evsavex.yuelai.activity.GetMoneyActivity;
import com.evsavex.yuelai.activity.GetMoneyListActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.MyCardActivity;
import com.evsavex.yuelai.activity.MyCustomerActivity;
import com.evsavex.yuelai.activity.SellCenterActivity;
import com.evsavex.yuelai.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellTest extends AppTest {

    /** Registers the phone with the member's recommend code (as RegisterActivity does); returns its id. */
    static int customer(String phone, String code) {
        call("sendSms.jspx", "mobile", phone, "type", "register");
        // Keeps the six digits that end the message's last run of digits. For example, a message
        // ending in 123456 and a full stop gives 123456. With no such run, the whole text is sent
        // unchanged.
        call("appRegister.jspx", "mobile", phone, "verifyCode", server.lastSms(phone).replaceAll(".*?(\\d{6})\\D*$", "$1"),
                "password", "123456", "confirmPassword", "123456", "extendCode", code);
        // Logging the phone in gives its member id.
        return call("appLogin.jspx", "username", phone, "password", "123456").get("memberId").getAsInt();
    }

    /** The customer buys count x 当归足浴包 (139.00) and pays; received: the order is shipped and received too. */
    static void buys(int customer, int count, boolean received) {
        String m = "" + customer;
        String address = call("addAddress.jspx", "memberId", m, "username", "顾客", "mobile", "13900000000",
                "province", "浙江省", "city", "杭州市", "country", "西湖区", "detailaddress", "文三路1号").get("id").getAsString();
        // One order of count units of product 199. At its 139.00 price, 8 units come to 1112.00.
        String order = call("orderBuyNow.jspx", "memberId", m, "type", "0", "productId", "199", "fashionId", "1991",
                "count", "" + count, "deliveryMethodSelector", "1", "storeId", "1", "deliveryInfo", address).get("id").getAsString();
        // Paid through the same notify call that the points tests' earn uses.
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        if (received) {
            server.shipOrder(order);
            call("accomplishOrder.jspx", "orderId", order, "memberId", m);
        }
    }

    static String code(int member) {
        return call("getCode.jspx", "memberId", "" + member).get("extend_code").getAsString();
    }

    static JsonObject money(int member) {
        // The balances are the first object of the List array that queryUser answers with.
        return call("queryUser.jspx", "memberId", "" + member).getAsJsonArray("List").get(0).getAsJsonObject();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // Runs queued main-thread work before clicking, so anything earlier clicks posted has
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String qr(ImageView view) throws Exception {
        // The ImageView must hold a BitmapDrawable, and any other drawable fails the cast.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The ARGB pixels feed zxing's luminance source and hybrid binarizer. decode throws when
        // it finds no QR code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void sellCenterFromTheMineTabShowsTheServersFiguresAndNameAndOpensMyCard() throws Exception {
        int me = logIn("13600000011");
        call("updateUserInfo.jspx", "id", "" + me, "realName", "销售员小林");
        int buyer = customer("13600000019", code(me));
        // Eight received units (1112.00) plus one paid but unreceived unit (139.00) make the
        // 1251.00 of sales asserted below.
        buys(buyer, 8, true);
        buys(buyer, 1, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the fifth tab and idling attaches the mine fragment, whose sales-centre row
        // starts the screen.
        main.findViewById(R.id.five).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.rl_sellcenter).performClick();
            }
        }
        SellCenterActivity sell = Robolectric.buildActivity(SellCenterActivity.class, nextStarted(main)).setup().get();
        // The money text must be longer than one character and the name non-empty before the
        // figures are read.
        waitFor(() -> text(sell, R.id.tv_totalmoney).length() > 1 && text(sell, R.id.tv_nickname).length() > 0);
        JsonObject held = money(me);
        // The figures are a tenth of the sales: 111.20 of the 1112.00 received, 125.10 of all
        // 1251.00, and 13.90 of the 139.00 not yet received.
        assertEquals("111.20", held.get("okMoney").getAsString());
        assertEquals("¥111.20", text(sell, R.id.tv_totalmoney));
        assertEquals("¥" + held.get("stayProfitMoney").getAsString(), text(sell, R.id.tv_money_toget));
        assertEquals("¥" + held.get("sumProfitMoney").getAsString(), text(sell, R.id.tv_allmoney_get));
        assertEquals("¥1251.00", text(sell, R.id.tv_total_sell));
        assertEquals("¥125.10", text(sell, R.id.tv_money_cumulative));
        assertEquals("¥13.90", text(sell, R.id.tv_money_toget));
        assertEquals("销售员小林", text(sell, R.id.tv_nickname));

        click(sell, R.id.rl_mycard);
        MyCardActivity card = Robolectric.buildActivity(MyCardActivity.class, nextStarted(sell)).setup().get();
        waitFor(() -> text(card, R.id.invite_code).length() > 0 && text(card, R.id.tv_name).length() > 0);
        assertEquals("销售员小林", text(card, R.id.tv_name));
        assertEquals("13600000011", text(card, R.id.tv_userphone));
        assertEquals(code(me), text(card, R.id.invite_code));
        // The card's QR holds a registration link ending in the code, while the customers screen's
        // QR holds the code alone.
        assertTrue(qr((ImageView) card.findViewById(R.id.iv_code)).endsWith("register.html?code=" + code(me)));
    }

    @Test
    public void myCustomersShowTheCodeAsTextAndQrAndListTheMembersWhoRegisteredWithIt() throws Exception {
        int me = logIn("13600000012");
        customer("13600000013", code(me));
        customer("13600000014", code(me));
        // A third phone logs in without the code and must stay out of the list. The first member
        // then logs back in before the screens open.
        logIn("13600000015");
        logIn("13600000012");
        SellCenterActivity sell = Robolectric.buildActivity(SellCenterActivity.class).setup().get();
        click(sell, R.id.rl_mycustomer);
        MyCustomerActivity a = Robolectric.buildActivity(MyCustomerActivity.class, nextStarted(sell)).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_list);
        waitFor(() -> text(a, R.id.invite_code).length() > 0 && list.getAdapter() != null);
        assertEquals(code(me), text(a, R.id.invite_code));
        assertEquals(code(me), qr((ImageView) a.findViewById(R.id.iv_code)));
        // Idling lays out the list before its count and text are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = texts(list);
        assertTrue(shown, shown.contains("13600000013") && shown.contains("13600000014") && !shown.contains("13600000015"));
    }

    @Test
    public void bankCardAndAlipayFormsEachSaveTheirOwnFieldsAndTheWithdrawScreenShowsBoth() {
        int me = logIn("13600000016");
        ActivityController<GetMoneyActivity> screen = Robolectric.buildActivity(GetMoneyActivity.class).setup();
        GetMoneyActivity get = screen.get();
        // The account row opens the bank form, and this screen stays open to be checked at the
        // end.
        click(get, R.id.rl_account);
        BankInfoActivity bank = Robolectric.buildActivity(BankInfoActivity.class, nextStarted(get)).setup().get();
        type(bank, R.id.et_bankname, "招商银行");
        type(bank, R.id.et_bankno, "6225880112345678");
        type(bank, R.id.et_bankuser, "林小凡");
        click(bank, R.id.submit);
        waitFor(bank::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the bank form only the bank card is set, and the Alipay account is still empty.
        JsonObject info = call("userInfo.jspx", "member.id", "" + me);
        assertEquals("6225880112345678", info.get("bankCard").getAsString());
        assertEquals("", info.get("alipayno").getAsString());

        click(get, R.id.rl_alipay);
        AliAccountInfoActivity ali = Robolectric.buildActivity(AliAccountInfoActivity.class, nextStarted(get)).setup().get();
        // The Alipay form reuses the et_bankno and et_bankuser ids for its account and name.
        type(ali, R.id.et_bankno, "lin@example.com");
        type(ali, R.id.et_bankuser, "林小凡");
        click(ali, R.id.submit);
        waitFor(ali::isFinishing);
        info = call("userInfo.jspx", "member.id", "" + me);
        assertEquals("lin@example.com", info.get("alipayno").getAsString());
        // Saving the Alipay form left the bank name and holder in place.
        assertEquals("招商银行", info.get("bankName").getAsString());
        assertEquals("林小凡", info.get("bankUser").getAsString());

        // The account lines are checked only after the screen is paused and resumed.
        screen.pause().resume();
        waitFor(() -> text(get, R.id.tv_ali_account).contains("(.com)"));
        // The bank line is the bank name with the card's last four digits, 5678. The Alipay line
        // is the name with the account's last four characters.
        assertEquals("招商银行(5678)", text(get, R.id.tv_account));
        assertEquals("林小凡(.com)", text(get, R.id.tv_ali_account));
    }

    @Test
    public void aWithdrawalWithTheTextedCodeLowersTheBalanceAndIsListedWaiting() {
        int me = logIn("13600000017");
        // Eight received units give 111.20 to withdraw, the balance waited for below.
        buys(customer("13600000018", code(me)), 8, true);
        // Both payout accounts are filled through the server, so the withdraw screen passes its
        // own account checks.
        call("updateBankInfo.jspx", "memberId", "" + me, "bankName", "招商银行", "bankCard", "6225880112345678", "bankUser", "林小凡");
        call("updateBankInfo.jspx", "memberId", "" + me, "alipayno", "lin@example.com", "username", "林小凡");
        SellCenterActivity sell = Robolectric.buildActivity(SellCenterActivity.class).setup().get();
        click(sell, R.id.rl_getmoney);
        GetMoneyActivity get = Robolectric.buildActivity(GetMoneyActivity.class, nextStarted(sell)).setup().get();
        waitFor(() -> "¥111.20".equals(text(get, R.id.tv_totalmoney)) && text(get, R.id.tv_account).contains("5678"));
        type(get, R.id.et_money, "100");
        type(get, R.id.et_verycode, "123456");     // no code has been texted yet
        // Without a texted code the server refuses, and the send-code button stays clickable.
        click(get, R.id.bt_confirm);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(get.findViewById(R.id.tv_getverycode).isClickable());
        click(get, R.id.tv_getverycode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The amount is typed again before confirming with the texted code.
        type(get, R.id.et_money, "100");
        type(get, R.id.et_verycode, server.lastSms("13600000017").replaceAll(".*?(\\d{6})\\D*$", "$1"));
        click(get, R.id.bt_confirm);
        waitFor(get::isFinishing);
        assertEquals("提现申请已发送", ShadowToast.getTextOfLatestToast());
        // 111.20 less the 100 withdrawn.
        assertEquals("11.20", money(me).get("okMoney").getAsString());

        GetMoneyActivity again = Robolectric.buildActivity(GetMoneyActivity.class).setup().get();
        waitFor(() -> "¥11.20".equals(text(again, R.id.tv_totalmoney)));
        click(again, R.id.morfunc);
        GetMoneyListActivity records = Robolectric.buildActivity(GetMoneyListActivity.class, nextStarted(again)).setup().get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycler_list);
        // One row, for the single withdrawal, waiting for review.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        String row = texts(list);
        assertTrue(row, row.contains("转至招商银行账户\n¥100.00元\n待审核\n"));
    }

    @Test
    public void withdrawalAndBankFormChecksStopBeforeTheServerAndTheServerHoldsTheBalanceAndCode() {
        int me = logIn("13600000020");
        ActivityController<GetMoneyActivity> screen = Robolectric.buildActivity(GetMoneyActivity.class).setup();
        GetMoneyActivity get = screen.get();
        // A new member starts at 0.00.
        waitFor(() -> "¥0.00".equals(text(get, R.id.tv_totalmoney)));
        type(get, R.id.et_money, "100");
        type(get, R.id.et_verycode, "123456");
        click(get, R.id.bt_confirm);
        // Read right after the click with no wait, so this check and the form checks below answer
        // before any server reply.
        assertEquals("用户银行信息不全，请补全", ShadowToast.getTextOfLatestToast());

        // a bank form with a field left empty sends nothing
        BankInfoActivity bank = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        type(bank, R.id.et_bankname, "招商银行");
        type(bank, R.id.et_bankuser, "林小凡");
        click(bank, R.id.submit);
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.et_bankno, "6225880112345678");
        click(bank, R.id.submit);
        waitFor(bank::isFinishing);
        screen.pause().resume();
        waitFor(() -> text(get, R.id.tv_account).contains("5678"));
        // With the bank card saved, the Alipay account is the next thing asked for.
        click(get, R.id.bt_confirm);
        assertEquals("支付宝信息不全，请补全", ShadowToast.getTextOfLatestToast());
        // The Alipay account is set through the server rather than through its form.
        call("updateBankInfo.jspx", "memberId", "" + me, "alipayno", "lin@example.com", "username", "林小凡");
        screen.pause().resume();
        waitFor(() -> text(get, R.id.tv_ali_account).contains(".com"));

        // 99.99 is below the 100 minimum.
        type(get, R.id.et_money, "99.99");
        click(get, R.id.bt_confirm);
        assertEquals("起提金额至少100元，请重新输入", ShadowToast.getTextOfLatestToast());
        // A lone point counts as no amount.
        type(get, R.id.et_money, ".");
        click(get, R.id.bt_confirm);
        assertEquals("请输入要提取的金额", ShadowToast.getTextOfLatestToast());
        type(get, R.id.et_money, "100");
        type(get, R.id.et_verycode, "");
        click(get, R.id.bt_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // beyond the balance the server holds, even with the texted code
        click(get, R.id.tv_getverycode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(get, R.id.et_verycode, server.lastSms("13600000020").replaceAll(".*?(\\d{6})\\D*$", "$1"));
        click(get, R.id.bt_confirm);
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(get.isFinishing());
        // The refused withdrawal leaves no record.
        assertEquals(0, call("CarryList.jspx", "member.id", "" + me).get("totalCount").getAsInt());
    }
}
