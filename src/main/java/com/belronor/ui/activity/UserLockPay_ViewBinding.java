/*
 * Connects UserLockPay to its layout. Each field is looked up by id in a source view and cast to
 * its declared type, and the six clickable views get listeners that forward to target.onClick.
 * Those click views are kept in fields so unbind can detach their listeners. unbind nulls the
 * target's 18 view fields and drops the target, so it can run only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;

public class UserLockPay_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    private UserLockPay target;

    /**
     * These six references exist only so unbind can remove the listeners set in the constructor.
     */
    private View rltBackView;
    private View tvMinusView;
    private View tvPlusView;
    private View tvAlipayView;
    private View tvWechatView;
    private View tvButtonView;

    public UserLockPay_ViewBinding(UserLockPay target) {
        // Uses the window's decor view as the root, so each id is searched for in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public UserLockPay_ViewBinding(final UserLockPay target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and the message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // castView throws if the view found is not an ImageView.
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // The debouncing listener ignores rapid repeat taps and passes the view to the shared
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in a single step.
        target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
        target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
        target.tvRetype = Utils.findRequiredViewAsType(source, R.id.tv_retype, "field 'tvRetype'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onClick'");
        target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", Button.class);
        tvMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onClick'");
        target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", Button.class);
        tvPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClick'");
        target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", LinearLayout.class);
        tvAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAlipayImg = Utils.findRequiredViewAsType(source, R.id.tv_alipay_img, "field 'tvAlipayImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
        target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", LinearLayout.class);
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWechatImg = Utils.findRequiredViewAsType(source, R.id.tv_wechat_img, "field 'tvWechatImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
        tvButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserLockPay target = this.target;
        // A second call fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields from the activity throws NullPointerException.
        target.rltBack = null;
        target.pullone = null;
        target.tvImg = null;
        target.tvRoom = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
        target.tvRetype = null;
        target.tvMinus = null;
        target.tvMonth = null;
        target.tvPlus = null;
        target.tvTotalPrice = null;
        target.tvAlipay = null;
        target.tvAlipayImg = null;
        target.tvWechat = null;
        target.tvWechatImg = null;
        target.tvButton = null;

        // Each listener is removed before its reference is dropped, so a late click cannot call
        // onClick on the unbound activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvMinusView.setOnClickListener(null);
        tvMinusView = null;
        tvPlusView.setOnClickListener(null);
        tvPlusView = null;
        tvAlipayView.setOnClickListener(null);
        tvAlipayView = null;
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
    }
}
