/*
 * Looks up the six views the activity needs and stores them in its fields, and releases them again
 * in unbind. Each view is found by id under a root view with ButterKnife's
 * Utils.findRequiredViewAsType, which also checks its type. Create it only after the activity's
 * layout is set, and call unbind at most once.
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

public class LandlordGasmeterSelectCharge_ViewBinding implements Unbinder {
  private LandlordGasmeterSelectCharge target;

  public LandlordGasmeterSelectCharge_ViewBinding(LandlordGasmeterSelectCharge target) {
    // Uses the window's decor view as the search root, so the content view must already be set on
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSelectCharge_ViewBinding(LandlordGasmeterSelectCharge target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type; the quoted field
    // name appears in that error.
    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterSelectCharge target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views once binding ends.
    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvNext = null;
  }
}
