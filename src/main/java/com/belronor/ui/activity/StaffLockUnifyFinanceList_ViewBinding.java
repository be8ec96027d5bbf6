/*
 * Connects StaffLockUnifyFinanceList's view fields to the views in its layout and routes taps on
 * the back and search views to its onClick, undoing both in unbind. The one-argument constructor
 * binds against the window's decor view. The two-argument constructor does the lookups, each of
 * which requires the view to exist and have the declared type.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;

public class StaffLockUnifyFinanceList_ViewBinding implements Unbinder {

    private StaffLockUnifyFinanceList target;
    private View rltBackView;
    /**
     * The two clickable views are kept so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View tvSearchView;

    public StaffLockUnifyFinanceList_ViewBinding(StaffLockUnifyFinanceList target){
        this(target,target.getWindow().getDecorView());
    }

    public StaffLockUnifyFinanceList_ViewBinding(final StaffLockUnifyFinanceList target, View source){
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", ImageView.class);
        rltBackView = view;
        // DebouncingOnClickListener drops repeat taps that arrive too quickly, then forwards the
        // view to target.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.pullone = Utils.findRequiredViewAsType(source,R.id.pullone,"field 'pullone'",PullToRefreshGridView.class);
        target.nodata = Utils.findRequiredViewAsType(source,R.id.nodata,"field 'nodata'",RelativeLayout.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source,R.id.tv_keyword,"field 'tvKeyword'",EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tvBar = Utils.findRequiredViewAsType(source,R.id.tv_bar,"field 'tvBar'",TextView.class);


    }

    @Override
    public void unbind(){
        StaffLockUnifyFinanceList target = this.target;
        // A second unbind fails fast because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.pullone = null;
        target.nodata = null;
        target.tvKeyword = null;
        target.tvSearch = null;

        target.tvBar = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // the activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }


}
