/*
 * Shows a water meter's usage for one of the last twelve months as a chart in a WebView page, plus
 * a per-day grid and a monthly total. initView reads the device extra and builds the month picker,
 * and initData sends the device and month to the presenter, whose onSuccess appends the records to
 * dataList. The first successful reply only loads the asset page, and MyWebViewClient runs
 * parseData once that page finishes; later replies call parseData directly. parseData turns
 * consecutive meter readings into daily usage and row labels, then switchMonthTab hands the chart
 * series to the page's JavaScript and refills the grid, which it also does on each tab change.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterUselogBean;
import com.belronor.ui.mvp.UserWatermeterUselogListPresenter;
import com.belronor.ui.mvp.UserWatermeterUselogListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 水表用水记录
 */
public class UserWatermeterUselogList extends BaseActivity<UserWatermeterUselogListPresenter> implements UserWatermeterUselogListView, View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_scrollview)
    ScrollView tvSrollview;
    @BindView(R.id.tv_fixed_headline)
    LinearLayout tvFixedHeadline;
    @BindView(R.id.tv_headline)
    LinearLayout tvHeadline;
    @BindView(R.id.tv_webview)
    WebView tvWebview;
    @BindView(R.id.tv_chose_month)
    MyChooseMonth tvChoseMonth;
    @BindView(R.id.tv_gridview)
    GridView tvGridview;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Stays true until the first successful response. Until then the chart page is not yet loaded;
     * month picks are ignored until any response has arrived.
     */
    private boolean isFrist = true;
    /**
     * Set on every reply, including ones whose result is not "1", unlike isFrist, which only
     * changes on a successful result.
     */
    private boolean isReplied = false;
    /**
     * Device id from the launching intent, sent as the device parameter on each request.
     */
    private String device = "";
    private String month = "";
    /**
     * Held as MM-dd so it can be compared directly with the MM-dd part of each record.
     */
    private String today = "";//当天日期
    private int tabIndex = 0;//tab选中下标
    /**
     * Index into monthNumbers and last12Months for the shown month; 11 is the current month.
     */
    private int mothIndex = 0;//月份下标
    /**
     * Sum of the kept daily usages in tons; reset at the start of each parseData.
     */
    private double monthTonnage = 0;//当月用水量
    /**
     * Raw records of the shown month in reply order; cleared before another month is requested,
     * because onSuccess only appends.
     */
    private ArrayList<WatermeterUselogBean> dataList = new ArrayList<>();

    @Override
    protected UserWatermeterUselogListPresenter createPresenter() {
        return new UserWatermeterUselogListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_uselog;
    }

    @Override
    protected void initView() {
        device = getIntent().getStringExtra("device");
        // A missing device ends the screen before the tabs, scroll listener or month picker are
        // set up.
        if (MyCheck.isNull(device))
            finish();
        else {
            rltBase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            rltBack.setVisibility(View.VISIBLE);
            // Tab positions 0, 1 and 2 map to the line, bar and area chart types in onTabSelected.
            tabs.addTab(tabs.newTab().setText(getString(R.string.zb_zhexiantu)));
            tabs.addTab(tabs.newTab().setText(getString(R.string.zb_tiaoxingtu)));
            tabs.addTab(tabs.newTab().setText(getString(R.string.zb_quyutu)));
            tabs.addOnTabSelectedListener(this);
            intScroll();
            intMonth();
        }
    }

    /**
     * 滑动监听
     */
    private void intScroll() {
        tvSrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Past 370dp of scrolling, the in-content header is hidden and the fixed copy is
                // shown, so a header stays in view over the grid.
                if (tvSrollview.getScrollY() > MyUtil.dip2px(mContext, 370)) {
                    tvHeadline.setVisibility(View.GONE);
                    tvFixedHeadline.setVisibility(View.VISIBLE);
                } else {
                    tvFixedHeadline.setVisibility(View.GONE);
                    tvHeadline.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 添加月份列表
     */
    String[] monthNumbers = new String[12];
    /**
     * Index 11 holds the current month and index 0 the month eleven back; monthNumbers keeps only
     * the MM part for the picker, and last12Months keeps the full year-month for requests.
     */
    String[] last12Months = new String[12];

    private void intMonth() {
        Calendar calendar = Calendar.getInstance();
        // Starts as the current year-month, so the first request covers this month.
        month = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        today = String.format("%02d-%02d", calendar.get(Calendar.MONTH)  + 1,calendar.get(Calendar.DAY_OF_MONTH));
        // Moving to day 1 first keeps the step back from overflowing: from day 31, setting a
        // 30-day month would roll forward into the following month. In January, setting MONTH to
        // -1 rolls to December of the previous year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);//滚动到一个月的第一天
        for (int i = 0; i < 12; i++) {//添加12个月
            last12Months[11 - i] = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            monthNumbers[11 - i] = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);//上一个月
        }
        // Points at the newest entry, matching the default picker position set below.
        mothIndex = monthNumbers.length - 1;
        tvChoseMonth.setMonthData(monthNumbers);
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int position, boolean isChosen) {
                // Picks are dropped unless isChosen is set and a reply has already arrived.
                if (isChosen && isReplied) {
                    month = last12Months[position];
                    mothIndex = position;
                    dataList.clear();
                    initData();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // Nothing is requested while month is empty.
        if (!MyCheck.isNull(month)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "userWatermeterUselogList");
            params.put("device", device);
            params.put("month", month);
            mPresenter.userWatermeterUselogList(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<List<WatermeterUselogBean>> model) {
        isReplied = true;
        // Only result "1" counts as data; any other result shows the server message and leaves the
        // lists, chart and grid unchanged.
        if ("1".equals(model.getResult())) {
            dataList.addAll(model.getData());
            // The chart function exists only after the page has loaded, so the first reply just
            // loads the page and leaves parseData to onPageFinished.
            if (isFrist) {
                //Android 控制webview
                //1.开启支持JavaScript
                tvWebview.getSettings().setJavaScriptEnabled(true);
                //2.支持访问files
                tvWebview.getSettings().setAllowFileAccess(true);
                //3.访问assets目录下的html文件
                tvWebview.loadUrl("file:///android_asset/index.html");
                tvWebview.setWebViewClient(new MyWebViewClient());
                isFrist = false;
            } else {
                parseData();
            }

        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * 重新组装数据
     */
    //图标统计数据
    List<String> graphData1 = new ArrayList();
    List<Double> graphData2 = new ArrayList();
    //每天统计数据
    List<String> everyDayList = new ArrayList();
    List<String> startTonnageList = new ArrayList();
    List<String> endTonnageList = new ArrayList();
    List<String> dayTonnageList = new ArrayList();

    /**
     * Each record's tonnage is a cumulative reading in hundredths of a ton, and a day's usage is
     * the next record's reading minus this one, divided by 100. For example, readings 12500 then
     * 12730 give start 125.0, end 127.3 and usage 2.3. The last record is paired with itself, so
     * its usage is 0.
     */
    private void parseData() {
        monthTonnage = 0;
        graphData1.clear();
        graphData2.clear();
        everyDayList.clear();
        startTonnageList.clear();
        endTonnageList.clear();
        dayTonnageList.clear();
        itemList.clear();
        // Two-digit number of the shown month, compared with the MM part of each record so that
        // readings from a neighbouring month are dropped.
        String month = monthNumbers[mothIndex];
        String lastDay = "";
        for (int i = 0; i < dataList.size(); i++) {
            double startTonnageTemp = 0;
            double endTonnageTemp = 0;
            double dayTonnageTemp = 0;
            WatermeterUselogBean everyDayDatas = dataList.get(i);
            // The day string is cut to its MM-dd part; later code reads chars 0–2 as the month and
            // 3–5 as the day.
            String everyDayTemp = everyDayDatas.getDays().substring(5, 10);
            double startTonnageRaw = Double.parseDouble(everyDayDatas.getTonnage());
            double endTonnageRaw;
            startTonnageTemp = startTonnageRaw / 100;
            if ((i + 1) >= dataList.size()) {
                // Holds the MM-dd of the final record whether or not that record passes the filter
                // below.
                lastDay = everyDayTemp;
                endTonnageRaw = Double.parseDouble(dataList.get(dataList.size() - 1).getTonnage());
            } else {
                endTonnageRaw = Double.parseDouble(dataList.get(i + 1).getTonnage());
            }
            endTonnageTemp = endTonnageRaw / 100;
            dayTonnageTemp = (endTonnageRaw - startTonnageRaw) / 100;
            String monthTemp = everyDayTemp.substring(0, 2);
            // A row is kept only when its usage is between 0 and 10000 tons and its day falls in
            // the shown month, so a falling reading gives a negative value and is skipped.
            if (dayTonnageTemp >= 0 && dayTonnageTemp <= 10000 && monthTemp.equals(month)) {//排除跨月情况
                graphData1.add(everyDayTemp);
                graphData2.add(dayTonnageTemp);
                everyDayList.add(everyDayTemp);
                startTonnageList.add(String.valueOf(startTonnageTemp));
                endTonnageList.add(String.valueOf(endTonnageTemp));
                dayTonnageList.add(String.valueOf(dayTonnageTemp));
                monthTonnage += dayTonnageTemp;
            }
        }
        // A row whose next kept day is not the following calendar day gets a range label, because
        // its usage spans the gap. For kept days 05, 06 and 09, row 06 is followed by 09, so its
        // label becomes MM-06~MM-08.
        if (everyDayList.size() > 0) {
            int nowDay = 0;
            int nextDay = 0;
            int size = everyDayList.size();
            // Latest kept day, used as the upper bound for ranges inside the month.
            String maxDay = everyDayList.get(everyDayList.size() - 1);
            int monthDays = getDaysInMonth(last12Months[mothIndex]);//当月天数
            for (int i = 0; i < everyDayList.size(); i++) {
                nowDay = Integer.parseInt(everyDayList.get(i).substring(3, 5));
                // The last row is compared with itself, so nowDay+1 never equals nextDay and that
                // row always enters the branch below.
                if ((i + 1) >= size) {
                    nextDay = Integer.parseInt(everyDayList.get(everyDayList.size() - 1).substring(3, 5));
                } else {
                    nextDay = Integer.parseInt(everyDayList.get(i + 1).substring(3, 5));
                }
                //最后一天结束值为当前日期的，让他结束值为--
                if ((nowDay + 1) != nextDay) {
                    // Today's row has no next reading yet, so its end value and usage show "--".
                    if (today.equals(everyDayList.get(i))) {
                        endTonnageList.set(i, "--");
                        dayTonnageList.set(i, "--");
                    } else {
                        String[] maxDayS = maxDay.split("-");
                        String[] __lastDays = lastDay.split("-");
                        if (nowDay < Integer.parseInt(maxDayS[1])) {
                            String next = String.format("%02d", nextDay - 1);
                            everyDayList.set(i, everyDayList.get(i) + "~" + maxDayS[0] + "-" + next);
                        } else if (!maxDayS[0].equals(__lastDays[0])) {
                            // Before the month's end, the range ends the day before the final
                            // record's day, or at the month's last day when that record falls on
                            // the 1st. For example, kept day 28 of a 31-day month with the final
                            // record on the next month's 03 ends at that month's 02.
                            if (Integer.parseInt(maxDayS[1]) < monthDays) {//如果不是本月最后一天
                                if (Integer.parseInt(__lastDays[1]) > 1) {
                                    String next = String.format("%02d", Integer.parseInt(__lastDays[1]) - 1);
                                    everyDayList.set(i, everyDayList.get(i) + "~" + __lastDays[0] + "-" + next);
                                } else {
                                    String next = String.format("%02d", monthDays);
                                    everyDayList.set(i, everyDayList.get(i) + "~" + maxDayS[0] + "-" + next);
                                }
                            } else {
                                // When the last kept day is the month's final day, the label is
                                // extended only if the final record falls after the next month's
                                // 1st.
                                if (Integer.parseInt(__lastDays[1]) > 1) {
                                    String next = String.format("%02d", Integer.parseInt(__lastDays[1]) - 1);
                                    everyDayList.set(i, everyDayList.get(i) + "~" + __lastDays[0] + "-" + next);
                                }
                            }
                        }
                    }
                }

                //hashmap
                HashMap<String, Object> map = new HashMap<>();
                // Dashes become dots for display, including inside range labels.
                map.put("everyDay", everyDayList.get(i).replace("-", "."));
                map.put("startTonnage", startTonnageList.get(i));
                map.put("endTonnage", endTonnageList.get(i));
                map.put("dayTonnage", dayTonnageList.get(i));
                itemList.add(map);

            }
        }
        // Runs even when no row was kept, so the chart, total and grid are all reset to empty.
        switchMonthTab();
    }

    /**
     * 切换tab月份显示选择
     */
    ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
    /**
     * Keeps at most two decimals, e.g. 12.3456 formats as 12.35.
     */
    DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Passes graphData1 (day strings) and graphData2 (usage numbers) to the page's doCreatChart as
     * JSON array literals, then rebuilds the total text and the grid adapter from itemList.
     */
    private void switchMonthTab() {
        //js代码
        String list_1 = new Gson().toJson(graphData1);
        String list_2 = new Gson().toJson(graphData2);
        if (tabIndex == 0) {
            tvWebview.loadUrl("javascript:doCreatChart('line', " + list_1 + ", " + list_2 + ");");
        } else if (tabIndex == 1) {
            tvWebview.loadUrl("javascript:doCreatChart('bar', " + list_1 + ", " + list_2 + ");");
        } else if (tabIndex == 2) {
            tvWebview.loadUrl("javascript:doCreatChart('area', " + list_1 + ", " + list_2 + ");");
        }
        tvTotal.setText("总用水量:" + MyCheck.trimZero(df.format(monthTonnage)) + "吨");
        // The from keys must match the map keys set in parseData; each key is paired by position
        // with a cell view id.
        SimpleAdapter adapter = new SimpleAdapter(mContext, itemList, R.layout.watermeter_uselog_item, new String[]{"everyDay", "startTonnage", "endTonnage", "dayTonnage"}, new int[]{R.id.tv_every_day, R.id.tv_start_tonnage, R.id.tv_end_tonnage, R.id.tv_day_tonnage});
        tvGridview.setAdapter(adapter);

    }

    /**
     * Expects "yyyy-MM". Setting day 1 before getActualMaximum gives that month's length, e.g. 29
     * for February of a leap year.
     */
    public int getDaysInMonth(String yearMonth) {
        String[] yearMonthTemp = yearMonth.split("-");
        int year = Integer.parseInt(yearMonthTemp[0]);
        int month = Integer.parseInt(yearMonthTemp[1]);
        Calendar cal = Calendar.getInstance();
        // 月份减1，因为 Calendar 类中的月份是从 0 开始的
        cal.set(year, month - 1, 1);
        // 获取该月的天数
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Any other position leaves tabIndex and the chart unchanged.
        switch (position) {
            case 0:
                tabIndex = 0;
                switchMonthTab();
                break;
            case 1:
                tabIndex = 1;
                switchMonthTab();
                break;
            case 2:
                tabIndex = 2;
                switchMonthTab();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Parses and draws only after a page load finishes, so doCreatChart is defined when parseData
     * calls it; this runs on every finished load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            parseData();
        }
    }
}
