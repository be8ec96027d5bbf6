/*
 * Connects a UserAuthCode activity to its inflated layout. The constructor looks up the back
 * control, a pull-to-refresh scroll view and six code text views by id, and stores them in the
 * activity's fields. unbind() later clears those fields. Only the back control gets a click
 * listener, which forwards to the activity's onClick. That view is also kept in rltBackView so
 * unbind() can detach the listener.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;

public class UserAuthCode_ViewBinding implements Unbinder {
  private UserAuthCode target;

  private View rltBackView;

  public UserAuthCode_ViewBinding(UserAuthCode target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserAuthCode_ViewBinding(final UserAuthCode target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    target.tvAuthcode1 = Utils.findRequiredViewAsType(source, R.id.tv_authcode_1, "field 'tvAuthcode1'", TextView.class);
    target.tvAuthcode2 = Utils.findRequiredViewAsType(source, R.id.tv_authcode_2, "field 'tvAuthcode2'", TextView.class);
    target.tvAuthcode3 = Utils.findRequiredViewAsType(source, R.id.tv_authcode_3, "field 'tvAuthcode3'", TextView.class);
    target.tvAuthcode4 = Utils.findRequiredViewAsType(source, R.id.tv_authcode_4, "field 'tvAuthcode4'", TextView.class);
    target.tvAuthcode5 = Utils.findRequiredViewAsType(source, R.id.tv_authcode_5, "field 'tvAuthcode5'", TextView.class);
    target.tvAuthcode6 = Utils.findRequiredViewAsType(source, R.id.tv_authcode_6, "field 'tvAuthcode6'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAuthCode target = this.target;
    // unbind() may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.pullone = null;
    target.tvAuthcode1 = null;
    target.tvAuthcode2 = null;
    target.tvAuthcode3 = null;
    target.tvAuthcode4 = null;
    target.tvAuthcode5 = null;
    target.tvAuthcode6 = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
  }
}
