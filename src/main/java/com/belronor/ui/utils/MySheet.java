/*
 * Creates a SheetDialog with the given listener and items, shows it only while the activity is not
 * finishing, and returns it either way so the caller can dismiss it.
 */
package com.belronor.ui.utils;

import android.app.Activity;

import com.belronor.R;
import com.belronor.view.SheetDialog;

import java.util.List;

public class MySheet {
    public static SheetDialog sheetDialog(Activity activity, SheetDialog.SheetDialogListener listener, List<String>sheetList){
        SheetDialog dialog = new SheetDialog(activity, R.style.SheetDialogBackground, listener,sheetList);

        if (!activity.isFinishing()){   //activity是否已经销毁
            dialog.show();
        }
        return dialog;
    }

}
