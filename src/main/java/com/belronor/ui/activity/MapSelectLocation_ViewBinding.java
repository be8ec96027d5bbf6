/*
 * Binds MapSelectLocation's back icon and WebView fields from a layout and sends back-icon clicks
 * to the activity's onClick; unbind reverses both. The one-argument constructor searches the
 * window's decor view, and a missing or mistyped view throws during binding.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belronor.R;

public class MapSelectLocation_ViewBinding implements Unbinder {
    private MapSelectLocation target;

    /**
     * Held only so that unbind can remove the click listener.
     */
    private View rltBackView;

    public MapSelectLocation_ViewBinding(MapSelectLocation target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapSelectLocation_ViewBinding(final MapSelectLocation target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // Debounced, so a quick double tap reaches onClick only once.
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
        MapSelectLocation target = this.target;
        // Throws on a second call instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvWebview = null;

        rltBackView.setOnClickListener(null);
        rltBackView = null;
    }
}
