/*
 * Loads one build's details into an edit form, then saves a new title back to the server through
 * the presenter. initData reads buildId from the launching intent and asks for the detail, and
 * onSuccess fills villageId, the village label and the title field. Pressing the button checks the
 * input, disables itself and sends buildId and title. onEditSuccess then either finishes with
 * result code 1 or turns the button back on. villageId and buildId are state shared between these
 * callbacks, so a save goes through only after villageId has been set.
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
import com.belronor.ui.bean.BuildBean;
import com.belronor.ui.mvp.LandlordBuildEditPresenter;
import com.belronor.ui.mvp.LandlordBuildEditView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordBuildEdit extends BaseActivity<LandlordBuildEditPresenter> implements LandlordBuildEditView, View.OnClickListener {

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

    private Intent intent = null;
    private String villageTitle = "";
    private String buildTitle = "";
    private String villageId = "";
    private String buildId = "";

    @Override
    protected LandlordBuildEditPresenter createPresenter() {
        return new LandlordBuildEditPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.rlt_back, R.id.tv_village_title, R.id.tv_button})
    @Override
    public void onClick(View v) {

        String msg = "";
        boolean next = false;

        // The text is read before the switch, so the save branch checks the title as it was typed
        // at the moment of the click.
        String title = tvTitle.getText().toString();


        switch (v.getId()) {
            case R.id.rlt_back:

                finish();

                break;
            case R.id.tv_village_title:

                // The village row can't be changed here; tapping it only shows a notice.
                showToast(getString(R.string.zb_jinzhigenghuanxiaoqu));

                break;

            case R.id.tv_button:

                // villageId stays empty until onSuccess or onActivityResult sets it, so this check
                // also blocks saving before the detail has loaded.
                if (MyCheck.isNull(villageId)) {

                    msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);

                } else if (MyCheck.isNull(title)) {

                    msg = getString(R.string.zb_qingshurulouzhuangmingcheng);

                } else {

                    next = true;

                }

                if (!next) {

                    showToast(msg);

                } else {

                    // Disabling and greying the button stops a second request while one is
                    // pending; onEditSuccess turns it back on if the save fails.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> hashMap = new HashMap<>();
                    // Only buildId and title are sent; the village is not part of this request.
                    hashMap.put("do", "landlordBuildEdit");
                    hashMap.put("buildId", buildId);
                    hashMap.put("title", title);

                    mPresenter.landlordBuildEdit(hashMap);

                }

                break;
        }
    }

    @Override
    protected void initData() {

        intent = getIntent();
        buildId = intent.getStringExtra("buildId");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("do", "landlordBuildDetail");
        hashMap.put("buildId", buildId);

        mPresenter.landlordBuildDetail(hashMap);

    }

    @Override
    public void onSuccess(BaseModel<BuildBean> model) {

        String result = model.getResult();
        String msg = model.getMsg();
        BuildBean buildBean = model.getData();

        // A result of "1" means success; any other value, including null, shows the server message
        // instead.
        if ("1".equals(result)) {

            villageId = buildBean.getVillageId();
            villageTitle = buildBean.getVillageTitle();

            buildTitle = buildBean.getTitle();

            tvVillageTitle.setText(villageTitle);
            tvTitle.setText(buildTitle);

        } else {

            showToast(msg);

        }
    }

    @Override
    public void onEditSuccess(BaseModel model) {

        String result = model.getResult();
        String msg = model.getMsg();

        if ("1".equals(result)) {

            // Code 1 tells the calling list to reload; the launching intent is passed back as the
            // data.
            setResult(1, intent);
            showToast(msg);
            finish();

        } else {

            showToast(msg);
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child result with code 1 is taken as a chosen village and replaces the one loaded
        // from the server.
        if (resultCode == 1) {

            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");

            tvVillageTitle.setText(villageTitle);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_build_edit;
    }
}
