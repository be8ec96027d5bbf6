/*
 * Connects the activity's annotated fields to layout views by id and routes clicks on nine of them
 * to the activity's onClick. The constructor looks up each view, casts it to its field's type, and
 * for clickable views keeps the view and installs a debouncing listener that calls onClick. unbind
 * is the reverse: it clears target first, so a second call throws, then nulls every field and
 * removes every listener.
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

public class LandlordWatermeterControlXgsb_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as proof that the bindings
   * were already cleared.
   */
  private LandlordWatermeterControlXgsb target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can remove their
   * listeners.
   */
  private View rltBackClickView;
  private View tvGoHouseClickView;
  private View tvCardnoPayClickView;
  private View tvGoParentDeviceClickView;
  private View tvVillageTitleClickView;
  private View tvHasChargerPayClickView;
  private View tvAutoSmsStateClickView;
  private View tvNotifySettingClickView;
  private View tvButtonClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the activity's
   * whole content.
   */
  public LandlordWatermeterControlXgsb_ViewBinding(LandlordWatermeterControlXgsb target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's findRequiredView throws when an id is missing. The description string names the
   * field and method for that error message.
   */
  public LandlordWatermeterControlXgsb_ViewBinding(final LandlordWatermeterControlXgsb target,
      View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, lookup then cast, because the raw View is also kept for its
    // listener. Plain fields use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks that arrive before its posted
    // reset runs, and passes the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields only display or take input, so no listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_house, "field 'tvGoHouse' and method 'onClick'");
    target.tvGoHouse = Utils.castView(view, R.id.tv_go_house, "field 'tvGoHouse'", TextView.class);
    tvGoHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cardno_pay, "field 'tvCardnoPay' and method 'onClick'");
    target.tvCardnoPay = Utils.castView(view, R.id.tv_cardno_pay, "field 'tvCardnoPay'", TextView.class);
    tvCardnoPayClickView = view;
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
    tvGoParentDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_village_title binds to the field tvvillageTitle, as it is spelled in the activity.
    view = Utils.findRequiredView(source, R.id.tv_village_title, "field 'tvvillageTitle' and method 'onClick'");
    target.tvvillageTitle = Utils.castView(view, R.id.tv_village_title, "field 'tvvillageTitle'", TextView.class);
    tvVillageTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvUnitPriceNote = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_note, "field 'tvUnitPriceNote'", TextView.class);
    target.tvHasCharger = Utils.findRequiredViewAsType(source, R.id.tv_has_charger, "field 'tvHasCharger'", LinearLayout.class);
    // The id keeps its mixed case, tv_has_Charger_Pay, matching the activity's annotation and
    // switch case.
    view = Utils.findRequiredView(source, R.id.tv_has_Charger_Pay, "field 'tvHasChargerPay' and method 'onClick'");
    target.tvHasChargerPay = Utils.castView(view, R.id.tv_has_Charger_Pay, "field 'tvHasChargerPay'", ImageView.class);
    tvHasChargerPayClickView = view;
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
    tvAutoSmsStateClickView = view;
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
    tvNotifySettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button gets the same debouncing on top of the activity disabling it while a
    // request runs.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordWatermeterControlXgsb target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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
    target.tvUnit = null;
    target.tvUnitPrice = null;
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

    // Each listener is removed from its view before the stored view reference is cleared.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvGoHouseClickView.setOnClickListener(null);
    tvGoHouseClickView = null;
    tvCardnoPayClickView.setOnClickListener(null);
    tvCardnoPayClickView = null;
    tvGoParentDeviceClickView.setOnClickListener(null);
    tvGoParentDeviceClickView = null;
    tvVillageTitleClickView.setOnClickListener(null);
    tvVillageTitleClickView = null;
    tvHasChargerPayClickView.setOnClickListener(null);
    tvHasChargerPayClickView = null;
    tvAutoSmsStateClickView.setOnClickListener(null);
    tvAutoSmsStateClickView = null;
    tvNotifySettingClickView.setOnClickListener(null);
    tvNotifySettingClickView = null;
    tvButtonClickView.setOnClickListener(null);
    tvButtonClickView = null;
  }
}
