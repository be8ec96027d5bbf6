/*
 * Butter Knife binding for LandlordAmmeterSettingCharge: it stores the three views in the
 * activity's fields and sends clicks on the back view and the submit button to the activity's
 * onClick. unbind clears the fields and removes both listeners, and the two views are kept in
 * fields so that unbind can reach them.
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

public class LandlordAmmeterSettingCharge_ViewBinding implements Unbinder {
  private LandlordAmmeterSettingCharge target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View rltBackView;

  private View tvButtonView;

  public LandlordAmmeterSettingCharge_ViewBinding(LandlordAmmeterSettingCharge target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterSettingCharge_ViewBinding(final LandlordAmmeterSettingCharge target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession
    // before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click handler, so it is only looked up and cast.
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
    LandlordAmmeterSettingCharge target = this.target;
    // Unbinding twice throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvStartPayMoney = null;
    target.tvButton = null;

    // Removing the listeners drops the references they hold to the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
