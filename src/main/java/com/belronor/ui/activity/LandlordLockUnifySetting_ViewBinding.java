/*
 * Connects LandlordLockUnifySetting's fields to the views in its layout and sends clicks on four
 * views to the activity's single onClick. Each of the four gets a DebouncingOnClickListener whose
 * view is kept in a field, so unbind can remove every listener and clear the activity's view
 * references. unbind works only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordLockUnifySetting_ViewBinding implements Unbinder {
  private LandlordLockUnifySetting target;

  private View rltBackView;

  private View autoSmsStateView;

  private View buttonView;

  private View notifySettingView;

  /**
   * Binds against the activity's window decor view, so the layout must already be set when this
   * runs.
   */
  public LandlordLockUnifySetting_ViewBinding(LandlordLockUnifySetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockUnifySetting_ViewBinding(final LandlordLockUnifySetting target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails when the id is missing from the layout. The description string
    // names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any bound
    // view is still being handled, then passes the view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon has no listener. Taps land on the surrounding tv_auto_sms_state row, which flips
    // the state.
    target.tvAutoSmsImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_sms_img, "field 'tvAutoSmsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_sms_state, "field 'tvAutoSmsState' and method 'onClick'");
    target.tvAutoSmsState = Utils.castView(view, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
    autoSmsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_pay_money, "field 'tvStartPayMoney'", EditText.class);
    target.tvUnderBalance = Utils.findRequiredViewAsType(source, R.id.tv_under_balance, "field 'tvUnderBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_notify_setting, "method 'onClick'");
    notifySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockUnifySetting target = this.target;
    // A second call throws instead of running twice, because the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvAutoSmsImg = null;
    target.tvAutoSmsState = null;
    target.tvStartPayMoney = null;
    target.tvUnderBalance = null;
    target.tvButton = null;

    // Listeners are detached so the views no longer call into the closed activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    autoSmsStateView.setOnClickListener(null);
    autoSmsStateView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    notifySettingView.setOnClickListener(null);
    notifySettingView = null;
  }
}
