/*
 * Binds the LandlordGasmeterSettingManual screen. The back view, a Button and the tvMoney EditText
 * are stored on the activity, and taps on the back view and the button go through debounced
 * listeners to the activity's onClick. Construction throws if any id is absent or holds another
 * widget type. unbind nulls the three fields, detaches both listeners, and may run only once.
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

public class LandlordGasmeterSettingManual_ViewBinding implements Unbinder {
  private LandlordGasmeterSettingManual target;

  private View rltBackView;
  private View tvButtonView;

  public LandlordGasmeterSettingManual_ViewBinding(LandlordGasmeterSettingManual target) {
    // The decor view holds the layout only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSettingManual_ViewBinding(final LandlordGasmeterSettingManual target,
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
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    // castView checks that the view is a Button, and the debounce means a quick double tap on it
    // reaches onClick once.
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterSettingManual target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvButton = null;
    target.tvMoney = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
