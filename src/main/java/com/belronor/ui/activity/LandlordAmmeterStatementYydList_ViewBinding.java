/*
 * Binds the target list screen's views from the source view. The back button and search control
 * route clicks through debouncing listeners to the target's onClick. The grid, empty-state layout,
 * keyword field, bar text and month chooser are only assigned. Compared with the sibling list
 * screens, the month chooser adds a seventh target field, a custom view cast to MyChooseMonth. All
 * lookups are required, so a layout without any of these ids fails while binding. unbind clears
 * all seven fields and removes the two listeners.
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
import com.belronor.ui.utils.MyChooseMonth;

public class LandlordAmmeterStatementYydList_ViewBinding implements Unbinder {
  private LandlordAmmeterStatementYydList target;

  /**
   * Private references to the two clickable views, used by unbind to detach their listeners.
   */
  private View rltBackView;
  private View tvSearchView;

  public LandlordAmmeterStatementYydList_ViewBinding(LandlordAmmeterStatementYydList target) {
    // Relies on the window's decor view, so call this only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterStatementYydList_ViewBinding(
      final LandlordAmmeterStatementYydList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The debouncing listener swallows clicks arriving before it re-arms, so a double tap calls
    // onClick once.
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
    // The cast fails with an IllegalStateException if the layout holds any other class at this id.
    target.tvChoseMonth = Utils.findRequiredViewAsType(source, R.id.tv_chose_month, "field 'tvChoseMonth'", MyChooseMonth.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterStatementYydList target = this.target;
    // Rejects a repeated unbind, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;
    // Cleared like the other assigned views; it has no listener, so nothing more is done for it.
    target.tvChoseMonth = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
