/*
 * Connects the LandlordGasmeterSelectPooled activity to its layout by looking up each required
 * view by id. It stores the back, list, nodata, keyword, search and next views in the activity's
 * fields. The back, search and next views feed debounced taps into the activity's one onClick
 * method, which receives the tapped view. A missing id or an unexpected widget type throws during
 * construction. unbind nulls the six fields, detaches the three listeners, and throws if called
 * twice.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordGasmeterSelectPooled_ViewBinding implements Unbinder {
  private LandlordGasmeterSelectPooled target;

  private View rltBackView;
  private View tvSearchView;
  /**
   * tvNextView duplicates target.tvNext as a plain View, so the listener can still be detached
   * after unbind has nulled the activity's field.
   */
  private View tvNextView;

  public LandlordGasmeterSelectPooled_ViewBinding(LandlordGasmeterSelectPooled target) {
    // Looks views up under the window's decor view, which needs the activity's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterSelectPooled_ViewBinding(final LandlordGasmeterSelectPooled target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // If tv_next exists but is not a TextView, castView throws, and its message names the field
    // 'tvNext'.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordGasmeterSelectPooled target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvNext = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
