/*
 * Edits a building's name. initData fetches the current details by the buildId extra and fills the
 * village and name fields, and the submit button sends the new name through the presenter. A
 * successful save returns result code 1 to the caller, which the detail and list screens treat as
 * the signal to reload.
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
import com.belronor.ui.mvp.StaffBuildEditPresenter;
import com.belronor.ui.mvp.StaffBuildEditView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
  *楼栋设置
  */
public class StaffBuildEdit extends BaseActivity<StaffBuildEditPresenter> implements StaffBuildEditView,View.OnClickListener {
    @BindView(R.id.rlt_back) ImageView rltBack;
    @BindView(R.id.tv_village_title) TextView tvVillageTitle;
    @BindView(R.id.tv_title) EditText tvTitle;
    @BindView(R.id.tv_button) Button tvButton;
    @BindView(R.id.tv_select_village)LinearLayout tvSelectVillage;
    private Intent intent=null;
    private String villageTitle="";
    private String buildTitle="";
    /**
     * Filled only from the detail reply or from a returned selection; until then it is empty, so a
     * submit stops at the village check.
     */
    private String villageId="";
    private String buildId="";

    @Override protected StaffBuildEditPresenter createPresenter() {return new StaffBuildEditPresenter(this);}

    @Override protected int getLayoutId() {return R.layout.staff_build_edit;}

    @Override protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back,R.id.tv_button,R.id.tv_village_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back://返回键
                finish();
                break;
            case R.id.tv_village_title:
                // The village cannot be changed here; a tap only shows a message and opens no
                // picker.
                showToast(getString(R.string.zb_jinzhigenghuanxiaoqu));
                break;
            case R.id.tv_button:
                boolean flag=true;
                String msg="";
                String tvTitle1=tvTitle.getText().toString();
                // The checks run in order and stop at the first failure, so an empty village hides
                // an empty-name error.
                if(MyCheck.isNull(villageId)){
                    flag=false;
                    msg=getString(R.string.zb_qingxuanzesuozaixiaoqu);//请选择所在小区
                }else if(MyCheck.isNull(tvTitle1)){
                    flag=false;
                    msg=getString(R.string.zb_qingshurulouzhuangmingcheng);//请输入楼栋名称
                }
                if (!flag){
                    showToast(msg);
                }else{
                    // The button is disabled and greyed before sending so a second tap cannot send
                    // the edit twice; onEditSuccess enables it again only on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                    HashMap<String, String> map=new HashMap<>();
                    map.put("do", "staffBuildEdit");
                    // Only the building id and the new title are sent; villageId is checked above
                    // but not put in the map.
                    map.put("buildId", buildId);
                    map.put("title", tvTitle1);
                    mPresenter.staffBuildEdit(map);
                }
                break;
        }
    }
    /**
     * 获取楼栋信息。
     */
    @Override protected  void initData(){
        intent=getIntent();
        buildId=intent.getStringExtra("buildId");
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffBuildDetail");
        map.put("buildId", buildId);
        mPresenter.staffBuildDetail(map);
    }

    @Override public void onSuccess(BaseModel<BuildBean> result) {
        if("1".equals(result.getResult())) {
            // On success the name box gets the current title, so the user edits the existing name
            // in place.
            villageId=result.getData().getVillageId();
            villageTitle=result.getData().getVillageTitle();
            buildTitle=result.getData().getTitle();
            tvVillageTitle.setText(villageTitle);
            tvTitle.setText(buildTitle);
        }else{
            showToast(result.getMsg());
        }
    }

    @Override public void onEditSuccess(BaseModel result) {
        if("1".equals(result.getResult())) {
            // Result code 1 with the launching intent tells the caller to reload, and then the
            // screen closes.
            setResult(1, intent);
            showToast(result.getMsg());
            finish();
        }else{
            showToast(result.getMsg());
            // On failure the button is enabled again and turned back to orange so the user can
            // retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==1){
            // A child returning result code 1 must supply the villageId and villageTitle extras;
            // they replace the current village, while the typed name is kept.
            villageId=data.getStringExtra("villageId");
            villageTitle=data.getStringExtra("villageTitle");
            tvVillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
