/*
 * Connects the views in a LandlordLockStatementRzyhList activity's layout to that activity's
 * fields, and sends clicks on the back and search views to its onClick. The constructor finds each
 * view by resource id, checks its type and stores it on the target. unbind later removes the two
 * click listeners and nulls every field it set. Binding happens once, before the fields are read,
 * and unbind may run only once after that.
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

public class LandlordLockStatementRzyhList_ViewBinding implements Unbinder {
  private LandlordLockStatementRzyhList target;

  private View view7f0901b4;

  private View view7f090410;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, or each
   * required lookup below throws.
   */
  public LandlordLockStatementRzyhList_ViewBinding(LandlordLockStatementRzyhList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockStatementRzyhList_ViewBinding(final LandlordLockStatementRzyhList target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is missing from the layout, so
    // a missing back view fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Held only so unbind can detach the listener from this same view.
    view7f0901b4 = view;
    // The debouncing listener drops rapid repeat clicks; the back and search views both call one
    // onClick, which must tell them apart by the view it is given.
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
    view7f090410 = view;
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
    LandlordLockStatementRzyhList target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
  }
}
