/*
 * Binds the ammeter list activity's five view fields to their layout ids and clears them again.
 * The one-argument constructor searches under the window's decor view. The two-argument
 * constructor looks up each id under source and casts the view to the field's type, failing if a
 * required view is missing or of the wrong type. unbind nulls the fields and the stored target, so
 * a second call throws IllegalStateException.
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

public class landlordAmmeterHistoryGuestList_ViewBinding implements Unbinder {
  private landlordAmmeterHistoryGuestList target;

  public landlordAmmeterHistoryGuestList_ViewBinding(landlordAmmeterHistoryGuestList target) {
    this(target, target.getWindow().getDecorView());
  }

  public landlordAmmeterHistoryGuestList_ViewBinding(landlordAmmeterHistoryGuestList target,
      View source) {
    this.target = target;

    target.rltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshGridView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    landlordAmmeterHistoryGuestList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.nodata = null;
    target.tvKeyword = null;
    target.tvSearch = null;
  }
}
