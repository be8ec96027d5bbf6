/*
 * Checks the landlord's statement dashboards for electricity, water, gas and locks, plus
 * withdrawal paging and a tenant's monthly gas usage, by driving MainActivity under Robolectric in
 * the zh-rCN locale. setUp signs in the landlord and stores one village. Each test then seeds
 * records with record and putMeters, opens a hub tile and grid cell through hub, and follows
 * dashboard tiles into their lists with tile. The list helpers read the GridView through its
 * adapter, building each row afresh with getView. NOW, MONTH and LAST_MONTH come from the clock
 * when the class loads, so the seeded usage logs fall in the current and previous month.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.LandlordFragment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landlord's statements ("我的报表") of each hub: the dashboard's tiles and their lists, computed by the
 * stand-in from the meters, houses and tenants it keeps. Meters and houses are made by the meter and lock
 * jobs; their readings, usage logs and last contact come from the devices, so they are put in here.
 * Also the lists of one's own records: withdrawals, and a tenant's meter usage by month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StatementJobsTest {
    /**
     * Used both to sign in and as the uid on the landlord's records; the tests treat "t" followed
     * by this number as a valid token.
     */
    private static final String LANDLORD = "13800000010";
    /**
     * Seconds since the epoch, in the same unit as the seeded updateTime values. NOW - 3600 is an
     * hour old.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;
    /**
     * The first seven characters of the ISO date, that is year and month as yyyy-MM, to which
     * usage logs append a day.
     */
    private static final String MONTH = LocalDate.now(ZoneId.systemDefault()).toString().substring(0, 7);
    /**
     * minusMonths crosses into the previous year in January, so LAST_MONTH stays a valid yyyy-MM.
     */
    private static final String LAST_MONTH = LocalDate.now(ZoneId.systemDefault()).minusMonths(1).toString().substring(0, 7);

    private StandInServer server;

    @Before
    public void setUp() {
        server = Jobs.server();
        Jobs.signIn(server, LANDLORD);
        // Village v1 is owned by the landlord; the landlord's meters in putMeters point at it.
        server.put("Village", record("villageId", "v1", "title", "阳光小区", "uid", LANDLORD));
    }

    @Test
    public void electricityDashboardSumsAndCountsTheLandlordsMeters() {
        putMeters("Ammeter", "battery");
        Activity main = hub(R.id.tv_dianbiao, 3);
        assertTrue(main instanceof LandlordAmmeterStatementMain);
        // 120.5 + 30 = 150.5 from the landlord's two meters; the other landlord's 500 is left out.
        assertEquals("总用电\n150.5", text(main, R.id.tv_zyd));
        // Only meter 1 has a log this month (12.5); meter 3's 99 belongs to the other landlord.
        assertEquals("当月用电\n12.5", text(main, R.id.tv_yyd));
        assertEquals("总收入\n0.0", text(main, R.id.tv_zsr));
        assertEquals("月收入\n0.0", text(main, R.id.tv_ysr));
        assertEquals("电表总数\n2", text(main, R.id.tv_dbzs));
        // Only meter 1 has a tenant, and only meter 2, silent for an hour, counts as offline.
        assertEquals("入住用户\n1", text(main, R.id.tv_rzyh));
        assertEquals("离线电表\n1", text(main, R.id.tv_lxdb));
    }

    @Test
    public void electricityListsShowTheRowsBehindEachTile() {
        putMeters("Ammeter", "battery");
        Activity main = hub(R.id.tv_dianbiao, 3);

        Activity zyd = tile(main, R.id.tv_zyd);
        assertEquals("共计：150.5度", text(zyd, R.id.tv_bar));
        assertEquals(2, rows(zyd));
        assertTrue(shown(zyd).contains("阳光小区101室") && shown(zyd).contains("120.5度"));

        Activity yyd = tile(main, R.id.tv_yyd);
        assertEquals("共计：12.5度", text(yyd, R.id.tv_bar));
        assertEquals(1, rows(yyd));
        // Place 10 is the month before this one, where meter 2's log of 7 lies.
        month(yyd, 10);
        assertEquals("共计：7度", text(yyd, R.id.tv_bar));
        assertTrue(shown(yyd).contains("阳光小区102室"));

        Activity zsr = tile(main, R.id.tv_zsr);
        assertEquals("共计：￥0", text(zsr, R.id.tv_bar));
        assertEquals(0, rows(zsr));
        // No payments are seeded, so the income list is empty and shows its nodata view.
        assertEquals(View.VISIBLE, zsr.findViewById(R.id.nodata).getVisibility());
        Activity ysr = tile(main, R.id.tv_ysr);
        assertEquals("共计：￥0", text(ysr, R.id.tv_bar));

        Activity dbzs = tile(main, R.id.tv_dbzs);
        assertEquals("共计：2个", text(dbzs, R.id.tv_bar));
        Jobs.type(dbzs, R.id.tv_keyword, "102");
        Jobs.click(dbzs, R.id.tv_search);
        assertEquals("共计：1个", text(dbzs, R.id.tv_bar));
        assertEquals(1, rows(dbzs));
        Jobs.type(dbzs, R.id.tv_keyword, "无此表");
        Jobs.click(dbzs, R.id.tv_search);
        assertEquals(0, rows(dbzs));

        Activity rzyh = tile(main, R.id.tv_rzyh);
        assertEquals("共计：1个", text(rzyh, R.id.tv_bar));
        assertTrue(shown(rzyh).contains("张三") && shown(rzyh).contains("13900000001"));
        // The call button must start a dial intent for the tenant's number, not place the call
        // itself.
        Jobs.click(row(rzyh, 0).findViewById(R.id.tv_call));
        Intent dial = shadowOf(rzyh).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        Activity lxdb = tile(main, R.id.tv_lxdb);
        assertEquals("共计：1个", text(lxdb, R.id.tv_bar));
        Jobs.click(row(lxdb, 0));
        Intent detail = shadowOf(lxdb).getNextStartedActivity();
        assertEquals(LandlordAmmeterDetail.class.getName(), detail.getComponent().getClassName());
        // "D-" + "AM" (the first two letters of "Ammeter", upper-cased) + "-2" names the offline
        // meter.
        assertEquals("D-AM-2", detail.getStringExtra("device"));
    }

    @Test
    public void aPullUpAnsweredWithAFailureIsAskedForAgain() throws Exception {
        for (int i = 10; i < 34; i++) {
            // Twenty-four ammeters (10 to 33), four more than the first page of 20.
            server.put("Ammeter", record("idno", "" + i, "device", "D-AM-" + i, "title", i + "室", "villageId", "v1", "uid", LANDLORD));
        }
        Activity dbzs = tile(hub(R.id.tv_dianbiao, 3), R.id.tv_dbzs);
        assertEquals(20, rows(dbzs));
        String token = com.belronor.ui.utils.MyCache.getParm(dbzs, "token");
        // An unknown token makes the next pull-up fail; the real token is put back before
        // retrying.
        com.belronor.ui.utils.MyCache.setParm(dbzs, "token", "lapsed");
        Jobs.pull(dbzs, false);
        com.belronor.ui.utils.MyCache.setParm(dbzs, "token", token);
        Jobs.pull(dbzs, false);
        // The retry must fetch the same second page, giving 20 + 4 = 24 rows.
        assertEquals(24, rows(dbzs));
    }

    /** Signs the app's next requests with the given token ("lapsed": one the server no longer knows). */
    private static void token(Activity screen, String token) {
        com.belronor.ui.utils.MyCache.setParm(screen, "token", token);
    }

    @Test
    public void withdrawalsPageOnAfterFailedPullsAndShowSuccessesPlain() throws Exception {
        for (int i = 0; i < 25; i++) {
            server.put("Withdraw", record("mobile", LANDLORD, "type", "alipay", "regdate", "2024-01-" + (i + 1),
                    "state", i % 2 == 0 ? "1" : "2", "money", "10"));
        }
        MainActivity main = Jobs.start();
        androidx.fragment.app.Fragment ucenter = main.getSupportFragmentManager().getFragments().stream()
                .filter(com.belronor.ui.fragment.UcenterFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(ucenter.getView().findViewById(R.id.tv_account));
        Activity account = Jobs.next(main);
        Jobs.click(account, R.id.tv_withdraw1);
        Activity withdrawals = Jobs.next(account);
        assertEquals(20, rows(withdrawals));

        // A failed pull-up asks for the same page again next time.
        token(withdrawals, "lapsed");
        Jobs.pull(withdrawals, false);
        token(withdrawals, "t" + LANDLORD);
        Jobs.pull(withdrawals, false);
        assertEquals(25, rows(withdrawals));

        // A failed pull-down leaves no rows behind that the grid still draws and scrolls to.
        token(withdrawals, "lapsed");
        Jobs.pull(withdrawals, true);
        grid(withdrawals).scrollListBy(2000);
        Jobs.settle();
        token(withdrawals, "t" + LANDLORD);
        Jobs.pull(withdrawals, true);
        // After the failed pull-down, a successful one must start again from the first page of 20.
        assertEquals(20, rows(withdrawals));

        // A successful withdrawal drawn in the row that showed a failed one is neither struck through nor italic.
        GridView grid = grid(withdrawals);
        View failed = grid.getAdapter().getView(1, null, grid);
        TextView money = grid.getAdapter().getView(0, failed, grid).findViewById(R.id.tv_money);
        // Zero means the strike-through flag is cleared when the recycled view is rebound.
        assertEquals(0, money.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue(!money.getTypeface().isItalic());
    }

    @Test
    public void aTenantsGasUsagePicksAMonthAfterAFailedFirstAnswer() {
        String tenant = "13900000011";
        // The tenant signs in with his own mobile, and his gas meter carries the same mobile.
        Jobs.signIn(server, tenant, "11");
        server.put("Gasmeter", record("gasmeterId", "G0001", "device", "G0001", "idno", "G0001", "uid", "19", "villageId", "v1",
                "title", "表G0001", "stere", "00012345", "realname", "张三", "mobile", tenant));
        server.put("GasmeterUselog", record("device", "G0001", "days", MONTH + "-01", "stere", "1000"));
        server.put("GasmeterUselog", record("device", "G0001", "days", LAST_MONTH + "-28", "stere", "900"));
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(1).select();
        Jobs.settle();
        androidx.fragment.app.Fragment payment = main.getSupportFragmentManager().getFragments().stream()
                .filter(com.belronor.ui.fragment.PaymentFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        ((com.google.android.material.tabs.TabLayout) payment.getView().findViewById(R.id.tabs)).getTabAt(2).select();
        Jobs.settle();
        GridView meters = find(payment.getView().findViewById(R.id.pullthree));
        Jobs.click(meters.getAdapter().getView(0, null, meters));
        Activity pay = Jobs.next(main);

        // The lapsed token makes the usage screen's first request fail; the tenant's token is
        // restored on the pay screen before a month is picked.
        token(pay, "lapsed");
        Jobs.click(pay, R.id.tv_uselog);
        Activity uselog = Jobs.next(pay);
        token(pay, "t" + tenant);
        month(uselog, 10);
        android.webkit.WebView web = uselog.findViewById(R.id.tv_webview);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // The test treats a WebViewClient on the web view as the sign that the picked month was
        // requested.
        assertTrue("the picked month was not asked for", client != null);
        // The device's browser has loaded the chart page.
        client.onPageFinished(web, "file:///android_asset/index.html");
        Jobs.settle();
        assertTrue(Jobs.texts(uselog), Jobs.texts(uselog).contains("总用气量:1方"));
    }

    @Test
    public void waterDashboardAndListsShowTheLandlordsWatermeters() {
        putMeters("Watermeter", "tonnage");
        // The same helper opens a different hub tile and cell; cell 3 of rb_gridview is used
        // again.
        Activity main = hub(R.id.tv_shuibiao, R.id.rb_gridview, 3);
        assertTrue(main instanceof LandlordWatermeterStatementMain);
        assertEquals("总用水 150.5 当月用水 12.5 总收入 0.0 月收入 0.0 水表总数 2 入住用户 1 离线水表 1",
                tiles(main, R.id.tv_zys, R.id.tv_yys, R.id.tv_zsr, R.id.tv_ysr, R.id.tv_sbzs, R.id.tv_rzyh, R.id.tv_lxsb));
        assertEquals("共计：150.5吨 共计：12.5吨 共计：￥0 共计：￥0 共计：2个 共计：1个 共计：1个",
                bars(main, R.id.tv_zys, R.id.tv_yys, R.id.tv_zsr, R.id.tv_ysr, R.id.tv_sbzs, R.id.tv_rzyh, R.id.tv_lxsb));
        Activity zys = tile(main, R.id.tv_zys);
        assertTrue(shown(zys).contains("阳光小区101室") && shown(zys).contains("120.5吨"));
        // Row 1 is expected to open meter 1, "D-WA-1" for "Watermeter".
        Jobs.click(row(zys, 1));
        assertEquals("D-WA-1", shadowOf(zys).getNextStartedActivity().getStringExtra("device"));
    }

    @Test
    public void gasDashboardAndListsShowTheLandlordsGasmeters() {
        putMeters("Gasmeter", "stere");
        Activity main = hub(R.id.tv_ranqibiao, R.id.rb_gridview, 3);
        assertTrue(main instanceof LandlordGasmeterStatementMain);
        assertEquals("总用气 150.5 当月用气 12.5 总收入 0.0 月收入 0.0 气表总数 2 入住用户 1 离线气表 1",
                tiles(main, R.id.tv_zyq, R.id.tv_yyq, R.id.tv_zsr, R.id.tv_ysr, R.id.tv_qbzs, R.id.tv_rzyh, R.id.tv_lxqb));
        assertEquals("共计：150.5方 共计：12.5方 共计：￥0 共计：￥0 共计：2个 共计：1个 共计：1个",
                bars(main, R.id.tv_zyq, R.id.tv_yyq, R.id.tv_zsr, R.id.tv_ysr, R.id.tv_qbzs, R.id.tv_rzyh, R.id.tv_lxqb));
        Activity yyq = tile(main, R.id.tv_yyq);
        assertTrue(shown(yyq).contains("阳光小区101室") && shown(yyq).contains("12.5方"));
    }

    @Test
    public void lockDashboardAndListsShowTheLandlordsHousesAndTenants() {
        server.put("Lock", record("houseId", "h1", "room", "201", "address", "科技路1号", "city", "广东省,深圳市,南山区", "uid", LANDLORD,
                "realname", "张三", "mobile", "13900000001"));
        server.put("Lock", record("houseId", "h2", "room", "202", "address", "科技路1号", "city", "广东省,深圳市,南山区", "uid", LANDLORD));
        // House h3 belongs to uid 999 and must be left out of every figure.
        server.put("Lock", record("houseId", "h3", "room", "别家", "address", "x", "city", "a,b,c", "uid", "999"));
        server.put("LockUser", record("renterId", "r1", "houseId", "h2", "realname", "王五", "mobile", "13900000005", "uid", LANDLORD));
        // A co-tenant added by his mobile alone goes by the name of his account.
        server.put("Account", record("uid", "66", "mobile", "13900000006", "nickname", "李四"));
        // This co-tenant has only a mobile; the matching Account supplies the name shown.
        server.put("LockUser", record("renterId", "r2", "houseId", "h1", "mobile", "13900000006", "uid", LANDLORD));
        Activity main = hub(R.id.tv_zhinengsuo, R.id.rb_gridview1, 0);
        assertTrue(main instanceof LandlordLockStatementMain);
        // Two houses of the landlord. Tenants: the occupant of h1 plus the two lock users, three
        // in all.
        assertEquals("房间总数 2 入住用户 3 总收入 0.0 月收入 0.0", tiles(main, R.id.tv_fjzs, R.id.tv_rzyh, R.id.tv_zsr, R.id.tv_ysr));
        assertEquals("共计：2个 共计：3个 共计：￥0 共计：￥0", bars(main, R.id.tv_fjzs, R.id.tv_rzyh, R.id.tv_zsr, R.id.tv_ysr));
        Activity fjzs = tile(main, R.id.tv_fjzs);
        // The city's comma-separated parts are shown joined without commas, followed by the
        // address.
        assertTrue(shown(fjzs).contains("广东省深圳市南山区科技路1号"));
        Activity rzyh = tile(main, R.id.tv_rzyh);
        assertTrue(shown(rzyh).contains("202"));
        StringBuilder tenants = new StringBuilder();
        for (int i = 0; i < rows(rzyh); i++) {
            tenants.append(((TextView) row(rzyh, i).findViewById(R.id.tv_realname)).getText()).append(' ')
                    .append(((TextView) row(rzyh, i).findViewById(R.id.tv_mobile)).getText()).append('|');
        }
        // The expected order: the house occupant first, then the lock users.
        assertEquals("张三 13900000001|李四 13900000006|王五 13900000005|", tenants.toString());
        Jobs.click(row(rzyh, 2));
        // The row for the lock user of h2 opens the detail of house h2.
        assertEquals("h2", shadowOf(rzyh).getNextStartedActivity().getStringExtra("houseId"));
    }

    /** Two meters of the landlord (one with a tenant, one not heard from for an hour) and one of another landlord. */
    private void putMeters(String kind, String reading) {
        // For example "Watermeter" gives "D-WA-", so the devices are D-WA-1, D-WA-2 and D-WA-3.
        String prefix = "D-" + kind.substring(0, 2).toUpperCase() + "-";
        server.put(kind, record("idno", "1", "device", prefix + "1", "title", "101室", "villageId", "v1", "uid", LANDLORD,
                reading, "120.5", "updateTime", String.valueOf(NOW), "realname", "张三", "mobile", "13900000001"));
        server.put(kind, record("idno", "2", "device", prefix + "2", "title", "102室", "villageId", "v1", "uid", LANDLORD,
                reading, "30", "updateTime", String.valueOf(NOW - 3600)));
        // No villageId and another uid: this meter must appear in none of the landlord's figures.
        server.put(kind, record("idno", "3", "device", prefix + "3", "title", "别家", "uid", "999",
                reading, "500", "updateTime", String.valueOf(NOW), "realname", "李四"));
        // One log this month for meter 1 and one last month for meter 2; meter 3's log belongs to
        // the other landlord.
        server.put(kind + "Uselog", record("device", prefix + "1", "days", MONTH + "-01", reading, "12.5"));
        server.put(kind + "Uselog", record("device", prefix + "2", "days", LAST_MONTH + "-03", reading, "7"));
        server.put(kind + "Uselog", record("device", prefix + "3", "days", MONTH + "-01", reading, "99"));
    }

    /** The landlord tab's hub tile, then the grid cell of the hub. */
    private static Activity hub(int tile, int cell) {
        return hub(tile, R.id.rb_gridview, cell);
    }

    /**
     * Starts MainActivity, clicks the tile on LandlordFragment, then clicks a grid cell of the
     * hub. The cell's view is built afresh and passed with position and id both equal to cell.
     */
    private static Activity hub(int tile, int gridId, int cell) {
        MainActivity main = Jobs.start();
        LandlordFragment landlord = (LandlordFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(LandlordFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(landlord.getView().findViewById(tile));
        // The activity that the tile click started.
        Activity hub = Jobs.next(main);
        GridView grid = hub.findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        // The statement dashboard that the cell opened.
        return Jobs.next(hub);
    }

    private static Activity tile(Activity main, int id) {
        Jobs.click(main, id);
        return Jobs.next(main);
    }

    /** The dashboard's tiles, label and figure, one after another. */
    private static String tiles(Activity main, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // A tile's text is its label and figure on two lines; for example "总用水\n150.5" becomes
            // "总用水 150.5".
            shown.append(shown.length() == 0 ? "" : " ").append(text(main, id).replace('\n', ' '));
        }
        return shown.toString();
    }

    /** The total that each tile's list shows in its bar. */
    private static String bars(Activity main, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // Opens each tile's list from the same dashboard in turn and reads its total bar.
            shown.append(shown.length() == 0 ? "" : " ").append(text(tile(main, id), R.id.tv_bar));
        }
        return shown.toString();
    }

    /** Picks the month at the given place of the twelve shown (11 is this month). */
    private static void month(Activity list, int place) {
        ViewGroup months = list.findViewById(R.id.tv_chose_month);
        // The cell is built afresh from the adapter, not taken from the screen, and its checkbox
        // is checked directly.
        View cell = ((AdapterView<?>) months).getAdapter().getView(place, null, months);
        ((android.widget.CheckBox) cell.findViewById(R.id.tv_month_cb)).setChecked(true);
        // Lets the request for the picked month and its reply run before the caller reads the
        // list.
        Jobs.settle();
    }

    private static int rows(Activity list) {
        // Counts the adapter's items, so rows that would be off screen count too.
        return grid(list).getAdapter().getCount();
    }

    private static View row(Activity list, int i) {
        GridView grid = grid(list);
        // A null convertView makes the adapter build a new view bound to row i.
        return grid.getAdapter().getView(i, null, grid);
    }

    private static GridView grid(Activity list) {
        // pullone may be the grid itself or a container holding it.
        return find(list.findViewById(R.id.pullone));
    }

    /**
     * Depth-first search that returns the first GridView found, or null if there is none.
     */
    private static GridView find(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView grid = find(((ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    /** The texts of every row of the list, one after another. */
    private static String shown(Activity list) {
        // Gathers the text of every row, with each TextView's text followed by a space.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            texts(row(list, i), shown);
        }
        return shown.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> record(String... pairs) {
        Map<String, Object> record = new LinkedHashMap<>();
        // Reads keys and values in pairs; an odd number of arguments throws on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            record.put(pairs[i], pairs[i + 1]);
        }
        return record;
    }
}
