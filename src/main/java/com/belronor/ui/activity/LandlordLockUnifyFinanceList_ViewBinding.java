/*
 * Binds the activity's six views by id and attaches click handlers to the back arrow and the
 * search button that forward to the activity's onClick. The views that get listeners are kept in
 * fields so unbind can detach those listeners; unbind also nulls every bound field and may run
 * only once. The one-argument constructor searches the window's decor view, the other any supplied
 * root.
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

public class LandlordLockUnifyFinanceList_ViewBinding implements Unbinder {
  private LandlordLockUnifyFinanceList target;

  private View rltBackView;

  private View tvSearchView;

  public LandlordLockUnifyFinanceList_ViewBinding(LandlordLockUnifyFinanceList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockUnifyFinanceList_ViewBinding(final LandlordLockUnifyFinanceList target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets the same view be stored in the field and also
    // given a listener; the error text names both the field and the method, so a missing id points
    // at both.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The listener forwards the clicked view itself, so onClick can switch on its id to tell back
    // from search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordLockUnifyFinanceList target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which capture
    // the activity, alive after unbind.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
