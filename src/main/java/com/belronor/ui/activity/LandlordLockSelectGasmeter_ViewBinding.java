/*
 * Binds the gas-meter selection activity's views by resource id into that activity's fields.
 * Clicks on the back image, search text, add text and bottom button all go to the single
 * target.onClick method, which has to tell them apart by the view it receives. The keyword box,
 * the pull-to-refresh grid and the empty-state image, text and layout are bound without listeners.
 * Each clickable view is also held here, so unbind can detach its listener after the activity's
 * fields are nulled. A binding supports one unbind, and a second call throws.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordLockSelectGasmeter_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private LandlordLockSelectGasmeter target;

  /**
   * Held apart from target.rltBack so its listener can still be removed after unbind has nulled
   * the activity's field.
   */
  private View viewRltBack;

  private View viewTvSearch;

  private View viewTvAdd;

  private View viewTvButton;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the first required lookup throws.
   */
  public LandlordLockSelectGasmeter_ViewBinding(LandlordLockSelectGasmeter target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockSelectGasmeter_ViewBinding(final LandlordLockSelectGasmeter target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // The debounced listener drops a second click that arrives before it re-enables on the main
    // thread, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Has no click handler, so lookup and cast happen in one call and no view reference is kept
    // here.
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.noimg = Utils.findRequiredViewAsType(source, R.id.noimg, "field 'noimg'", ImageView.class);
    target.notxt = Utils.findRequiredViewAsType(source, R.id.notxt, "field 'notxt'", TextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LandlordLockSelectGasmeter target = this.target;
    // The target is read into a local and the field cleared before any work, so a second call sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.pullone = null;
    target.noimg = null;
    target.notxt = null;
    target.nodata = null;
    target.tvButton = null;

    // Detaching each listener removes the anonymous listener's reference to the activity from
    // views that may outlive it.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
  }
}
