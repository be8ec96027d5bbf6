/*
 * Fetches the staff lock list, checks the locks named in the incoming "locks" JSON, and lets the
 * user change them together with the allowed days, the start and end times and the clear-lock
 * flag. initData restores every setting from the launching intent before it requests the list, and
 * onSuccess applies the preselection before appending the groups. The days come back from
 * SelectWeekdays through onActivityResult, the times from a wheel picker built in showWeekTime,
 * and the flag flips in place. Group and lock rows share checked flags on the beans in dataList,
 * which the confirm handler reads to build its result.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.SelectLockBean;
import com.belronor.ui.mvp.SelectLockPresenter;
import com.belronor.ui.mvp.SelectLockView;
import com.belronor.ui.utils.MyCheck;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the locks a staff member may open, grouped like the meter pickers, and when: the days
 * (through SelectWeekdays) and the daily HH:mm start and end time. An admin also gets the
 * lock-clearing right (clearLock "1" or "0"). Confirming returns all of them under result code 4,
 * the locks as a JSON array of their ids.
 */
public class SelectLockSetting extends BaseActivity<SelectLockPresenter> implements SelectLockView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_right)
    TextView rltRight;
    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.tv_select_weekdays)
    LinearLayout tvSelectWeekdays;
    @BindView(R.id.tv_weekdays)
    TextView tvWeekdays;
    @BindView(R.id.tv_select_start_time)
    LinearLayout tvSelectStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_select_end_time)
    LinearLayout tvSelectEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_select_clear_lock)
    LinearLayout tvSelectClearLock;
    @BindView(R.id.tv_clear_lock)
    ImageView tvClearLock;
    private Adapter adapter;
    private ArrayList<SelectLockBean> dataList = new ArrayList<>();
    /**
     * The lock ids passed in; the locks among them start checked.
     */
    private List<String> locks = new ArrayList<>();
    /**
     * Days string as passed in or as returned by SelectWeekdays. It is shown in tvWeekdays and
     * handed back unchanged on confirm.
     */
    private String weekDays = "";
    /**
     * Start and end times as "HH:mm" strings. showWeekTime parses them by character position.
     */
    private String weekStartTime = "";
    private String weekEndTime = "";
    /**
     * "1" while the clear-lock switch is on. Any other value, including null from a missing extra,
     * counts as off.
     */
    private String clearLock = "0";
    private Intent intent = null;

    /**
     * One formatter serves three jobs: formatting "now" as the picker's default, formatting the
     * picked time, and shaping the strings that showWeekTime later parses.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    @Override
    protected SelectLockPresenter createPresenter() {
        return new SelectLockPresenter(this);
    }


    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        rltRight.setVisibility(View.VISIBLE);

        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        pullone.setEmptyView(nodata);
        // Pull gestures are off; the list is loaded once, from initData.
        pullone.setMode(PullToRefreshBase.Mode.DISABLED);


    }


    @OnClick({R.id.rlt_back, R.id.rlt_right, R.id.tv_select_weekdays, R.id.tv_select_start_time, R.id.tv_select_end_time, R.id.tv_select_clear_lock})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_weekdays:
                // Opened with request code 1. onActivityResult checks only the result code, not
                // this request code.
                intent = new Intent(mContext, SelectWeekdays.class);
                intent.putExtra("weekDays", weekDays);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_start_time:
                showWeekTime(true);
                break;
            case R.id.tv_select_end_time:
                showWeekTime(false);
                break;
            case R.id.tv_select_clear_lock:
                // Flips the flag and its icon together, so the icon always shows the value that
                // confirm will return.
                if ("1".equals(clearLock)) {
                    clearLock = "0";
                    tvClearLock.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    clearLock = "1";
                    tvClearLock.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.rlt_right:
                // Gathers the ids of every checked lock, group by group, in list order.
                List<String> checkdLocks = new ArrayList<>();
                for (SelectLockBean item: dataList) {
                    for (SelectLockBean.LockListBean item2 : item.getLockList()) {
                        if (item2.getCheckd()) {
                            checkdLocks.add(item2.getIdno());
                        }
                    }
                }

                intent = new Intent();
                // Gson writes the ids as a JSON array, for example ["7","9"], or "[]" when nothing
                // is checked. initData reads this same form back in.
                intent.putExtra("locks", new Gson().toJson(checkdLocks));
                intent.putExtra("weekDays", weekDays);
                intent.putExtra("weekStartTime", weekStartTime);
                intent.putExtra("weekEndTime", weekEndTime);
                intent.putExtra("clearLock", clearLock);
                setResult(4, intent);
                this.finish();
                break;
        }
    }

    /**
     * HH:mm picker for the start or the end time, set to the current value or, when there is none
     * yet, to now.
     */
    private void showWeekTime(final boolean isStart) {
        // isStart chooses which stored time seeds the picker and which field the pick is written
        // to.
        String weekTime = isStart ? weekStartTime : weekEndTime;
        if (MyCheck.isNull(weekTime)) {
            // With no stored time the picker opens at the current time, for example "09:05".
            weekTime = format.format(new Date());
        }
        Calendar selectedDate = Calendar.getInstance();
        // Hours come from characters 0 to 1 and minutes from characters 3 to 4, so the value must
        // be exactly "HH:mm". The date fields are set to 0 because the picker shows only hour and
        // minute.
        selectedDate.set(0, 0, 0, Integer.parseInt(weekTime.substring(0, 2)), Integer.parseInt(weekTime.substring(3, 5)), 0);
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // isStart is final so that the callback, which runs after this method has
                // returned, still knows which time it is setting.
                if (isStart) {
                    weekStartTime = format.format(date);
                    tvStartTime.setText(weekStartTime);
                } else {
                    weekEndTime = format.format(date);
                    tvEndTime.setText(weekEndTime);
                }
            }
        });
        // The six flags stand for year, month, day, hour, minute and second; only the hour and
        // minute wheels are shown.
        pvTime.setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.zb_quxiao))
                .setSubmitText(getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(selectedDate)
                .build().show();
    }


    @Override
    public void onSuccess(BaseModel<List<SelectLockBean>> result) {

        if ("1".equals(result.getResult())) {
            // Checks the preselected locks and counts the checked locks per group, so a fully
            // checked group starts checked.
            for (SelectLockBean item : result.getData()) {
                int count = 0;
                for (SelectLockBean.LockListBean item2 : item.getLockList()) {
                    // Marks the locks the caller passed in as already selected, then counts
                    // checked locks so the group state can follow.
                    if (locks.contains(item2.getIdno())) {
                        item2.setCheckd(true);
                    }
                    if (item2.getCheckd()) {
                        count++;
                    }
                }

                // A group starts checked only when it has locks and every one of them is checked.
                if (item.getLockList().size() > 0 && count == item.getLockList().size()) {
                    item.setCheckd(true);
                }

            }

            // addAll appends the groups after any already in dataList; it does not replace them.
            dataList.addAll(result.getData());

            adapter.notifyDataSetChanged();
            pullone.onRefreshComplete();

        } else {
            // On failure only a toast is shown, and the list stays as it was.
            this.showToast(result.getMsg());
        }
    }

    @Override
    protected void initData() {
        // The same field later holds the SelectWeekdays intent or the result intent.
        intent = getIntent();
        // "locks" is the JSON array that this screen returned before, or empty.
        if (!MyCheck.isNull(intent.getStringExtra("locks"))) {
            // Gson reads the JSON array into a list of ids. When the extra is empty, locks stays
            // the empty list, so nothing starts checked.
            locks = new Gson().fromJson(intent.getStringExtra("locks"), new TypeToken<List<String>>(){}.getType());
        }
        // These values are read straight from the extras; whatever the caller passed is shown as
        // is and returned on confirm unless the user changes it.
        weekDays = intent.getStringExtra("weekDays");
        weekStartTime = intent.getStringExtra("weekStartTime");
        weekEndTime = intent.getStringExtra("weekEndTime");
        clearLock = intent.getStringExtra("clearLock");
        tvWeekdays.setText(weekDays);
        tvStartTime.setText(weekStartTime);
        tvEndTime.setText(weekEndTime);
        // Clearing locks is an admin right, so the switch is shown to admins only.
        if ("管理员".equals(intent.getStringExtra("type"))) {
            tvSelectClearLock.setVisibility(View.VISIBLE);
        } else {
            tvSelectClearLock.setVisibility(View.GONE);
        }
        // Sets the icon to match the restored flag; any value other than "1" shows the switch off.
        if ("1".equals(clearLock)) {
            tvClearLock.setImageResource(R.mipmap.ic_radio_pressed);
        } else {
            tvClearLock.setImageResource(R.mipmap.ic_radio_normal);
        }

        HashMap<String, String> params = new HashMap<>();
        // Requests the lock list. The reply arrives in onSuccess, after the locks above have been
        // read, so the preselection is ready when it is applied.
        params.put("do", "landlordStaffLockList");
        mPresenter.selectLock(params);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_lock_setting;
    }

    /**
     * Only result code 1 carries a days string; backing out keeps the current days.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only under result code 1, the code that carries a "weekDays" extra.
        if (resultCode == 1) {
            weekDays = data.getStringExtra("weekDays");
            tvWeekdays.setText(weekDays);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * One row per group, each with its own grid of locks.
     */
    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectLockBean> data;
        private SubAdapter subAdapter;

        public Adapter(Context context, ArrayList<SelectLockBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {

            // A row is inflated only when there is no recycled view. Its holder travels in the
            // view tag.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(
                        R.layout.select_lock_item, null);

                final ViewHolder finalHolder = new ViewHolder();

                finalHolder.tv_parent_address = v.findViewById(R.id.tv_parent_address);
                finalHolder.tv_parent_checkd = v.findViewById(R.id.tv_parent_checkd);
                finalHolder.tv_parent_gridview = v.findViewById(R.id.tv_parent_gridview);

                v.setTag(finalHolder);

            }

            final ViewHolder finalHolder = (ViewHolder)v.getTag();
            final SelectLockBean item = data.get(position);

            // The label joins the first three city entries and the address, so getCity must hold
            // at least three entries or get throws.
            finalHolder.tv_parent_address.setText(item.getCity().get(0) + item.getCity().get(1) + item.getCity().get(2) + item.getAddress());

            if (item.getCheckd()) {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            ArrayList<SelectLockBean.LockListBean> subList;

            // The cast needs getLockList to return an ArrayList.
            subList = (ArrayList<SelectLockBean.LockListBean>) item.getLockList();

            // A fresh SubAdapter is built on every bind, so a recycled row shows the locks of its
            // current position. The field keeps only the last one.
            subAdapter = new SubAdapter(mContext, subList, position);
            finalHolder.tv_parent_gridview.setAdapter(subAdapter);


            // The listener is set again on every bind, so the item and position it captures match
            // the row now shown.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Toggling a group forces all of its locks to the same new state.
                    if (item.getCheckd()) {
                        item.setCheckd(false);

                        // data.get(position) is the same bean as item, so all of its locks follow
                        // the group's new state.
                        for (SelectLockBean.LockListBean item2: data.get(position).getLockList()) {
                            item2.setCheckd(false);
                        }

                        finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_normal);

                    } else {
                        item.setCheckd(true);

                        for (SelectLockBean.LockListBean item2: data.get(position).getLockList()) {
                            item2.setCheckd(true);
                        }

                        finalHolder.tv_parent_checkd.setImageResource(R.mipmap.ic_checkd_pressed);

                    }

                    // Redrawing every row rebinds each nested grid, so the lock checkboxes show
                    // the forced state.
                    adapter.notifyDataSetChanged();
                }
            });

            return v;
        }


        class ViewHolder {

            TextView tv_parent_address;
            ImageView tv_parent_checkd;
            GridView tv_parent_gridview;

        }


    }


    /**
     * Grid of the locks in one group. parentPosition indexes dataList so a lock click can update
     * its group's checkbox.
     */
    public class SubAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectLockBean.LockListBean> data;
        /**
         * Index of this grid's group in dataList. It is fixed when the adapter is built, on each
         * bind of the group row.
         */
        public int parentPosition;

        public SubAdapter(Context context, ArrayList<SelectLockBean.LockListBean> data, int parentPosition) {
            this.context = context;
            this.data = data;
            this.parentPosition = parentPosition;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {

            if (v == null) {
                v = LayoutInflater.from(context).inflate(
                        R.layout.select_lock_sub_item, null);

                final ViewHolder finalHolder = new ViewHolder();

                finalHolder.tv_sub_address = v.findViewById(R.id.tv_sub_address);
                finalHolder.tv_sub_checkd = v.findViewById(R.id.tv_sub_checkd);

                v.setTag(finalHolder);

            }

            final ViewHolder finalHolder = (ViewHolder)v.getTag();
            // The bean is captured for the click listener, which changes its checked flag in
            // place.
            final SelectLockBean.LockListBean item = data.get(position);

            // The label joins the village title, the lock title and the lock id in parentheses.
            finalHolder.tv_sub_address.setText(item.getVillageTitle() + item.getTitle() + "(" + item.getIdno() + ")");

            if (item.getCheckd()) {
                finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }

            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (item.getCheckd()) {
                        item.setCheckd(false);

                        finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_normal);

                    } else {
                        item.setCheckd(true);

                        finalHolder.tv_sub_checkd.setImageResource(R.mipmap.ic_checkd_pressed);

                    }

                    // Recomputes the group state after each lock toggle. With 3 of 3 checked the
                    // group is checked; with 2 of 3 it is unchecked.
                    int count = 0;
                    for (SelectLockBean.LockListBean item2 : data) {
                        if (item2.getCheckd()) {
                            count++;
                        }
                    }

                    if (count == getCount()) {
                        // Uses the activity's dataList, because the group bean lives in the outer
                        // list, not in this adapter's data.
                        dataList.get(parentPosition).setCheckd(true);
                    } else {
                        dataList.get(parentPosition).setCheckd(false);
                    }

                    // adapter is the outer field, so the group row is redrawn with its updated
                    // checkbox.
                    adapter.notifyDataSetChanged();
                }
            });

            return v;
        }


        class ViewHolder {

            TextView tv_sub_address;
            ImageView tv_sub_checkd;

        }


    }

}
