/*
 * Connects LandlordAmmeterSettingCurrents to its layout. It looks up the back image, the limit
 * field and the save button under the given root and stores them in the activity's fields. It
 * sends clicks on the back image and the button to the activity's onClick through listeners that
 * suppress rapid repeat clicks. unbind reverses all of this once, and a second call throws.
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

public class LandlordAmmeterSettingCurrents_ViewBinding implements Unbinder {
  private LandlordAmmeterSettingCurrents target;

  /**
   * Kept here so unbind can detach the listener after the activity's own field has been cleared.
   */
  private View rltBackView;

  private View tvButtonView;

  @UiThread
  public LandlordAmmeterSettingCurrents_ViewBinding(LandlordAmmeterSettingCurrents target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordAmmeterSettingCurrents_ViewBinding(final LandlordAmmeterSettingCurrents target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLimitCurrents = Utils.findRequiredViewAsType(source, R.id.tv_limit_currents, "field 'tvLimitCurrents'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonView = view;
    // Same routing as the back image: the activity's onClick tells the two views apart by id.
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
    LandlordAmmeterSettingCurrents target = this.target;
    // Targets cleared by an earlier unbind make this throw instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvLimitCurrents = null;
    target.tvButton = null;

    // The activity's fields are already null at this point, so the saved views are used to remove
    // the listeners.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
