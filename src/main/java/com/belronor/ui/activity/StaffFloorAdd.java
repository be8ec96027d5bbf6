/*
 * Lets staff add a floor under a chosen building. The building is picked on a separate list screen
 * whose result fills buildId and the label. The submit button then validates the inputs and sends
 * a staffFloorAdd request through the presenter. The reply arrives in onSuccess, which either
 * returns result code 1 and closes, or re-enables the button so the user can try again. The button
 * stays disabled from sending until the reply, so repeated taps cannot send a second request while
 * one is pending.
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
import com.belronor.ui.mvp.StaffFloorAddPresenter;
import com.belronor.ui.mvp.StaffFloorAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 楼层添加
 */
public class StaffFloorAdd extends BaseActivity<StaffFloorAddPresenter> implements StaffFloorAddView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_select_build)
    LinearLayout tvSelectBuild;
    @BindView(R.id.tv_build_title)
    TextView tvBuildTitle;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Holds the building-list launch intent once that list has been opened; onSuccess passes this
     * same value to setResult.
     */
    private Intent intent = null;
    private String villageTitle = "";
    private String buildTitle = "";
    private String floorTitle = "";
    private String villageId = "";
    private String buildId = "";
    private String floorId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.staff_floor_add;
    }

    @Override
    protected StaffFloorAddPresenter createPresenter() {
        return new StaffFloorAddPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlt_back, R.id.tv_build_title, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_build_title:
                // Passes the current buildId, which is empty before the first pick, and starts the
                // list with request code 2.
                intent = new Intent(mContext, StaffBuildList.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_button:
                String title = tvTitle.getText().toString();
                String promptMsg = "";
                boolean passed = true;
                // The building is checked before the name, so when both are missing only the
                // building prompt is shown.
                if (MyCheck.isNull(buildId)) {
                    promptMsg = getString(R.string.zb_qingxuanzesuozailouzhuang);
                    passed = false;
                } else if (!MyCheck.isNull(title)) {
                    passed = true;
                } else {
                    promptMsg = getString(R.string.zb_qingshuruloucengmingcheng);
                    passed = false;
                }
                if (!passed) {
                    showToast(promptMsg);
                    return;
                }
                // Greyed and disabled until onSuccess answers; its failure branch restores the
                // orange, enabled state.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> hashMap = new HashMap<>();
                // The 'do' key selects the operation; the presenter receives only this map.
                hashMap.put("do", "staffFloorAdd");
                hashMap.put("buildId", buildId);
                hashMap.put("title", title);
                mPresenter.staffFloorAdd(hashMap);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 is handled and requestCode is not checked, so any child screen that
        // returns 2 with these extras updates the building.
        if (resultCode == 2) {
            buildId = data.getStringExtra("buildId");
            villageTitle = data.getStringExtra("villageTitle");
            buildTitle = data.getStringExtra("buildTitle");
            // The label joins the village and building titles with no separator, e.g. "A" and "B3"
            // show as "AB3".
            tvBuildTitle.setText(villageTitle + buildTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(BaseModel result) {
        // A result of "1" means success; anything else shows the message and allows a retry.
        if ("1".equals(result.getResult())) {
            setResult(1, intent);
            showToast(result.getMsg());
            finish();
        } else {
            showToast(result.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
