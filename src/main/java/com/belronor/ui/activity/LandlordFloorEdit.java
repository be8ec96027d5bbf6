/*
 * Lets the landlord rename a floor. initData reads floorId from the intent and requests the floor
 * detail. onSuccess stores the village, building and floor ids and titles, then fills the building
 * label and the name field. The save button checks that a building id is known and the name is not
 * empty, disables itself and sends floorId with the new title. onEditSuccess either returns result
 * code 1 and closes or re-enables the button; a tap on the building label only shows a toast
 * saying the building cannot be changed.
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
import com.belronor.ui.bean.FloorBean;
import com.belronor.ui.mvp.LandlordFloorEditPresenter;
import com.belronor.ui.mvp.LandlordFloorEditView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordFloorEdit extends BaseActivity<LandlordFloorEditPresenter> implements LandlordFloorEditView, View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_build_title)
    TextView tvBuildTitle;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_select_build)
    LinearLayout tvSelectBuild;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Holds the launching intent, which setResult hands back with result code 1.
     */
    private Intent intent = null;
    private String villageTitle = "";
    private String buildTitle = "";
    private String floorTitle = "";
    /**
     * Only buildId is checked before saving; neither village nor building id is sent with the edit
     * request.
     */
    private String villageId = "";
    private String buildId = "";
    private String floorId = "";

    @Override
    protected LandlordFloorEditPresenter createPresenter() {
        return new LandlordFloorEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_floor_edit;
    }

    @Override
    protected void initView() {

        this.rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_build_title, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_build_title:
                showToast(getString(R.string.zb_jinzhigenghuanlouzhuang));
                break;
            case R.id.tv_button:
                boolean btag = true;
                String bmsg = "";
                String title = tvTitle.getText().toString();
                // buildId stays empty until the detail response arrives, so a tap before then
                // shows the select-building message instead of sending.
                if (MyCheck.isNull(buildId)) {
                    btag = false;
                    bmsg = getString(R.string.zb_qingxuanzesuozailouzhuang);
                } else if (MyCheck.isNull(title)) {
                    btag = false;
                    bmsg = getString(R.string.zb_qingshuruloucengmingcheng);
                }
                if (!btag) {
                    showToast(bmsg);
                } else {
                    // The button is disabled and greyed so repeated taps cannot send duplicate
                    // edits while the request is in flight; onEditSuccess undoes this on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "landlordFloorEdit");
                    // After a successful load this is the server's floor id from onSuccess, not
                    // the raw intent extra.
                    params.put("floorId", floorId);
                    params.put("title", title);
                    mPresenter.landlordFloorEdit(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {

        intent = this.getIntent();
        floorId = intent.getStringExtra("floorId");
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordFloorDetail");
        params.put("floorId", this.floorId);
        mPresenter.landlordFloorDetail(params);
    }

    @Override
    public void onSuccess(BaseModel<FloorBean> model) {
        if ("1".equals(model.getResult())) {
            this.villageId = model.getData().getVillageId();
            this.villageTitle = model.getData().getVillageTitle();

            this.buildId = model.getData().getBuildId();
            this.buildTitle = model.getData().getBuildTitle();

            // The floor id is replaced with the server's value, and the save request sends that
            // value.
            this.floorId = model.getData().getFloorId();
            this.floorTitle = model.getData().getTitle();

            // Village and building titles are joined with no separator, so "North" and "B2" show
            // as "NorthB2".
            tvBuildTitle.setText(villageTitle + buildTitle);
            tvTitle.setText(floorTitle);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // Result code 1 makes LandlordFloorDetail reload the renamed floor.
            this.setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            this.tvButton.setEnabled(true);
            // Restores the enabled orange look so the user can retry after a failed save.
            this.tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with code 2 updates the building; this branch reads extras from data, so
        // it needs a non-null intent.
        if (resultCode == 2) {
            villageId = data.getStringExtra("villageId");
            buildId = data.getStringExtra("buildId");

            villageTitle = data.getStringExtra("villageTitle");
            buildTitle = data.getStringExtra("buildTitle");

            tvBuildTitle.setText(villageTitle + buildTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
