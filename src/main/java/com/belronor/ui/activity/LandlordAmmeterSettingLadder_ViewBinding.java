/*
 * Connects LandlordAmmeterSettingLadder to its layout. It looks up the back image, five input
 * fields and the save button under the given root and stores them in the activity's fields. It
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

public class LandlordAmmeterSettingLadder_ViewBinding implements Unbinder {
  private LandlordAmmeterSettingLadder target;

  /**
   * Kept here so unbind can detach the listener after the activity's own field has been cleared.
   */
  private View rltBackView;

  private View tvButtonView;

  @UiThread
  public LandlordAmmeterSettingLadder_ViewBinding(LandlordAmmeterSettingLadder target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordAmmeterSettingLadder_ViewBinding(final LandlordAmmeterSettingLadder target,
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
    // The five input fields take no clicks, so each one is only looked up, type-checked and
    // assigned.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvStage1 = Utils.findRequiredViewAsType(source, R.id.tv_stage1, "field 'tvStage1'", EditText.class);
    target.tvUnitPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price1, "field 'tvUnitPrice1'", EditText.class);
    target.tvStage2 = Utils.findRequiredViewAsType(source, R.id.tv_stage2, "field 'tvStage2'", EditText.class);
    target.tvUnitPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price2, "field 'tvUnitPrice2'", EditText.class);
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
    LandlordAmmeterSettingLadder target = this.target;
    // Targets cleared by an earlier unbind make this throw instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a new bound field needs a line in
    // both places.
    target.rltBack = null;
    target.tvUnitPrice = null;
    target.tvStage1 = null;
    target.tvUnitPrice1 = null;
    target.tvStage2 = null;
    target.tvUnitPrice2 = null;
    target.tvButton = null;

    // The activity's fields are already null at this point, so the saved views are used to remove
    // the listeners.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
