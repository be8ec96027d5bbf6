/*
 * Binds the target summary screen. Eight views, the back button and seven text entries, each get a
 * debouncing click listener that forwards to the target's single onClick. The banner is only
 * assigned. Each clickable view is looked up once, cast into the target's field, and also stored
 * in a private field so unbind can detach its listener. The target's onClick must tell the clicks
 * apart by the view it receives, since all eight share one handler. unbind clears nine target
 * fields and removes eight listeners, then forbids being called again.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.belronor.R;

public class LandlordAmmeterStatementMain_ViewBinding implements Unbinder {
  private LandlordAmmeterStatementMain target;

  /**
   * One private reference per clickable view, eight in all. unbind needs them because the matching
   * target fields are nulled before the listeners are removed.
   */
  private View rltBackView;
  private View tvZydView;
  private View tvYydView;
  private View tvZsrView;
  private View tvYsrView;
  private View tvDbzsView;
  private View tvRzyhView;
  private View tvLxdbView;

  public LandlordAmmeterStatementMain_ViewBinding(LandlordAmmeterStatementMain target) {
    // Takes the lookup root from the window's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordAmmeterStatementMain_ViewBinding(final LandlordAmmeterStatementMain target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent, so a layout change that drops a view fails here.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // Debounced so a rapid second tap is ignored until the listener re-arms, which keeps onClick
    // from firing twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text entries follow the back button's pattern: find, cast into the target field, keep a
    // private copy, then attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_zyd, "field 'tvZyd' and method 'onClick'");
    target.tvZyd = Utils.castView(view, R.id.tv_zyd, "field 'tvZyd'", TextView.class);
    tvZydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyd, "field 'tvYyd' and method 'onClick'");
    target.tvYyd = Utils.castView(view, R.id.tv_yyd, "field 'tvYyd'", TextView.class);
    tvYydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zsr, "field 'tvZsr' and method 'onClick'");
    target.tvZsr = Utils.castView(view, R.id.tv_zsr, "field 'tvZsr'", TextView.class);
    tvZsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysr, "field 'tvYsr' and method 'onClick'");
    target.tvYsr = Utils.castView(view, R.id.tv_ysr, "field 'tvYsr'", TextView.class);
    tvYsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dbzs, "field 'tvDbzs' and method 'onClick'");
    target.tvDbzs = Utils.castView(view, R.id.tv_dbzs, "field 'tvDbzs'", TextView.class);
    tvDbzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rzyh, "field 'tvRzyh' and method 'onClick'");
    target.tvRzyh = Utils.castView(view, R.id.tv_rzyh, "field 'tvRzyh'", TextView.class);
    tvRzyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxdb, "field 'tvLxdb' and method 'onClick'");
    target.tvLxdb = Utils.castView(view, R.id.tv_lxdb, "field 'tvLxdb'", TextView.class);
    tvLxdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Assigned without a listener, so the banner has no private copy and nothing to detach in
    // unbind.
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LandlordAmmeterStatementMain target = this.target;
    // The first call nulls target, so a second call always throws here instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields releases its hold on the views; the banner field is included
    // even though it has no listener.
    target.rltBack = null;
    target.tvZyd = null;
    target.tvYyd = null;
    target.tvZsr = null;
    target.tvYsr = null;
    target.tvDbzs = null;
    target.tvRzyh = null;
    target.tvLxdb = null;
    target.rbBanner = null;

    // Removing each listener breaks the view's reference to the anonymous listener, which captures
    // the target.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvZydView.setOnClickListener(null);
    tvZydView = null;
    tvYydView.setOnClickListener(null);
    tvYydView = null;
    tvZsrView.setOnClickListener(null);
    tvZsrView = null;
    tvYsrView.setOnClickListener(null);
    tvYsrView = null;
    tvDbzsView.setOnClickListener(null);
    tvDbzsView = null;
    tvRzyhView.setOnClickListener(null);
    tvRzyhView = null;
    tvLxdbView.setOnClickListener(null);
    tvLxdbView = null;
  }
}
