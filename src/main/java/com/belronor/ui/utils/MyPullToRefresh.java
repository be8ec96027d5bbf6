/*
 * Configures pull-to-refresh grids and scroll views to refresh from both ends and sets the text
 * shown by the header and footer loading layouts. Both overloads stamp the same formatted time
 * into the last-updated label of each end.
 */
package com.belronor.ui.utils;

import com.pulltorefresh.ILoadingLayout;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.pulltorefresh.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyPullToRefresh {
    public static void init(PullToRefreshGridView gridView) {
        // The time is taken once here, so the last-updated label shows when init ran, not when a
        // refresh last finished, unless the caller resets it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String label = format.format(new Date());
        // BOTH enables pulling down at the top and up at the bottom, which is why both loading
        // layouts get labels.
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
//下拉刷新
        ILoadingLayout startLabels = gridView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        startLabels.setLastUpdatedLabel("上次刷新时间：" + label);
//上拉刷新
        ILoadingLayout endLabels = gridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
        endLabels.setLastUpdatedLabel("上次刷新时间：" + label);
    }

    public static void init(PullToRefreshScrollView scrollView) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String label = format.format(new Date());
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = scrollView
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
        startLabels.setLastUpdatedLabel("上次刷新时间：" + label);
//上拉刷新
        ILoadingLayout endLabels = scrollView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
        endLabels.setLastUpdatedLabel("上次刷新时间：" + label);
    }
}
