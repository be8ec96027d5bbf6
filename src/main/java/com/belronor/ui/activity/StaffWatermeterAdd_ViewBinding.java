/*
 * Binds StaffWatermeterAdd's back icon, device field and button from a root view and sends both
 * clicks to target.onClick through debouncing listeners. unbind clears those fields and listeners
 * and can run only once; a second call throws IllegalStateException.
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

public class StaffWatermeterAdd_ViewBinding implements Unbinder {
  private StaffWatermeterAdd target;

  private View rltBackView;
  private View tvButtonView;

  public StaffWatermeterAdd_ViewBinding(StaffWatermeterAdd target) {
    // With no root given, the window's decor view is searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public StaffWatermeterAdd_ViewBinding(final StaffWatermeterAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener collapses rapid repeat clicks before it forwards one call to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    // The clickable views are kept so unbind can remove their listeners.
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
    StaffWatermeterAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the bindings as cleared, which makes a later unbind call throw.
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
