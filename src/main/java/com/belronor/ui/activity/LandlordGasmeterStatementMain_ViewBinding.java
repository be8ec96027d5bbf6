/*
 * Binds the statement main screen to its layout with ButterKnife. The constructor finds each
 * required view by id and assigns it to the activity's field. It attaches a debounced click
 * listener to the back view and all seven text entries, while the banner is bound without a
 * listener. Every listener forwards to the activity's single onClick, which tells the entries
 * apart by the clicked view. unbind reverses the binding and may be called only once.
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

public class LandlordGasmeterStatementMain_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks an instance that is
   * already unbound.
   */
  private LandlordGasmeterStatementMain target;

  /**
   * Each of these eight view fields exists only so unbind can detach the listener it attached; the
   * banner has no listener and so no field here.
   */
  private View rltBackView;

  private View tvZyqView;

  private View tvYyqView;

  private View tvZsrView;

  private View tvYsrView;

  private View tvQbzsView;

  private View tvRzyhView;

  private View tvLxqbView;

  public LandlordGasmeterStatementMain_ViewBinding(LandlordGasmeterStatementMain target) {
    // The window's decor view serves as the lookup root, so setContentView must have run before
    // this constructor or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LandlordGasmeterStatementMain_ViewBinding(final LandlordGasmeterStatementMain target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description if the id is
    // missing, and castView throws if the view is not of the stated class.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // DebouncingOnClickListener ignores a rapid second tap until it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zyq, "field 'tvZyq' and method 'onClick'");
    target.tvZyq = Utils.castView(view, R.id.tv_zyq, "field 'tvZyq'", TextView.class);
    tvZyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyq, "field 'tvYyq' and method 'onClick'");
    target.tvYyq = Utils.castView(view, R.id.tv_yyq, "field 'tvYyq'", TextView.class);
    tvYyqView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_qbzs, "field 'tvQbzs' and method 'onClick'");
    target.tvQbzs = Utils.castView(view, R.id.tv_qbzs, "field 'tvQbzs'", TextView.class);
    tvQbzsView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_lxqb, "field 'tvLxqb' and method 'onClick'");
    target.tvLxqb = Utils.castView(view, R.id.tv_lxqb, "field 'tvLxqb'", TextView.class);
    tvLxqbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound by type with no listener, so unbind only has to null this field.
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LandlordGasmeterStatementMain target = this.target;
    // A second call finds target null and throws here, because the listener view fields below are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvZyq = null;
    target.tvYyq = null;
    target.tvZsr = null;
    target.tvYsr = null;
    target.tvQbzs = null;
    target.tvRzyh = null;
    target.tvLxqb = null;
    target.rbBanner = null;

    // Each anonymous listener captures the final target, so detaching it stops these views from
    // keeping a reference to the activity after unbind.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvZyqView.setOnClickListener(null);
    tvZyqView = null;
    tvYyqView.setOnClickListener(null);
    tvYyqView = null;
    tvZsrView.setOnClickListener(null);
    tvZsrView = null;
    tvYsrView.setOnClickListener(null);
    tvYsrView = null;
    tvQbzsView.setOnClickListener(null);
    tvQbzsView = null;
    tvRzyhView.setOnClickListener(null);
    tvRzyhView = null;
    tvLxqbView.setOnClickListener(null);
    tvLxqbView = null;
  }
}
