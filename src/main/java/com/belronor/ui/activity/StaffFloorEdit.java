/*
 * Edits the name of one floor. initData loads the floor detail through StaffFloorEditPresenter,
 * and onSuccess stores the village, building and floor ids and titles and displays them. The
 * button checks the input, disables itself and sends staffFloorEdit. onEditSuccess then either
 * finishes with result code 1, which makes StaffFloorDetail reload, or re-enables the button and
 * shows the server message. onActivityResult replaces the building when a child screen returns
 * result code 2.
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
import com.belronor.ui.mvp.StaffFloorEditPresenter;
import com.belronor.ui.mvp.StaffFloorEditView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffFloorEdit extends BaseActivity<StaffFloorEditPresenter>
        implements StaffFloorEditView,View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_select_build)
    LinearLayout tvSelectBuild;
    @BindView(R.id.tv_build_title)
    TextView tvBuildTitle;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;
    /**
     * These start empty. They are filled from the server reply in onSuccess, or by a result with
     * code 2 in onActivityResult.
     */
    private String villageTitle = "" ;
    private String buildTitle = "" ;
    private String floorTitle = "";
    private String villageId = "";
    private String buildId = "";
    private String floorId = "";

    @Override
    protected StaffFloorEditPresenter createPresenter() {
        return new StaffFloorEditPresenter(this);
    }

    @Override
    protected void initView(){
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button,R.id.tv_build_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_build_title:
                // Tapping the building title only shows a message and starts no other screen, so
                // the building stays as loaded.
                showToast(getString(R.string.zb_jinzhigenghuanlouzhuang));
                break;
            case R.id.tv_button:
                String mTitle = tvTitle.getText().toString();
                boolean done = true;
                String errorText = "";
                // The building is checked before the title, so when both are empty only the
                // building message appears. buildId stays empty until onSuccess fills it from the
                // server.
                if (MyCheck.isNull(buildId)) {
                    errorText = getString(R.string.zb_qingxuanzesuozailouzhuang);
                    done = false;
                } else if (MyCheck.isNull(mTitle)) {
                    errorText = getString(R.string.zb_qingshuruloucengmingcheng);
                    done = false;
                }
                if (!done) {
                    showToast(errorText);
                } else {
                    // The button stays disabled and grey until onEditSuccess runs, so a second tap
                    // cannot send another edit while one is pending.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String,String> parm = new HashMap<>();
                    parm.put("do","staffFloorEdit");
                    // This floorId is the value the server returned in onSuccess, which replaced
                    // the one taken from the intent.
                    parm.put("floorId",floorId);
                    parm.put("title",mTitle);
                    this.mPresenter.staffFloorEdit(parm);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        floorId = intent.getStringExtra("floorId");
        HashMap<String,String> parm = new HashMap<>();
        parm.put("do","staffFloorDetail");
        parm.put("floorId",floorId);
        this.mPresenter.staffFloorDetail(parm);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_floor_edit;
    }

    @Override
    public void onSuccess(BaseModel<FloorBean> model) {
        if("1".equals(model.getResult())){
            villageId = model.getData().getVillageId();
            villageTitle = model.getData().getVillageTitle();
            buildId = model.getData().getBuildId();
            buildTitle = model.getData().getBuildTitle();
            floorId = model.getData().getFloorId();
            floorTitle = model.getData().getTitle();

            // Village and building titles are joined with no separator; for example, "North" and
            // "B2" show as "NorthB2".
            tvBuildTitle.setText(villageTitle+buildTitle);
            tvTitle.setText(floorTitle);
        }else{
            showToast(model.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel model) {
        if("1".equals(model.getResult())){
            // Result code 1 makes StaffFloorDetail.onActivityResult reload the floor with its new
            // name.
            setResult(1,intent);
            showToast(model.getMsg());
            finish();
        }else{
            showToast(model.getMsg());
            // On failure the button is enabled again and its orange colour restored, so the user
            // can change the title and retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 brings a new village and building in the extras. Only those ids and titles
        // change; the floor id and title stay as they were.
        if(resultCode == 2){
            villageId = data.getStringExtra("villageId");
            buildId = data.getStringExtra("buildId");
            villageTitle = data.getStringExtra("villageTitle");
            buildTitle = data.getStringExtra("buildTitle");
            tvBuildTitle.setText(villageTitle+buildTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
