/*
 * Connects LandlordSmsPay's fields to views found by id, either in the window's decor view or in a
 * given root. Every clickable view gets a debouncing listener that forwards to target.onClick.
 * Those views are kept in fields so unbind can detach their listeners and clear the target's view
 * fields. Binding happens once per instance, and unbind may run only once.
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
import com.belronor.ui.utils.MyChooseMoney;

public class LandlordSmsPay_ViewBinding implements Unbinder {
  private LandlordSmsPay target;

  private View rltBackView;

  private View tvAlipayView;

  private View tvWechatView;

  private View tvButtonView;

  private View tvSendlogView;

  public LandlordSmsPay_ViewBinding(LandlordSmsPay target) {
    // Looks views up from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordSmsPay_ViewBinding(LandlordSmsPay target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, using the
    // quoted description in the error message.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    View view;
    // Clickable views are found once, then cast for the field and also stored so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, then calls
    // doClick, which forwards to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgAmmounts = Utils.findRequiredViewAsType(source, R.id.tv_msg_ammounts, "field 'tvMsgAmmounts'", TextView.class);
    target.tvChoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_chose_money, "field 'tvChoseMoney'", MyChooseMoney.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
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
    // tv_sendlog has no matching field in the activity, so only its view is kept for removing the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sendlog, "method 'onClick'");
    tvSendlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordSmsPay target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the instance reads as unbound from here on.
    this.target = null;

    target.pullone = null;
    target.rltBack = null;
    target.tvMsgAmmounts = null;
    target.tvChoseMoney = null;
    target.tvMoney = null;
    target.tvAlipay = null;
    target.tvAlipayImg = null;
    target.tvWechat = null;
    target.tvWechatImg = null;
    target.tvButton = null;

    // Listeners are detached so the views no longer hold callbacks that reach the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvSendlogView.setOnClickListener(null);
    tvSendlogView = null;
  }
}
