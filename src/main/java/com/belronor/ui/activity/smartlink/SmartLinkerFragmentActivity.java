/*
 * Hosts a single fragment for meter network setup, chosen from an integer version read from the
 * launching intent. The layout is set first and then a transaction adds the fragment into its
 * frame container.
 */
package com.belronor.ui.activity.smartlink;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belronor.R;

public class SmartLinkerFragmentActivity extends FragmentActivity {

    /**
     * Intent extra key under which callers put the setup version as an int.
     */
    public static final String EXTRA_SMARTLINK_VERSION = "EXTRA_SMARTLINK_VERSION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as 3, so only an explicit 7 takes the other branch.
        int smartLinkerVersion = getIntent().getIntExtra(EXTRA_SMARTLINK_VERSION, 3);
        Fragment fragment = new Fragment();
        setTitle("电表配网");
        if (smartLinkerVersion == 7) {
            fragment = new Fragment();
            setTitle("电表配网");
        }

        // The layout is inflated before the transaction so that frameLayout_01 exists when the
        // fragment is added.
        setContentView(R.layout.activity_smart_linker_fragment);

        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_01, fragment, null).commit();
    }
}
