// Stand-in for the unserved Bigkoo PickerView: called with the date and time chosen in the picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view the picker was shown for; this picker is never shown for one, so it is null. */
    void onTimeSelect(Date date, View v);
}
