/*
 * Dialog with a count field stepped by minus and plus buttons, a mobile-number field, and close
 * and confirm buttons whose text and handlers the caller supplies. The constructor inflates and
 * wires the view at once, so every setter works straight after construction. Callers read entered
 * values through the getters, which return the EditText widgets typed as View.
 */
package com.belronor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belronor.R;
import com.belronor.ui.utils.MyCheck;

public class CustomChargerDialog  extends Dialog {
    private TextView tvClose;
    private EditText tvPooled;
    private EditText tvMobile;
    private Button tvConfirm;
    private Button tvMinus;
    private Button tvPlus;

    Context mContext;

    public CustomChargerDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_charger_dialog, null);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvMinus = (Button) view.findViewById(R.id.tv_minus);
        tvPlus = (Button) view.findViewById(R.id.tv_Plus);
        tvPooled = (EditText) view.findViewById(R.id.tv_pooled);
        tvMobile = (EditText) view.findViewById(R.id.tv_mobile);
        tvConfirm = (Button) view.findViewById(R.id.tv_confirm);

        // Steps the count down but never below 1: "5" becomes "4", while "1" or an empty field
        // (treated as 1) is left unchanged.
        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pooled = tvPooled.getText().toString();
                if (MyCheck.isNull(pooled)) {
                    pooled = "1";
                }
                // The text must hold an integer, since Integer.parseInt throws
                // NumberFormatException on anything else.
                if (Integer.parseInt(pooled) <= 1) {
                    return;
                }
                String result  = String.valueOf(Integer.parseInt(pooled) - 1) ;

                tvPooled.setText(result);
            }
        });

        // Steps the count up to at most 99: an empty field counts as 1 and becomes "2", "98"
        // becomes "99", and "99" stays.
        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pooled = tvPooled.getText().toString();
                if (MyCheck.isNull(pooled)) {
                    pooled = "1";
                }
                if (Integer.parseInt(pooled) >= 99) {
                    return;
                }
                String result  = String.valueOf(Integer.parseInt(pooled) + 1) ;

                tvPooled.setText( result);
            }
        });

        super.setContentView(view);
    }

    public CustomChargerDialog setEditPooled(String str) {
        tvPooled.setText(str);
        return this;
    }

    public View getEditPooled(){
        return  tvPooled;
    }

    public CustomChargerDialog setEditMobile(String str) {
        tvMobile.setText(str);
        return this;
    }

    public View getEditMobile(){
        return tvMobile;
    }

    /**
     * Unlike the field setters, this and setOnConfirmListener return void, so they end a chained
     * call.
     */
    public void setOnCloseListener(String text, View.OnClickListener listener) {
        tvClose.setText(text);
        tvClose.setOnClickListener(listener);
    }

    public void setOnConfirmListener(String text, View.OnClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(listener);
    }
}
