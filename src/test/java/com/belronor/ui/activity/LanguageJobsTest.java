/*
 * Checks that the language chosen on the language screen decides the language the app shows next,
 * reading the titles of the main screen's bottom tabs. The first test walks the real path: the
 * last tab, then settings, then the language screen and the US button. It expects that chain of
 * screens to finish, the choice to be stored, and a new MainActivity to show English titles. The
 * second test skips the screens: it writes the stored "language" value directly before each start
 * and reads only the first tab's title.
 */
package com.belronor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.ui.MainActivity;
import com.belronor.ui.fragment.UcenterFragment;
import com.belronor.ui.utils.MyCache;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The language picked on Language is the one the app shows afterwards. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobsTest {
    /**
     * Joins the text of every tab in R.id.tv_tabs with single spaces and no leading space, e.g.
     * "Home Pay Locks Messages Me", so one assertEquals checks every title and their order.
     */
    private static String tabs(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tv_tabs);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return out.toString();
    }

    @Test
    public void pickingEnglishReopensTheMainScreenInEnglish() {
        Jobs.signIn(Jobs.server(), "13800000009");
        MainActivity main = Jobs.start();
        // The titles start out in Chinese, so the English titles at the end prove the switch
        // happened rather than being what was shown all along.
        assertEquals("首页 缴费 门锁 消息 我的", tabs(main));
        ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(4).select();
        // Lets the selected tab attach its fragment before the fragment manager is searched for
        // it.
        Jobs.settle();
        Fragment ucenter = main.getSupportFragmentManager().getFragments().stream()
                .filter(UcenterFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        Jobs.click(ucenter.getView().findViewById(R.id.tv_setting));
        UserSetting setting = Jobs.next(main);
        Jobs.click(setting, R.id.tv_language);
        Language language = Jobs.next(setting);
        Jobs.click(language, R.id.us_btn);
        // All three screens of the chain close, so nothing shown in the old language stays behind
        // them.
        assertTrue(main.isFinishing() && setting.isFinishing() && language.isFinishing());
        // The pick is kept under the "language" key as "US".
        assertEquals("US", MyCache.getParm(language, "language"));
        // The main screen is opened anew from the language screen, and it is this new screen whose
        // tabs are read.
        MainActivity english = Jobs.next(language);
        assertEquals("Home Pay Locks Messages Me", tabs(english));
    }

    /** On an English device: each stored choice shows its own locale, and none stored keeps the device's. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void eachChoiceShowsItsOwnLocaleAndNoneKeepsTheDevices() {
        Jobs.signIn(Jobs.server(), "13800000009");
        // Each row pairs the value to store with the first tab title it should give; each row
        // overwrites the stored value before its own start, so the rows do not depend on each
        // other.
        String[][] shown = {{"ZH", "首页"}, {"US", "Home"}, {"AR", "الرئيسية"}, {"TW", "首頁"}, {"", "Home"}};
        for (String[] row : shown) {
            MyCache.setParm(RuntimeEnvironment.getApplication(), "language", row[0]);
            MainActivity main = Jobs.start();
            // The stored value is the assertion message, so a failure names the row that broke.
            assertEquals(row[0], row[1], ((TabLayout) main.findViewById(R.id.tv_tabs)).getTabAt(0).getText());
        }
    }
}
