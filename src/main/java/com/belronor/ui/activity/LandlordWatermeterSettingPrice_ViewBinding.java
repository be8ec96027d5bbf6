/*
 * Butter Knife binding for the unit-price screen: it finds the back view, the price field and the
 * save button by id and stores them in the activity. It routes clicks on back and save to the
 * activity's onClick. unbind clears those fields and listeners.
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

public class LandlordWatermeterSettingPrice_ViewBinding implements Unbinder {
  private LandlordWatermeterSettingPrice target;

  /**
   * These references let unbind remove the listeners attached in the constructor.
   */
  private View rltBackView;

  private View tvButtonView;

  public LandlordWatermeterSettingPrice_ViewBinding(LandlordWatermeterSettingPrice target) {
    // The decor view is the search root, so the activity must already have its layout set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSettingPrice_ViewBinding(final LandlordWatermeterSettingPrice target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price field gets no listener; the activity reads its text only when save is pressed.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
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
    LandlordWatermeterSettingPrice target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rltBack = null;
    target.tvUnitPrice = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
