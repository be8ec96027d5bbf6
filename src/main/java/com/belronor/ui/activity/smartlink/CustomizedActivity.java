package com.belronor.ui.activity.smartlink;

/**
 * Device network setup screen opened from the landlord home tile. It is the smartlink host as it
 * is: the version comes in the EXTRA_SMARTLINK_VERSION extra.
 */
public class CustomizedActivity extends SmartLinkerFragmentActivity {
}
