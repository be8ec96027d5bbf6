/*
 * Wires LandlordWatermeterSettingCharge's three view fields and routes clicks on the back icon and
 * the button to its onClick. Each clickable view is kept in a field so unbind can detach its
 * listener. Butter Knife's DebouncingOnClickListener ignores clicks made in quick succession,
 * which also limits double taps on the save button. unbind nulls the target first, so calling it
 * twice throws.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordWatermeterSettingCharge_ViewBinding implements Unbinder {
  private LandlordWatermeterSettingCharge target;

  private View rltBackView;

  private View tvButtonView;

  public LandlordWatermeterSettingCharge_ViewBinding(LandlordWatermeterSettingCharge target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSettingCharge_ViewBinding(final LandlordWatermeterSettingCharge target,
      View source) {
    this.target = target;

    View view;
    // Looking the view up untyped first lets the same instance be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStartPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_pay_money, "field 'tvStartPayMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordWatermeterSettingCharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvStartPayMoney = null;
    target.tvButton = null;

    // Detaching the listeners drops their references to the target so it is not held after
    // unbinding.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
