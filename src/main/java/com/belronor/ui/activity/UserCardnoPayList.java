/*
 * Shows the user's meter cards in three sections (ammeter, water meter and gas meter), lets the
 * user tick cards to renew, and hands the ticked ones to UserCardnoPay as JSON. Pulling down calls
 * initRest and then initData, which asks the presenter for "userCardnoPayList"; the presenter
 * answers through onSuccess, which fills the three shared lists and shows the non-empty sections.
 * Each section has a BaseAdapter that works on the same list object the activity holds, and a
 * select-all icon whose flag both onClick and the row listeners keep in step with the rows. On
 * "next", the ticked rows from all three lists are copied into one list, checked against a limit
 * of 1 to 20, and sent on.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.CardnoCheckdBean;
import com.belronor.ui.bean.CardnoPayListBean;
import com.belronor.ui.mvp.UserCardnoPayListPresenter;
import com.belronor.ui.mvp.UserCardnoPayListView;
import com.belronor.ui.utils.MyGridview;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;

public class UserCardnoPayList extends BaseActivity<UserCardnoPayListPresenter> implements UserCardnoPayListView, View.OnClickListener {


    /**
     * The scrollable container that holds all three sections and offers pull-down refresh; the
     * grids sit inside it.
     */
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_ammeter_box)
    LinearLayout tvAmmeterBox;
    @BindView(R.id.tv_ammeter_title)
    TextView tvAmmeterTitle;
    @BindView(R.id.tv_ammeter_gradview)
    MyGridview tvAmmeterGradview;
    @BindView(R.id.tv_watermeter_box)
    LinearLayout tvWatermeterBox;
    @BindView(R.id.tv_watermeter_title)
    TextView tvWatermeterTitle;
    @BindView(R.id.tv_watermeter_gradview)
    MyGridview tvWatermeterGradview;
    @BindView(R.id.tv_gasmeter_box)
    LinearLayout tvGasmeterBox;
    @BindView(R.id.tv_gasmeter_title)
    TextView tvGasmeterTitle;
    @BindView(R.id.tv_gasmeter_gradview)
    MyGridview tvGasmeterGradview;
    @BindView(R.id.tv_checkd_all_ammeter)
    ImageView tvCheckdAllAmmeter;
    @BindView(R.id.tv_checkd_all_watermeter)
    ImageView tvCheckdAllWatermeter;
    @BindView(R.id.tv_checkd_all_gasmeter)
    ImageView tvCheckdAllGasmeter;

    /**
     * These lists are handed to the adapters by reference in initView, so clearing or filling them
     * here changes what the grids show once notifyDataSetChanged is called. They must never be
     * replaced by new list objects, or the adapters would keep showing the old ones.
     */
    private ArrayList<CardnoPayListBean.AmmeterListBean> ammeterList = new ArrayList<>();
    private ArrayList<CardnoPayListBean.GasmeterListBean> gasmeterList = new ArrayList<>();
    private ArrayList<CardnoPayListBean.WatermeterListBean> watermeterList = new ArrayList<>();

    private AmmeterAdapter ammeterAdapter;
    private WatermeterAdapter watermeterAdapter;
    private GasmeterAdapter gasmeterAdapter;

    /**
     * Each flag matches the icon of its select-all box: true means the pressed icon is shown and
     * every row in that list is ticked. Both onClick and the row listeners in the adapters set
     * these flags.
     */
    private boolean checkdAllAmmeter = false;
    private boolean checkdAllWatermeter = false;
    private boolean checkdAllGasmeter = false;

    /**
     * Reused for the single navigation to UserCardnoPay.
     */
    private Intent intent = null;

    @Override
    protected UserCardnoPayListPresenter createPresenter() {
        return new UserCardnoPayListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_cardno_pay_list;
    }

    @Override
    protected void initView() {
        // The back control is made visible here, and the rlt_back case in onClick finishes the
        // activity.
        rltBack.setVisibility(View.VISIBLE);
        // The adapters must exist before initRest runs, because it calls notifyDataSetChanged on
        // all three.
        ammeterAdapter = new AmmeterAdapter(mContext, ammeterList);
        gasmeterAdapter = new GasmeterAdapter(mContext, gasmeterList);
        watermeterAdapter = new WatermeterAdapter(mContext, watermeterList);

        tvAmmeterGradview.setAdapter(ammeterAdapter);
        tvGasmeterGradview.setAdapter(gasmeterAdapter);
        tvWatermeterGradview.setAdapter(watermeterAdapter);

        MyPullToRefresh.init(pullone);
        // Only pulling from the top is enabled, so onPullUpToRefresh is never reached and is left
        // empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator is closed at once, before the reload starts, so it does
                // not wait for the presenter's answer.
                pullone.onRefreshComplete();
                // initRest must run before initData, because onSuccess appends to the lists;
                // without it each pull would add the same rows a second time.
                initRest();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_checkd_all_ammeter_box, R.id.tv_checkd_all_gasmeter_box, R.id.tv_checkd_all_watermeter_box, R.id.tv_next})
    @Override
    public void onClick(View v) {
        // Each select-all case flips its flag, swaps the icon, writes the new flag into every row
        // of its list, and then redraws that grid. The tv_next case builds and sends the
        // selection.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_checkd_all_ammeter_box:
                // The flag is flipped first, so the loop below copies the new state. For example,
                // if the flag is false and 2 of 5 rows are ticked, one tap sets all 5 rows to
                // ticked. A second tap clears all 5.
                if (checkdAllAmmeter) {
                    checkdAllAmmeter = false;
                    tvCheckdAllAmmeter.setImageResource(R.mipmap.ic_checkd_normal);
                } else {
                    checkdAllAmmeter = true;
                    tvCheckdAllAmmeter.setImageResource(R.mipmap.ic_checkd_pressed);
                }
                // Each row is set to match the new flag, whatever state it had before.
                for (CardnoPayListBean.AmmeterListBean bean : ammeterList) {
                    if (checkdAllAmmeter) {
                        bean.setCheckd(true);
                    } else {
                        bean.setCheckd(false);
                    }
                }

                // Without this the visible rows would keep their old tick icons, because getView
                // only reads isCheckd when a row is rebound.
                ammeterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_checkd_all_gasmeter_box:
                // Same toggle as the ammeter case, applied to the gas list, its flag and its icon.
                if (checkdAllGasmeter) {
                    checkdAllGasmeter = false;
                    tvCheckdAllGasmeter.setImageResource(R.mipmap.ic_checkd_normal);
                } else {
                    checkdAllGasmeter = true;
                    tvCheckdAllGasmeter.setImageResource(R.mipmap.ic_checkd_pressed);
                }

                for (CardnoPayListBean.GasmeterListBean bean : gasmeterList) {
                    if (checkdAllGasmeter) {
                        bean.setCheckd(true);
                    } else {
                        bean.setCheckd(false);
                    }
                }
                gasmeterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_checkd_all_watermeter_box:
                // Same toggle as the ammeter case, applied to the water list, its flag and its
                // icon.
                if (checkdAllWatermeter) {
                    checkdAllWatermeter = false;
                    tvCheckdAllWatermeter.setImageResource(R.mipmap.ic_checkd_normal);
                } else {
                    checkdAllWatermeter = true;
                    tvCheckdAllWatermeter.setImageResource(R.mipmap.ic_checkd_pressed);
                }
                for (CardnoPayListBean.WatermeterListBean bean : watermeterList) {
                    if (checkdAllWatermeter) {
                        bean.setCheckd(true);
                    } else {
                        bean.setCheckd(false);
                    }
                }
                watermeterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_next:
                // Ticked rows are collected in a fixed order: all ammeter rows first, then water,
                // then gas, each in list order. Each collected row is copied field by field into a
                // CardnoCheckdBean.
                ArrayList<CardnoCheckdBean> checkdBeans = new ArrayList<>();
                int ammeterCount = 0;
                for (CardnoPayListBean.AmmeterListBean bean : ammeterList) {
                    if (bean.isCheckd()) {
                        ammeterCount++;
                        CardnoCheckdBean cb = new CardnoCheckdBean();
                        // The nfrom tag records which list the entry came from, because all three
                        // kinds share one CardnoCheckdBean type in the outgoing list.
                        cb.setNfrom("ammeter");
                        cb.setIdno(bean.getIdno());
                        cb.setDevice(bean.getDevice());
                        cb.setCardno(bean.getCardno());
                        cb.setTitle(bean.getTitle());
                        cb.setVillageTitle(bean.getVillageTitle());
                        cb.setCardEndTime(bean.getCardEndTime());
                        cb.setDiverse(bean.getDiverse());
                        checkdBeans.add(cb);
                    }
                }
                int watermeterCount = 0;
                for (CardnoPayListBean.WatermeterListBean bean2 : watermeterList) {
                    if (bean2.isCheckd()) {
                        watermeterCount++;
                        CardnoCheckdBean cb = new CardnoCheckdBean();
                        cb.setNfrom("watermeter");
                        cb.setIdno(bean2.getIdno());
                        cb.setDevice(bean2.getDevice());
                        cb.setCardno(bean2.getCardno());
                        cb.setTitle(bean2.getTitle());
                        cb.setVillageTitle(bean2.getVillageTitle());
                        cb.setCardEndTime(bean2.getCardEndTime());
                        cb.setDiverse(bean2.getDiverse());
                        checkdBeans.add(cb);
                    }
                }
                int gasmeterCount = 0;
                for (CardnoPayListBean.GasmeterListBean bean3 : gasmeterList) {
                    if (bean3.isCheckd()) {
                        gasmeterCount++;
                        CardnoCheckdBean cb = new CardnoCheckdBean();
                        cb.setNfrom("gasmeter");
                        cb.setIdno(bean3.getIdno());
                        cb.setDevice(bean3.getDevice());
                        cb.setCardno(bean3.getCardno());
                        cb.setTitle(bean3.getTitle());
                        cb.setVillageTitle(bean3.getVillageTitle());
                        cb.setCardEndTime(bean3.getCardEndTime());
                        cb.setDiverse(bean3.getDiverse());
                        checkdBeans.add(cb);
                    }
                }
                // This sum always equals checkdBeans.size(), since each counter goes up exactly
                // when a bean is added. For example, 12 + 5 + 4 = 21.
                int count = ammeterCount + watermeterCount + gasmeterCount;
                // With nothing ticked, a toast is shown and the screen stays open.
                if (count < 1) {
                    showToast(getString(R.string.zb_qingxuanzeyaoxufeideshebei));
                } else if (count > 20) {
                    showToast(getString(R.string.zb_piliangxuanzezuiduo20geshebei));
                } else {
                    // The whole selection goes to the next screen as one JSON string under the key
                    // "jsonStr". The receiver must parse it back into CardnoCheckdBean items.
                    String jsonStr = new Gson().toJson(checkdBeans);
                    intent = new Intent(mContext, UserCardnoPay.class);
                    intent.putExtra("jsonStr", jsonStr);
                    startActivity(intent);
                    // This screen closes after the navigation, so returning from UserCardnoPay
                    // does not land back on the stale selection.
                    finish();
                }

                break;
        }
    }

    /**
     * Resets all three select-all flags and icons and empties the shared lists ahead of a reload.
     * The adapters are notified and the boxes hidden here; onSuccess shows the boxes that have data.
     */
    protected void initRest() {
        checkdAllAmmeter = false;
        checkdAllWatermeter = false;
        checkdAllGasmeter = false;
        tvCheckdAllAmmeter.setImageResource(R.mipmap.ic_checkd_normal);
        tvCheckdAllWatermeter.setImageResource(R.mipmap.ic_checkd_normal);
        tvCheckdAllGasmeter.setImageResource(R.mipmap.ic_checkd_normal);
        // The lists are cleared in place and not reassigned, because the adapters hold these same
        // list objects.
        ammeterList.clear();
        watermeterList.clear();
        gasmeterList.clear();
        ammeterAdapter.notifyDataSetChanged();
        watermeterAdapter.notifyDataSetChanged();
        gasmeterAdapter.notifyDataSetChanged();
        // The boxes start hidden, so a section with no rows in the answer stays hidden.
        tvAmmeterBox.setVisibility(View.GONE);
        tvWatermeterBox.setVisibility(View.GONE);
        tvGasmeterBox.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // The request carries only the "do" action name; the presenter sends it and calls
        // onSuccess with the parsed CardnoPayListBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "userCardnoPayList");
        mPresenter.userCardnoPayList(params);
    }


    @Override
    public void onSuccess(BaseModel<CardnoPayListBean> model) {
        // A result of "1" means success. Any other result only shows the server's message, so the
        // lists stay as initRest left them (empty after a pull).
        if ("1".equals(model.getResult())) {
            //电表
            if (model.getData().getAmmeterList().size() > 0) {
                tvAmmeterBox.setVisibility(View.VISIBLE);
                // The rows are appended, not swapped in, which is why a reload has to clear the
                // list first through initRest.
                ammeterList.addAll(model.getData().getAmmeterList());
                // The count comes from the local list after appending. For example, 3 rows from
                // the server after a cleared list give a title ending in "(3)只".
                tvAmmeterTitle.setText("电表：共计(" + ammeterList.size() + ")只");
                ammeterAdapter.notifyDataSetChanged();
            } else {
                tvAmmeterBox.setVisibility(View.GONE);
            }
            //水表
            if (model.getData().getWatermeterList().size() > 0) {
                tvWatermeterBox.setVisibility(View.VISIBLE);
                watermeterList.addAll(model.getData().getWatermeterList());
                tvWatermeterTitle.setText("水表：共计(" + watermeterList.size() + ")只");
                watermeterAdapter.notifyDataSetChanged();
            } else {
                tvWatermeterBox.setVisibility(View.GONE);
            }
            //气表
            if (model.getData().getGasmeterList().size() > 0) {
                tvGasmeterBox.setVisibility(View.VISIBLE);
                gasmeterList.addAll(model.getData().getGasmeterList());
                tvGasmeterTitle.setText("气表：共计(" + gasmeterList.size() + ")只");
                gasmeterAdapter.notifyDataSetChanged();
            } else {
                tvGasmeterBox.setVisibility(View.GONE);
            }
        } else {
            // No section is shown or changed on failure; the user sees only this toast.
            showToast(model.getMsg());
        }
    }

    /**
     * Binds rows of the ammeter list into the grid. The data field is the activity's ammeterList
     * object, and row taps also update the activity's select-all flag and icon for this section.
     */
    public class AmmeterAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<CardnoPayListBean.AmmeterListBean> data;

        public AmmeterAdapter(Context context, ArrayList<CardnoPayListBean.AmmeterListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // Reads the shared list directly, so the count follows whatever initRest and onSuccess
            // do to it once notifyDataSetChanged is called.
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, so ids are not stable across reloads.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row already carries its ViewHolder in its tag, so the findViewById
            // lookups happen only once per inflated row.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_cardno_pay_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_room = view.findViewById(R.id.tv_room);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_end_time = view.findViewById(R.id.tv_end_time);
                holder.tv_checkd_box = view.findViewById(R.id.tv_checkd_box);
                holder.tv_checkd = view.findViewById(R.id.tv_checkd);
                view.setTag(holder);
            }
            // From here on every bind sets all fields again, because a recycled row still shows
            // the text and tick icon of the item it held before.
            final ViewHolder finalHolder = (ViewHolder) view.getTag();
            final CardnoPayListBean.AmmeterListBean item = data.get(position);

            // The room text is the village title joined straight onto the title, with no separator
            // added.
            finalHolder.tv_room.setText(item.getVillageTitle() + item.getTitle());


            // The label comes from a string resource, and the value is wrapped in a font tag so
            // Html.fromHtml draws it in the orange colour #FF5B00.
            finalHolder.tv_idno.setText(Html.fromHtml(getString(R.string.zb_dianbiaohao_1) + "<font color=\"#FF5B00\">" + item.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            finalHolder.tv_end_time.setText(Html.fromHtml(getString(R.string.zb_daoqishijian_1) + "<font color=\"#FF5B00\">" + item.getCardEndTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            // The icon is taken from the item's own flag, which is where both the row tap and the
            // select-all loop store the tick state.
            if (item.isCheckd()) {
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // A new listener is set on every bind so that it captures this position's item and
            // holder; a recycled row keeps no listener from its previous item.
            finalHolder.tv_checkd_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row flips only that item and its icon; the select-all state is
                    // then worked out again from the whole list.
                    if (item.isCheckd()) {
                        item.setCheckd(false);
                        finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                    } else {
                        item.setCheckd(true);
                        finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                    }
                    // All ticked rows are counted again on each tap, not tracked with a running
                    // total.
                    int count = 0;
                    for (CardnoPayListBean.AmmeterListBean bean : ammeterList) {
                        if (bean.isCheckd()) {
                            count++;
                        }
                    }
                    // For example, with 4 rows of which 3 are ticked, ticking the fourth makes
                    // count 4 equal size 4, so the select-all icon turns pressed. Unticking any
                    // one row switches it back to normal.
                    if (count == ammeterList.size()) {
                        checkdAllAmmeter = true;
                        tvCheckdAllAmmeter.setImageResource(R.mipmap.ic_checkd_pressed);
                    } else {
                        checkdAllAmmeter = false;
                        tvCheckdAllAmmeter.setImageResource(R.mipmap.ic_checkd_normal);
                    }
                    // The whole grid is redrawn, although this row's icon was already set above.
                    ammeterAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Caches the five child views of one row; it is stored in the row's tag so recycled rows
         * skip the lookups.
         */
        class ViewHolder {
            TextView tv_room;
            TextView tv_idno;
            TextView tv_end_time;
            LinearLayout tv_checkd_box;
            ImageView tv_checkd;
        }
    }

    /**
     * Same binding as AmmeterAdapter, but for gas rows: it uses the gas label string and updates
     * the gas select-all flag and icon.
     */
    public class GasmeterAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<CardnoPayListBean.GasmeterListBean> data;

        public GasmeterAdapter(Context context, ArrayList<CardnoPayListBean.GasmeterListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_cardno_pay_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_room = view.findViewById(R.id.tv_room);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_end_time = view.findViewById(R.id.tv_end_time);
                holder.tv_checkd_box = view.findViewById(R.id.tv_checkd_box);
                holder.tv_checkd = view.findViewById(R.id.tv_checkd);
                view.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) view.getTag();
            final CardnoPayListBean.GasmeterListBean item = data.get(position);

            finalHolder.tv_room.setText(item.getVillageTitle() + item.getTitle());


            // Only the label resource differs from the ammeter row. The value is still coloured
            // #FF5B00 through a font tag.
            finalHolder.tv_idno.setText(Html.fromHtml(getString(R.string.zb_qibiaohao_1) + "<font color=\"#FF5B00\">" + item.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            finalHolder.tv_end_time.setText(Html.fromHtml(getString(R.string.zb_daoqishijian_1) + "<font color=\"#FF5B00\">" + item.getCardEndTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));

            if (item.isCheckd()) {
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The tap recounts gasmeterList and sets checkdAllGasmeter from it, using the same
            // full-list rule as the ammeter rows.
            finalHolder.tv_checkd_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheckd()) {
                        item.setCheckd(false);
                        finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                    } else {
                        item.setCheckd(true);
                        finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                    }
                    int count = 0;
                    for (CardnoPayListBean.GasmeterListBean bean : gasmeterList) {
                        if (bean.isCheckd()) {
                            count++;
                        }
                    }
                    // The select-all icon is pressed only when every gas row is ticked.
                    if (count == gasmeterList.size()) {
                        checkdAllGasmeter = true;
                        tvCheckdAllGasmeter.setImageResource(R.mipmap.ic_checkd_pressed);
                    } else {
                        checkdAllGasmeter = false;
                        tvCheckdAllGasmeter.setImageResource(R.mipmap.ic_checkd_normal);
                    }
                    gasmeterAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        class ViewHolder {
            TextView tv_room;
            TextView tv_idno;
            TextView tv_end_time;
            LinearLayout tv_checkd_box;
            ImageView tv_checkd;
        }
    }

    /**
     * Same binding as AmmeterAdapter, but for water rows: it uses the water label string and
     * updates the water select-all flag and icon.
     */
    public class WatermeterAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<CardnoPayListBean.WatermeterListBean> data;

        public WatermeterAdapter(Context context, ArrayList<CardnoPayListBean.WatermeterListBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_cardno_pay_item, null);
                ViewHolder holder = new ViewHolder();
                holder.tv_room = view.findViewById(R.id.tv_room);
                holder.tv_idno = view.findViewById(R.id.tv_idno);
                holder.tv_end_time = view.findViewById(R.id.tv_end_time);
                holder.tv_checkd_box = view.findViewById(R.id.tv_checkd_box);
                holder.tv_checkd = view.findViewById(R.id.tv_checkd);
                view.setTag(holder);
            }
            final ViewHolder finalHolder = (ViewHolder) view.getTag();
            final CardnoPayListBean.WatermeterListBean item = data.get(position);

            finalHolder.tv_room.setText(item.getVillageTitle() + item.getTitle());


            // Only the label resource differs from the ammeter row. The value is still coloured
            // #FF5B00 through a font tag.
            finalHolder.tv_idno.setText(Html.fromHtml(getString(R.string.zb_shuibiaohao_1) + "<font color=\"#FF5B00\">" + item.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            finalHolder.tv_end_time.setText(Html.fromHtml(getString(R.string.zb_daoqishijian_1) + "<font color=\"#FF5B00\">" + item.getCardEndTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));

            if (item.isCheckd()) {
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
            } else {
                finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
            }
            // The tap recounts watermeterList and sets checkdAllWatermeter from it, using the same
            // full-list rule as the ammeter rows.
            finalHolder.tv_checkd_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheckd()) {
                        item.setCheckd(false);
                        finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_normal);
                    } else {
                        item.setCheckd(true);
                        finalHolder.tv_checkd.setImageResource(R.mipmap.ic_checkd_pressed);
                    }
                    int count = 0;
                    for (CardnoPayListBean.WatermeterListBean bean : watermeterList) {
                        if (bean.isCheckd()) {
                            count++;
                        }
                    }
                    // For example, 2 ticked out of 2 water rows presses the select-all icon, while
                    // 1 ticked out of 2 clears it.
                    if (count == watermeterList.size()) {
                        checkdAllWatermeter = true;
                        tvCheckdAllWatermeter.setImageResource(R.mipmap.ic_checkd_pressed);
                    } else {
                        checkdAllWatermeter = false;
                        tvCheckdAllWatermeter.setImageResource(R.mipmap.ic_checkd_normal);
                    }
                    watermeterAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Holds the same five child views as the other adapters' holders, since all three adapters
         * inflate list_cardno_pay_item.
         */
        class ViewHolder {
            TextView tv_room;
            TextView tv_idno;
            TextView tv_end_time;
            LinearLayout tv_checkd_box;
            ImageView tv_checkd;
        }
    }
}
