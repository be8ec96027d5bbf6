/*
 * Connects a UserGasmeterLadderList activity to its back view, pull-to-refresh grid, empty-state
 * layout, keyword box, search view and bar text. The back and search views forward taps to the
 * activity's onClick. Construction stops with an exception on the first missing or wrongly typed
 * view. The untyped references to the two clickable views live only here, so that unbind can strip
 * their listeners after nulling the activity's fields. unbind is valid exactly once.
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

public class UserGasmeterLadderList_ViewBinding implements Unbinder {
  private UserGasmeterLadderList target;

  private View rltBackView;

  private View tvSearchView;

  public UserGasmeterLadderList_ViewBinding(UserGasmeterLadderList target) {
    // This constructor searches from the window's decor view, so it needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UserGasmeterLadderList_ViewBinding(final UserGasmeterLadderList target, View source) {
    this.target = target;

    View view;
    // The found view is reused: castView checks it is an ImageView for the field, and rltBackView
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The listener holds target through the captured final parameter. That is why unbind must
    // remove it.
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
    UserGasmeterLadderList target = this.target;
    // Guard against double unbinding: this.target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // These views come from the fields set in the constructor, not from the activity, so clearing
    // them does not depend on the activity's state.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
