/*
 * Activity for editing a water meter device's village, meter name and unit price. initData reads
 * the device extra and asks the presenter for details. When onSuccess reports result "1", setView
 * fills the form and seeds villageId and villageTitle. Tapping the village field opens
 * StaffVillageList, and onActivityResult overwrites that pair. The confirm button validates the
 * input, disables itself and sends a settings request; onControlSuccess then either returns result
 * 1 and closes or re-enables the button.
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

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterControlBean;
import com.belronor.ui.mvp.StaffWatermeterControlPresenter;
import com.belronor.ui.mvp.StaffWatermeterControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffWatermeterControlXgsb extends BaseActivity<StaffWatermeterControlPresenter> implements StaffWatermeterControlView, View.OnClickListener {


    @Override
    protected StaffWatermeterControlPresenter createPresenter() {
        // The presenter gets this activity as its view, so responses come back through onSuccess
        // and onControlSuccess.
        return new StaffWatermeterControlPresenter(this);
    }

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_village_title)
    TextView tvvillageTitle;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;
    private WatermeterControlBean data;
    /**
     * The device number from the launching intent is sent unchanged with both requests. The
     * village fields start empty, so a submit before the detail arrives or before a village is
     * chosen fails the first check.
     */
    private String device = "";
    //小区名称
    private String villageTitle = "";
    //小区id
    private String villageId = "";


    /**
     * 页面布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.staff_watermeter_control_xgsb;
    }


    /**
     * 初始化方法
     */
    @Override
    protected void initView() {
        //返回键展示
        rltBack.setVisibility(View.VISIBLE);
        //隐藏单位栏
        tvUnit.setVisibility(View.GONE);
    }


    /**
     * 全局点击事件
     */
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_village_title})
    public void onClick(View view) {
        // All three clickable views reach here; the switch has no default, so any other id does
        // nothing.
        switch (view.getId()) {
            // 返回
            case R.id.rlt_back:
                finish();
                break;
            //小区名称
            case R.id.tv_village_title:
                //跳转选择小区
                intent = new Intent(mContext, StaffVillageList.class);
                // Passes the current selection to the picker. Request code 1 is never checked on
                // return; onActivityResult reacts only to result code 1.
                intent.putExtra("villageId",villageId);
                startActivityForResult(intent, 1);
                break;
            //确定按钮
            case R.id.tv_button:
                //水表名称
                String title = tvTitle.getText().toString();
                //水价
                String unitPrice = tvUnitPrice.getText().toString();
                //提示信息
                String msg = "";
                //验证是否能提交
                boolean isSubmit = true;

                //验证小区是否选择
                if (MyCheck.isNull(villageId)) {
                    // The checks form an else-if chain, so only the first failing rule's message
                    // is shown, in this order: village, name, price present, price value.
                    msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                    isSubmit = false;
                }
                //验证水表名称是否填写
                else if (MyCheck.isNull(title)) {
                    msg = getString(R.string.zb_qingtianxieshuibiaomingcheng);
                    isSubmit = false;
                }
                //验证水价是否填写
                else if (MyCheck.isNull(unitPrice)) {
                    msg = getString(R.string.zb_qingtianxieshuijia);
                    isSubmit = false;
                }
                //验证水价是否正确(大于等于.01)
                else if (parsePrice(unitPrice) < 0.01) {
                    // Reached when the price text is non-empty but parses below 0.01. "0.005"
                    // gives 0.005 and "abc" gives -1 through parsePrice, so both are rejected,
                    // while "0.01" passes.
                    msg = getString(R.string.zb_shuijiatianxiebuzhengque);
                    isSubmit = false;
                }
                //验证通过提交数据
                if (!isSubmit) {
                    // A failed check leaves the button enabled, so the user can correct the field
                    // and submit again.
                    showToast(msg);
                } else {
                    //禁用保存按钮不让连续提交
                    tvButton.setEnabled(false);
                    //禁用保存按钮颜色
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    //创建map
                    HashMap<String, String> map = new HashMap<>();
                    // The "do" value names the server action. currTab "3" matches the value
                    // initData sends. The price is sent as the typed text, not the parsed double.
                    map.put("do", "staffWatermeterControl");
                    //当前操作的tab
                    map.put("currTab", "3");
                    //设备号
                    map.put("device", device);
                    //小区id
                    map.put("villageId", villageId);
                    //小区名称
                    map.put("villageTitle", villageTitle);
                    //水表名称
                    map.put("title", title);
                    //水价
                    map.put("unitPrice", unitPrice);

                    // The button stays disabled until onControlSuccess reports a result other than
                    // "1"; on success the activity closes instead.
                    mPresenter.staffWatermeterControlSetting(map);
                }
                break;
        }
    }


    /**
     * 解析水价，无法解析时返回-1
     */
    private static double parsePrice(String text) {
        try {
            // parseDouble also accepts forms such as "1e2" or "  3.5 ". Any text it rejects maps
            // to -1, which is below the 0.01 floor, so onClick needs no separate format check.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        device = getIntent().getStringExtra("device");

        //设备号不存在直接退出
        if (MyCheck.isNull(device)) {
            // A missing device extra closes the screen at once, so no detail request is sent
            // without a device number.
            finish();
        } else {
            //创建map
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffWatermeterControlDetail");
            //设备号
            map.put("device", device);
            //当前操作的tab
            map.put("currTab", "3");

            // The reply arrives in onSuccess, which fills the form.
            mPresenter.staffWatermeterControlDetail(map);
        }
    }

    /**
     * 设备详情
     */
    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> data) {
        // Only result "1" counts as success. Any other result shows the server message and leaves
        // the village fields empty, so a later submit stops at the village check.
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * 设备控制
     */
    @Override
    public void onControlSuccess(BaseModel data) {
        if ("1".equals(data.getResult())) {

            //修改成功
            setResult(1);
            // Result code 1 tells the caller the settings changed; it is set before finish so the
            // caller receives it.
            showToast(data.getMsg());
            finish();
        } else {
            // The failure path restores the button disabled in onClick, both its enabled state and
            // its orange color, so the user can retry.
            showToast(data.getMsg());

            //启用保存按钮
            tvButton.setEnabled(true);
            //启用保存按钮色
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }


    /**
     * 赋值页面
     */
    private void setView(WatermeterControlBean bean){
        //小区id
        villageId = bean.getvillageId();
        //小区名称
        villageTitle = bean.getVillageTitle();
        // villageId and villageTitle are stored as well as displayed, so an unchanged form
        // resubmits the loaded village. The unit price goes into the EditText as text and is read
        // back from it on submit.
        tvIdno.setText(bean.getIdno());
        //设备编号
        tvDevice.setText(bean.getDevice());
        //小区名称
        tvvillageTitle.setText(bean.getVillageTitle());
        //水表名称
        tvTitle.setText(bean.getTitle());
        //水价
        tvUnitPrice.setText(bean.getUnitPrice());
    }


    /**
     * 选择小区返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is handled and requestCode is not checked, so any child returning 1
        // replaces the village; leaving the picker without that result keeps the previous choice.
        if (resultCode == 1) {
            //选择小区后传参小区id
            villageId = data.getStringExtra("villageId");
            //选择小区后传参小区名称
            villageTitle = data.getStringExtra("villageTitle");
            tvvillageTitle.setText(villageTitle);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
