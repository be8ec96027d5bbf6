/*
 * Binds a LandlordWatermeterStatementYsrList screen's seven views, including a MyChooseMonth view,
 * to its fields. Taps on rltBack and tvSearch are forwarded through debouncing listeners to the
 * screen's one onClick. The remaining five views are only looked up and cast. Construction stops
 * at the first missing id or mismatched type with an IllegalStateException. unbind nulls all seven
 * fields, removes the two listeners and may be called only once.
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

public class LandlordWatermeterStatementYsrList_ViewBinding implements Unbinder {
  private LandlordWatermeterStatementYsrList target;

  /**
   * Kept because the target's own rltBack field is nulled before unbind removes this view's
   * listener.
   */
  private View rltBackView;

  private View tvSearchView;

  public LandlordWatermeterStatementYsrList_ViewBinding(
      LandlordWatermeterStatementYsrList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterStatementYsrList_ViewBinding(
      final LandlordWatermeterStatementYsrList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // While a debounced click is being handled, further debounced taps are ignored until the
    // listener re-enables itself, so onClick is not re-entered from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    // The shared view variable now points at tv_search; the earlier view is already safe in
    // rltBackView.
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
    // The id must refer to a MyChooseMonth instance, or the typed lookup throws.
    target.tvChoseMonth = Utils.findRequiredViewAsType(source, R.id.tv_chose_month, "field 'tvChoseMonth'", MyChooseMonth.class);
  }

  @Override
  public void unbind() {
    LandlordWatermeterStatementYsrList target = this.target;
    // Guards against a second unbind, which would otherwise try to clear listeners on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;
    // All seven fields are cleared, matching the seven lookups in the constructor.
    target.tvChoseMonth = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
