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

/**
 * Connects the install activity's annotated view fields to the views in its layout, and clears
 * them again. The constructor looks up each of the six fields by id and type. unbind nulls the
 * same six fields and may be called only once. No click listeners are bound here; the activity
 * attaches its own.
 */
public class LandlordWatermeterInstall_ViewBinding implements Unbinder {
  private LandlordWatermeterInstall target;

  public LandlordWatermeterInstall_ViewBinding(LandlordWatermeterInstall target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterInstall_ViewBinding(LandlordWatermeterInstall target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field name in the message, if the id is missing
    // or the view is of another type.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.tvVillageTitle = Utils.findRequiredViewAsType(source, R.id.tv_village_title, "field 'tvVillageTitle'", TextView.class);
    target.tvSelectVillage = Utils.findRequiredViewAsType(source, R.id.tv_select_village, "field 'tvSelectVillage'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", EditText.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", Button.class);
  }

  @Override
  public void unbind() {
    LandlordWatermeterInstall target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity no longer refers to the
    // views.
    target.rltBack = null;
    target.tvVillageTitle = null;
    target.tvSelectVillage = null;
    target.tvTitle = null;
    target.tvUnitPrice = null;
    target.tvButton = null;
  }
}
