/*
 * Assigns LandlordGasmeterSettingPrice's back view, price box and confirm button from its layout.
 * Clicks on the back view and the button go to its onClick through a debouncing listener that
 * ignores quick repeats. The clickable views are held so unbind can detach their listeners and
 * null the activity's fields, and a second unbind throws.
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

public class LandlordGasmeterSettingPrice_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingPrice target;

  private View view7f0901b4;

  private View view7f0902a6;

  public LandlordGasmeterSettingPrice_ViewBinding(LandlordGasmeterSettingPrice target) {
    // Every lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingPrice_ViewBinding(final LandlordGasmeterSettingPrice target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Held only so that unbind can remove this view's listener.
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price box gets no click handler; only its field is set.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordGasmeterSettingPrice target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvUnitPrice = null;
    target.tvButton = null;

    // Dropping the listeners releases each view's reference to the activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
