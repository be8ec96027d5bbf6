/*
 * Binds a UserLockDetail activity's layout: 13 activity fields and 15 clickable views, all routed
 * to the activity's one onClick. That method must tell the taps apart by the View it receives. Six
 * clickable views (back, image, tvWyxz, tvTzxx, tvTzxx1, tvWyxf) are also stored in activity
 * fields. The other nine are bound for taps only and never reach the activity as fields. Every
 * clickable view is also kept in a local field so unbind, which may run once, can detach its
 * listener after clearing the activity's 13 fields.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;

public class UserLockDetail_ViewBinding implements Unbinder {
  private UserLockDetail target;

  /**
   * Each of the 15 View fields that follow exists only to reach its listener again in unbind. None
   * is passed to the activity.
   */
  private View rltBackView;

  private View tvImgView;

  private View tvWyxzView;

  private View tvTzxxView;

  private View tvTzxx1View;

  private View tvWyxfView;

  private View tvHelpView;

  private View tvSzmmView;

  private View tvFxysView;

  private View tvFxjlView;

  private View tvKsjlView;

  private View tvLykmView;

  private View tvSdqjfView;

  private View tvLykm1View;

  private View tvLykm2View;

  public UserLockDetail_ViewBinding(UserLockDetail target) {
    // The decor view is the search root, so this constructor only works once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public UserLockDetail_ViewBinding(final UserLockDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws as soon as its id is absent. A layout missing any of these ids
    // therefore cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // pullone is cast to PullToRefreshScrollView here, unlike the list screens, which use a grid.
    target.pullone = Utils.findRequiredViewAsType(source, R.id.pullone, "field 'pullone'", PullToRefreshScrollView.class);
    // tvImg is both a field and a tap source. castView requires an ImageView for it.
    view = Utils.findRequiredView(source, R.id.tv_img, "field 'tvImg' and method 'onClick'");
    target.tvImg = Utils.castView(view, R.id.tv_img, "field 'tvImg'", ImageView.class);
    tvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvTime, tvRoom and tvAddress only receive text views. They get no listener, so unbind only
    // nulls them.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // From here to tvWyxf, the same pattern applies: the view is found once, cast to TextView for
    // the activity, and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_wyxz, "field 'tvWyxz' and method 'onClick'");
    target.tvWyxz = Utils.castView(view, R.id.tv_wyxz, "field 'tvWyxz'", TextView.class);
    tvWyxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tzxx, "field 'tvTzxx' and method 'onClick'");
    target.tvTzxx = Utils.castView(view, R.id.tv_tzxx, "field 'tvTzxx'", TextView.class);
    tvTzxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tzxx1, "field 'tvTzxx1' and method 'onClick'");
    target.tvTzxx1 = Utils.castView(view, R.id.tv_tzxx1, "field 'tvTzxx1'", TextView.class);
    tvTzxx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wyxf, "field 'tvWyxf' and method 'onClick'");
    target.tvWyxf = Utils.castView(view, R.id.tv_wyxf, "field 'tvWyxf'", TextView.class);
    tvWyxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three tvManage containers must be LinearLayouts. They are plain lookups without
    // listeners.
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", LinearLayout.class);
    target.tvManage1 = Utils.findRequiredViewAsType(source, R.id.tv_manage1, "field 'tvManage1'", LinearLayout.class);
    target.tvManage2 = Utils.findRequiredViewAsType(source, R.id.tv_manage2, "field 'tvManage2'", LinearLayout.class);
    // From this point the descriptions name only the click method. A missing id therefore reports
    // a failed onClick binding, and the activity gets no field for these views.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    tvHelpView = view;
    // All 15 listeners share one debouncing flag from their base class. A tap on any of them is
    // ignored until the re-enable posted after the previous accepted tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_szmm, "method 'onClick'");
    tvSzmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxys, "method 'onClick'");
    tvFxysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxjl, "method 'onClick'");
    tvFxjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ksjl, "method 'onClick'");
    tvKsjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lykm, "method 'onClick'");
    tvLykmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sdqjf, "method 'onClick'");
    tvSdqjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lykm1, "method 'onClick'");
    tvLykm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lykm2, "method 'onClick'");
    tvLykm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserLockDetail target = this.target;
    // The first unbind nulls this.target, so a second call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor has a matching line here. A binding added above
    // without one would leave the activity holding its view after unbind.
    target.rltBack = null;
    target.pullone = null;
    target.tvImg = null;
    target.tvTime = null;
    target.tvRoom = null;
    target.tvAddress = null;
    target.tvWyxz = null;
    target.tvTzxx = null;
    target.tvTzxx1 = null;
    target.tvWyxf = null;
    target.tvManage = null;
    target.tvManage1 = null;
    target.tvManage2 = null;

    // All 15 kept views are non-null after a constructor that returned, because any failed lookup
    // throws first. Clearing their listeners drops the views' references to objects that hold the
    // activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvImgView.setOnClickListener(null);
    tvImgView = null;
    tvWyxzView.setOnClickListener(null);
    tvWyxzView = null;
    tvTzxxView.setOnClickListener(null);
    tvTzxxView = null;
    tvTzxx1View.setOnClickListener(null);
    tvTzxx1View = null;
    tvWyxfView.setOnClickListener(null);
    tvWyxfView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvSzmmView.setOnClickListener(null);
    tvSzmmView = null;
    tvFxysView.setOnClickListener(null);
    tvFxysView = null;
    tvFxjlView.setOnClickListener(null);
    tvFxjlView = null;
    tvKsjlView.setOnClickListener(null);
    tvKsjlView = null;
    tvLykmView.setOnClickListener(null);
    tvLykmView = null;
    tvSdqjfView.setOnClickListener(null);
    tvSdqjfView = null;
    tvLykm1View.setOnClickListener(null);
    tvLykm1View = null;
    tvLykm2View.setOnClickListener(null);
    tvLykm2View = null;
  }
}
