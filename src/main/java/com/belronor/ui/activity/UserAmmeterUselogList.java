/*
 * Shows an electricity meter's daily usage for one of the last twelve months, both as a JavaScript
 * chart in a WebView and as a grid of per-day rows with a monthly total. initView reads the device
 * from the intent and builds the tabs and the month picker. initData sends the request for the
 * chosen month through the presenter, and onSuccess appends the returned readings to dataList.
 * parseData turns consecutive readings into per-day deltas and row labels, then switchMonthTab
 * pushes them to the chart and the grid. The chart page loads only on the first successful
 * response, and its onPageFinished runs the first parseData.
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
import com.belronor.ui.bean.AmmeterUselogBean;
import com.belronor.ui.mvp.UserAmmeterUselogListPresenter;
import com.belronor.ui.mvp.UserAmmeterUselogListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class UserAmmeterUselogList extends BaseActivity<UserAmmeterUselogListPresenter> implements UserAmmeterUselogListView, View.OnClickListener, TabLayout.OnTabSelectedListener {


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
     * Stays true until the first successful response loads the chart page; month long-clicks are
     * ignored until any response has arrived.
     */
    private boolean isFrist = true;
    /**
     * Set true by the first response, whether it succeeded or not, and never cleared afterwards.
     */
    private boolean isReplied = false;
    private String device = "";
    private String month = "";
    private String today = "";

    private int tabIndex = 0;
    /**
     * Index into last12Months and monthNumbers for the month on show: 11 is the current month and
     * 0 the oldest.
     */
    private int mothIndex = 0;

    private double monthBattery = 0;  //月总用电量


    /**
     * onSuccess appends to this list, and only a month change clears it, so each parse works on
     * the readings for the month on show.
     */
    private ArrayList<AmmeterUselogBean> dataList = new ArrayList<>();

    /**
     * Keeps at most two decimal places and drops trailing zeros, so 5.0 prints as 5 and 12.3 stays
     * 12.3.
     */
    DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Two-digit month for each of the last 12 months, oldest first; parseData drops readings whose
     * month differs from the selected entry.
     */
    String monthNumbers[] = new String[12];

    /**
     * The same months written as yyyy-MM, used as the request's month value and to count the days
     * in a month.
     */
    String last12Months[] = new String[12];

    /**
     * Delays the first parse until index.html has finished loading, so the chart script call runs
     * against a loaded page.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            parseData();
        }
    }



    List<String> graphData1 = new ArrayList<>();   //用于数据统计图表的时间
    List<Double> graphData2 = new ArrayList<>();   //用于数据统计图表的电量

    /**
     * Parallel columns for the grid rows, all sharing one index; they hold strings so that a row
     * can show "--" in place of a number.
     */
    List<String> everyDayList = new ArrayList<>();
    List<String> startBatteryList = new ArrayList<>();
    List<String> endBatteryList = new ArrayList<>();
    List<String> dayBatteryList = new ArrayList<>();


    /**
     * Grid rows keyed by the names that SimpleAdapter maps onto the item layout's text views.
     */
    ArrayList<HashMap<String,Object>> itemList= new ArrayList<HashMap<String,Object>>();



    @Override
    protected UserAmmeterUselogListPresenter createPresenter() {
        return new UserAmmeterUselogListPresenter(this);
    }

    @Override
    protected void initView() {
        // Without a device there is nothing to query, so the screen closes at once.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
            return;
        }
        rltBase.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        rltBack.setVisibility(View.VISIBLE);


        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_zhexiantu)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_tiaoxingtu)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_quyutu)));
        tabs.addOnTabSelectedListener(this);

        intScroll();
        intMonth();

    }

    private void intScroll() {

        // Past 370dp of scroll, the in-content headline is hidden and the fixed one is shown, so a
        // headline stays at the top.
        tvSrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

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

    private void intMonth() {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        // Calendar.MONTH counts from 0, hence the +1. today uses the same MM-dd shape that
        // parseData cuts from each reading, so the two compare directly.
        this.month = String.format("%d-%02d", year, (month + 1));
        this.today = String.format("%02d-%02d", (month + 1), day);

        // Pinning the day to 1 keeps each step back inside the wanted month, because a lenient
        // Calendar on day 31 would roll past a 30-day month. Stepping back from January lands in
        // December of the year before.
        cal.set(Calendar.DATE, 1);
        // 生成近 12个月
        for (int i = 0; i < 12; i++) {
            // The arrays fill from index 11 downward, so the current month ends up last.
            last12Months[11 - i] = String.format("%d-%02d", cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) + 1));
            monthNumbers[11 - i] = String.format("%02d", (cal.get(Calendar.MONTH) + 1));

            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        }

        mothIndex = monthNumbers.length - 1;
        tvChoseMonth.setMonthData(monthNumbers);
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int index, boolean isChecked) {
                // Ignores unchecks and any choice made before the first reply. Old readings are
                // dropped before the new month is requested.
                if (isChecked && isReplied) {
                    UserAmmeterUselogList.this.month = last12Months[index];
                    mothIndex = index;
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

        if (MyCheck.isNull(month)) {
            return;
        }
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("do", "userAmmeterUselogList");
        maps.put("device", device);
        maps.put("month", month);
        mPresenter.userAmmeterUselogList(maps);
    }

    @Override
    public void onSuccess(BaseModel<List<AmmeterUselogBean>> data) {
        isReplied = true;

        // A result of "1" marks success; any other value only shows the message.
        if ("1".equals(data.getResult())) {
            this.dataList.addAll(data.getData());
            // The page loads once and its client parses when loading finishes; later replies parse
            // at once because the page is already there.
            if (isFrist) {
                tvWebview.getSettings().setJavaScriptEnabled(true);
                tvWebview.getSettings().setAllowFileAccess(true);
                tvWebview.loadUrl("file:///android_asset/index.html");
                tvWebview.setWebViewClient(new MyWebViewClient());
                isFrist = false;
            } else {
                parseData();
            }
        } else {
            showToast(data.getMsg());
        }
    }



    private void parseData() {

        monthBattery = 0;
        graphData1.clear();
        graphData2.clear();
        everyDayList.clear();
        startBatteryList.clear();
        endBatteryList.clear();
        dayBatteryList.clear();

        itemList.clear();


        String choseMonth = monthNumbers[mothIndex];

        String nextDay = "";
        for (int i = 0; i < dataList.size(); i++) {
            AmmeterUselogBean bean = dataList.get(i);
            // Cuts MM-dd out of a yyyy-MM-dd day string.
            String day = bean.getDays().substring(5, 10);
            double battery = Double.parseDouble(bean.getBattery());
            double startBattery = battery / 100;

            double endBattery = 0;
            // A day's use is the next reading minus this one. The last reading has no successor,
            // so it is compared with itself and yields 0, and its day is kept as nextDay for the
            // range labels.
            if (i + 1 >= dataList.size()) {
                endBattery = Double.parseDouble(dataList.get(dataList.size() - 1).getBattery());
                nextDay = day;
            } else {
                endBattery = Double.parseDouble(dataList.get(i + 1).getBattery());
            }
            // Example: readings of 12000 then 12550 give a start of 120.0, an end of 125.5 and a
            // use of 5.5.
            double dayBattery = (endBattery - battery) / 100;
            endBattery = endBattery / 100;

            String monthNumber = day.substring(0, 2);
            // Only deltas from 0 to 10000 that fall in the chosen month are kept, so a drop in
            // readings or a reading from another month never reaches the chart or the total.
            if (!(dayBattery >= 0 && dayBattery <= 10000 && monthNumber.equals(choseMonth))) {
                continue;
            }

            graphData1.add(day);
            graphData2.add(dayBattery);

            everyDayList.add(day);
            startBatteryList.add(String.valueOf(startBattery));
            endBatteryList.add(String.valueOf(endBattery));
            dayBatteryList.add(String.valueOf(dayBattery));

            monthBattery += dayBattery;

        }


        // Second pass: when the next kept row is not on the following day, this row's label
        // becomes a range that covers the gap.
        if(everyDayList.size()>0) {
            int size = everyDayList.size();
            String lastDay = everyDayList.get(everyDayList.size() - 1);
            int days = getDaysInMonth(last12Months[mothIndex]);

            for (int i = 0; i < everyDayList.size(); i++) {

                // a and b are the day-of-month of this row and of the next one. For the last row b
                // equals a, so the last row always takes the gap branch.
                int a = Integer.parseInt(everyDayList.get(i).substring(3, 5));
                int b = i + 1 >= size ? Integer.parseInt(everyDayList.get(everyDayList.size() - 1).substring(3, 5)) : Integer.parseInt(everyDayList.get(i + 1).substring(3, 5));
                if (a + 1 != b) {
                    // Today's reading has no later reading yet, so its end and its use show "--".
                    if (today.equals(everyDayList.get(i))) {
                        endBatteryList.set(i, "--");
                        dayBatteryList.set(i, "--");
                    } else {
                        String[] mm = lastDay.split("-");
                        String[] nn = nextDay.split("-");

                        // Gap inside the month: rows on day 05 and day 08 turn the first label
                        // into MM-05~MM-07.
                        if (a < Integer.parseInt(mm[1])) {
                            String endDay = String.format("%02d", (b - 1));
                            everyDayList.set(i, everyDayList.get(i) + "~" + mm[0] + "-" + endDay);
                        } else if (!mm[0].equals(nn[0])) {
                            if (Integer.parseInt(mm[1]) < days) {
                                if (Integer.parseInt(nn[1]) > 1) {
                                    String endDay = String.format("%02d", (Integer.parseInt(nn[1]) - 1));
                                    everyDayList.set(i, everyDayList.get(i) + "~" + nn[0] + "-" + endDay);
                                } else {
                                    String endDay = String.format("%02d", days);
                                    everyDayList.set(i, everyDayList.get(i) + "~" + mm[0] + "-" + endDay);
                                }
                            } else {
                                if (Integer.parseInt(nn[1]) > 1) {
                                    String endDay = String.format("%02d", (Integer.parseInt(nn[1]) - 1));
                                    everyDayList.set(i, everyDayList.get(i) + "~" + nn[0] + "-" + endDay);
                                }
                            }
                        }
                    }
                }

                    HashMap<String,Object> map = new HashMap<String, Object>();
                    // Dashes become dots for display, so MM-05~MM-07 shows as MM.05~MM.07.
                    map.put("everyDay", everyDayList.get(i).replace("-", "."));
                    map.put("startBattery", startBatteryList.get(i));
                    map.put("endBattery", endBatteryList.get(i));
                    map.put("dayBattery", dayBatteryList.get(i));
                    itemList.add(map);
                }

            }
                // Runs even when no rows were kept, so an empty month still redraws the chart and
                // grid with empty data and a zero total.
                switchMonthTab();
    }

    private void switchMonthTab() {


        // Gson turns the label list and the value list into JavaScript array literals that are
        // placed straight into the call.
        String graphDatas1 = new Gson().toJson(graphData1);
        String graphDatas2 = new Gson().toJson(graphData2);
        // tabIndex 0, 1 and 2 draw the same data as a line, bar or area chart.
        if (tabIndex == 0) {
            tvWebview.loadUrl("javascript:doCreatChart('line', " + graphDatas1 + ", " + graphDatas2 + ");");
        } else if (tabIndex == 1) {
            tvWebview.loadUrl("javascript:doCreatChart('bar', " + graphDatas1 + ", " + graphDatas2 + ");");
        } else if (tabIndex == 2) {
            tvWebview.loadUrl("javascript:doCreatChart('area', " + graphDatas1 + ", " + graphDatas2 + ");");
        }


        tvTotal.setText("总用电量:" + MyCheck.trimZero(df.format(monthBattery)) + "度");

        // A new adapter is built on every call, binding everyDay, startBattery, endBattery and
        // dayBattery, in that order, to the four item views.
        SimpleAdapter listItemAdapter = new SimpleAdapter(mContext, itemList, R.layout.ammeter_uselog_item, new String[]{"everyDay", "startBattery", "endBattery", "dayBattery"},
                new int[]{R.id.tv_every_day, R.id.tv_start_battery, R.id.tv_end_battery, R.id.tv_day_battery});

        tvGridview.setAdapter(listItemAdapter);


    }

    /**
     * Expects yyyy-MM. Calendar is set to day 1 of that month before reading its maximum, so a
     * leap-year February gives 29.
     */
    public int getDaysInMonth(String month) {

        String[] division = month.split("-");
        int year = Integer.parseInt(division[0]);
        int monthNumber = Integer.parseInt(division[1]);
        Calendar cal = Calendar.getInstance();
        cal.set(year, (monthNumber - 1), 1);
        return cal.getActualMaximum(Calendar.DATE);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Each tab records its index and redraws from the lists built by the last parse, without
        // sending a new request.
        switch (tab.getPosition()) {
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
    protected int getLayoutId() {
        return R.layout.ammeter_uselog;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {


    }
}
