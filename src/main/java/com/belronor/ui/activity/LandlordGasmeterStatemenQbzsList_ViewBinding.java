/*
 * Binds the keyword-search list activity to its layout with ButterKnife. The constructor finds
 * each required view by id, stores it in the activity's fields, and hooks debounced click
 * listeners to the back and search views. unbind undoes all of this and may be called only once.
 * Both clicks go to the activity's single onClick, which must tell them apart by the clicked view.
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

public class LandlordGasmeterStatemenQbzsList_ViewBinding implements Unbinder {
  private LandlordGasmeterStatemenQbzsList target;

  private View rltBackView;

  private View tvSearchView;

  public LandlordGasmeterStatemenQbzsList_ViewBinding(LandlordGasmeterStatemenQbzsList target) {
    // The decor view is the lookup root, so the activity's content view must be set first or every
    // lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterStatemenQbzsList_ViewBinding(final LandlordGasmeterStatemenQbzsList target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the layout lacks this id, so a layout
    // change that drops the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterStatemenQbzsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields makes a second unbind call throw at the check
    // above.
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Each listener captures the activity, so detaching it stops the retained views from
    // referencing the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
