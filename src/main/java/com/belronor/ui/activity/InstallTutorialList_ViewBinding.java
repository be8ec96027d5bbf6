/*
 * Binds InstallTutorialList to its layout. The constructor stores the back control, the
 * pull-to-refresh grid and the empty-state view in the activity's fields, and routes back-control
 * clicks through a debounced listener to onClick. unbind clears all three fields and that
 * listener, so it must follow construction and runs successfully only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class InstallTutorialList_ViewBinding implements Unbinder {
  private InstallTutorialList target;

  /**
   * Held so unbind can detach the back control's listener after the activity's fields are cleared.
   */
  private View view2131296692;

  public InstallTutorialList_ViewBinding(InstallTutorialList target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstallTutorialList_ViewBinding(final InstallTutorialList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid and the empty-state view are only looked up; initView attaches the adapter and
    // links nodata as the empty view.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InstallTutorialList target = this.target;
    // A repeated call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;

    // Detached through the stored view reference, because target.rltBack has just been set to
    // null.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
