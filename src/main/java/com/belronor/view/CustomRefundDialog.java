/*
 * Refund dialog with a title, close and confirm buttons, and five optional rows: sum, ammeter,
 * watermeter, watermeter one and gasmeter. Each row is a LinearLayout holding a label TextView and
 * an amount EditText. Every row has a show method for its container, a setter for its label, and a
 * setter and getter for its amount. The constructor inflates and binds every view, so all setters
 * work right after construction; the caller picks which rows appear and reads the amounts back
 * through the getters.
 */
package com.belronor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belronor.R;

public class CustomRefundDialog extends Dialog {
    private TextView tvClose, tvTitle;
    /**
     * Row containers; their visibility decides which refund items the dialog offers.
     */
    private LinearLayout tvRefundSum, tvRefundAmmeter, tvRefundWatermeter, tvRefundWatermeterOne, tvRefundGasmeter;
    /**
     * Row labels, set independently of the amounts.
     */
    private TextView tvRefundSumText, tvRefundAmmeterText, tvRefundWatermeterText, tvRefundWatermeterOneText, tvRefundGasmeterText;
    /**
     * Amount inputs, handed out as View by the getters.
     */
    private EditText tvRefundSumPrice, tvRefundAmmeterPrice, tvRefundWatermeterPrice, tvRefundWatermeterOnePrice, tvRefundGasmeterPrice;
    private Button tvConfirm;

    Context mContext;

    public CustomRefundDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public void initView() {
        // Fields are bound once here; later calls only change text, visibility or listeners on
        // these same widgets.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_refund_dialog, null);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRefundSum = (LinearLayout) view.findViewById(R.id.tv_refund_sum);
        tvRefundAmmeter = (LinearLayout) view.findViewById(R.id.tv_refund_ammeter);
        tvRefundWatermeter = (LinearLayout) view.findViewById(R.id.tv_refund_watermeter);
        tvRefundWatermeterOne = (LinearLayout) view.findViewById(R.id.tv_refund_watermeter_one);
        tvRefundGasmeter = (LinearLayout) view.findViewById(R.id.tv_refund_gasmeter);
        tvRefundSumText = (TextView) view.findViewById(R.id.tv_refund_sum_text);
        tvRefundAmmeterText = (TextView) view.findViewById(R.id.tv_refund_ammeter_text);
        tvRefundWatermeterText = (TextView) view.findViewById(R.id.tv_refund_watermeter_text);
        tvRefundWatermeterOneText = (TextView) view.findViewById(R.id.tv_refund_watermeter_one_text);
        tvRefundGasmeterText = (TextView) view.findViewById(R.id.tv_refund_gasmeter_text);
        tvRefundSumPrice = (EditText) view.findViewById(R.id.tv_refund_sum_price);
        tvRefundAmmeterPrice = (EditText) view.findViewById(R.id.tv_refund_ammeter_price);
        tvRefundWatermeterPrice = (EditText) view.findViewById(R.id.tv_refund_watermeter_price);
        tvRefundWatermeterOnePrice = (EditText) view.findViewById(R.id.tv_refund_watermeter_one_price);
        tvRefundGasmeterPrice = (EditText) view.findViewById(R.id.tv_refund_gasmeter_price);
        tvConfirm = (Button) view.findViewById(R.id.tv_confirm);

        super.setContentView(view);
    }

    /**
     * Sets the dialog title and returns this for chaining, like the row setters.
     */
    public CustomRefundDialog setTile(String str) {
        tvTitle.setText(str);
        return this;
    }

    /**
     * true shows the row (VISIBLE) and false removes it with GONE, the reverse of the polarity of
     * CustomDialog's hide methods. The four other show methods follow the same rule.
     */
    public CustomRefundDialog showRefundSum(boolean sign) {
        if (sign) {
            tvRefundSum.setVisibility(View.VISIBLE);
        } else {
            tvRefundSum.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomRefundDialog showRefundAmmeter(boolean sign) {
        if (sign) {
            tvRefundAmmeter.setVisibility(View.VISIBLE);
        } else {
            tvRefundAmmeter.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomRefundDialog showRefundWatermeter(boolean sign) {
        if (sign) {
            tvRefundWatermeter.setVisibility(View.VISIBLE);
        } else {
            tvRefundWatermeter.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomRefundDialog showRefundWatermeterOne(boolean sign) {
        if (sign) {
            tvRefundWatermeterOne.setVisibility(View.VISIBLE);
        } else {
            tvRefundWatermeterOne.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomRefundDialog showRefundGasmeter(boolean sign) {
        if (sign) {
            tvRefundGasmeter.setVisibility(View.VISIBLE);
        } else {
            tvRefundGasmeter.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Label setters change only the row caption, not its visibility, so a row must also be shown
     * for the text to appear.
     */
    public CustomRefundDialog setRefundSumText(String text) {
        tvRefundSumText.setText(text);
        return this;
    }

    public CustomRefundDialog setRefundAmmeterText(String text) {
        tvRefundAmmeterText.setText(text);
        return this;
    }

    public CustomRefundDialog setRefundWatermeterText(String text) {
        tvRefundWatermeterText.setText(text);
        return this;
    }

    public CustomRefundDialog setRefundWatermeterOneText(String text) {
        tvRefundWatermeterOneText.setText(text);
        return this;
    }

    public CustomRefundDialog setRefundGasmeterText(String text) {
        tvRefundGasmeterText.setText(text);
        return this;
    }

    /**
     * Pre-fills the amount field; the user can still edit it before confirming.
     */
    public CustomRefundDialog setRefundSumPrice(String str) {
        tvRefundSumPrice.setText(str);
        return this;
    }

    /**
     * Cast the result to EditText to read the entered amount, for example inside the confirm
     * listener.
     */
    public View getRefundSumPrice() {
        return tvRefundSumPrice;
    }

    public CustomRefundDialog setRefundAmmeterPrice(String str) {
        tvRefundAmmeterPrice.setText(str);
        return this;
    }

    public View getRefundAmmeterPrice() {
        return tvRefundAmmeterPrice;
    }


    public CustomRefundDialog setRefundWatermeterPrice(String str) {
        tvRefundWatermeterPrice.setText(str);
        return this;
    }

    public View getRefundWatermeterPrice() {
        return tvRefundWatermeterPrice;
    }


    public CustomRefundDialog setRefundWatermeterOnePrice(String str) {
        tvRefundWatermeterOnePrice.setText(str);
        return this;
    }

    public View getRefundWatermeterOnePrice() {
        return tvRefundWatermeterOnePrice;
    }


    public CustomRefundDialog setRefundGasmeterPrice(String str) {
        tvRefundGasmeterPrice.setText(str);
        return this;
    }

    /**
     * Each getter returns the same widget on every call, so its text is whatever the user last
     * typed.
     */
    public View getRefundGasmeterPrice() {
        return tvRefundGasmeterPrice;
    }


    /**
     * tvClose is a TextView used as a button; each call replaces both its text and its listener.
     */
    public void setOnCloseListener(String text, View.OnClickListener listener) {
        tvClose.setText(text);
        tvClose.setOnClickListener(listener);
    }

    /**
     * Each call replaces the previous confirm listener, since setOnClickListener keeps only one.
     */
    public void setOnConfirmListener(String text, View.OnClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(listener);
    }
}
