/*
 * Binds UserWithdraw's annotated view fields to views in its layout and routes taps on six views
 * to its onClick. The constructor looks up each view by id through Utils, which fails if a view is
 * missing or has the wrong type. It keeps the six clickable views so that unbind can detach their
 * listeners. unbind may run only once: it nulls every bound field and listener and throws if
 * called again.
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

import com.belronor.R;

public class UserWithdraw_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private UserWithdraw target;

  private View rltBackClickView;

  private View tvSendClickView;

  private View tvAlipayClickView;

  private View tvWechatClickView;

  private View tvButtonClickView;

  /**
   * tv_alldraw is bound only to onClick and has no activity field, so this is the only reference
   * kept to it.
   */
  private View tvAlldrawClickView;

  public UserWithdraw_ViewBinding(UserWithdraw activity) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public UserWithdraw_ViewBinding(final UserWithdraw target, View source) {
    this.target = target;

    View view;
    // A view with a click handler is first found as a plain View, so the same reference can be
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that comes before the previous one has
    // been handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", EditText.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", EditText.class);
    target.tvMcodeBox = Utils.findRequiredViewAsType(source, R.id.tv_mcode_box, "field 'tvMcodeBox'", LinearLayout.class);
    target.tvMcode = Utils.findRequiredViewAsType(source, R.id.tv_mcode, "field 'tvMcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", Button.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAlipayBox = Utils.findRequiredViewAsType(source, R.id.tv_alipay_box, "field 'tvAlipayBox'", LinearLayout.class);
    target.tvAlipayImg = Utils.findRequiredViewAsType(source, R.id.tv_alipay_img, "field 'tvAlipayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClick'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", LinearLayout.class);
    tvAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWechatImg = Utils.findRequiredViewAsType(source, R.id.tv_wechat_img, "field 'tvWechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", LinearLayout.class);
    tvWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is set here, since the message names no field.
    view = Utils.findRequiredView(source, R.id.tv_alldraw, "method 'onClick'");
    tvAlldrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithdraw target = this.target;
    // A second call throws instead of running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbind.
    target.rltBack = null;
    target.tvNote = null;
    target.tvMoney = null;
    target.tvAccount = null;
    target.tvRealname = null;
    target.tvMcodeBox = null;
    target.tvMcode = null;
    target.tvSend = null;
    target.tvAlipayBox = null;
    target.tvAlipayImg = null;
    target.tvAlipay = null;
    target.tvWechatImg = null;
    target.tvWechat = null;
    target.tvButton = null;

    // Listeners are removed because each anonymous listener captures target, and the views would
    // otherwise keep the activity reachable.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    tvAlipayClickView.setOnClickListener(null);
    tvAlipayClickView = null;
    tvWechatClickView.setOnClickListener(null);
    tvWechatClickView = null;
    tvButtonClickView.setOnClickListener(null);
    tvButtonClickView = null;
    tvAlldrawClickView.setOnClickListener(null);
    tvAlldrawClickView = null;
  }
}
