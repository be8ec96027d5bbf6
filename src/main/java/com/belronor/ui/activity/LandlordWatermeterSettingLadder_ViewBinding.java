/*
 * Connects LandlordWatermeterSettingLadder's fields to the views of its layout and routes taps on
 * the back icon and the submit button to its onClick. The constructor looks up each required view
 * by id and casts it to the field's type. unbind later clears those fields and listeners so the
 * activity's views can be released, and it may run only once per binding.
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

public class LandlordWatermeterSettingLadder_ViewBinding implements Unbinder {
  private LandlordWatermeterSettingLadder target;

  private View rltBackClickView;

  private View tvButtonClickView;

  public LandlordWatermeterSettingLadder_ViewBinding(LandlordWatermeterSettingLadder target) {
    // Uses the activity window's decor view as the root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSettingLadder_ViewBinding(final LandlordWatermeterSettingLadder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackClickView = view;
    // The debouncing listener drops a tap that arrives right after another, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvStage1 = Utils.findRequiredViewAsType(source, R.id.tv_stage1, "field 'tvStage1'", EditText.class);
    target.tvUnitPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price1, "field 'tvUnitPrice1'", EditText.class);
    target.tvStage2 = Utils.findRequiredViewAsType(source, R.id.tv_stage2, "field 'tvStage2'", EditText.class);
    target.tvUnitPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price2, "field 'tvUnitPrice2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    tvButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordWatermeterSettingLadder target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvUnitPrice = null;
    target.tvStage1 = null;
    target.tvUnitPrice1 = null;
    target.tvStage2 = null;
    target.tvUnitPrice2 = null;
    target.tvButton = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvButtonClickView.setOnClickListener(null);
    tvButtonClickView = null;
  }
}
