/*
 * Connects LandlordWatermeterSelectSwitch's six view fields to the layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks each
 * id up in the given view and casts it; Butter Knife's findRequiredViewAsType fails when a view is
 * missing or of another type. unbind must run at most once: it forgets the target first, so a
 * second call throws.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class LandlordWatermeterSelectSwitch_ViewBinding implements Unbinder {
  private LandlordWatermeterSelectSwitch target;

  public LandlordWatermeterSelectSwitch_ViewBinding(LandlordWatermeterSelectSwitch target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterSelectSwitch_ViewBinding(LandlordWatermeterSelectSwitch target,
      View source) {
    this.target = target;

    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled before the target's views are released.
    LandlordWatermeterSelectSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
    target.tvNext = null;
  }
}
