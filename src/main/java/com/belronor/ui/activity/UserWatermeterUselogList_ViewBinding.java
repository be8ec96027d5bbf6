/*
 * Binds the activity's annotated view fields to views found by id in a root view, which defaults
 * to the window's decor view, and routes clicks on the back view to the activity's onClick through
 * a debouncing listener. unbind nulls each bound field and removes that click listener; calling
 * unbind a second time throws IllegalStateException.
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

public class UserWatermeterUselogList_ViewBinding implements Unbinder {
  private UserWatermeterUselogList target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131296692;

  public UserWatermeterUselogList_ViewBinding(UserWatermeterUselogList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view has a different type; the
   * quoted text names the field in that error.
   */
  public UserWatermeterUselogList_ViewBinding(final UserWatermeterUselogList target, View source) {
    this.target = target;

    View view;
    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    view2131296692 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    UserWatermeterUselogList target = this.target;
    // After the first call target is null, so a repeated unbind fails here instead of clearing the
    // fields again.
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

    // Removing the listener drops its reference to the activity along with the field bindings.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
