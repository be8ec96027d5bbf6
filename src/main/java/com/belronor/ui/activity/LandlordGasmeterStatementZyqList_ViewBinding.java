/*
 * Attaches a search list activity to its layout with ButterKnife. It finds each required view by
 * id, stores it in the activity, and routes debounced back and search clicks to the activity's
 * shared onClick. unbind reverses both the field assignments and the listeners, and may run only
 * once.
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

public class LandlordGasmeterStatementZyqList_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks this binding as already released.
   */
  private LandlordGasmeterStatementZyqList target;

  private View rltBackView;

  private View tvSearchView;

  public LandlordGasmeterStatementZyqList_ViewBinding(LandlordGasmeterStatementZyqList target) {
    // Uses the decor view as the root, so calling this before setContentView makes the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterStatementZyqList_ViewBinding(final LandlordGasmeterStatementZyqList target,
      View source) {
    this.target = target;

    View view;
    // An absent id throws an IllegalStateException naming the field, so the layout and the
    // activity must stay in step.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // pullone, nodata and tvKeyword are bound by type only, with no listeners.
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
    LandlordGasmeterStatementZyqList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target up front makes a repeat call throw at the check above.
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Removing the listeners breaks the link from these views back to the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
