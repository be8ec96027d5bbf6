/*
 * Binds the six annotated view fields of LandlordGasmeterSelectSms from its layout and clears them
 * again, following the ButterKnife Unbinder contract. The one-argument constructor looks the views
 * up under the activity window's decor view. Each lookup passes the field's name, so a missing or
 * wrongly typed view fails with that name.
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

public class LandlordGasmeterSelectSms_ViewBinding implements Unbinder {
  private LandlordGasmeterSelectSms target;

  public LandlordGasmeterSelectSms_ViewBinding(LandlordGasmeterSelectSms target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSelectSms_ViewBinding(LandlordGasmeterSelectSms target, View source) {
    this.target = target;

    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterSelectSms target = this.target;
    // unbind works once: the target reference is cleared first, so a second call throws instead of
    // clearing the fields again.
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
