/*
 * Links UserGasmeterUselogList's annotated fields to views found by ID under a root view, and
 * sends back-button clicks to the activity's onClick. Lookups are required, so a missing or
 * wrong-typed view fails during binding. unbind clears the fields and the click listener once; a
 * second call throws.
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

public class UserGasmeterUselogList_ViewBinding implements Unbinder {
  private UserGasmeterUselogList target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f0901b4;

  public UserGasmeterUselogList_ViewBinding(UserGasmeterUselogList target) {
    // Binds against the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserGasmeterUselogList_ViewBinding(final UserGasmeterUselogList target, View source) {
    this.target = target;

    View view;
    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    // Found as a plain View first, then cast, so the same object can be stored for the listener
    // cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view7f0901b4 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity's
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
    UserGasmeterUselogList target = this.target;
    // target being null marks bindings as released, so unbind can't run twice.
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

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
