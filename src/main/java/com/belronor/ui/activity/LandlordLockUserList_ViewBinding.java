/*
 * Connects the views in a LandlordLockUserList activity's layout to its fields and sends clicks on
 * the back, search and add views to the activity's onClick. Each required view is looked up by id
 * and type-checked. If one is missing or has the wrong type, the constructor throws before the
 * activity uses it. The three clickable views are also kept privately, so that unbind can remove
 * their listeners after nulling the activity's fields.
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

public class LandlordLockUserList_ViewBinding implements Unbinder {
  private LandlordLockUserList target;

  private View view7f0901b4;

  private View view7f090410;

  private View view7f09025b;

  public LandlordLockUserList_ViewBinding(LandlordLockUserList target) {
    // Uses the decor view as the search root, so call this only after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockUserList_ViewBinding(final LandlordLockUserList target, View source) {
    this.target = target;

    View view;
    // Missing ids throw here with a message naming both the field and the onClick method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    // All three listeners call the same onClick, which must branch on the view it is passed; the
    // debouncing base class drops rapid repeat clicks.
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
    // In this layout tv_bar must be a TextView, or the type check throws.
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockUserList target = this.target;
    // unbind is one-shot: the second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;
    target.tvAdd = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    // Removing the listener releases the anonymous class that captured the activity.
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
