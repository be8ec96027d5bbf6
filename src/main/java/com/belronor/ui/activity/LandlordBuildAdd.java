/*
 * Form that creates a building in a chosen village. The village is picked on another screen that
 * returns villageId and villageTitle through onActivityResult. The title comes from the text
 * field. Submitting checks both fields, disables the button, and sends the request through the
 * presenter. A success reply sets result code 1 and closes the screen, and a failure re-enables
 * the button.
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
import com.belronor.ui.mvp.LandlordBuildAddPresenter;
import com.belronor.ui.mvp.LandlordBuildAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/*
 * 添加楼幢
 * */
public class LandlordBuildAdd extends BaseActivity<LandlordBuildAddPresenter> implements LandlordBuildAddView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Holds the intent last used to open the village picker, and is also passed back by setResult
     * on success.
     */
    private Intent intent = null;
    private String villageTitle = "";
    /**
     * Empty until a village is returned from the picker, which is what the submit check tests for.
     */
    private String villageId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_build_add;
    }

    @Override
    protected com.belronor.ui.mvp.LandlordBuildAddPresenter createPresenter() {
        return new com.belronor.ui.mvp.LandlordBuildAddPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_village_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_village_title:
                intent = new Intent(mContext, LandlordVillageList.class);
                // The current villageId goes along so the picker receives the present choice.
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_button:
                boolean next = true;
                String msg = "";
                String strTitle = tvTitle.getText().toString();
                // The village is checked before the title, so with both missing only the village
                // message is shown.
                if (MyCheck.isNull(villageId)) {
                    next = false;
                    msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                } else if (!MyCheck.isNull(strTitle)) {
                    next = true;
                } else {
                    next = false;
                    msg = getString(R.string.zb_qingshurulouzhuangmingcheng);
                }

                if (!next) {
                    showToast(msg);
                } else {
                    //按钮变为不可用状态，防止重复提交
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordBuildAdd");
                    // villageId and title are sent exactly as held, with no trimming here.
                    map.put("villageId", villageId);
                    map.put("title", strTitle);
                    mPresenter.landlordBuildAdd(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // Result code 1 tells the caller a building was added.
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            //按钮回复为可用状态
            tvButton.setEnabled(true);
            // Restores the orange colour so the button looks active again for a retry.
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 updates the village. The requestCode is not checked, so any screen
        // returning code 1 with these extras sets them.
        switch (resultCode) {
            case 1:
                villageId = data.getStringExtra("villageId");
                villageTitle = data.getStringExtra("villageTitle");
                tvVillageTitle.setText(villageTitle);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
