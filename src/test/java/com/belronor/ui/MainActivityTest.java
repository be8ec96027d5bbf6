/*
 * Starts MainActivity through Jobs in two states. Signed in, the test selects each of the five
 * tabs in turn and checks that the pager follows and that the matching fragment is added, has a
 * view and is marked visible. Signed out, the activity finishes at once and its next started
 * activity is UserLogin.
 */
package com.belronor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belronor.Jobs;
import com.belronor.R;
import com.belronor.ui.activity.UserLogin;
import com.belronor.ui.fragment.LandlordFragment;
import com.belronor.ui.fragment.MessageFragment;
import com.belronor.ui.fragment.MylockFragment;
import com.belronor.ui.fragment.PaymentFragment;
import com.belronor.ui.fragment.UcenterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void signedInTheStartShowsFiveTabsEachWithItsFragment() {
        Jobs.signIn(Jobs.server(), "13800000001");
        MainActivity main = Jobs.start();
        TabLayout tabs = main.findViewById(R.id.tv_tabs);
        ViewPager pager = main.findViewById(R.id.tv_viewpager);
        assertEquals(5, tabs.getTabCount());
        // Order matters: index i here must be the fragment behind tab i and pager page i.
        Class<?>[] shown = {LandlordFragment.class, PaymentFragment.class, MylockFragment.class,
                MessageFragment.class, UcenterFragment.class};
        for (int i = 0; i < shown.length; i++) {
            tabs.getTabAt(i).select();
            // Settles after each select so that the checks see what the selection caused.
            Jobs.settle();
            assertEquals(i, pager.getCurrentItem());
            // Finds the fragment by type among those attached, and throws AssertionError if that
            // tab's fragment was never added.
            Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                    .filter(shown[i]::isInstance).findFirst().orElseThrow(AssertionError::new);
            assertTrue(fragment.isAdded() && fragment.getView() != null && fragment.getUserVisibleHint());
        }
    }

    @Test
    public void signedOutTheStartOpensLogin() {
        Jobs.server();
        MainActivity main = Jobs.start();
        // Only Jobs.server ran, with no signIn, so the start finishes the activity instead of
        // showing the tabs.
        assertTrue(main.isFinishing());
        assertEquals(UserLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
