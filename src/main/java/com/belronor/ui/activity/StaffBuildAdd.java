/*
 * Form for adding a building under a village. The village is picked on StaffVillageList, whose
 * result fills villageId and the shown title. The save button checks for a village and then a
 * title, and greys out while the request runs. onSuccess either returns result 1 and closes, or
 * restores the button for another try.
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
import com.belronor.ui.mvp.StaffBuildAddPresenter;
import com.belronor.ui.mvp.StaffBuildAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffBuildAdd extends BaseActivity<StaffBuildAddPresenter> implements StaffBuildAddView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;
    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;
    private String villageTitle = "";
    /**
     * Empty until a village comes back from the list screen, and that is what the save check
     * tests.
     */
    private String villageId = "";

    @Override
    protected StaffBuildAddPresenter createPresenter() {
        return new StaffBuildAddPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_village_title, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_village_title:
                intent = new Intent(mContext, StaffVillageList.class);
                // The current choice is sent along, and the reply to request code 1 is handled in
                // onActivityResult.
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_button:
                String buildTitle = tvTitle.getText().toString();
                boolean flag = true;
                String error = "";
                // The village is checked first, so with neither field filled the user is asked for
                // the village.
                if (MyCheck.isNull(villageId)) {
                    flag = false;
                    error = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                } else if (MyCheck.isNull(buildTitle)) {
                    flag = false;
                    error = getString(R.string.zb_qingshurulouzhuangmingcheng);
                }

                if (!flag) {
                    showToast(error);
                } else {
                    // Disabled while the request is in flight so repeated taps send no further
                    // adds; onSuccess re-enables it only on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffBuildAdd");

                    map.put("villageId", villageId);
                    map.put("title", buildTitle);

                    mPresenter.staffBuildAdd(map);
                }

                break;
        }
    }

    @Override
    public void onSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // The returned intent is the one built to open the village list, since a save can only
            // start after a village was picked; the caller receives result code 1.
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is taken, whatever the request code; any other result, such as
        // backing out of the list, keeps the previous choice.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");

            tvVillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_build_add;
    }
}
