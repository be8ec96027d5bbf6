/*
 * Binds the LandlordGasmeterList screen. The tabs, two PullToRefreshGridView lists, the nodata
 * layout, the keyword box and the bars are looked up by id and written into the activity's fields.
 * Five views get debounced click listeners, and all of them call the activity's one onClick. Every
 * lookup is required, so a layout that lacks any of these ids, or has one with a different widget
 * type, makes construction throw. unbind clears the ten activity fields, removes all five
 * listeners, and throws if called again.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordGasmeterList_ViewBinding implements Unbinder {
  private LandlordGasmeterList target;

  /**
   * One reference per clickable view, held so unbind can remove its listener; tvFilter2View has no
   * matching activity field.
   */
  private View rltBackView;
  private View tvSearchView;
  private View tvAddView;
  private View tvFilter1View;
  private View tvFilter2View;

  public LandlordGasmeterList_ViewBinding(LandlordGasmeterList target) {
    // Uses the decor view as the search root, so call this only after the content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterList_ViewBinding(final LandlordGasmeterList target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still pending, so a fast double tap reaches onClick once. Each doClick passes
    // the tapped view, so onClick must tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.pulltwo = Utils.findRequiredViewAsType(source, R.id.pulltwo, "field 'pulltwo'", PullToRefreshGridView.class);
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
    target.tvHouseBar = Utils.findRequiredViewAsType(source, R.id.tv_house_bar, "field 'tvHouseBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter1, "field 'tvFilter1' and method 'onClick'");
    target.tvFilter1 = Utils.castView(view, R.id.tv_filter1, "field 'tvFilter1'", ImageView.class);
    tvFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a click target. The description names no field and the view is never stored on the
    // activity, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_filter2, "method 'onClick'");
    tvFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordGasmeterList target = this.target;
    // Because target is cleared right after this check, a second call fails here instead of
    // dereferencing view references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.rltBack = null;
    target.pullone = null;
    target.pulltwo = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvHouseBar = null;
    target.tvAdd = null;
    target.tvFilter1 = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, which they
    // capture through the final target parameter.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvFilter1View.setOnClickListener(null);
    tvFilter1View = null;
    tvFilter2View.setOnClickListener(null);
    tvFilter2View = null;
  }
}
