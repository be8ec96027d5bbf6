/*
 * Looks up the activity's views by resource ID from a root view, wires the back button's clicks to
 * its onClick, and clears all of these links on unbind. Every lookup is required, so a layout that
 * lacks any of these IDs fails at bind time rather than later.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belronor.R;
import com.belronor.ui.utils.MyChooseMonth;

public class UserAmmeterUselogList_ViewBinding implements Unbinder {
  private UserAmmeterUselogList target;

  private View rltBackView;

  public UserAmmeterUselogList_ViewBinding(UserAmmeterUselogList target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserAmmeterUselogList_ViewBinding(final UserAmmeterUselogList target, View source) {
    this.target = target;

    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    rltBackView = view;
    // DebouncingOnClickListener drops rapid repeated taps before it forwards the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tvSrollview = Utils.findRequiredViewAsType(source, R.id.tv_scrollview, "field 'tvSrollview'", ScrollView.class);
    target.tvFixedHeadline = Utils.findRequiredViewAsType(source, R.id.tv_fixed_headline, "field 'tvFixedHeadline'", LinearLayout.class);
    target.tvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tvHeadline'", LinearLayout.class);
    target.tvWebview = Utils.findRequiredViewAsType(source, R.id.tv_webview, "field 'tvWebview'", WebView.class);
    target.tvChoseMonth = Utils.findRequiredViewAsType(source, R.id.tv_chose_month, "field 'tvChoseMonth'", MyChooseMonth.class);
    target.tvGridview = Utils.findRequiredViewAsType(source, R.id.tv_gridview, "field 'tvGridview'", GridView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAmmeterUselogList target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBase = null;
    target.rltBack = null;
    target.tabs = null;
    target.tvSrollview = null;
    target.tvFixedHeadline = null;
    target.tvHeadline = null;
    target.tvWebview = null;
    target.tvChoseMonth = null;
    target.tvGridview = null;
    target.tvTotal = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the anonymous listener.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
  }
}
