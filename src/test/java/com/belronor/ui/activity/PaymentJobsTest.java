/*
 * Drives the money screens through Robolectric against a StandInServer: each test seeds records
 * with put, opens a screen from a main-screen tab or builds it directly, types and clicks, then
 * checks toasts, shown texts, the next started activity or what the server kept. setUp gives every
 * test a fresh server and a landlord session; some tests sign in again as a tenant or a staff
 * member. The helpers from, grid, row, rowTexts and texts find a tab's fragment, the AdapterView
 * inside a pull-to-refresh view and the texts of its rows, and record builds the string-valued
 * maps the server stores.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.LandlordFragment;
import com.belronor.ui.fragment.UcenterFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Money: the wallet and its withdrawals, the shop, SMS packages, unified room billing and rent. Every
 * payment goes to the stand-in's payment service, which answers unpaid, so no payment passes and the
 * records of money show their empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PaymentJobsTest {
    /**
     * The landlord's mobile number: it signs in, and it is also put as "uid" in seeded records
     * that must belong to this landlord.
     */
    private static final String LANDLORD = "13800000020";

    /**
     * Made anew for each test in setUp; tests read it back through lastCode and records to see
     * what the app sent.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server must exist before signIn, which takes it as its first argument.
        server = Jobs.server();
        Jobs.signIn(server, LANDLORD);
    }

    @Test
    public void walletShowsAnEmptyBalanceAndWithdrawalStopsAtIt() {
        Activity account = from(UcenterFragment.class, R.id.tv_account);
        assertTrue(account instanceof UserAccount);
        // With nothing paid in, the account screen shows a balance of "￥0.00".
        assertTrue(Jobs.texts(account).contains("￥0.00"));

        Jobs.click(account, R.id.tv_finance);
        Activity finance = Jobs.next(account);
        assertTrue(finance instanceof UserFinanceList);
        // The texts are the assertion message, so a failure shows what the screen held instead.
        assertTrue(Jobs.texts(finance), Jobs.texts(finance).contains("共计：￥0"));

        Jobs.click(account, R.id.tv_withdraw);
        Activity withdraw = Jobs.next(account);
        // With no amount typed, submitting gives the amount-missing toast before any other check.
        Jobs.click(withdraw, R.id.tv_button);
        assertEquals(withdraw.getString(R.string.zb_qingtianxietixianjiner), Jobs.toast());
        Jobs.click(withdraw, R.id.tv_wechat);
        Jobs.type(withdraw, R.id.tv_money, "20");
        // An amount of 20 against a zero balance is refused with its own toast, so the form checks
        // the balance before it sends anything.
        Jobs.click(withdraw, R.id.tv_button);
        assertEquals(withdraw.getString(R.string.zb_tixianjinerbunengdayuzhanghuyuer), Jobs.toast());
        Jobs.click(withdraw, R.id.tv_alipay);
        // After switching to Alipay, the code request still reaches the server; a non-null
        // lastCode is the proof.
        Jobs.click(withdraw, R.id.tv_send);
        assertTrue(server.lastCode() != null);

        // The second withdrawal row opens the list of past withdrawals, whose total is zero here.
        Jobs.click(account, R.id.tv_withdraw1);
        Activity withdrawals = Jobs.next(account);
        assertTrue(Jobs.texts(withdrawals), Jobs.texts(withdrawals).contains("共计：￥0"));
    }

    @Test
    public void withdrawalFormUsedBeforeTheAccountHasLoadedAsksForTheCode() {
        Activity withdraw;
        // The stand-in answers one request at a time: while it is held, the account is on its way.
        synchronized (server) {
            // The form is built directly instead of through the account screen, so it is used
            // while its account load is still waiting on the held server.
            withdraw = Robolectric.buildActivity(UserWithdraw.class).setup().get();
            withdraw.findViewById(R.id.tv_send).performClick();
            // Runs the main looper's queued work so the send click is handled without waiting for
            // a server answer.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Jobs.type(withdraw, R.id.tv_money, "20");
            Jobs.type(withdraw, R.id.tv_account, "a@example.com");
            Jobs.type(withdraw, R.id.tv_realname, "张三");
            // Submitting while still inside the lock means the form has no loaded account yet.
            withdraw.findViewById(R.id.tv_button).performClick();
        }
        // Once the lock is released, settle lets the held answers arrive; the toast then asks for
        // the verification code, because none was typed.
        Jobs.settle();
        assertEquals(withdraw.getString(R.string.zb_qingtianxiezubaozhanghushoujiyanzhengma), Jobs.toast());
        // Sending works once the account has loaded.
        Jobs.click(withdraw, R.id.tv_send);
        assertTrue(server.lastCode() != null);
    }

    @Test
    public void theShopListsItsProductsAndBuyingIsNotOpen() {
        // The shop's products are the server's own reference data.
        server.put("Product", record("productId", "p1", "title", "智能电表", "price", "199", "summary", "单相", "img", "a.jpg"));
        server.put("Product", record("productId", "p2", "title", "智能门锁", "price", "599", "summary", "指纹", "img", "b.jpg"));
        // The shop is opened from the buy row of the user centre tab.
        Activity shop = from(UcenterFragment.class, R.id.tv_buy);
        assertTrue(shop instanceof ProductList);
        // Collects the text of every product row, so both seeded titles can be searched for in one
        // string.
        String shown = rowTexts(shop, R.id.pullone);
        assertTrue(shown, shown.contains("智能电表") && shown.contains("智能门锁"));
        // Row index 1 is clicked, and the product page shows the first seeded product, 智能电表.
        Jobs.click(row(shop, R.id.pullone, 1));
        Activity product = Jobs.next(shop);
        assertTrue(product instanceof UserProductPay);
        assertTrue(Jobs.texts(product), Jobs.texts(product).contains("智能电表"));
        // Ordering gives only the kaifazhong toast; nothing is bought.
        Jobs.click(product, R.id.tv_button);
        assertEquals(product.getString(R.string.zb_kaifazhong), Jobs.toast());
        // A count too long for a number goes on from the last count.
        Jobs.type(product, R.id.tv_amount, "12345678901");
        // 12345678901 is larger than Integer.MAX_VALUE (2147483647), so it cannot be read as an
        // int count; plus then gives "2件", one past the count that was shown before.
        Jobs.click(product, R.id.tv_plus);
        assertEquals("2件", ((TextView) product.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void smsPackageOrderIsAnsweredUnpaidAndTheLogIsEmpty() {
        // The SMS package screen opens from the landlord home tab.
        Activity sms = from(LandlordFragment.class, R.id.tv_duanxintongzhi);
        assertTrue(sms instanceof LandlordSmsPay);
        // The remaining message count shows as "0条" and the amount field starts at 10.
        assertTrue(Jobs.texts(sms), Jobs.texts(sms).contains("0条"));
        assertEquals("10", ((TextView) sms.findViewById(R.id.tv_money)).getText().toString());
        Jobs.type(sms, R.id.tv_money, "");
        Jobs.click(sms, R.id.tv_button);
        assertEquals(sms.getString(R.string.zb_qingshuruchongzhijiner), Jobs.toast());
        // A lone "." is refused with the same toast as an empty field, so text that is not a
        // number is treated as no amount.
        Jobs.type(sms, R.id.tv_money, ".");
        Jobs.click(sms, R.id.tv_button);
        assertEquals(sms.getString(R.string.zb_qingshuruchongzhijiner), Jobs.toast());
        Jobs.type(sms, R.id.tv_money, "30");
        Jobs.click(sms, R.id.tv_button);
        // "未支付：本服务不收款" is the server's unpaid answer, shown as the toast.
        assertEquals("未支付：本服务不收款", Jobs.toast());
        // An order the server refused can be placed again.
        assertTrue(sms.findViewById(R.id.tv_button).isEnabled());
        // Paying by WeChat instead gets the same answer, so both channels end at the server's
        // payment service.
        Jobs.click(sms, R.id.tv_wechat);
        Jobs.click(sms, R.id.tv_button);
        assertEquals("未支付：本服务不收款", Jobs.toast());
        // No screen is started after a refused payment.
        assertTrue(shadowOf(sms).peekNextStartedActivity() == null);

        // The send log lists nothing, and its total reads "共计：0条".
        Jobs.click(sms, R.id.tv_sendlog);
        Activity log = Jobs.next(sms);
        assertTrue(Jobs.texts(log), Jobs.texts(log).contains("共计：0条"));
    }

    @Test
    public void expenseTabShowsNoRecordsWhileNothingWasPaid() {
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(3).select();
        Jobs.settle();
        assertTrue(Jobs.texts(main), Jobs.texts(main).contains("共计：0条"));
    }

    @Test
    public void tenantUnifiedPaymentOfARoomIsAnsweredUnpaidAndTheHouseTopUpsAreListed() {
        // The tenant's number appears as the mobile on the seeded house and meter, and it signs in
        // below, replacing the landlord's session.
        String tenant = "13900000021";
        // The landlord's house and its meter, under his uid (a bean's int uid holds no mobile number).
        server.put("Lock", record("houseId", "h1", "room", "301室", "uid", "7", "type", "TF", "startPayMoney", "50",
                "realname", "赵六", "mobile", tenant, "renterId", "5", "reType", "1", "unitPrice", "800", "duration", "1",
                "city", "广东省,深圳市,南山区", "address", "科技路2号"));
        server.put("Ammeter", record("idno", "A1", "device", "D-1", "title", "301电表", "uid", "7", "houseId", "h1",
                "hasUnify", "1", "battery", "00012345", "realname", "赵六", "mobile", tenant));
        // A by-hand collection of 40 for the house, which the records screen must total.
        server.put("LockUnifyFinance", record("houseId", "h1", "uid", "7", "title", "301室", "type", "手工收款", "money", "40"));
        Jobs.signIn(server, tenant);
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(1).select();
        Jobs.settle();
        Fragment payment = main.getSupportFragmentManager().getFragments().stream()
                .filter(com.belronor.ui.fragment.PaymentFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        AdapterView<?> meters = grid(payment.getView().findViewById(R.id.pullone));
        // A row view is built from the adapter for position 0 (the seeded meter) and clicked,
        // which opens the unified payment screen.
        Jobs.click(meters.getAdapter().getView(0, null, meters));
        Activity unify = Jobs.next(main);
        assertTrue(unify instanceof UserUnifyPay);
        assertTrue(Jobs.texts(unify), Jobs.texts(unify).contains("301室"));
        Jobs.type(unify, R.id.tv_money, "30");
        Jobs.click(unify, R.id.tv_button);
        // 30 is below startPayMoney 50, so the expected toast is the resource text with its "[0]"
        // placeholder replaced by "50".
        assertEquals(unify.getString(R.string.zb_cifangjianshebeichongzhijinerbushaoyuyuan).replace("[0]", "50"), Jobs.toast());
        Jobs.type(unify, R.id.tv_money, ".");
        Jobs.click(unify, R.id.tv_button);
        assertEquals(unify.getString(R.string.zb_qingshuruchongzhijiner), Jobs.toast());
        // 60 passes the minimum, so the order reaches the server and is answered unpaid.
        Jobs.type(unify, R.id.tv_money, "60");
        Jobs.click(unify, R.id.tv_button);
        assertEquals("未支付：本服务不收款", Jobs.toast());
        // The button is enabled again after the refusal, so the order can be retried.
        assertTrue(unify.findViewById(R.id.tv_button).isEnabled());

        Jobs.click(unify, R.id.tv_finance);
        Activity records = Jobs.next(unify);
        // The house's records total the seeded 40.
        assertTrue(Jobs.texts(records), Jobs.texts(records).contains("共计：￥40"));

        Jobs.click(unify, R.id.tv_go_relet);
        Activity rent = Jobs.next(unify);
        // The rent renewal page opens for the same room.
        assertTrue(rent instanceof UserLockPay);
        assertTrue(Jobs.texts(rent), Jobs.texts(rent).contains("301室"));
        Jobs.click(rent, R.id.tv_plus);
        Jobs.click(rent, R.id.tv_button);
        assertEquals("未支付：本服务不收款", Jobs.toast());
        // A refused renewal leaves the page open.
        assertFalse(rent.isFinishing());
        // A renewal the server refused can be ordered again.
        assertTrue(rent.findViewById(R.id.tv_button).isEnabled());
        // A count whose unit was cut short goes on from the last count.
        Jobs.type(rent, R.id.tv_month, "2个");
        Jobs.click(rent, R.id.tv_plus);
        // The unit is written out in full again as "3个月".
        assertEquals("3个月", ((TextView) rent.findViewById(R.id.tv_month)).getText().toString());
        // The months typed are the ones ordered: thirteen is more than a renewal takes.
        Jobs.type(rent, R.id.tv_month, "13");
        Jobs.click(rent, R.id.tv_button);
        // The expected toast is the resource text with its "[1]" placeholder replaced by "1".
        assertEquals(rent.getString(R.string.zb_xufeiyueshuzai1dao12geyuezhijian).replace("[1]", "1"), Jobs.toast());
    }

    @Test
    public void landlordCollectsAUnifiedPaymentByHandIntoTheHouseBalanceAndSetsTheFirstTopUp() {
        // A house and its meter owned by the signed-in landlord; no tenant is checked in.
        server.put("Lock", record("houseId", "h1", "room", "302室", "uid", LANDLORD, "type", "TF"));
        server.put("Ammeter", record("idno", "A1", "device", "D-1", "uid", LANDLORD, "houseId", "h1", "battery", "00000000"));
        // The device screen is built directly with the houseId of the seeded house.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LandlordLockControlSbgl.class).putExtra("houseId", "h1");
        Activity devices = Robolectric.buildActivity(LandlordLockControlSbgl.class, open).setup().get();
        Jobs.settle();

        Jobs.click(devices, R.id.tv_tfsz);
        Activity setting = Jobs.next(devices);
        Jobs.type(setting, R.id.tv_start_pay_money, "100");
        // With only the first top-up amount filled in, the second field's toast stops the save.
        Jobs.click(setting, R.id.tv_button);
        assertEquals(setting.getString(R.string.zb_duanxincuijiaojinershezhibunengdiyu1yuan), Jobs.toast());
        Jobs.type(setting, R.id.tv_under_balance, "10");
        Jobs.click(setting, R.id.tv_button);
        // The server keeps the saved amount as the string "100" on the house's Lock record.
        assertEquals("100", server.records("Lock").get(0).get("startPayMoney"));

        // The by-hand collection button is visible to the house's landlord.
        assertTrue(devices.findViewById(R.id.tv_sgsk).isShown());
        Jobs.click(devices, R.id.tv_sgsk);
        Activity manual = Jobs.next(devices);
        Jobs.click(manual, R.id.tv_button);
        assertEquals(manual.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        // A lone "." is refused with the same toast as an empty amount.
        Jobs.type(manual, R.id.tv_money, ".");
        Jobs.click(manual, R.id.tv_button);
        assertEquals(manual.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(manual, R.id.tv_money, "120");
        Jobs.click(manual, R.id.tv_button);
        // A valid amount closes the form and adds a LockUnifyFinance record whose money is "120".
        assertTrue(manual.isFinishing());
        List<Map<String, Object>> collected = server.records("LockUnifyFinance");
        assertEquals("120", collected.get(0).get("money"));

        Jobs.click(devices, R.id.tv_czjl);
        Activity records = Jobs.next(devices);
        assertTrue(Jobs.texts(records), Jobs.texts(records).contains("共计：￥120"));
        // The row: title, an empty note, payer (no tenant checked in: the landlord's account), money.
        assertTrue(Jobs.texts(records), Jobs.texts(records).contains("[手工收款]302室  充值人：" + LANDLORD + "(" + LANDLORD + ") ￥120"));
        Jobs.click(devices, R.id.tv_sgsk);
        // Opening the collection form again shows 120 as the house's current balance.
        assertEquals("120", ((TextView) Jobs.next(devices).findViewById(R.id.tv_sum_excess_price)).getText().toString());
    }

    @Test
    public void staffCollectForTheirLandlordByHand() {
        server.put("Lock", record("houseId", "h1", "room", "303室", "uid", LANDLORD, "type", "TF"));
        server.put("Ammeter", record("idno", "A1", "device", "D-1", "uid", LANDLORD, "houseId", "h1", "battery", "00000000"));
        // The staff member works for the landlord and has manual set to "1"; he signs in next.
        server.put("Staff", record("ygId", "s1", "mobile", "13700000022", "uid", LANDLORD, "type", "管理员", "manual", "1"));
        Jobs.signIn(server, "13700000022");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StaffLockControlSbgl.class).putExtra("houseId", "h1");
        Activity devices = Robolectric.buildActivity(StaffLockControlSbgl.class, open).setup().get();
        Jobs.settle();
        // The by-hand collection button is also visible to this staff member.
        assertTrue(devices.findViewById(R.id.tv_sgsk).isShown());
        Jobs.click(devices, R.id.tv_sgsk);
        Activity manual = Jobs.next(devices);
        Jobs.type(manual, R.id.tv_money, ".");
        Jobs.click(manual, R.id.tv_button);
        assertEquals(manual.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(manual, R.id.tv_money, "80");
        Jobs.click(manual, R.id.tv_button);
        // The money is booked under the landlord's uid, not the staff member's, so the landlord's
        // records count it.
        assertEquals(LANDLORD, server.records("LockUnifyFinance").get(0).get("uid"));
        Jobs.click(devices, R.id.tv_czjl);
        Activity records = Jobs.next(devices);
        assertTrue(Jobs.texts(records), Jobs.texts(records).contains("共计：￥80"));
    }

    @Test
    public void dataCardRenewalOfChosenMetersIsAnsweredUnpaid() {
        // A notice with show "1" makes the landlord home tab show its marquee, which is the entry
        // to the card renewal list.
        server.put("SiteNotice", record("show", "1", "first", "0", "text", "流量卡即将到期，请及时续费"));
        server.put("Village", record("villageId", "v1", "title", "阳光小区", "uid", LANDLORD));
        server.put("Ammeter", record("idno", "A1", "device", "D-1", "title", "101电表", "villageId", "v1", "uid", LANDLORD, "cardno", "8986001", "cardEndTime", "2025-01-01"));
        server.put("Ammeter", record("idno", "A2", "device", "D-2", "title", "102电表", "villageId", "v1", "uid", LANDLORD, "cardno", "8986002", "cardEndTime", "2025-02-01"));
        server.put("Gasmeter", record("idno", "G1", "device", "D-3", "title", "101气表", "villageId", "v1", "uid", LANDLORD, "cardno", "8986003", "cardEndTime", "2025-03-01"));
        Activity cards = from(LandlordFragment.class, R.id.tv_marquee);
        assertTrue(cards instanceof UserCardnoPayList);
        Jobs.click(cards, R.id.tv_next);
        // Going on with nothing chosen is refused with a toast.
        assertEquals(cards.getString(R.string.zb_qingxuanzeyaoxufeideshebei), Jobs.toast());
        // The select-all box for electricity meters chooses both seeded electricity meters but not
        // the gas meter.
        Jobs.click(cards, R.id.tv_checkd_all_ammeter_box);
        Jobs.click(cards, R.id.tv_next);
        Activity pay = Jobs.next(cards);
        assertTrue(pay instanceof UserCardnoPay);
        String shown = rowTexts(pay, R.id.tv_gridview);
        // A row reads the village title, then the meter title, then " 电表号：" and the meter number;
        // G1, the gas meter, is absent.
        assertTrue(shown, shown.contains("阳光小区101电表 电表号：A1") && shown.contains("阳光小区102电表") && !shown.contains("G1"));
        Jobs.click(pay, R.id.tv_button);
        assertEquals("未支付：本服务不收款", Jobs.toast());
        // The refused renewal starts no further screen.
        assertTrue(shadowOf(pay).peekNextStartedActivity() == null);
    }

    @Test
    public void wechatPayResultScreenShowsWhatWechatAnswered() {
        // Each of three WeChat error codes gives its own outcome: cancel shows the failure text,
        // ERR_COMM shows the error text, and ERR_SENT_FAILED just closes the screen.
        Activity cancelled = payResult(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(Jobs.texts(cancelled).contains(cancelled.getString(R.string.zb_zhifushibai)));
        Activity failed = payResult(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_COMM);
        assertTrue(Jobs.texts(failed).contains(failed.getString(R.string.zb_zhifuyichang)));
        Activity other = payResult(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_SENT_FAILED);
        assertTrue(other.isFinishing());
    }

    /** The result screen as the WeChat app opens it after a payment (its message, signed the SDK's way). */
    private static Activity payResult(int errCode) {
        // The PayResp is written into the extras with toBundle, so WXPayEntryActivity reads it as
        // it would read a reply from WeChat.
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.belronor.wxapi.WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX);
        // setup runs the activity through create, start and resume, and settle then lets it handle
        // the reply.
        Activity result = Robolectric.buildActivity(com.belronor.wxapi.WXPayEntryActivity.class, intent).setup().get();
        Jobs.settle();
        return result;
    }

    @Test
    public void accountRecordsOfIncomeAndExpenseAreEachUnderTheirTab() {
        // What came in and went out of the wallet is the server's record of payments and withdrawals.
        server.put("Finance", record("mobile", LANDLORD, "title", "租金到账", "money", "30.00", "balance", "30.00"));
        server.put("Finance", record("mobile", LANDLORD, "title", "提现", "money", "-20.00", "balance", "10.00"));
        Activity account = from(UcenterFragment.class, R.id.tv_account);
        Jobs.click(account, R.id.tv_finance);
        Activity finance = Jobs.next(account);
        StringBuilder shown = new StringBuilder();
        // For each of the three tabs, the tab's index is appended, then the title of every row.
        // "0提现租金到账1租金到账2提现" shows tab 0 listing both records newest first, tab 1 only the income
        // and tab 2 only the withdrawal.
        for (int tab = 0; tab < 3; tab++) {
            ((com.google.android.material.tabs.TabLayout) finance.findViewById(R.id.tabs)).getTabAt(tab).select();
            Jobs.settle();
            shown.append(tab);
            // The row count is read again on each pass because switching tabs refills the adapter.
            for (int i = 0; i < grid(finance.findViewById(R.id.pullone)).getAdapter().getCount(); i++) {
                shown.append(((TextView) row(finance, R.id.pullone, i).findViewById(R.id.tv_title)).getText());
            }
        }
        assertEquals("0提现租金到账1租金到账2提现", shown.toString());
    }

    /**
     * Starts a new main screen, finds the attached fragment of the given class, clicks the view
     * with the given id and returns the screen that opened; the test fails with AssertionError if
     * no such fragment is attached.
     */
    private Activity from(Class<? extends Fragment> tab, int id) {
        MainActivity main = Jobs.start();
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(fragment.getView().findViewById(id));
        return Jobs.next(main);
    }

    /**
     * Searches depth first and returns the first AdapterView found, which is the view itself if it
     * is one, or null if the tree holds none; pull-to-refresh views wrap their list this way.
     */
    private static AdapterView<?> grid(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> grid = grid(((ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    /**
     * Builds a fresh row view from the adapter with no view to reuse, so it is not the row drawn
     * on screen, but it carries the adapter's texts and click handlers.
     */
    private static View row(Activity list, int id, int i) {
        AdapterView<?> grid = grid(list.findViewById(id));
        return grid.getAdapter().getView(i, null, grid);
    }

    /** The texts of every row of a list, one after another. */
    private static String rowTexts(Activity list, int id) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid(list.findViewById(id)).getAdapter().getCount(); i++) {
            texts(row(list, id, i), shown);
        }
        return shown.toString();
    }

    /**
     * Appends the text of each TextView, depth first and each followed by a space; buttons and
     * edit fields are TextViews too, so their texts are included.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void expenseTabCountsItsRecords() {
        // What the account spent (meter deductions, renewals), as the server keeps it.
        server.put("Expend", record("mobile", LANDLORD, "money", "30", "note", "电费", "regdate", "2024-03-01"));
        server.put("Expend", record("mobile", LANDLORD, "money", "8", "note", "水费", "regdate", "2024-03-02"));
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(3).select();
        Jobs.settle();
        // Both seeded expenses are counted, and the note of one of them is shown.
        assertTrue(Jobs.texts(main), Jobs.texts(main).contains("共计：2条") && Jobs.texts(main).contains("水费"));
    }

    /**
     * Takes alternating keys and values, e.g. ("money", "40") gives {money=40}; an odd count runs
     * off the end of the array on its last key. LinkedHashMap keeps the order the fields were
     * given in, and every value is a String, so stored numbers are compared as strings such as
     * "100".
     */
    private static Map<String, Object> record(String... pairs) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            record.put(pairs[i], pairs[i + 1]);
        }
        return record;
    }
}
