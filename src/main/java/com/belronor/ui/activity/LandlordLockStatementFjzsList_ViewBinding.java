/*
 * Binds the views of the activity that lists the Fjzs statements by id, and sends clicks on the
 * back image and the search text to target.onClick through debounced listeners. The grid, the
 * empty-data layout, the keyword box and the tvBar text are assigned without listeners. unbind
 * nulls those six activity fields, then detaches the two listeners through the references held
 * here, and throws on a second call.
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

public class LandlordLockStatementFjzsList_ViewBinding implements Unbinder {
  private LandlordLockStatementFjzsList target;

  private View viewRltBack;

  private View viewTvSearch;

  public LandlordLockStatementFjzsList_ViewBinding(LandlordLockStatementFjzsList target) {
    // Finds views under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordLockStatementFjzsList_ViewBinding(
      final LandlordLockStatementFjzsList target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException with the field and
    // method named, and castView checks the ImageView type.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    viewRltBack = view;
    // The same debounced forwarding to target.onClick is used for both clickable views on this
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    // The keyword box is bound as an EditText with no listener, and only the search text view
    // handles clicks.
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
    // The last binding in the constructor; like the other required lookups it throws if tv_bar is
    // absent or is not a TextView.
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
  }

  @Override
  public void unbind() {
    LandlordLockStatementFjzsList target = this.target;
    // this.target is the once-only guard: once nulled below, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvBar = null;

    // The view references are kept so the listeners can be cleared after the activity's fields are
    // gone.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
