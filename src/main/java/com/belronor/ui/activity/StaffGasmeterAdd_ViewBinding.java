/*
 * Connects StaffGasmeterAdd's fields to views found by id under a root view. Clicks on the back
 * icon and the submit button both go to target.onClick. The one-argument constructor uses the
 * activity's decor view as the root. unbind clears the fields and listeners and may run only once.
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

/**
 * @description: 员工 表添加
 */

public class StaffGasmeterAdd_ViewBinding implements Unbinder {
  private StaffGasmeterAdd target;

  /**
   * Kept so that unbind can detach the click listeners from these views.
   */
  private View rltBackView;
  private View tvButtonView;

  public StaffGasmeterAdd_ViewBinding(StaffGasmeterAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffGasmeterAdd_ViewBinding(final StaffGasmeterAdd target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The message text names both the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The device field only gets a field reference and no click listener.
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", EditText.class);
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
    StaffGasmeterAdd target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvDevice = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
