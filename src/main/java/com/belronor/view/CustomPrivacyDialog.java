/*
 * Privacy-consent dialog with close and confirm buttons that the caller labels and handles. Its
 * notice text asks the user to read the privacy policy, with the policy title tinted orange.
 * Tapping anywhere on the notice opens the PrivacyAgreement activity.
 */
package com.belronor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.belronor.R;
import com.belronor.ui.activity.PrivacyAgreement;

public class CustomPrivacyDialog extends Dialog {
    private TextView tvYszc;
    private Button tvClose;
    private Button tvConfirm;

    Context mContext;
    private Intent intent = null;

    public CustomPrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_privacy_dialog, null);
        tvYszc = (TextView) view.findViewById(R.id.tv_yszc);
        tvClose = (Button) view.findViewById(R.id.tv_close);
        tvConfirm = (Button) view.findViewById(R.id.tv_confirm);


        // Built as HTML so the font tag can colour only the policy title; FROM_HTML_MODE_COMPACT
        // separates block elements by a single line break.
        tvYszc.setText(Html.fromHtml("欢迎使用示例应用！我们对每一位用户的隐私权采取高度尊重且保护的态度。为了更好地保护您的个人信息和合法权益，" +
                "请您在使用我们的产品前，认真阅读并了解《隐私政策》的全部内容。点击\"同意\"即表示您已阅读并同意"
                + "<font color=\"#FF5B00\">" + "《隐私政策》" + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // The whole TextView is the click target, not just the coloured title; each tap replaces
        // the intent field with a new Intent and ActivityUtils starts it.
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(mContext, PrivacyAgreement.class);
                ActivityUtils.startActivity(intent);
            }
        });

        super.setContentView(view);
    }

    public void setOnCloseListener(String text, View.OnClickListener listener) {
        tvClose.setText(text);
        tvClose.setOnClickListener(listener);
    }

    public void setOnConfirmListener(String text, View.OnClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(listener);
    }
}
