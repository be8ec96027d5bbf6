/*
 * Binds StaffLockUnifySetting's back image, amount input and submit button to their layout views
 * with ButterKnife helpers. Clicks on the back and submit views go to the activity's onClick
 * through debouncing listeners. The one-argument constructor searches the activity window's decor
 * view. unbind nulls the activity's view fields and detaches both listeners; a second call throws
 * IllegalStateException.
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

public class StaffLockUnifySetting_ViewBinding implements Unbinder {
  private StaffLockUnifySetting target;

  /**
   * Kept so that unbind can remove the click listeners registered here.
   */
  private View rltBackView;

  private View tvButtonView;

  public StaffLockUnifySetting_ViewBinding(StaffLockUnifySetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffLockUnifySetting_ViewBinding(final StaffLockUnifySetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a missing view breaks at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount input gets no listener; the activity only reads its text.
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
    StaffLockUnifySetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvStartPayMoney = null;
    target.tvButton = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
