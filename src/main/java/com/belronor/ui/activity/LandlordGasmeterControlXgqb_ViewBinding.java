/*
 * Connects the activity's annotated fields to views in its layout and forwards taps to the
 * activity. The constructor finds each required view by id and stores it, cast, in the target's
 * field. For the nine clickable views it also keeps the view and sets a debouncing listener that
 * calls target.onClick. unbind clears every field and listener and nulls target, so it can run
 * only once per instance.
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

public class LandlordGasmeterControlXgqb_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private LandlordGasmeterControlXgqb target;

  /**
   * These references are kept only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View rltBackView;
  private View goHouseView;
  private View cardnoPayView;
  private View goParentDeviceView;
  private View villageTitleView;
  private View hasChargerPayView;
  private View autoSmsStateView;
  private View notifySettingView;
  private View buttonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this is created.
   */
  public LandlordGasmeterControlXgqb_ViewBinding(LandlordGasmeterControlXgqb target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent, and castView throws if the view is the wrong type.
   * The quoted text names the field and method in that error.
   */
  public LandlordGasmeterControlXgqb_ViewBinding(final LandlordGasmeterControlXgqb target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the single
    // onClick switch, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no view reference is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_house, "field 'tvGoHouse' and method 'onClick'");
    target.tvGoHouse = Utils.castView(view, R.id.tv_go_house, "field 'tvGoHouse'", TextView.class);
    goHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cardno_pay, "field 'tvCardnoPay' and method 'onClick'");
    target.tvCardnoPay = Utils.castView(view, R.id.tv_cardno_pay, "field 'tvCardnoPay'", TextView.class);
    cardnoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvParentBox = Utils.findRequiredViewAsType(source, R.id.tv_parent_box, "field 'tvParentBox'", LinearLayout.class);
    target.tvParentIdno = Utils.findRequiredViewAsType(source, R.id.tv_parent_idno, "field 'tvParentIdno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_parent_device, "field 'tvGoParentDevice' and method 'onClick'");
    target.tvGoParentDevice = Utils.castView(view, R.id.tv_go_parent_device, "field 'tvGoParentDevice'", TextView.class);
    goParentDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_village_title, "field 'tvvillageTitle' and method 'onClick'");
    target.tvvillageTitle = Utils.castView(view, R.id.tv_village_title, "field 'tvvillageTitle'", TextView.class);
    villageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The binder assigns the price field and note view, and the focus listener that links them is
    // set in initView.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", LinearLayout.class);
    target.tvUnitPriceNote = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_note, "field 'tvUnitPriceNote'", TextView.class);
    target.tvHasCharger = Utils.findRequiredViewAsType(source, R.id.tv_has_charger, "field 'tvHasCharger'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_has_Charger_Pay, "field 'tvHasChargerPay' and method 'onClick'");
    target.tvHasChargerPay = Utils.castView(view, R.id.tv_has_Charger_Pay, "field 'tvHasChargerPay'", ImageView.class);
    hasChargerPayView = view;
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
    target.tvAutoSmsState = Utils.castView(view, R.id.tv_auto_sms_state, "field 'tvAutoSmsState'", LinearLayout.class);
    autoSmsStateView = view;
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
    notifySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    buttonView = view;
    // The submit button gets the same debounced forwarding, which reduces double taps before
    // onClick disables the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordGasmeterControlXgqb target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the layout's views.
    target.rltBack = null;
    target.tvTitle = null;
    target.tvIdno = null;
    target.tvDevice = null;
    target.tvGoHouse = null;
    target.tvCardnoPay = null;
    target.tvParentBox = null;
    target.tvParentIdno = null;
    target.tvGoParentDevice = null;
    target.tvvillageTitle = null;
    target.tvUnitPrice = null;
    target.tvUnit = null;
    target.tvUnitPriceNote = null;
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

    // Removing each listener also releases the anonymous listener objects, which each hold the
    // final target reference.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    goHouseView.setOnClickListener(null);
    goHouseView = null;
    cardnoPayView.setOnClickListener(null);
    cardnoPayView = null;
    goParentDeviceView.setOnClickListener(null);
    goParentDeviceView = null;
    villageTitleView.setOnClickListener(null);
    villageTitleView = null;
    hasChargerPayView.setOnClickListener(null);
    hasChargerPayView = null;
    autoSmsStateView.setOnClickListener(null);
    autoSmsStateView = null;
    notifySettingView.setOnClickListener(null);
    notifySettingView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
