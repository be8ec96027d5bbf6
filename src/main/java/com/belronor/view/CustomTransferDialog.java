/*
 * Transfer dialog showing a read-only id number, an editable mobile field, and close and confirm
 * buttons that the caller labels and wires. The constructor inflates and binds the views, so the
 * setters can be chained straight away.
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

public class CustomTransferDialog  extends Dialog {
    private TextView tvClose;
    /**
     * A TextView, so the id number is display-only; only the mobile field takes input.
     */
    private TextView tvIdno;
    private EditText tvMobile;
    private Button tvConfirm;

    Context mContext;

    public CustomTransferDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_transfer_dialog, null);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvIdno = (TextView) view.findViewById(R.id.tv_idno);
        tvMobile = (EditText) view.findViewById(R.id.tv_mobile);
        tvConfirm = (Button) view.findViewById(R.id.tv_confirm);

        super.setContentView(view);
    }

    public CustomTransferDialog setTextIdno(String str) {
        tvIdno.setText(str);
        return this;
    }

    public CustomTransferDialog setEditMobile(String str) {
        tvMobile.setText(str);
        return this;
    }

    /**
     * Returned as View; cast to EditText to read the entered mobile number.
     */
    public View getEditMobile(){
        return tvMobile;
    }

    /**
     * Returns void, so it must come after any chained setters.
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
