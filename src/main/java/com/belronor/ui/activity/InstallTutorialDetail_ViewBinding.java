/*
 * Binds InstallTutorialDetail to its layout. The constructor finds the back control and the web
 * view, stores them in the activity's fields, and gives the back control a debounced listener that
 * calls the activity's onClick. unbind clears both fields and detaches that listener, and it may
 * run only once.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class InstallTutorialDetail_ViewBinding implements Unbinder {
  private InstallTutorialDetail target;

  /**
   * Held so unbind can remove the back control's click listener.
   */
  private View view2131296692;

  public InstallTutorialDetail_ViewBinding(InstallTutorialDetail target) {
    // Uses the window decor view, so the activity's layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InstallTutorialDetail_ViewBinding(final InstallTutorialDetail target, View source) {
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
    // The web view has no listener; it only needs its field set before initData configures it.
    target.tvWebview = Utils.findRequiredViewAsType(source, R.id.tv_webview, "field 'tvWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    InstallTutorialDetail target = this.target;
    // The cleared target marks the binding as spent, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvWebview = null;

    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
