/*
 * Binds the back view, pull-to-refresh grid, empty-state layout, keyword box, search view and bar
 * text of a UserGasmeterFinanceList activity to its fields. Taps on the back and search views are
 * routed to the activity's single onClick, which receives the tapped view. The constructor throws
 * as soon as a required id is absent or mistyped. unbind reverses the work once: it nulls the
 * activity's fields and removes both listeners through the views kept here.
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

public class UserGasmeterFinanceList_ViewBinding implements Unbinder {
  private UserGasmeterFinanceList target;

  private View rltBackView;

  private View tvSearchView;

  public UserGasmeterFinanceList_ViewBinding(UserGasmeterFinanceList target) {
    // The decor view is used as the search root, so this constructor belongs after setContentView.
    // Before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public UserGasmeterFinanceList_ViewBinding(final UserGasmeterFinanceList target, View source) {
    this.target = target;

    View view;
    // The description string only labels the failure message. It names both the field and the
    // click method because this view serves both.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing base class ignores a click arriving before the re-enable it posted after the
    // last accepted click.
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
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    UserGasmeterFinanceList target = this.target;
    // A second call throws, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Both kept views are non-null whenever construction finished, since any failed lookup throws
    // first.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
