/*
 * Binds the water-meter selection activity's views by resource id into its fields, with the same
 * ids and widget types as the gas-meter screen. Four views (back image, search text, add text and
 * bottom button) get debounced listeners that call target.onClick. The keyword box, the grid and
 * the empty-state views are only assigned. Those four clickable views are also kept in fields
 * here, because unbind nulls the activity's fields first and still needs the views to clear their
 * listeners. Calling unbind twice throws.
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

public class LandlordLockSelectWatermeter_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null is what marks the bindings as already cleared.
   */
  private LandlordLockSelectWatermeter target;

  /**
   * A separate reference to the back view that outlives the activity's field and is used only to
   * remove the listener.
   */
  private View viewRltBack;

  private View viewTvSearch;

  private View viewTvAdd;

  private View viewTvButton;

  /**
   * Uses the decor view as the search root, so this constructor only works once the activity's
   * layout has been inflated into its window.
   */
  public LandlordLockSelectWatermeter_ViewBinding(LandlordLockSelectWatermeter target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockSelectWatermeter_ViewBinding(final LandlordLockSelectWatermeter target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming both the field and the onClick method, and
    // a view of another type fails in castView.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // All four listeners share one handler, so target.onClick must branch on the view passed to
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A plain field binding with no listener, typed as EditText.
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
    // The grid and the three empty-state views are bound without listeners, so unbind only nulls
    // their fields.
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
    LandlordLockSelectWatermeter target = this.target;
    // Throws on a repeated call because this.target is cleared just below.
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

    // Each listener is set to null before the view reference is dropped, so no view keeps calling
    // into a finished activity.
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
