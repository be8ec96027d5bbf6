/*
 * Binds the StaffAmmeterAdd screen's back image, device text field and submit button into the
 * activity's fields, and sends clicks on the back image and the button to the activity's single
 * onClick. The constructor does every lookup and sets up every listener at once. unbind later
 * clears the same fields and listeners, so it can run only once per binding.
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

public class StaffAmmeterAdd_ViewBinding implements Unbinder {
  private StaffAmmeterAdd target;

  private View rltBackView;
  private View tvButtonView;

  public StaffAmmeterAdd_ViewBinding(StaffAmmeterAdd target) {
    // Uses the window's decor view as the root for lookups, so the activity must have set its
    // content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffAmmeterAdd_ViewBinding(final StaffAmmeterAdd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Clicks go through ButterKnife's debouncing listener, which swallows rapid repeat clicks
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    StaffAmmeterAdd target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvDevice = null;
    target.tvButton = null;

    // Clearing the listeners drops the anonymous listeners, which hold the final target, so the
    // views no longer reference the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
