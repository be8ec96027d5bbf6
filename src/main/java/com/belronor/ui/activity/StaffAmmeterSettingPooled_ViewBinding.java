/*
 * Wires the activity's annotated fields and click handler to its views at bind time and undoes
 * that on unbind. Each required view is looked up by id in the source view and cast to the field's
 * type. The back and submit views also get a debouncing listener that calls the activity's
 * onClick. Those two views are kept in fields so unbind can detach their listeners after it clears
 * the activity's references.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class StaffAmmeterSettingPooled_ViewBinding implements Unbinder {
  private StaffAmmeterSettingPooled target;

  private View view2131296934;

  private View view2131296692;

  public StaffAmmeterSettingPooled_ViewBinding(StaffAmmeterSettingPooled target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StaffAmmeterSettingPooled_ViewBinding(final StaffAmmeterSettingPooled target, View source) {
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
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.tvPooledTotal = Utils.findRequiredViewAsType(source, R.id.tv_pooled_total, "field 'tvPooledTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", Button.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StaffAmmeterSettingPooled target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvPooledTotal = null;
    target.tvButton = null;
    target.nodata = null;

    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
