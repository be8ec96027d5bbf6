/*
 * Loads one staff member by id, lets the user change name, account, role, the manual flag and
 * meter or lock assignments, then saves everything in a single request. initData asks the
 * presenter for the detail, onSuccess fills the fields and the role radios, and onClick either
 * switches role state, opens a picker screen, or validates and submits. Picker screens report back
 * through onActivityResult, which overwrites the same string fields that the submit map sends, so
 * those fields are the state shared by loading, picking and saving. The submit button stays
 * disabled while a save is pending, and onEditSuccess re-enables it only when the save fails.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.StaffBean;
import com.belronor.ui.mvp.LandlordStaffEditPresenter;
import com.belronor.ui.mvp.LandlordStaffEditView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordStaffEdit extends BaseActivity<LandlordStaffEditPresenter> implements LandlordStaffEditView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_realname)
    EditText tvRealname;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_admin)
    ImageView tvAdmin;
    @BindView(R.id.tv_select_admin)
    LinearLayout tvSelectAdmin;
    @BindView(R.id.tv_cleaner)
    ImageView tvCleaner;
    @BindView(R.id.tv_select_cleaner)
    LinearLayout tvSelectCleaner;
    @BindView(R.id.tv_treasurer)
    ImageView tvTreasurer;
    @BindView(R.id.tv_select_treasurer)
    LinearLayout tvSelectTreasurer;
    @BindView(R.id.tv_manual_box)
    LinearLayout tvManualBox;
    @BindView(R.id.tv_manual)
    ImageView tvManual;
    @BindView(R.id.tv_select_manual)
    LinearLayout tvSelectManual;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_ammeter)
    TextView tvAmmeter;
    @BindView(R.id.tv_select_ammeter)
    LinearLayout tvSelectAmmeter;
    @BindView(R.id.tv_watermeter)
    TextView tvWatermeter;
    @BindView(R.id.tv_select_watermeter)
    LinearLayout tvSelectWatermeter;
    @BindView(R.id.tv_gasmeter)
    TextView tvGasmeter;
    @BindView(R.id.tv_select_gasmeter)
    LinearLayout tvSelectGasmeter;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.tv_select_lock)
    LinearLayout tvSelectLock;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Role sent as "type"; it starts as the string that the admin branches use, so before the
     * detail arrives the role matches the admin radio.
     */
    private String type = "管理员";
    private String ygId = "";
    /**
     * Holds "0" or "1"; it is toggled by the manual row and picks which admin note text is shown.
     */
    private String manual = "0";//手动管理
    /**
     * Comma-joined meter ids; the meter counts on screen are the number of pieces after splitting
     * on commas.
     */
    private String ammeters = "";
    private String watermeters = "";
    private String gasmeters = "";
    /**
     * JSON array text, not a comma list; the lock count is taken from the parsed array's size.
     */
    private String locks = "";
    private String weekDays = "";
    private String weekStartTime = "";
    private String weekEndTime = "";
    /**
     * Reset to "0" whenever the cleaner or treasurer role is picked; the lock picker may return a
     * new value.
     */
    private String clearLock = "0";

    /**
     * Shared between screens: after initData it holds the launching Intent, each picker launch
     * replaces it, and onEditSuccess hands whatever it holds to setResult.
     */
    private Intent intent = null;

    @Override
    protected LandlordStaffEditPresenter createPresenter() {
        return new LandlordStaffEditPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves the back arrow, the three role rows, the manual toggle, the four picker
     * rows and the submit button, dispatching on the clicked view id.
     */
    @OnClick({R.id.tv_button, R.id.rlt_back, R.id.tv_select_cleaner, R.id.tv_select_treasurer, R.id.tv_select_admin, R.id.tv_select_ammeter, R.id.tv_select_manual, R.id.tv_select_watermeter, R.id.tv_select_gasmeter, R.id.tv_select_lock})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                String realname = tvRealname.getText().toString();
                String mobile = tvMobile.getText().toString();

                String msg = "";
                boolean isOk = false;
                // Checks run in order and the first failure sets the message, so an empty name
                // hides any problem with the account.
                if (MyCheck.isNull(realname)) {
                    msg = getString(R.string.zb_qingtianxiexingming);
                } else if (MyCheck.isNull(mobile)) {
                    msg = getString(R.string.zb_qingtianxieyuangongzhanghu);
                } else if (!MyCheck.isMobile(mobile) && !MyCheck.isEmail(mobile)) {
                    msg = getString(R.string.zb_yuangongzhanghugeshibuzhengque);
                } else {
                    isOk = true;
                }

                // Runs before the validity check, so the schedule fields are cleared even when the
                // toast is shown instead of submitting.
                if (MyCheck.isNull(weekDays)) {
                    //清空设定日期和时间段
                    weekDays = "";
                    weekStartTime = "";
                    weekEndTime = "";
                }

                if (isOk == false) {
                    showToast(msg);
                } else {
                    // Disabling and greying the button blocks a second submit until onEditSuccess
                    // reports back.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    // Every editable value goes in the same map, including manual and clearLock,
                    // which are sent even for roles whose manual row is hidden.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordStaffEdit");
                    map.put("ygId", ygId);
                    map.put("realname", realname);
                    map.put("mobile", mobile);
                    map.put("type", type);
                    map.put("ammeters", ammeters);
                    map.put("watermeters", watermeters);
                    map.put("gasmeters", gasmeters);
                    map.put("locks", locks);
                    map.put("weekDays", weekDays);
                    map.put("weekStartTime", weekStartTime);
                    map.put("weekEndTime", weekEndTime);
                    map.put("clearLock", clearLock);
                    map.put("manual", manual);
                    mPresenter.landlordStaffEdit(map);
                }

                break;
            // Choosing admin shows the manual row and keeps the current clearLock, unlike the
            // other two roles.
            case R.id.tv_select_admin:
                type = "管理员";
                tvManualBox.setVisibility(View.VISIBLE);
                tvCleaner.setImageResource(R.mipmap.ic_radio_normal);
                tvTreasurer.setImageResource(R.mipmap.ic_radio_normal);
                tvAdmin.setImageResource(R.mipmap.ic_radio_pressed);
                tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu));

                // The note depends on the manual flag: "1" shows the alternate admin note, any
                // other value the plain one.
                if ("1".equals(manual)) {
                    tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu1));
                } else {
                    tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu));
                }
                break;
            case R.id.tv_select_cleaner:
                // The manual row is hidden, but the manual value itself is kept and still
                // submitted.
                type = "保洁员";
                clearLock = "0";
                tvManualBox.setVisibility(View.GONE);
                tvAdmin.setImageResource(R.mipmap.ic_radio_normal);
                tvTreasurer.setImageResource(R.mipmap.ic_radio_normal);
                tvCleaner.setImageResource(R.mipmap.ic_radio_pressed);
                tvNotes.setText(getString(R.string.zb_baojieyuanbeizhu));
                break;
            case R.id.tv_select_treasurer:
                type = "财务员";
                clearLock = "0";
                tvManualBox.setVisibility(View.GONE);
                tvAdmin.setImageResource(R.mipmap.ic_radio_normal);
                tvCleaner.setImageResource(R.mipmap.ic_radio_normal);
                tvTreasurer.setImageResource(R.mipmap.ic_radio_pressed);
                tvNotes.setText(getString(R.string.zb_caiwuyuanbeizhu));
                break;
            // Flips between "0" and "1" and updates the radio icon and the note to match.
            case R.id.tv_select_manual:
                if ("1".equals(manual)) {
                    manual = "0";
                    tvManual.setImageResource(R.mipmap.ic_radio_normal);
                    tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu));
                } else {
                    manual = "1";
                    tvManual.setImageResource(R.mipmap.ic_radio_pressed);
                    tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu1));
                }
                break;
            // Request codes 1 to 4 go to the ammeter, watermeter, gas meter and lock pickers, and
            // each picker receives the current selection string.
            case R.id.tv_select_ammeter:
                intent = new Intent(mContext, SelectAmmeter.class);
                intent.putExtra("ammeters", ammeters);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_watermeter:
                intent = new Intent(mContext, SelectWatermeter.class);
                intent.putExtra("watermeters", watermeters);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_select_gasmeter:
                intent = new Intent(mContext, SelectGasmeter.class);
                intent.putExtra("gasmeters", gasmeters);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_select_lock:
                // The lock picker also receives the schedule, clearLock and the current role,
                // because its result replaces all of them.
                intent = new Intent(mContext, SelectLockSetting.class);
                intent.putExtra("locks", locks);
                intent.putExtra("weekDays", weekDays);
                intent.putExtra("weekStartTime", weekStartTime);
                intent.putExtra("weekEndTime", weekEndTime);
                intent.putExtra("clearLock", clearLock);
                intent.putExtra("type", type);
                startActivityForResult(intent, 4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The staff id comes only from the launching Intent; it is reused as ygId in the save
        // request.
        intent = getIntent();
        ygId = intent.getStringExtra("ygId");

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordStaffDetail");
        map.put("ygId", ygId);
        mPresenter.landlordStaffDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<StaffBean> data) {
        // A result of "1" means the detail loaded; any other value only shows the server message
        // and leaves the fields at their defaults.
        if ("1".equals(data.getResult())) {
            Gson g = new Gson();
            // Lists become comma strings, for example ids A1 and B2 become "A1,B2", which the
            // count below splits back into 2.
            ammeters = String.join(",", data.getData().getAmmeters());
            watermeters = String.join(",", data.getData().getWatermeters());
            gasmeters = String.join(",", data.getData().getGasmeters());
            // Locks are kept as JSON text so the count and the lock picker can read the full
            // objects, not just ids.
            locks = g.toJson(data.getData().getLocks());
            weekDays = data.getData().getWeekDays();
            weekStartTime = data.getData().getWeekStartTime();
            weekEndTime = data.getData().getWeekEndTime();
            clearLock = data.getData().getClearLock();
            manual = data.getData().getManual();

            type = data.getData().getType();
            tvMobile.setText(data.getData().getMobile());
            tvRealname.setText(data.getData().getRealname());
            // Only the treasurer and cleaner strings are matched explicitly; any other type value
            // falls through to the admin layout.
            if ("财务员".equals(type)) {
                tvTreasurer.setImageResource(R.mipmap.ic_radio_pressed);
                tvAdmin.setImageResource(R.mipmap.ic_radio_normal);
                tvCleaner.setImageResource(R.mipmap.ic_radio_normal);
                tvNotes.setText(getString(R.string.zb_caiwuyuanbeizhu));
            } else if ("保洁员".equals(type)) {
                tvCleaner.setImageResource(R.mipmap.ic_radio_pressed);
                tvAdmin.setImageResource(R.mipmap.ic_radio_normal);
                tvTreasurer.setImageResource(R.mipmap.ic_radio_normal);
                tvNotes.setText(getString(R.string.zb_baojieyuanbeizhu));
            } else {
                tvManualBox.setVisibility(View.VISIBLE);
                tvAdmin.setImageResource(R.mipmap.ic_radio_pressed);
                tvCleaner.setImageResource(R.mipmap.ic_radio_normal);
                tvTreasurer.setImageResource(R.mipmap.ic_radio_normal);
                if ("1".equals(manual)) {
                    tvManual.setImageResource(R.mipmap.ic_radio_pressed);
                    tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu1));
                } else {
                    tvManual.setImageResource(R.mipmap.ic_radio_normal);
                    tvNotes.setText(getString(R.string.zb_guanliyuanbeizhu));
                }
            }

            // An empty string shows "0" rather than splitting, because "".split(",") yields one
            // empty piece and would show 1.
            if (MyCheck.isNull(ammeters)) {
                tvAmmeter.setText("0");
            } else {
                String[] a = ammeters.split(",");
                tvAmmeter.setText("" + a.length);
            }
            if (MyCheck.isNull(watermeters)) {
                tvWatermeter.setText("0");
            } else {
                String[] a = watermeters.split(",");
                tvWatermeter.setText("" + a.length);
            }
            if (MyCheck.isNull(gasmeters)) {
                tvGasmeter.setText("0");
            } else {
                String[] a = gasmeters.split(",");
                tvGasmeter.setText("" + a.length);
            }

            // Parses the JSON text to count the locks; "[{...},{...}]" shows 2.
            if (MyCheck.isNull(locks)) {
                tvLock.setText("0");
            } else {
                JsonParser parser = new JsonParser();
                JsonArray a = parser.parse(locks).getAsJsonArray();
                tvLock.setText("" + a.size());
            }
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel data) {
        // On success the screen closes with result code 1; on failure it stays open so the user
        // can retry.
        if ("1".equals(data.getResult())) {
            setResult(1, intent);
            showToast(data.getMsg());
            finish();
        } else {
            showToast(data.getMsg());

            // Restores the orange enabled look that the submit step greyed out.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are chosen by the result code the picker sets, which uses the same numbers 1 to
        // 4 as the request codes.
        if (resultCode == 1) {
            ammeters = data.getStringExtra("ammeters");
            if (MyCheck.isNull(ammeters)) {
                tvAmmeter.setText("0");
            } else {
                String[] a = ammeters.split(",");
                tvAmmeter.setText("" + a.length);
            }
        }
        if (resultCode == 2) {
            watermeters = data.getStringExtra("watermeters");
            if (MyCheck.isNull(watermeters)) {
                tvWatermeter.setText("0");
            } else {
                String[] a = watermeters.split(",");
                tvWatermeter.setText("" + a.length);
            }
        }
        if (resultCode == 3) {
            gasmeters = data.getStringExtra("gasmeters");
            if (MyCheck.isNull(gasmeters)) {
                tvGasmeter.setText("0");
            } else {
                String[] a = gasmeters.split(",");
                tvGasmeter.setText("" + a.length);
            }
        }
        if (resultCode == 4) {
            // The lock picker returns the locks, schedule and clearLock together, replacing all
            // five fields at once.
            locks = data.getStringExtra("locks");
            weekDays = data.getStringExtra("weekDays");
            weekStartTime = data.getStringExtra("weekStartTime");
            weekEndTime = data.getStringExtra("weekEndTime");
            clearLock = data.getStringExtra("clearLock");
            if (MyCheck.isNull(locks)) {
                tvLock.setText("0");
            } else {
                JsonParser parser = new JsonParser();
                JsonArray a = parser.parse(locks).getAsJsonArray();
                tvLock.setText("" + a.size());
            }
        }

        // Passes the result on to the base class after the local fields are updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Supplies the layout that the base activity inflates before the views are bound.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_staff_edit;
    }
}
