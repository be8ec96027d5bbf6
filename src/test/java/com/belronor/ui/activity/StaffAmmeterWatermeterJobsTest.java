/*
 * Drives the staff screens for one landlord's electricity and water meters in Robolectric and
 * checks both the screens and what the server stores. Each test signs in as a staff member in
 * @Before and opens a staff list through staffRow, reached from the fifth tab of the main screen.
 * install then adds a meter through the list's add menu, the number screen and the install screen.
 * record reads stored rows back by device number. The shared helpers sheet, pickVillage, count,
 * row and confirm come from LandlordAmmeterJobsTest.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class StaffAmmeterWatermeterJobsTest {
    /**
     * Account uid that the Staff and Village rows point to; the first test checks that an
     * installed meter carries this uid rather than the staff's.
     */
    private static final String LANDLORD = "61";
    /**
     * Mobile used to sign in; the Staff row is given the same value.
     */
    private static final String STAFF = "13900000061";
    /**
     * Taken from Jobs.server() before each test; every helper and assertion reads and writes this
     * one instance.
     */
    private StandInServer server;

    @Before
    public void signInAsStaff() {
        server = Jobs.server();
        // The landlord, his village and his staff post are made by other jobs (staff management).
        server.put("Account", new LinkedHashMap<>(Map.of("uid", LANDLORD, "mobile", "13800000061")));
        server.put("Staff", new LinkedHashMap<>(Map.of("ygId", "6001", "uid", LANDLORD, "realname", "王员工", "mobile", STAFF, "type", "管理员")));
        server.put("Village", new LinkedHashMap<>(Map.of("villageId", "6101", "uid", LANDLORD, "title", "阳光小区",
                "city", "浙江省,杭州市,西湖区", "address", "文三路1号")));
        Jobs.signIn(server, STAFF, "62");
    }

    /** Opens a staff row of the personal-centre tab. */
    private static <T extends Activity> T staffRow(int id) {
        MainActivity main = Jobs.start();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(4).select();
        // Settles after switching tabs so the personal-centre fragment is attached before it is
        // searched for; findFirst throws AssertionError if no UcenterFragment is present.
        Jobs.settle();
        Fragment ucenter = main.getSupportFragmentManager().getFragments().stream()
                .filter(UcenterFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(ucenter.getView().findViewById(id));
        return Jobs.next(main);
    }

    /** Adds a meter by number from a staff list's add menu and installs it into the village. */
    private void install(Activity list, String device, String title, String price) {
        Jobs.click(list, R.id.tv_add);
        // Option 1 of the add menu's sheet leads to the screen where the device number is typed;
        // its button then opens the install screen.
        LandlordAmmeterJobsTest.sheet(1);
        Activity add = Jobs.next(list);
        Jobs.type(add, R.id.tv_device, device);
        Jobs.click(add, R.id.tv_button);
        Activity install = Jobs.next(add);
        LandlordAmmeterJobsTest.pickVillage(install, R.id.tv_village_title, "阳光小区");
        Jobs.type(install, R.id.tv_title, title);
        Jobs.type(install, R.id.tv_unit_price, price);
        Jobs.click(install, R.id.tv_button);
        // The toast text is the assertion message, so a refused install reports its reason;
        // success means the install screen is finishing.
        assertTrue(Jobs.toast(), install.isFinishing());
        // Resumes the list by hand, as returning from the finished install screen would, so the
        // list's resume handling runs before rows are counted.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        Jobs.settle();
    }

    /**
     * Returns the first record of the entity whose device equals the given number, or null if
     * there is none; calling equals on the argument keeps records that lack a device field from
     * failing.
     */
    private Map<String, Object> record(String entity, String device) {
        return server.records(entity).stream().filter(m -> device.equals(m.get("device"))).findFirst().orElse(null);
    }

    @Test
    public void staffInstallsAmmetersForTheLandlordListsAndSwitchesThem() {
        StaffAmmeterList list = staffRow(R.id.tv_staff_ammeter);
        install(list, "300000000001", "101室", "0.8");
        install(list, "300000000002", "102室", "0.9");
        assertEquals(LANDLORD, record("Ammeter", "300000000001").get("uid"));
        assertEquals(2, LandlordAmmeterJobsTest.count(list));
        // Keyword 102 matches only the title 102室, so the count drops from 2 to 1 and row 0 is
        // that meter.
        Jobs.type(list, R.id.tv_keyword, "102");
        Jobs.click(list, R.id.tv_search);
        assertEquals(1, LandlordAmmeterJobsTest.count(list));
        Jobs.click(LandlordAmmeterJobsTest.row(list.findViewById(android.R.id.content), 0));
        StaffAmmeterDetail detail = Jobs.next(list);
        // The detail shows the village title and meter title joined, here 阳光小区102室.
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("阳光小区102室"));
        Jobs.click(detail, R.id.tv_switch_on);
        LandlordAmmeterJobsTest.confirm();
        assertEquals("1", record("Ammeter", "300000000002").get("onOffState"));
    }

    @Test
    public void clearingTheVillageFilterRefetchesTheHouseTabToo() {
        // A second village 6102; the loop then puts one meter in each village, 300000000071 in
        // 6101 and 300000000072 in 6102.
        server.put("Village", new LinkedHashMap<>(Map.of("villageId", "6102", "uid", LANDLORD, "title", "翠苑小区",
                "city", "浙江省,杭州市,西湖区", "address", "文三路2号")));
        for (String[] m : new String[][] {{"300000000071", "71", "6101", "171室"}, {"300000000072", "72", "6102", "172室"}}) {
            server.put("Ammeter", new LinkedHashMap<>(Map.ofEntries(Map.entry("device", m[0]), Map.entry("idno", m[1]),
                    Map.entry("villageId", m[2]), Map.entry("title", m[3]), Map.entry("uid", LANDLORD), Map.entry("pattern", "0"),
                    Map.entry("pidno", ""), Map.entry("houseId", "0"), Map.entry("currents", "0"), Map.entry("voltage", "0"),
                    Map.entry("power", "0"), Map.entry("battery", "00000010"), Map.entry("unitPrice", "1"))));
        }
        StaffAmmeterList list = staffRow(R.id.tv_staff_ammeter);
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tabs);
        assertEquals(2, LandlordAmmeterJobsTest.count(list));
        // Picking 翠苑小区 in tv_filter2 cuts tab 0 from 2 rows to 1, and the house tab (pulltwo) also
        // shows 1 after it is selected and settled.
        LandlordAmmeterJobsTest.pickVillage(list, R.id.tv_filter2, "翠苑小区");
        assertEquals(1, LandlordAmmeterJobsTest.count(list));
        tabs.getTabAt(1).select();
        Jobs.settle();
        assertEquals(1, LandlordAmmeterJobsTest.list(list.findViewById(R.id.pulltwo)).getAdapter().getCount());
        tabs.getTabAt(0).select();
        // Clicking tv_filter1 clears the village filter; both tabs must show 2 again, and the
        // house tab only after it is reselected and settled.
        Jobs.click(list, R.id.tv_filter1);
        assertEquals(2, LandlordAmmeterJobsTest.count(list));
        tabs.getTabAt(1).select();
        Jobs.settle();
        assertEquals(2, LandlordAmmeterJobsTest.list(list.findViewById(R.id.pulltwo)).getAdapter().getCount());
    }

    @Test
    public void staffInstallsWatermetersAndOpensOne() {
        StaffWatermeterList list = staffRow(R.id.tv_staff_watermeter);
        Jobs.click(list, R.id.tv_add);
        LandlordAmmeterJobsTest.sheet(1);
        Activity add = Jobs.next(list);
        Jobs.type(add, R.id.tv_device, "4000");
        Jobs.click(add, R.id.tv_button);
        // A four-digit number is refused with this toast. The refused add screen is left as is,
        // and install below starts again from the list's add menu.
        assertEquals(add.getString(R.string.zb_qingshuru12weichangdushebeihao), Jobs.toast());
        install(list, "400000000001", "201室", "3");
        install(list, "400000000002", "202室", "3.5");
        assertEquals(2, LandlordAmmeterJobsTest.count(list));
        // Row 1, not row 0, is the first installed meter 201室, as the detail text confirms.
        Jobs.click(LandlordAmmeterJobsTest.row(list.findViewById(android.R.id.content), 1));
        StaffWatermeterDetail detail = Jobs.next(list);
        assertTrue(Jobs.texts(detail), Jobs.texts(detail).contains("阳光小区201室"));
    }
}
