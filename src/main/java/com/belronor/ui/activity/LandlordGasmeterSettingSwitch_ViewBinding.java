/*
 * Binds the LandlordGasmeterSettingSwitch screen. The back view and two Buttons are looked up by
 * id, stored on the activity, and given debounced listeners that all call its onClick with the
 * tapped view. Each lookup is required, and castView rejects a view of another type, so a layout
 * mismatch throws during construction. unbind nulls the three fields, removes the three listeners,
 * and throws if called again.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordGasmeterSettingSwitch_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingSwitch target;

  private View rltBackView;
  /**
   * tvBatchOnView and tvBatchOffView keep the views for listener removal, since unbind nulls the
   * activity's tvBatchOn and tvBatchOff first.
   */
  private View tvBatchOnView;
  private View tvBatchOffView;

  public LandlordGasmeterSettingSwitch_ViewBinding(LandlordGasmeterSettingSwitch target) {
    // Searches under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingSwitch_ViewBinding(final LandlordGasmeterSettingSwitch target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_on, "field 'tvBatchOn' and method 'onClick'");
    target.tvBatchOn = Utils.castView(view, R.id.tv_batch_on, "field 'tvBatchOn'", Button.class);
    tvBatchOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_off, "field 'tvBatchOff' and method 'onClick'");
    target.tvBatchOff = Utils.castView(view, R.id.tv_batch_off, "field 'tvBatchOff'", Button.class);
    tvBatchOffView = view;
    // The on and off buttons feed the same onClick, so the activity must branch on the clicked
    // view's id. The shared debounce also drops an off tap that arrives before a pending on tap
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordGasmeterSettingSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvBatchOn = null;
    target.tvBatchOff = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvBatchOnView.setOnClickListener(null);
    tvBatchOnView = null;
    tvBatchOffView.setOnClickListener(null);
    tvBatchOffView = null;
  }
}
