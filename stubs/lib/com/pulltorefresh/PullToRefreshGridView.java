// Stand-in for the unserved com.pulltorefresh library: a GridView that refreshes when pulled past its ends.
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // The grid takes the layout's attributes, such as numColumns and the spacings.
        return new GridView(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /**
     * Moves the empty view into this view, where it stands in for the grid while the adapter is
     * empty, so an empty list can still be pulled. Null takes the empty view away.
     */
    public void setEmptyView(View emptyView) {
        if (emptyView != null) {
            addToFrame(emptyView);
        }
        getRefreshableView().setEmptyView(emptyView);
    }
}
