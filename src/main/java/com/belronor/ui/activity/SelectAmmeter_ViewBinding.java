/*
 * Binds SelectAmmeter's view fields and click handlers and later releases them. The constructor
 * looks up the back and right buttons, the grid and the empty view in the source view, stores them
 * in the target's fields, and routes clicks on both buttons through a DebouncingOnClickListener to
 * target.onClick. unbind clears those fields and both listeners, and a second call throws.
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

public class SelectAmmeter_ViewBinding implements Unbinder {
  private SelectAmmeter target;

  private View rltBackView;

  private View rltRightView;

  /**
   * With no source view given, the activity's window decor view is used as the root for all
   * lookups.
   */
  public SelectAmmeter_ViewBinding(SelectAmmeter target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAmmeter_ViewBinding(final SelectAmmeter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Repeated taps within the debounce window reach onClick only once, so a double tap on confirm
    // does not call setResult twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_right, "field 'rltRight' and method 'onClick'");
    target.rltRight = Utils.castView(view, R.id.rlt_right, "field 'rltRight'", TextView.class);
    rltRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectAmmeter target = this.target;
    // The target is nulled first, so a second unbind always fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.rltRight = null;
    target.pullone = null;
    target.nodata = null;

    // The button views are kept in their own fields so their listeners can be removed after the
    // target's fields are cleared.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    rltRightView.setOnClickListener(null);
    rltRightView = null;
  }
}
