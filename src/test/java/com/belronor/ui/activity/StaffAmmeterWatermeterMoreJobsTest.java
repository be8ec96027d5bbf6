/*
 * Covers the staff meter screens beyond listing: replacing a meter, hand payments, edits,
 * automatic cut-off, tenant check-in and check-out, pooled main meters, record lists, and a detail
 * tapped before its data arrives. @Before puts a landlord with two villages and a staff post whose
 * manual field is "1", then signs in. Most tests build their meter through detail, which installs
 * it into 阳光小区 from the staff list and opens its row. Other tests write prepared meters and
 * records straight into the server with put. record reads stored fields back by device number, and
 * dialogMessage reads the latest Robolectric dialog.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.stub.StandInServer;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.UcenterFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StaffAmmeterWatermeterMoreJobsTest {
    /**
     * Landlord uid; put writes it into any record that gives no uid of its own.
     */
    private static final String LANDLORD = "63";
    private static final String STAFF = "13900000063";
    private StandInServer server;

    @Before
    public void signInAsStaff() {
        server = Jobs.server();
        // The landlord, his villages and his staff post (taking payments by hand) are made by other jobs.
        server.put("Account", new LinkedHashMap<>(Map.of("uid", LANDLORD, "mobile", "13800000063")));
        // manual "1" decides where top-up goes: in the house-bound test, a post without it is sent
        // to UserAmmeterPay instead of the staff hand-payment screen.
        server.put("Staff", new LinkedHashMap<>(Map.of("ygId", "6301", "uid", LANDLORD, "realname", "李员工", "mobile", STAFF,
                "type", "管理员", "manual", "1")));
        // Village 6311 is where detail installs every meter; 6312 is the target when the edit
        // tests move a meter.
        village("6311", "阳光小区");
        village("6312", "翠苑小区");
        Jobs.signIn(server, STAFF, "64");
    }

    /**
     * The address is built from the id, so 6311 gives 文三路6311号 and the two villages' addresses
     * differ.
     */
    private void village(String id, String title) {
        server.put("Village", new LinkedHashMap<>(Map.of("villageId", id, "uid", LANDLORD, "title", title,
                "city", "浙江省,杭州市,西湖区", "address", "文三路" + id + "号")));
    }

    /** Opens a staff row of the personal-centre tab. */
    private static <T extends Activity> T staffRow(int id) {
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(4).select();
        Jobs.settle();
        Fragment ucenter = main.getSupportFragmentManager().getFragments().stream()
                .filter(UcenterFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(ucenter.getView().findViewById(id));
        return Jobs.next(main);
    }

    /** A meter installed by number from the staff list of its kind into 阳光小区 and opened from its row. */
    private static <T extends Activity> T detail(int staffRow, String device, String title) {
        // Each call reaches the list again through staffRow, so a test can build an ammeter detail
        // and then a watermeter detail one after the other.
        Activity list = staffRow(staffRow);
        Jobs.click(list, R.id.tv_add);
        LandlordAmmeterJobsTest.sheet(1);
        Activity add = Jobs.next(list);
        Jobs.type(add, R.id.tv_device, device);
        Jobs.click(add, R.id.tv_button);
        Activity install = Jobs.next(add);
        LandlordAmmeterJobsTest.pickVillage(install, R.id.tv_village_title, "阳光小区");
        Jobs.type(install, R.id.tv_title, title);
        // Every meter made here gets unit price 1.
        Jobs.type(install, R.id.tv_unit_price, "1");
        Jobs.click(install, R.id.tv_button);
        assertTrue(Jobs.toast(), install.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        Jobs.settle();
        // Row 0 is taken to be the meter just installed; in each test that calls detail, that
        // meter is the only one of its kind present at this point.
        Jobs.click(LandlordAmmeterJobsTest.row(list.findViewById(android.R.id.content), 0));
        return Jobs.next(list);
    }

    /**
     * Returns the first record of the entity whose device equals the given number, or null if
     * there is none, which the replace test uses to show that an old meter is gone.
     */
    private Map<String, Object> record(String entity, String device) {
        return server.records(entity).stream().filter(m -> device.equals(m.get("device"))).findFirst().orElse(null);
    }

    /**
     * Fields come as name/value pairs, so an odd count makes fields[i + 1] run past the end and
     * throw. For example ("Lock", "houseId", "6361") stores houseId=6361. putIfAbsent keeps a uid
     * given in fields and otherwise adds LANDLORD.
     */
    private void put(String entity, String... fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            record.put(fields[i], fields[i + 1]);
        }
        record.putIfAbsent("uid", LANDLORD);
        server.put(entity, record);
    }

    @Test
    public void replaceAnAmmeterAndAWatermeterByTypingTheNewNumber() {
        StaffAmmeterDetail ammeter = detail(R.id.tv_staff_ammeter, "300000000011", "111室");
        // tv_ghdb opens a sheet; option 1 leads to the change screen where the new number is
        // typed.
        Jobs.click(ammeter, R.id.tv_ghdb);
        LandlordAmmeterJobsTest.sheet(1);
        StaffAmmeterChange change = Jobs.next(ammeter);
        // A four-digit number is refused with a toast, and the same screen takes a second try with
        // twelve digits.
        Jobs.type(change, R.id.tv_device, "3000");
        Jobs.click(change, R.id.tv_button);
        assertEquals(change.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        Jobs.type(change, R.id.tv_device, "300000000012");
        Jobs.click(change, R.id.tv_button);
        assertTrue(Jobs.toast(), change.isFinishing());
        // The new device takes over the title 111室, and the old device number no longer has a
        // record.
        assertEquals("111室", record("Ammeter", "300000000012").get("title"));
        assertEquals(null, record("Ammeter", "300000000011"));

        // The watermeter replacement follows the same path through tv_ghsb, and the new meter
        // keeps the title 211室.
        StaffWatermeterDetail water = detail(R.id.tv_staff_watermeter, "400000000011", "211室");
        Jobs.click(water, R.id.tv_ghsb);
        LandlordAmmeterJobsTest.sheet(1);
        StaffWatermeterChange changeWater = Jobs.next(water);
        Jobs.type(changeWater, R.id.tv_device, "400000000012");
        Jobs.click(changeWater, R.id.tv_button);
        assertTrue(Jobs.toast(), changeWater.isFinishing());
        assertEquals("211室", record("Watermeter", "400000000012").get("title"));
    }

    @Test
    public void ammeterManualTopUpEditAndAutoPowerOffAreKept() {
        StaffAmmeterDetail detail = detail(R.id.tv_staff_ammeter, "300000000021", "121室");
        // An empty amount on the hand-payment screen is refused; 40 is then stored as the meter's
        // money.
        Jobs.click(detail, R.id.tv_sgsk);
        StaffAmmeterControlSgsk sgsk = Jobs.next(detail);
        assertTrue(Jobs.texts(sgsk), Jobs.texts(sgsk).contains("阳光小区121室"));
        Jobs.click(sgsk, R.id.tv_button);
        assertEquals(sgsk.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(sgsk, R.id.tv_money, "40");
        Jobs.click(sgsk, R.id.tv_button);
        assertTrue(Jobs.toast(), sgsk.isFinishing());
        assertEquals("40", record("Ammeter", "300000000021").get("money"));
        // Goes back to the detail so the next control can be opened from it.
        Jobs.back(detail, sgsk);

        Jobs.click(detail, R.id.tv_xgdb);
        StaffAmmeterControlXgdb xgdb = Jobs.next(detail);
        // A limit current of 81 is refused with a toast; 60 is accepted later, together with the
        // village and title change.
        Jobs.type(xgdb, R.id.tv_limit_currents, "81");
        Jobs.type(xgdb, R.id.tv_start_pay_money, "10");
        Jobs.type(xgdb, R.id.tv_under_balance, "5");
        Jobs.click(xgdb, R.id.tv_button);
        assertEquals(xgdb.getString(R.string.zb_dianliuxianzhizai1Adao80Azhijian), Jobs.toast());
        // The edit moves the meter to 翠苑小区 (6312) and renames it 122室, so after going back the
        // detail shows 翠苑小区122室.
        LandlordAmmeterJobsTest.pickVillage(xgdb, R.id.tv_village_title, "翠苑小区");
        Jobs.type(xgdb, R.id.tv_title, "122室");
        Jobs.type(xgdb, R.id.tv_unit_price, "1.2");
        Jobs.type(xgdb, R.id.tv_limit_currents, "60");
        Jobs.click(xgdb, R.id.tv_button);
        assertTrue(Jobs.toast(), xgdb.isFinishing());
        Jobs.back(detail, xgdb);
        Map<String, Object> meter = record("Ammeter", "300000000021");
        assertEquals("6312", meter.get("villageId"));
        assertEquals("60", meter.get("limitCurrents"));
        // The edit also leaves autoSmsState stored as "0".
        assertEquals("0", meter.get("autoSmsState"));
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("翠苑小区122室"));

        Jobs.click(detail, R.id.tv_zddd);
        StaffAmmeterControlZddd zddd = Jobs.next(detail);
        // An empty remaining reading is refused. The value 3, with the auto-off toggle clicked
        // once, stores underBattery 3 and autoOffState 1.
        Jobs.type(zddd, R.id.tv_under_battery, "");
        Jobs.click(zddd, R.id.tv_button);
        assertEquals(zddd.getString(R.string.zb_qingtianxiediyudushu), Jobs.toast());
        Jobs.type(zddd, R.id.tv_under_battery, "3");
        Jobs.click(zddd, R.id.tv_auto_off_state);
        Jobs.click(zddd, R.id.tv_button);
        assertTrue(Jobs.toast(), zddd.isFinishing());
        assertEquals("3", record("Ammeter", "300000000021").get("underBattery"));
        assertEquals("1", record("Ammeter", "300000000021").get("autoOffState"));
    }

    @Test
    public void ammeterTenantChecksInThenOutWithTheBalanceLeft() {
        StaffAmmeterDetail detail = detail(R.id.tv_staff_ammeter, "300000000031", "131室");
        Jobs.click(detail, R.id.tv_yhxg);
        StaffAmmeterControlYhxg yhxg = Jobs.next(detail);
        // Refund with nobody checked in only shows a dialog, which confirm dismisses.
        Jobs.click(yhxg, R.id.tv_button_refund);
        assertEquals(yhxg.getString(R.string.zb_wurenzhuangtaibunengtuifang), dialogMessage());
        LandlordAmmeterJobsTest.confirm();
        Jobs.type(yhxg, R.id.tv_realname, "张三");
        // A seven-digit mobile is refused; the eleven-digit 13900000131 is accepted and checks in
        // 张三.
        Jobs.type(yhxg, R.id.tv_mobile, "1390000");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals(yhxg.getString(R.string.zb_zukezhanghugeshibuzhengque), Jobs.toast());
        Jobs.type(yhxg, R.id.tv_mobile, "13900000131");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        assertEquals("张三", record("Ammeter", "300000000031").get("realname"));
        Jobs.back(detail, yhxg);
        Jobs.click(detail, R.id.tv_yhxg);
        yhxg = Jobs.next(detail);
        // The second refund takes two confirms. Afterwards the meter has no realname, and the name
        // is kept in the first AmmeterHistoryGuest record.
        Jobs.click(yhxg, R.id.tv_button_refund);
        LandlordAmmeterJobsTest.confirm();
        LandlordAmmeterJobsTest.confirm();
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        assertEquals(null, record("Ammeter", "300000000031").get("realname"));
        assertEquals("张三", server.records("AmmeterHistoryGuest").get(0).get("realname"));
    }

    @Test
    public void topUpOfAPostWithoutHandPaymentsAndCheckInOfAMeterBoundToAHouseGoElsewhere() {
        // Another post of the same landlord, which takes no payments by hand.
        server.put("Staff", new LinkedHashMap<>(Map.of("ygId", "6302", "uid", LANDLORD, "realname", "赵员工", "mobile", "13900000065",
                "type", "抄表员")));
        // Signs in again as the post of type 抄表员, which has no manual field; the following screens
        // act for this post.
        Jobs.signIn(server, "13900000065", "65");
        StaffAmmeterDetail detail = detail(R.id.tv_staff_ammeter, "300000000061", "161室");
        Jobs.click(detail, R.id.tv_sgsk);
        // Only the started intent is checked, naming UserAmmeterPay; that activity itself is not
        // driven.
        assertEquals(UserAmmeterPay.class.getName(),
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // A meter that the lock jobs bound to a house: its tenant is checked in at the house.
        put("Lock", "houseId", "6361", "villageId", "6311", "title", "162室");
        // The meter carries houseId 6361, the same as the Lock row above; this is what sends
        // tenant editing to the house screen.
        put("Ammeter", "device", "300000000062", "idno", "62", "villageId", "6311", "title", "162室", "pattern", "0", "pidno", "",
                "houseId", "6361", "currents", "0", "voltage", "0", "power", "0", "battery", "00000000", "unitPrice", "1");
        StaffAmmeterList list = staffRow(R.id.tv_staff_ammeter);
        // Searching 162室 picks out the prepared meter, although 161室, installed just before, is in
        // the same village.
        Jobs.type(list, R.id.tv_keyword, "162室");
        Jobs.click(list, R.id.tv_search);
        Jobs.click(LandlordAmmeterJobsTest.row(list.findViewById(android.R.id.content), 0));
        detail = Jobs.next(list);
        Jobs.click(detail, R.id.tv_yhxg);
        // tv_yhxg shows this dialog instead of the tenant screen; confirming opens StaffLockDetail
        // for the house titled 162室.
        assertEquals(detail.getString(R.string.zb_cishebeiyibangdingfangjianqingdaobangdingfangjiancaozuo), dialogMessage());
        LandlordAmmeterJobsTest.confirm();
        StaffLockDetail house = Jobs.next(detail);
        assertTrue(Jobs.texts(house), Jobs.texts(house).contains("162室"));
    }

    /**
     * Reads tv_message of the most recent dialog Robolectric has tracked, so it must be called
     * right after the step that shows that dialog.
     */
    private static String dialogMessage() {
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void watermeterManualTopUpEditAndLowTonnageCutOffAreKept() {
        StaffWatermeterDetail detail = detail(R.id.tv_staff_watermeter, "400000000021", "221室");
        Jobs.click(detail, R.id.tv_sgsk);
        StaffWatermeterControlSgsk sgsk = Jobs.next(detail);
        // An amount of 0 is refused with the same toast as an empty amount; 25 is then stored.
        Jobs.type(sgsk, R.id.tv_money, "0");
        Jobs.click(sgsk, R.id.tv_button);
        assertEquals(sgsk.getString(R.string.zb_qingtianxieshoukuanjiner), Jobs.toast());
        Jobs.type(sgsk, R.id.tv_money, "25");
        Jobs.click(sgsk, R.id.tv_button);
        assertTrue(Jobs.toast(), sgsk.isFinishing());
        assertEquals("25", record("Watermeter", "400000000021").get("money"));
        Jobs.back(detail, sgsk);

        Jobs.click(detail, R.id.tv_xgsb);
        StaffWatermeterControlXgsb xgsb = Jobs.next(detail);
        // A unit price of 0 is refused; 4.5 is stored along with the move to 翠苑小区 as 222室.
        Jobs.type(xgsb, R.id.tv_unit_price, "0");
        Jobs.click(xgsb, R.id.tv_button);
        assertEquals(xgsb.getString(R.string.zb_shuijiatianxiebuzhengque), Jobs.toast());
        LandlordAmmeterJobsTest.pickVillage(xgsb, R.id.tv_village_title, "翠苑小区");
        Jobs.type(xgsb, R.id.tv_title, "222室");
        Jobs.type(xgsb, R.id.tv_unit_price, "4.5");
        Jobs.click(xgsb, R.id.tv_button);
        assertTrue(Jobs.toast(), xgsb.isFinishing());
        Jobs.back(detail, xgsb);
        assertEquals("4.5", record("Watermeter", "400000000021").get("unitPrice"));
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("翠苑小区222室"));

        Jobs.click(detail, R.id.tv_zdds);
        StaffWatermeterControlZdds zdds = Jobs.next(detail);
        // With tonnage 2 and both the auto-off and auto-on toggles clicked, saving is refused.
        // Clicking auto-on a second time lets the save through, which stores underTonnage 2 and
        // autoOffState 1.
        Jobs.type(zdds, R.id.tv_under_tonnage, "2");
        Jobs.click(zdds, R.id.tv_auto_off_state);
        Jobs.click(zdds, R.id.tv_auto_on_state);
        Jobs.click(zdds, R.id.tv_button);
        assertEquals(zdds.getString(R.string.zb_tongshishezhizidongduanshuihezidongshangshuidunshubunenggaoyu0dun), Jobs.toast());
        Jobs.click(zdds, R.id.tv_auto_on_state);
        Jobs.click(zdds, R.id.tv_button);
        assertTrue(Jobs.toast(), zdds.isFinishing());
        assertEquals("2", record("Watermeter", "400000000021").get("underTonnage"));
        assertEquals("1", record("Watermeter", "400000000021").get("autoOffState"));
    }

    @Test
    public void watermeterTenantChecksInThenOutWithTheBalanceLeft() {
        StaffWatermeterDetail detail = detail(R.id.tv_staff_watermeter, "400000000031", "231室");
        Jobs.click(detail, R.id.tv_yhxg);
        StaffWatermeterControlYhxg yhxg = Jobs.next(detail);
        // An empty name is refused; 王五 with an eleven-digit mobile checks the tenant in.
        Jobs.type(yhxg, R.id.tv_realname, "");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertEquals(yhxg.getString(R.string.zb_qingtianxiexingming), Jobs.toast());
        Jobs.type(yhxg, R.id.tv_realname, "王五");
        Jobs.type(yhxg, R.id.tv_mobile, "13900000231");
        Jobs.click(yhxg, R.id.tv_button_edit);
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        Jobs.back(detail, yhxg);
        Jobs.click(detail, R.id.tv_yhxg);
        yhxg = Jobs.next(detail);
        // Check-out works as in the ammeter case: two confirms, realname cleared, and the name
        // kept in the first WatermeterHistoryGuest record.
        Jobs.click(yhxg, R.id.tv_button_refund);
        LandlordAmmeterJobsTest.confirm();
        LandlordAmmeterJobsTest.confirm();
        assertTrue(Jobs.toast(), yhxg.isFinishing());
        assertEquals(null, record("Watermeter", "400000000031").get("realname"));
        assertEquals("王五", server.records("WatermeterHistoryGuest").get(0).get("realname"));
    }

    @Test
    public void anAdminSetsAnAmmeterAsPooledFromItsDetail() {
        // Adds an account with hasAdmin "1" and token "tadmin"; the next line puts the same token
        // into MyCache under "token".
        server.put("Account", Map.of("uid", "64", "mobile", STAFF, "token", "tadmin", "hasAdmin", "1"));
        com.belronor.ui.utils.MyCache.setParm(org.robolectric.RuntimeEnvironment.getApplication(), "token", "tadmin");
        StaffAmmeterDetail ammeter = detail(R.id.tv_staff_ammeter, "300000000091", "191室");
        // One confirm sets hasPooled to "1", and the same button's text becomes the
        // zb_quxiaogongtan string.
        Jobs.click(ammeter, R.id.tv_swgt);
        LandlordAmmeterJobsTest.confirm();
        assertEquals("1", record("Ammeter", "300000000091").get("hasPooled"));
        assertEquals(ammeter.getString(R.string.zb_quxiaogongtan), ((android.widget.TextView) ammeter.findViewById(R.id.tv_swgt)).getText().toString());
    }

    @Test
    public void ammeterPooledMainMeterSharesByHandAmongTheMetersPickedThenLetsThemGo() {
        // Main meter idno 41 has pattern 2 and hasPooled "1"; meters 042 and 043 are ordinary, in
        // the same village, with empty pidno.
        put("Ammeter", "device", "300000000041", "idno", "41", "villageId", "6311", "title", "公摊表", "pattern", "2", "hasPooled", "1",
                "pidno", "", "houseId", "0", "currents", "0", "voltage", "0", "power", "0", "battery", "00000100", "unitPrice", "1", "unitPrice1", "0", "unitPrice2", "0");
        put("Ammeter", "device", "300000000042", "idno", "42", "villageId", "6311", "title", "141室", "pattern", "0",
                "pidno", "", "houseId", "0", "currents", "0", "voltage", "0", "power", "0", "battery", "00000010", "unitPrice", "1", "unitPrice1", "0", "unitPrice2", "0");
        put("Ammeter", "device", "300000000043", "idno", "43", "villageId", "6311", "title", "142室", "pattern", "0",
                "pidno", "", "houseId", "0", "currents", "0", "voltage", "0", "power", "0", "battery", "00000020", "unitPrice", "1", "unitPrice1", "0", "unitPrice2", "0");
        StaffAmmeterList list = staffRow(R.id.tv_staff_ammeter);
        Jobs.type(list, R.id.tv_keyword, "公摊表");
        Jobs.click(list, R.id.tv_search);
        Jobs.click(LandlordAmmeterJobsTest.row(list.findViewById(android.R.id.content), 0));
        StaffAmmeterDetail detail = Jobs.next(list);
        Jobs.click(detail, R.id.tv_yhxg);
        // On this main meter, tv_yhxg opens a sheet; option 0 leads to StaffAmmeterSelectPooled
        // for shares set by hand.
        LandlordAmmeterJobsTest.sheet(0);
        StaffAmmeterSelectPooled select = Jobs.next(detail);
        // Next with nothing picked is refused with a toast.
        Jobs.click(select, R.id.tv_next);
        assertEquals(select.getString(R.string.zb_qingxuanzeyaogongtandedianbiao), Jobs.toast());
        // The village's row picks its free meters (the main meter itself, pattern 2, stays out).
        Jobs.click(LandlordAmmeterJobsTest.row(select.findViewById(android.R.id.content), 0));
        Jobs.click(select, R.id.tv_next);
        StaffAmmeterSettingPooled setting = Jobs.next(select);
        // One row for each free meter picked: 042 and 043.
        assertEquals(2, LandlordAmmeterJobsTest.count(setting));
        // Saving before any share is typed is refused.
        Jobs.click(setting, R.id.tv_button);
        assertEquals(setting.getString(R.string.zb_dangedianbiaofentanbilibudexiaoyu1), Jobs.toast());
        // Worked shares: row 0 gets 99999999999 and is then overwritten with 60; row 1 gets 50, so
        // 60 + 50 = 110 is refused; row 1 then gets 40, and 60 + 40 = 100 saves.
        share(setting, 0, "99999999999");
        share(setting, 0, "60");
        share(setting, 1, "50");
        Jobs.click(setting, R.id.tv_button);
        assertEquals(setting.getString(R.string.zb_suoxuandianbiaofentanbilizonghebixuwei100), Jobs.toast());
        share(setting, 1, "40");
        Jobs.click(setting, R.id.tv_button);
        assertTrue(Jobs.toast(), setting.isFinishing());
        // Row 1 ended up on meter 042 (share 40) and row 0 on 043 (share 60); 042 takes the main
        // meter's idno 41 as pidno.
        assertEquals("41", record("Ammeter", "300000000042").get("pidno"));
        assertEquals("40", record("Ammeter", "300000000042").get("pooled"));
        assertEquals("60", record("Ammeter", "300000000043").get("pooled"));
        // On the pooled main meter, tv_zddd followed by one confirm releases the sub-meters and
        // leaves both pidno values empty.
        Jobs.click(detail, R.id.tv_zddd);
        LandlordAmmeterJobsTest.confirm();
        assertEquals("", record("Ammeter", "300000000042").get("pidno"));
        assertEquals("", record("Ammeter", "300000000043").get("pidno"));
    }

    /** Types a meter's share on the manual pooled setting. */
    private static void share(Activity setting, int position, String pooled) {
        ((android.widget.TextView) LandlordAmmeterJobsTest.row(setting.findViewById(android.R.id.content), position)
                .findViewById(R.id.tv_pooled)).setText(pooled);
    }

    @Test
    public void watermeterPooledMainMeterTakesSubMetersAutomatically() {
        // Main watermeter idno 441 with three candidates: 042 ordinary, 043 with pattern 1 and
        // tenant 赵六, and 045 with no pidno field at all.
        put("Watermeter", "device", "400000000041", "idno", "441", "villageId", "6311", "title", "公摊水表", "pattern", "2", "hasPooled", "1",
                "pidno", "", "houseId", "0", "tonnage", "00000100", "unitPrice", "3", "unitPrice1", "0", "unitPrice2", "0");
        put("Watermeter", "device", "400000000042", "idno", "442", "villageId", "6311", "title", "241室", "pattern", "0",
                "pidno", "", "houseId", "0", "tonnage", "00000010", "unitPrice", "3", "unitPrice1", "0", "unitPrice2", "0");
        put("Watermeter", "device", "400000000043", "idno", "443", "villageId", "6311", "title", "242室", "pattern", "1", "realname", "赵六",
                "pidno", "", "houseId", "0", "tonnage", "00000020", "unitPrice", "3", "unitPrice1", "0", "unitPrice2", "0");
        // A meter that has no pool id at all is taken as unassigned.
        put("Watermeter", "device", "400000000045", "idno", "445", "villageId", "6311", "title", "243室", "pattern", "0",
                "houseId", "0", "tonnage", "00000010", "unitPrice", "3", "unitPrice1", "0", "unitPrice2", "0");
        StaffWatermeterList list = staffRow(R.id.tv_staff_watermeter);
        Jobs.type(list, R.id.tv_keyword, "公摊水表");
        Jobs.click(list, R.id.tv_search);
        Jobs.click(LandlordAmmeterJobsTest.row(list.findViewById(android.R.id.content), 0));
        StaffWatermeterDetail detail = Jobs.next(list);
        Jobs.click(detail, R.id.tv_yhxg);
        // Option 1 is the automatic path: picking the village row and pressing next finishes the
        // select screen with no share page.
        LandlordAmmeterJobsTest.sheet(1);
        StaffWatermeterSelectPooled select = Jobs.next(detail);
        Jobs.click(LandlordAmmeterJobsTest.row(select.findViewById(android.R.id.content), 0));
        Jobs.click(select, R.id.tv_next);
        assertTrue(Jobs.toast(), select.isFinishing());
        // Both 042 and 045 get pidno 441, so a missing pidno counts as free; 043, which has a
        // tenant, stays empty.
        assertEquals("441", record("Watermeter", "400000000042").get("pidno"));
        assertEquals("441", record("Watermeter", "400000000045").get("pidno"));
        // A meter with a tenant checked in is not pooled.
        assertEquals("", record("Watermeter", "400000000043").get("pidno"));
    }

    @Test
    public void recordsOfAnAmmeterAndAWatermeterAreListed() {
        // These records carry the village and title 阳光小区151室 of the meter that detail installs
        // below, not a device number: two finance rows, two error logs and one ladder.
        put("AmmeterFinance", "villageTitle", "阳光小区", "title", "151室", "money", "30", "nickname", "李四", "type", "1", "note", "微信充值");
        put("AmmeterFinance", "villageTitle", "阳光小区", "title", "151室", "money", "20", "nickname", "李四", "type", "1", "note", "手工收款");
        put("AmmeterErrlog", "idno", "1", "villageTitle", "阳光小区", "title", "151室", "currents", "65000", "limitCurrents", "60000", "regdate", "2024-03-01");
        put("AmmeterErrlog", "idno", "1", "villageTitle", "阳光小区", "title", "151室", "currents", "70000", "limitCurrents", "60000", "regdate", "2024-03-02");
        put("AmmeterLadder", "villageTitle", "阳光小区", "title", "151室", "month", "2024-02", "startBattery", "100", "endBattery", "180",
                "unitPrice", "0.8", "unitPrice1", "1", "unitPrice2", "0", "stage1", "50", "stage2", "100", "startTime", "2024-02-01", "endTime", "2024-02-29");
        StaffAmmeterDetail detail = detail(R.id.tv_staff_ammeter, "300000000051", "151室");
        Jobs.click(detail, R.id.tv_czjl2);
        StaffAmmeterFinanceList finance = Jobs.next(detail);
        assertEquals(2, LandlordAmmeterJobsTest.count(finance));
        // Row 0 of the finance list is the second record put, 手工收款.
        assertTrue(LandlordAmmeterJobsTest.rowTexts(finance, 0), LandlordAmmeterJobsTest.rowTexts(finance, 0).contains("手工收款"));
        Jobs.click(detail, R.id.tv_errlog);
        StaffAmmeterErrlogList errlog = Jobs.next(detail);
        assertEquals(2, LandlordAmmeterJobsTest.count(errlog));
        Jobs.click(detail, R.id.tv_useladder);
        StaffAmmeterLadderList ladder = Jobs.next(detail);
        assertEquals(1, LandlordAmmeterJobsTest.count(ladder));
        assertTrue(LandlordAmmeterJobsTest.rowTexts(ladder, 0), LandlordAmmeterJobsTest.rowTexts(ladder, 0).contains("2024-02"));

        // Watermeter records for 阳光小区251室, put the same way before that meter is installed.
        put("WatermeterFinance", "villageTitle", "阳光小区", "title", "251室", "money", "88", "note", "微信充值");
        put("WatermeterFinance", "villageTitle", "阳光小区", "title", "251室", "money", "12", "note", "手工收款");
        put("WatermeterErrlog", "villageTitle", "阳光小区", "title", "251室", "idno", "2", "regdate", "2024-03-05");
        put("WatermeterLadder", "villageTitle", "阳光小区", "title", "251室", "month", "2024-03", "unitPrice", "4.5", "unitPrice1", "6", "unitPrice2", "0",
                "stage1", "10", "stage2", "0", "useTonnage", "12");
        StaffWatermeterDetail water = detail(R.id.tv_staff_watermeter, "400000000051", "251室");
        Jobs.click(water, R.id.tv_czjl2);
        StaffWatermeterFinanceList waterFinance = Jobs.next(water);
        assertEquals(2, LandlordAmmeterJobsTest.count(waterFinance));
        Jobs.click(water, R.id.tv_errlog);
        StaffWatermeterErrlogList waterErrlog = Jobs.next(water);
        assertTrue(LandlordAmmeterJobsTest.rowTexts(waterErrlog, 0), LandlordAmmeterJobsTest.rowTexts(waterErrlog, 0).contains("2024-03-05"));
        Jobs.click(water, R.id.tv_useladder);
        StaffWatermeterLadderList waterLadder = Jobs.next(water);
        assertTrue(LandlordAmmeterJobsTest.rowTexts(waterLadder, 0), LandlordAmmeterJobsTest.rowTexts(waterLadder, 0).contains("2024-03"));
    }

    @Test
    public void watermeterDetailTappedBeforeItsAnswerHasComeInWaitsForIt() {
        StaffWatermeterDetail detail = detail(R.id.tv_staff_watermeter, "400000000071", "271室");
        // The same meter opened again and its records tapped while the server still holds the detail.
        StaffWatermeterDetail early;
        // Builds a second detail from the same intent and taps errlog and czjl inside the block,
        // while this thread holds the server object's monitor and before Jobs.settle runs.
        synchronized (server) {
            early = org.robolectric.Robolectric.buildActivity(StaffWatermeterDetail.class, detail.getIntent()).setup().get();
            early.findViewById(R.id.tv_errlog).performClick();
            early.findViewById(R.id.tv_czjl).performClick();
        }
        // After settling, a new tap on errlog must open a list whose keyword is 阳光小区271室, the
        // village and title from the detail's answer.
        Jobs.settle();
        Jobs.click(early, R.id.tv_errlog);
        StaffWatermeterErrlogList errlog = Jobs.next(early);
        assertEquals("阳光小区271室", ((android.widget.TextView) errlog.findViewById(R.id.tv_keyword)).getText().toString());
    }

    @Test
    public void watermeterSearchOnTheListTabAlsoHoldsOnTheHouseTab() {
        // Two meters, 281室 and 282室, with devices 400000000081 and 400000000082 and idnos 481 and
        // 482.
        for (String n : new String[]{"81", "82"}) {
            put("Watermeter", "device", "4000000000" + n, "idno", "4" + n, "villageId", "6311", "title", "2" + n + "室", "pattern", "0",
                    "pidno", "", "houseId", "0", "tonnage", "00000010", "unitPrice", "3", "unitPrice1", "0", "unitPrice2", "0");
        }
        StaffWatermeterList list = staffRow(R.id.tv_staff_watermeter);
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tabs);
        // The house tab is shown once before the search, so it already lists 282室.
        tabs.getTabAt(1).select();
        Jobs.settle();
        assertTrue(Jobs.texts(list), Jobs.texts(list).contains("阳光小区282室"));
        tabs.getTabAt(0).select();
        // Searching 281室 on tab 0 leaves one row; when tab 1 is reselected, it must show 281室 and
        // not 282室.
        Jobs.type(list, R.id.tv_keyword, "281室");
        Jobs.click(list, R.id.tv_search);
        assertEquals(1, LandlordAmmeterJobsTest.count(list));
        tabs.getTabAt(1).select();
        Jobs.settle();
        String houses = Jobs.texts(list);
        assertTrue(houses, houses.contains("阳光小区281室") && !houses.contains("阳光小区282室"));
    }
}
