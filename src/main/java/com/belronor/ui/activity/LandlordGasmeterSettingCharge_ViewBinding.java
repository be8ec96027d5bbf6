/*
 * Binds the three view fields of LandlordGasmeterSettingCharge and routes clicks on the back image
 * and the submit button to its onClick. Both clickable views are also kept in fields, so unbind
 * can remove their listeners as well as nulling the activity's fields. Calling unbind a second
 * time throws IllegalStateException.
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

public class LandlordGasmeterSettingCharge_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingCharge target;

  private View rltBackView;

  private View tvButtonView;

  public LandlordGasmeterSettingCharge_ViewBinding(LandlordGasmeterSettingCharge target) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingCharge_ViewBinding(final LandlordGasmeterSettingCharge target,
      View source) {
    this.target = target;

    View view;
    // Each required id must be present, or binding fails at once; castView then checks the
    // expected type.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener passes clicks to target.onClick through doClick and filters rapid
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_pay_money, "field 'tvStartPayMoney'", EditText.class);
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
    LandlordGasmeterSettingCharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvStartPayMoney = null;
    target.tvButton = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the unbound activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
