/*
 * Fills in the six @BindView fields of LandlordGasmeterSelectManual by looking up their ids under
 * a root view, and sets them back to null on unbind.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordGasmeterSelectManual_ViewBinding implements Unbinder {
  private LandlordGasmeterSelectManual target;

  public LandlordGasmeterSelectManual_ViewBinding(LandlordGasmeterSelectManual target) {
    // With no root view given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSelectManual_ViewBinding(LandlordGasmeterSelectManual target, View source) {
    this.target = target;

    // The quoted field name is used in the error Butter Knife raises if the id is missing or has
    // the wrong view type.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterSelectManual target = this.target;
    // Unbinding can happen only once, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvNext = null;
  }
}
