/*
 * Binds the agreement screen's back view and WebView by id and sends back clicks to the activity's
 * onClick through a debouncing listener. unbind clears both fields, removes the listener, and
 * throws if it is called a second time.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class UserAgreement_ViewBinding implements Unbinder {
  private UserAgreement target;

  private View rltBackView;

  public UserAgreement_ViewBinding(UserAgreement target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreement_ViewBinding(final UserAgreement target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    // Kept so that unbind can remove the click listener from this view.
    rltBackView = view;
    // The debouncing listener drops rapid repeat taps on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWebview = Utils.findRequiredViewAsType(source, R.id.tv_webview, "field 'tvWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    UserAgreement target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvWebview = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
  }
}
