/*
 * General-purpose dialog with a title, message, text input and confirm and cancel buttons. The
 * constructor inflates and binds all views, after which the chainable setters fill in text and
 * each hide method toggles one part between GONE and VISIBLE. The caller owns button behaviour
 * through the listener setters and reads input by casting the result of getEditText.
 */
package com.belronor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belronor.R;

public class CustomDialog extends Dialog {
    private TextView title,message;
    private EditText editText;
    private TextView btnConfirm,btnCancel;

    Context mContext;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public void initView() {
        // Inflated with a null parent, so layout params on the root element are not applied before
        // setContentView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog, null);
        title = (TextView) view.findViewById(R.id.tv_title);
        message = (TextView) view.findViewById(R.id.tv_message);
        editText = (EditText) view.findViewById(R.id.tv_edittext);
        btnConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        btnCancel = (TextView) view.findViewById(R.id.tv_Cancel);

        super.setContentView(view);
    }

    public CustomDialog setTile(String str) {
        title.setText(str);
        return this;
    }

    public CustomDialog setMessage(String str) {
        message.setText(str);
        return this;
    }

    /**
     * true removes the title with GONE, so no space is kept for it; false shows it again.
     * hideMessage, hideCancel and hideInput follow the same rule.
     */
    public CustomDialog hideTitle(boolean sign){
        if(sign)
        {
            title.setVisibility(View.GONE);
        }else{
            title.setVisibility(View.VISIBLE);
        }
        return this;
    }


    public CustomDialog hideMessage(boolean sign){
        if(sign)
        {
            message.setVisibility(View.GONE);
        }else{
            message.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CustomDialog hideCancel(boolean sign){
        if(sign)
        {
            btnCancel.setVisibility(View.GONE);
        }else{
            btnCancel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CustomDialog hideInput(boolean sign) {
        if(sign)
        {
            editText.setVisibility(View.GONE);
        }else{
            editText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Returned as View; cast to EditText to read what the user typed.
     */
    public View getEditText(){
        return editText;
    }

    /**
     * Returns this so it can close a chain, whereas setOnCancelListener returns void.
     */
    public CustomDialog setOnConfirmListener(String text, View.OnClickListener listener) {
        btnConfirm.setText(text);
        btnConfirm.setOnClickListener(listener);
        return this;
    }

    public void setOnCancelListener(String text, View.OnClickListener listener) {
        btnCancel.setText(text);
        btnCancel.setOnClickListener(listener);
    }
}
