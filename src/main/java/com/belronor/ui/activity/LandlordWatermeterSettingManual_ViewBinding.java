/*
 * Wires a LandlordWatermeterSettingManual screen's views into its fields and routes taps on
 * rltBack and tvButton to the screen's single onClick. unbind reverses both steps. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set. A missing id or a widget of the wrong type throws IllegalStateException while the
 * constructor runs, leaving later fields unset. tvMoney is only looked up and gets no listener.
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

public class LandlordWatermeterSettingManual_ViewBinding implements Unbinder {
  private LandlordWatermeterSettingManual target;

  /**
   * Held here, not read back from the target, because unbind nulls the target's fields before it
   * detaches this view's listener.
   */
  private View rltBackView;

  private View tvButtonView;

  public LandlordWatermeterSettingManual_ViewBinding(LandlordWatermeterSettingManual target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSettingManual_ViewBinding(final LandlordWatermeterSettingManual target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, with findRequiredViewAsType, which looks up and casts in one call; no local
    // reference is kept because there is no listener to remove later.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    LandlordWatermeterSettingManual target = this.target;
    // A second unbind finds target already null and throws, so it must be called once per binding.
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
