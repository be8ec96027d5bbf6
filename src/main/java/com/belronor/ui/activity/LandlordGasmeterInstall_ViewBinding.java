/*
 * Binds LandlordGasmeterInstall's view fields with ButterKnife: the constructor looks up each view
 * by id in a source view and stores it on the activity, and unbind sets those fields to null. The
 * target reference is dropped on the first unbind, so binding can be undone only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belronor.R;

public class LandlordGasmeterInstall_ViewBinding implements Unbinder {
  private LandlordGasmeterInstall target;

  public LandlordGasmeterInstall_ViewBinding(LandlordGasmeterInstall target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterInstall_ViewBinding(LandlordGasmeterInstall target, View source) {
    this.target = target;

    // Each view is required and cast to the field's type; the quoted field name goes into
    // ButterKnife's error if the id is missing or the type differs.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.tvVillageTitle = Utils.findRequiredViewAsType(source, R.id.tv_village_title, "field 'tvVillageTitle'", TextView.class);
    target.tvSelectVillage = Utils.findRequiredViewAsType(source, R.id.tv_select_village, "field 'tvSelectVillage'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", Button.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterInstall target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvVillageTitle = null;
    target.tvSelectVillage = null;
    target.tvTitle = null;
    target.tvUnitPrice = null;
    target.tvButton = null;
  }
}
