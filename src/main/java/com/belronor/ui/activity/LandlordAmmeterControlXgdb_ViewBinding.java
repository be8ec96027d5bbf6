/*
 * Binds the views of a LandlordAmmeterControlXgdb screen to that object's fields and sends clicks
 * on nine of them to its onClick method, following Butterknife's Unbinder contract. The
 * constructor looks up each view by resource id under the source view, casts it to the field's
 * declared type and stores it on the target. Each clickable view is also kept in this object's own
 * fields, so unbind can detach its listener after the target's fields have been nulled. unbind may
 * run only once; a second call throws.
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

public class LandlordAmmeterControlXgdb_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; null afterwards marks the bindings as cleared.
   */
  private LandlordAmmeterControlXgdb target;

  /**
   * These view references exist only so that unbind can remove the click listeners. The target's
   * fields are nulled before the listeners are removed, so the target can't be used for that step.
   */
  private View rltBackView;
  private View tvGoHouseView;
  private View tvCardnoPayView;
  private View tvGoParentDeviceView;
  private View tvVillageTitleView;
  private View tvHasChargerPayView;
  private View tvAutoSmsStateView;
  private View tvNotifySettingView;
  private View tvButtonView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set;
   * otherwise every required lookup below throws.
   */
  public LandlordAmmeterControlXgdb_ViewBinding(LandlordAmmeterControlXgdb target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterControlXgdb_ViewBinding(final LandlordAmmeterControlXgdb target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from the layout. castView throws when the view is not of the requested class, so a layout
    // and field mismatch fails here at bind time, not later on use.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Butterknife's DebouncingOnClickListener drops a further click that arrives before the main
    // looper has run again, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which does the lookup and the
    // cast in one step, and no reference to them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_house, "field 'tvGoHouse' and method 'onClick'");
    target.tvGoHouse = Utils.castView(view, R.id.tv_go_house, "field 'tvGoHouse'", TextView.class);
    tvGoHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cardno_pay, "field 'tvCardnoPay' and method 'onClick'");
    target.tvCardnoPay = Utils.castView(view, R.id.tv_cardno_pay, "field 'tvCardnoPay'", TextView.class);
    tvCardnoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The class passed to the cast decides the type, whatever the prefix says: tvParentBox is a
    // LinearLayout, not a TextView.
    target.tvParentBox = Utils.findRequiredViewAsType(source, R.id.tv_parent_box, "field 'tvParentBox'", LinearLayout.class);
    target.tvParentIdno = Utils.findRequiredViewAsType(source, R.id.tv_parent_idno, "field 'tvParentIdno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_parent_device, "field 'tvGoParentDevice' and method 'onClick'");
    target.tvGoParentDevice = Utils.castView(view, R.id.tv_go_parent_device, "field 'tvGoParentDevice'", TextView.class);
    tvGoParentDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_village_title, "field 'tvVillageTitle' and method 'onClick'");
    target.tvVillageTitle = Utils.castView(view, R.id.tv_village_title, "field 'tvVillageTitle'", TextView.class);
    tvVillageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", LinearLayout.class);
    // The price, current-limit, start-pay and balance fields are bound as EditText, so the target
    // can read typed values from them.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvUnitPriceNote = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_note, "field 'tvUnitPriceNote'", TextView.class);
    target.tvLimitCurrents = Utils.findRequiredViewAsType(source, R.id.tv_limit_currents, "field 'tvLimitCurrents'", EditText.class);
    target.tvHasCharger = Utils.findRequiredViewAsType(source, R.id.tv_has_charger, "field 'tvHasCharger'", LinearLayout.class);
    // The id uses mixed case and must match the layout id exactly, or the required lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_has_Charger_Pay, "field 'tvHasChargerPay' and method 'onClick'");
    target.tvHasChargerPay = Utils.castView(view, R.id.tv_has_Charger_Pay, "field 'tvHasChargerPay'", ImageView.class);
    tvHasChargerPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartPay = Utils.findRequiredViewAsType(source, R.id.tv_start_pay, "field 'tvStartPay'", LinearLayout.class);
    target.tvStartPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_pay_money, "field 'tvStartPayMoney'", EditText.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", LinearLayout.class);
    target.tvUnderBalance = Utils.findRequiredViewAsType(source, R.id.tv_under_balance, "field 'tvUnderBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_sms_state, "field 'tvAutoSmsState' and method 'onClick'");
    // This clickable view is a LinearLayout, so a tap anywhere in the row triggers onClick.
    target.tvAutoSmsState = Utils.castView(view, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
    tvAutoSmsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAutoSmsImg = Utils.findRequiredViewAsType(source, R.id.tv_auto_sms_img, "field 'tvAutoSmsImg'", ImageView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notify_setting, "field 'tvNotifySetting' and method 'onClick'");
    target.tvNotifySetting = Utils.castView(view, R.id.tv_notify_setting, "field 'tvNotifySetting'", TextView.class);
    tvNotifySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    // The only Button in this binding. It is wired like the other views, with clicks going to the
    // same shared onClick.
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
    // Copies the target to a local, then checks it for null, so a second unbind fails with
    // "Bindings already cleared." and does not touch nulled fields.
    LandlordAmmeterControlXgdb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so even if a later step throws, this
    // binding counts as unbound.
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.tvIdno = null;
    target.tvDevice = null;
    target.tvGoHouse = null;
    target.tvCardnoPay = null;
    target.tvParentBox = null;
    target.tvParentIdno = null;
    target.tvGoParentDevice = null;
    target.tvVillageTitle = null;
    target.tvUnit = null;
    target.tvUnitPrice = null;
    target.tvUnitPriceNote = null;
    target.tvLimitCurrents = null;
    target.tvHasCharger = null;
    target.tvHasChargerPay = null;
    target.tvStartPay = null;
    target.tvStartPayMoney = null;
    target.tvSms = null;
    target.tvUnderBalance = null;
    target.tvAutoSmsState = null;
    target.tvAutoSmsImg = null;
    target.tvNotify = null;
    target.tvNotifySetting = null;
    target.tvButton = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures the
    // target, so the views no longer keep the target reachable.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvGoHouseView.setOnClickListener(null);
    tvGoHouseView = null;
    tvCardnoPayView.setOnClickListener(null);
    tvCardnoPayView = null;
    tvGoParentDeviceView.setOnClickListener(null);
    tvGoParentDeviceView = null;
    tvVillageTitleView.setOnClickListener(null);
    tvVillageTitleView = null;
    tvHasChargerPayView.setOnClickListener(null);
    tvHasChargerPayView = null;
    tvAutoSmsStateView.setOnClickListener(null);
    tvAutoSmsStateView = null;
    tvNotifySettingView.setOnClickListener(null);
    tvNotifySettingView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
