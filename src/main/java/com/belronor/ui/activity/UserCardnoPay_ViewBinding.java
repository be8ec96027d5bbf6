/*
 * Connects the UserCardnoPay screen to its layout. Each required view under a root is found by id,
 * type-checked and stored in the target's fields, and four of them get click listeners that all
 * forward to target.onClick. The clicked views are also kept here, so that unbind, which may run
 * only once, can detach those listeners after clearing the target's fields.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;
import com.belronor.ui.utils.MyChooseType;
import com.belronor.ui.utils.MyGridview;

public class UserCardnoPay_ViewBinding implements Unbinder {
    private UserCardnoPay target;

    private View rltBackView;
    private View tvAlipayView;
    private View tvWechatView;
    private View tvButtonView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public UserCardnoPay_ViewBinding(UserCardnoPay target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserCardnoPay_ViewBinding(final UserCardnoPay target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the rltBack field and its click binding; a missing id raises an
        // exception carrying this description.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvScrollview = Utils.findRequiredViewAsType(source, R.id.tv_scrollview, "field 'tvScrollview'", ScrollView.class);
        target.tvGridview = Utils.findRequiredViewAsType(source, R.id.tv_gridview, "field 'tvGridview'", MyGridview.class);
        target.tvChoseType = Utils.findRequiredViewAsType(source, R.id.tv_chose_type, "field 'tvChoseType'", MyChooseType.class);
        // The tvAlipay and tvWechat rows and the button are both stored and clickable. Their
        // neighbouring image views are stored only, so target.onClick receives clicks on the rows,
        // not on the images themselves.
        view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClick'");
        target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", LinearLayout.class);
        tvAlipayView = view;
        // All four listeners call the same target.onClick, which has to branch on the view id; the
        // debouncing base class drops rapid repeat clicks.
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
        UserCardnoPay target = this.target;
        // Clearing target first makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvScrollview = null;
        target.tvGridview = null;
        target.tvChoseType = null;
        target.tvAlipay = null;
        target.tvAlipayImg = null;
        target.tvWechat = null;
        target.tvWechatImg = null;
        target.tvButton = null;

        // Detaching the listeners stops the views from keeping the target reachable through them.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvAlipayView.setOnClickListener(null);
        tvAlipayView = null;
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
    }
}
