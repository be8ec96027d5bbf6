/*
 * Fills the view fields of SelectWatermeter from a root view and sends clicks on the back and
 * right views to the activity's onClick through butterknife's DebouncingOnClickListener. unbind
 * clears those fields and listeners and may run only once per binding.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class SelectWatermeter_ViewBinding implements Unbinder {
  private SelectWatermeter target;

  private View view7f0901b4;

  private View view7f0901bd;

  public SelectWatermeter_ViewBinding(SelectWatermeter target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public SelectWatermeter_ViewBinding(final SelectWatermeter target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not found under the root.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept so that unbind can remove the listener from this view later.
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_right, "field 'rltRight' and method 'onClick'");
    target.rltRight = Utils.castView(view, R.id.rlt_right, "field 'rltRight'", TextView.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectWatermeter target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.rltRight = null;
    target.pullone = null;
    target.nodata = null;

    // Removing the listeners stops the views from holding the activity through them.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
