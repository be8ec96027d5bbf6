/*
 * Fills a ListView from the sheet_dialog layout with the given strings through an ArrayAdapter,
 * then pins the dialog's window to the bottom of the screen at full width. All setup happens in
 * the constructor and nothing changes the adapter afterwards, so a different list of items needs a
 * new dialog.
 */
package com.belronor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belronor.R;

import java.util.List;

/**
 * Bottom sheet with one row per item. Tapping a row closes the sheet and reports the row to the
 * listener; touching outside closes it without a choice.
 */
public class SheetDialog extends Dialog {
    public SheetDialog(Activity activity, int themeResId, final SheetDialogListener listener, List<String> items) {
        super(activity, themeResId);
        View view = LayoutInflater.from(activity).inflate(R.layout.sheet_dialog, null);
        ListView listView = (ListView) view.findViewById(R.id.tv_sheet_list);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.sheet_item, R.id.tv_sheet_item, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the call lets the listener open another dialog or screen while
                // this one is already gone; position is the index into items.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        super.setContentView(view);

        // The window is placed after setContentView; its width fills the screen while its height
        // follows the list's rows.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    public interface SheetDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
