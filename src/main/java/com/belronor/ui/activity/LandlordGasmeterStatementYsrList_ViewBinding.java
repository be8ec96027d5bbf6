/*
 * Binds a searchable pull-to-refresh list activity, including a MyChooseMonth view, to its layout
 * with ButterKnife. The constructor resolves each required view by id into the activity's fields
 * and wires debounced clicks on the back and search views to the activity's shared onClick. unbind
 * undoes this and may be called only once.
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

public class LandlordGasmeterStatementYsrList_ViewBinding implements Unbinder {
  private LandlordGasmeterStatementYsrList target;

  private View rltBackView;

  private View tvSearchView;

  public LandlordGasmeterStatementYsrList_ViewBinding(LandlordGasmeterStatementYsrList target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterStatementYsrList_ViewBinding(final LandlordGasmeterStatementYsrList target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException naming the field, and a view of the wrong class
    // throws when cast.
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
    // The MyChooseMonth view is bound by type only; no click handler is attached here, so unbind
    // just nulls it.
    target.tvChoseMonth = Utils.findRequiredViewAsType(source, R.id.tv_chose_month, "field 'tvChoseMonth'", MyChooseMonth.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterStatementYsrList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above instead of dereferencing the
    // already-null listener views.
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;
    target.tvChoseMonth = null;

    // Removing the listeners drops their captured reference to the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
