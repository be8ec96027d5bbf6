/*
 * Butter Knife binding for LandlordGasmeterSettingLadder. It looks up each annotated view in the
 * activity's layout, stores it in the matching field, and routes clicks on the back image and the
 * save button to the activity's onClick through debouncing listeners. unbind reverses all of this
 * and may run only once.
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

public class LandlordGasmeterSettingLadder_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingLadder target;

  private View rltBackView;

  private View tvButtonView;

  public LandlordGasmeterSettingLadder_ViewBinding(LandlordGasmeterSettingLadder target) {
    // The window's decor view is used as the search root, so the lookups cover the whole content
    // the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingLadder_ViewBinding(final LandlordGasmeterSettingLadder target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error Butter Knife raises if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // The view is kept so that unbind can later detach its click listener.
    rltBackView = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvStage1 = Utils.findRequiredViewAsType(source, R.id.tv_stage1, "field 'tvStage1'", EditText.class);
    target.tvUnitPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price1, "field 'tvUnitPrice1'", EditText.class);
    target.tvStage2 = Utils.findRequiredViewAsType(source, R.id.tv_stage2, "field 'tvStage2'", EditText.class);
    target.tvUnitPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price2, "field 'tvUnitPrice2'", EditText.class);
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
    LandlordGasmeterSettingLadder target = this.target;
    // A second call finds target already null and throws, because the fields were cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvUnitPrice = null;
    target.tvStage1 = null;
    target.tvUnitPrice1 = null;
    target.tvStage2 = null;
    target.tvUnitPrice2 = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
