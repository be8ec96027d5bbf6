/*
 * Butter Knife binding for StaffWatermeterChange. The constructor finds the back image, device
 * field and submit button under a root view and stores them in the activity's fields. It routes
 * clicks on the back image and the submit button to the activity's onClick. unbind reverses all of
 * this exactly once.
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

public class StaffWatermeterChange_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private StaffWatermeterChange target;

  private View rltBackView;

  private View tvButtonView;

  public StaffWatermeterChange_ViewBinding(StaffWatermeterChange target) {
    // With no root given, the activity window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public StaffWatermeterChange_ViewBinding(final StaffWatermeterChange target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    rltBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before passing the view to the
    // activity's onClick.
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
    StaffWatermeterChange target = this.target;
    // A second unbind call fails here rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvDevice = null;
    target.tvButton = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
