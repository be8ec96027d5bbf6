/*
 * Binds a LandlordWatermeterStatementMain screen's back view, seven TextViews and a Banner to its
 * fields. rltBack and all seven TextViews get their own debouncing listener, but every one of them
 * calls the same target.onClick. That method therefore has to branch on the clicked view, for
 * example by its id. rbBanner is bound without a listener. unbind clears all nine fields, then
 * detaches the eight listeners through the saved views. It throws if called twice.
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

public class LandlordWatermeterStatementMain_ViewBinding implements Unbinder {
  private LandlordWatermeterStatementMain target;

  private View rltBackView;

  /**
   * One saved reference per clickable TextView, eight with rltBackView, so that each listener
   * added in the constructor can be removed in unbind.
   */
  private View tvZysView;

  private View tvYysView;

  private View tvZsrView;

  private View tvYsrView;

  private View tvSbzsView;

  private View tvRzyhView;

  private View tvLxsbView;

  public LandlordWatermeterStatementMain_ViewBinding(LandlordWatermeterStatementMain target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandlordWatermeterStatementMain_ViewBinding(
      final LandlordWatermeterStatementMain target, View source) {
    // target is stored before any lookup, so if a later required view is missing the exception
    // leaves this binding holding a partly filled screen.
    this.target = target;

    View view;
    // Each clickable view goes through the same four steps: required lookup, typed cast, a saved
    // reference and a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    // The listener captures the final target parameter rather than this.target, so it still calls
    // the screen until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zys, "field 'tvZys' and method 'onClick'");
    target.tvZys = Utils.castView(view, R.id.tv_zys, "field 'tvZys'", TextView.class);
    tvZysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yys, "field 'tvYys' and method 'onClick'");
    target.tvYys = Utils.castView(view, R.id.tv_yys, "field 'tvYys'", TextView.class);
    tvYysView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sbzs, "field 'tvSbzs' and method 'onClick'");
    target.tvSbzs = Utils.castView(view, R.id.tv_sbzs, "field 'tvSbzs'", TextView.class);
    tvSbzsView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_lxsb, "field 'tvLxsb' and method 'onClick'");
    target.tvLxsb = Utils.castView(view, R.id.tv_lxsb, "field 'tvLxsb'", TextView.class);
    tvLxsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing rb_banner id throws after the eight listeners are already attached.
    target.rbBanner = Utils.findRequiredViewAsType(source, R.id.rb_banner, "field 'rbBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    LandlordWatermeterStatementMain target = this.target;
    // After this check this.target is cleared first, so a second unbind fails here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvZys = null;
    target.tvYys = null;
    target.tvZsr = null;
    target.tvYsr = null;
    target.tvSbzs = null;
    target.tvRzyh = null;
    target.tvLxsb = null;
    target.rbBanner = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvZysView.setOnClickListener(null);
    tvZysView = null;
    tvYysView.setOnClickListener(null);
    tvYysView = null;
    tvZsrView.setOnClickListener(null);
    tvZsrView = null;
    tvYsrView.setOnClickListener(null);
    tvYsrView = null;
    tvSbzsView.setOnClickListener(null);
    tvSbzsView = null;
    tvRzyhView.setOnClickListener(null);
    tvRzyhView = null;
    tvLxsbView.setOnClickListener(null);
    tvLxsbView = null;
  }
}
