/*
 * Shows a gas meter's daily readings for one of the last twelve months as a chart in a WebView and
 * as a grid with a monthly total. initView reads the device extra, adds three chart tabs and
 * builds the month list, and initData asks the presenter for the selected month. onSuccess appends
 * the response to dataList, and on the first reply it loads the local chart page, whose
 * onPageFinished runs parseData. parseData turns dataList into chart series and grid rows, then
 * switchMonthTab draws them. Later month picks and tab changes reuse the same lists, so parseData
 * clears them before refilling.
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
import com.belronor.ui.bean.GasmeterUselogBean;
import com.belronor.ui.mvp.UserGasmeterUselogListPresenter;
import com.belronor.ui.mvp.UserGasmeterUselogListView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMonth;
import com.belronor.ui.utils.MyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class UserGasmeterUselogList extends BaseActivity<UserGasmeterUselogListPresenter> implements UserGasmeterUselogListView, View.OnClickListener, TabLayout.OnTabSelectedListener {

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
     * Stays true until the first successful reply has started loading the chart page, after which
     * replies call parseData directly.
     */
    private boolean isFrist = true;
    /**
     * Set on any reply, success or not, so month picks are accepted only after the first request
     * has answered.
     */
    private boolean isReplied = false;
    private String device = "";
    private String month = "";
    private String today = "";
    private int tabIndex = 0;
    /**
     * Index into monthNumbers and last12Months for the selected month, starting at 11, the current
     * month.
     */
    private int mothIndex = 0;
    /**
     * Sum of the kept daily usages, reset at the start of each parseData run.
     */
    private double monthStere = 0;

    /**
     * Records of the selected month, appended by onSuccess and cleared only when another month is
     * picked.
     */
    private ArrayList<GasmeterUselogBean> dataList = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("#.##");
    String[] monthNumbers = new String[12];//初始化月份(只有月)
    String[] last12Months = new String[12];//初始化月份(年-月)

    /**
     * graphData1 and graphData2 are the chart's x labels and y values, kept in step one entry per
     * kept record.
     */
    List<String> graphData1 = new ArrayList<>();
    List<Double> graphData2 = new ArrayList<>();
    List<String> everyDayList = new ArrayList<>();
    List<String> startStereList = new ArrayList<>();
    List<String> endStereList = new ArrayList<>();
    List<String> dayStereList = new ArrayList<>();
    /**
     * Grid rows keyed by everyDay, startStere, endStere and dayStere, matching the SimpleAdapter
     * mapping in switchMonthTab.
     */
    ArrayList<HashMap<String, Object>> itemList = new ArrayList<HashMap<String, Object>>();

    @Override
    protected UserGasmeterUselogListPresenter createPresenter() {
        return new UserGasmeterUselogListPresenter(this);
    }

    @Override
    protected void initView() {
        // Without a device there is nothing to query, so the screen closes before any view setup.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            this.finish();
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

    /**
     * 滚动监听
     */
    private void intScroll() {
        tvSrollview.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Past this scroll offset the inline headline is swapped for the fixed
                        // one, so column titles stay visible over the grid.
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
     * 月份
     */
    private void intMonth() {
        Calendar calendar = Calendar.getInstance();
        // month is the query value in year-month form, and today is month-day form so it can be
        // compared with the parsed day labels.
        month = String.format("%d-%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1);
        today = String.format("%02d-%02d",
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
        //设置日期为月初
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Fills both arrays from the end backwards, stepping one month back each pass, so index 11
        // is the current month and index 0 is eleven months earlier. In March, monthNumbers runs
        // from "04" up to "03".
        for (int i = 0; i < 12; i++) {
            last12Months[last12Months.length - i - 1] = String.format("%d-%02d",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1);
            monthNumbers[monthNumbers.length - i - 1] = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
            // A MONTH value of -1 rolls the lenient Calendar back to December of the previous
            // year, so crossing January needs no special case.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }
        mothIndex = monthNumbers.length - 1;
        tvChoseMonth.setMonthData(monthNumbers);
        tvChoseMonth.setDefaultPositon(last12Months.length - 1);
        tvChoseMonth.setOnChoseMonthListener(new MyChooseMonth.onChoseMonthListener() {
            @Override
            public void chooseMonth(int positon, boolean isChecked) {
                // Picks are ignored until the first response has arrived; later
                // picks clear the list because onSuccess appends to it.
                if (isChecked && isReplied) {
                    month = last12Months[positon];
                    mothIndex = positon;
                    dataList.clear();
                    initData();
                }
            }
        });

    }

    @OnClick({R.id.rlt_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // month is filled by intMonth, so an empty value means the month list was not built and no
        // request is sent.
        if (MyCheck.isNull(month)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("do", "userGasmeterUselogList");
        param.put("device", device);
        param.put("month", month);
        mPresenter.userGasmeterUselogList(param);
    }


    @Override
    public void onSuccess(BaseModel<List<GasmeterUselogBean>> model) {
        isReplied = true;
        if ("1".equals(model.getResult())) {
            // Appends rather than replaces, so the month listener has to clear dataList before it
            // asks again.
            dataList.addAll(model.getData());
            // The chart page is loaded only once; drawing has to wait for onPageFinished, because
            // the JavaScript chart function does not exist before the page loads.
            if (isFrist) {
                //WebView加载web资源
                tvWebview.getSettings().setJavaScriptEnabled(true);
                tvWebview.getSettings().setAllowFileAccess(true);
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

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载完成,解析数据并绘制图表
            parseData();

        }

    }


    /**
     * 解析数据
     */
    private void parseData() {
        // Each run rebuilds every derived list from dataList, so repeated calls from page load,
        // new data or tab changes don't pile up entries.
        monthStere = 0;
        graphData1.clear();graphData2.clear();everyDayList.clear();startStereList.clear();endStereList.clear();dayStereList.clear();
        itemList.clear();
        // The two-digit month used to drop records from other months.
        String xzmonth = monthNumbers[mothIndex];
        String tomorrow = "";
        double startStere;
        double endStere;
        double dayStere;
        int i = 0;
        while (i < dataList.size()) {
            GasmeterUselogBean dataBean = dataList.get(i);
            // Characters 5 to 9 of the day value, read later as month (0–2) and day (3–5), so a
            // value shaped yyyy-MM-dd gives MM-dd.
            String days = dataBean.getDays().substring(5, 10);
            double stereStart = Double.parseDouble(dataBean.getStere());
            startStere = stereStart / 100;
            // i is advanced before the filter, so a skipped record still supplies its reading as
            // the start of the next one.
            i++;
            double stereEnd;
            // The last record has no successor and uses its own reading as the end, so its usage
            // is 0. tomorrow keeps its label whether or not the record passes the filter.
            if (i >= dataList.size()) {
                stereEnd = Double.parseDouble(dataList.get(dataList.size() - 1).getStere());
                tomorrow = days;
            } else {
                stereEnd = Double.parseDouble(dataList.get(i).getStere());
            }
            endStere = stereEnd / 100;
            // Readings are divided by 100. Start 12000 and end 12350 give start 120.0, end 123.5
            // and a day usage of 3.5.
            dayStere = (stereEnd - stereStart) / 100;
            String month = days.substring(0, 2);
            //去除抄表数据异常
            if (!(dayStere >= 0 && dayStere <= 10000 && month.equals(xzmonth))) {
                //不添加到列表
                continue;
            }
            graphData1.add(days);
            graphData2.add(dayStere);
            everyDayList.add(days);
            startStereList.add(String.valueOf(startStere));
            endStereList.add(String.valueOf(endStere));
            dayStereList.add(String.valueOf(dayStere));
            monthStere = monthStere + dayStere;
        }

        // When kept days are not consecutive, each label becomes a range up to the day before the
        // next reading. Kept days 03 and 06 in the same month turn the first label into
        // MM-03~MM-05.
        if (everyDayList.size() > 0) {
            //解析抄表记录中有几次未抄(上月到本月)
            int szcb = everyDayList.size();
            String qt = everyDayList.get(everyDayList.size() - 1);//最后一次抄表时间
            int lbyt = getDaysInMonth(last12Months[mothIndex]);//本月有几天
            for (int j = 0; j < everyDayList.size(); j++) {
                int z = Integer.parseInt(everyDayList.get(j).substring(3, 5));//抄表时间天
                //下一次抄表日期
                int q = j + 1 >= szcb ? Integer.parseInt(everyDayList.get(everyDayList.size() - 1).substring(3, 5)) : Integer.parseInt(everyDayList.get(j + 1).substring(3, 5));
                if (z + 1 != q) {
                    // A reading taken today has no end yet, so its end and usage show "--" in
                    // place of numbers.
                    if (today.equals(everyDayList.get(j))) {
                        endStereList.set(j, "--");
                        dayStereList.set(j, "--");
                    } else {
                        String first[] = qt.split("-");
                        String second[] = tomorrow.split("-");
                        // first is the last kept label and second is the last raw record's label,
                        // each split into month and day; ranges end at q - 1 while earlier than
                        // the last kept day.
                        if (z < Integer.parseInt(first[1])) {
                            String qqq = String.format("%02d", q - 1);
                            everyDayList.set(j, everyDayList.get(j) + "~" + first[0] + "-" + qqq);
                        } else if (!first[0].equals(second[0])) {
                            //最后记录的月跟上一次抄表记录的月不一样
                            if (Integer.parseInt(first[1]) < lbyt) {
                                //最后记录的天 小于 本月天数
                                if (Integer.parseInt(second[1]) > 1) {
                                    //判断最后一次抄表日期是不是每个月一日，不是，则显示下月
                                    String qt1 = second[0];
                                    // When the last raw record is in a different month and not on
                                    // day 1, the range ends on the day before that record.
                                    String qt2 = String.format("%02d", Integer.parseInt(second[1]) - 1);
                                    everyDayList.set(j, everyDayList.get(j) + "~" + qt1 + "-" + qt2);
                                } else {
                                    String qt1 = first[0];
                                    // When the last raw record is on day 1, the range runs to the
                                    // last day of the selected month, lbyt.
                                    String qt2 = String.format("%02d", lbyt);
                                    everyDayList.set(j, everyDayList.get(j) + "~" + qt1 + "-" + qt2);

                                }

                            } else {
                                //显示下月
                                //判断最后一次抄表日期是不是每个月一日，不是，则显示下月
                                if (Integer.parseInt(second[1]) > 1) {
                                    String qt1 = second[0];
                                    String qt2 = String.format("%02d", Integer.parseInt(second[1]) - 1);
                                    everyDayList.set(j, everyDayList.get(j) + "~" + qt1 + "-" + qt2);
                                }
                            }
                        }
                    }
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Dashes become dots for the grid display, both inside and between the ends of a
                // range.
                map.put("everyDay", everyDayList.get(j).replace("-", "."));
                map.put("startStere", startStereList.get(j));
                map.put("endStere", endStereList.get(j));
                map.put("dayStere", dayStereList.get(j));
                itemList.add(map);
            }
        }
        // Redraws the chart and grid even when no record was kept, so an empty month clears the
        // previous month's display.
        switchMonthTab();
    }

    /**
     * 切换该月份标签
     */
    private void switchMonthTab() {
        Gson gson = new Gson();
        // Gson writes the labels as a JSON string array and the values as a number array, which
        // are placed straight into the JavaScript call.
        String data1 = gson.toJson(graphData1);
        String data2 = gson.toJson(graphData2);
        // tabIndex picks the chart type passed to doCreatChart: 0 for line, 1 for bar and 2 for
        // area.
        if (tabIndex == 0) {
            tvWebview.loadUrl("javascript:doCreatChart('line', " + data1 + ", " + data2 + ");");
        } else if (tabIndex == 1) {
            tvWebview.loadUrl("javascript:doCreatChart('bar', " + data1 + ", " + data2 + ");");
        } else if (tabIndex == 2) {
            tvWebview.loadUrl("javascript:doCreatChart('area', " + data1 + ", " + data2 + ");");
        }
        // "#.##" keeps at most two decimals and MyCheck.trimZero then trims the result.
        tvTotal.setText("总用气量:" + MyCheck.trimZero(df.format(monthStere)) + "方");
        SimpleAdapter _simpleAdapter = new SimpleAdapter(mContext,
                itemList, R.layout.gasmeter_uselog_item, new String[]{
                "everyDay", "startStere", "endStere", "dayStere"}, new int[]{R.id.tv_every_day,
                R.id.tv_start_stere,R.id.tv_end_stere, R.id.tv_day_stere});
        tvGridview.setAdapter(_simpleAdapter);
    }

    /**
     * Takes a year-month string, such as an entry of last12Months, and returns its day count; a
     * February entry gives 28 or 29 depending on the year.
     */
    public int getDaysInMonth(String month) {
        String[] split = month.split("-");
        int year = Integer.parseInt(split[0]);
        int monthint = Integer.parseInt(split[1]);
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set so today's day of month, such as 31, can't roll the Calendar into the next
        // month before the maximum is read.
        calendar.set(year, monthint - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gasmeter_uselog;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stores the chosen tab and redraws from the current series; no new request is made.
        switch (tab.getPosition()){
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
}
