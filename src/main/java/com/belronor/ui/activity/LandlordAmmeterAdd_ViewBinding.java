/*
 * Binds a LandlordAmmeterAdd screen's views to its fields with ButterKnife. The constructor finds
 * the back image, the device text field and the confirm button by id, stores them on the target,
 * and sends clicks on the back and confirm views to the target's onClick. unbind reverses this by
 * clearing those fields and removing both listeners, and it may run only once per binding.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordAmmeterAdd_ViewBinding implements Unbinder {
  private LandlordAmmeterAdd target;

  /**
   * Kept so unbind can detach the listener set in the constructor even after the target's field is
   * nulled.
   */
  private View rltBackView;

  private View tvButtonView;

  @UiThread
  public LandlordAmmeterAdd_ViewBinding(LandlordAmmeterAdd target) {
    // Searches from the activity's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordAmmeterAdd_ViewBinding(final LandlordAmmeterAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener ignores repeated taps in quick succession, so one burst of taps
    // calls onClick once.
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
  @CallSuper
  public void unbind() {
    LandlordAmmeterAdd target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvDevice = null;
    target.tvButton = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // target activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
