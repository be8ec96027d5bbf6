/*
 * Attaches a LandlordWatermeterStatementYysList screen's rltBack, pullone, nodata, tvKeyword,
 * tvSearch, tvBar and tvChoseMonth views to its fields. It sends taps on rltBack and tvSearch to
 * the screen's shared onClick. Every lookup is required and typed, so the layout must supply all
 * seven ids with matching widgets. unbind first releases the target, then its fields, then the two
 * listeners. A repeated call throws IllegalStateException.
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
import com.belronor.ui.utils.MyChooseMonth;

public class LandlordWatermeterStatementYysList_ViewBinding implements Unbinder {
  private LandlordWatermeterStatementYysList target;

  /**
   * Only the two clickable views are remembered here; unbind uses them after the target's fields
   * are gone.
   */
  private View rltBackView;

  private View tvSearchView;

  public LandlordWatermeterStatementYysList_ViewBinding(
      LandlordWatermeterStatementYysList target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterStatementYysList_ViewBinding(
      final LandlordWatermeterStatementYysList target, View source) {
    // The target is recorded first so unbind can later find it, even though lookups below may
    // still fail.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Both listeners forward to the same target.onClick, so that method distinguishes the back
    // view from tvSearch by the view passed in.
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
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
    // Looked up and cast to MyChooseMonth in one call; it has no listener and so no saved
    // reference.
    target.tvChoseMonth = Utils.findRequiredViewAsType(source, R.id.tv_chose_month, "field 'tvChoseMonth'", MyChooseMonth.class);
  }

  @Override
  public void unbind() {
    LandlordWatermeterStatementYysList target = this.target;
    // If bindings were already cleared this throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;
    target.tvChoseMonth = null;

    // Setting the listener to null releases the anonymous listener and, with it, its captured
    // target reference.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
