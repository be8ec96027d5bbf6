/*
 * Collects a floor name and a parent building, then submits them so a floor is added under that
 * building. Tapping the building row opens LandlordBuildList for a result, and onActivityResult
 * stores the chosen buildId and shows the village and building titles. Submitting checks the
 * building first and then the title, disables the button and hands a request map to the presenter.
 * onSuccess either returns result code 1 and closes, or re-enables the button so the user can
 * retry.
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
import com.belronor.ui.mvp.LandlordFloorAddPresenter;
import com.belronor.ui.mvp.LandlordFloorAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordFloorAdd extends BaseActivity<LandlordFloorAddPresenter> implements LandlordFloorAddView,View.OnClickListener {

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


    /**
     * Reused both to launch the building picker and as the result Intent in onSuccess.
     */
    private Intent intent = null;
    /**
     * The titles are held only to build the building label text.
     */
    private String villageTitle = "";

    private String buildTitle = "";
    private String floorTitle = "";

    private String villageId = "";
    private String buildId = "";
    private String floorId = "";


    @Override
    protected LandlordFloorAddPresenter createPresenter() {
        return new LandlordFloorAddPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.rlt_back, R.id.tv_build_title, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_build_title:
                // The current buildId goes along so the list can see the existing choice; request
                // code 2 starts it, and the reply is matched in onActivityResult by result code 2.
                intent = new Intent(mContext,LandlordBuildList.class);
                intent.putExtra("buildId",buildId);
                startActivityForResult(intent,2);
                break;
            case R.id.tv_button:
                // pass starts at 0 and becomes 1 only once buildId is present; the title check
                // runs only after that, so with both missing the user sees only the building
                // message.
                int pass = 0;
                String msg = "";
                String title = tvTitle.getText().toString();
                if(MyCheck.isNull(buildId)) {
                    msg = getString(R.string.zb_qingxuanzesuozailouzhuang);
                } else {
                    pass = 1;
                }
                if(pass ==1) {
                    if (MyCheck.isNull(title)) {
                        pass = 0;
                        msg = getString(R.string.zb_qingshuruloucengmingcheng);
                    } else {
                        pass = 1;
                    }
                }
                if (pass == 0) {
                    showToast(msg);
                } else {
                    // 控用户输入操作
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    // The "do" key names the server action; buildId and the typed title are the
                    // only payload.
                    map.put("do", "landlordFloorAdd");
                    map.put("buildId", buildId);
                    map.put("title", title);
                    mPresenter.landlordFloorAdd(map);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_floor_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(BaseModel model) {
// 向前个页面发值=========================================
        String result = model.getResult();
        // Only a result of "1" counts as success; any other value, null included, keeps the screen
        // open with the server message.
        if ("1".equals(result)) {
            setResult(1,intent);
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
        // Only resultCode 2 is handled, so backing out of the list keeps the previous selection;
        // the label is the village title followed directly by the building title, with no
        // separator.
        if(resultCode == 2){
            buildId = data.getStringExtra("buildId");
            villageTitle = data.getStringExtra("villageTitle");
            buildTitle =  data.getStringExtra("buildTitle");
            tvBuildTitle.setText(villageTitle + buildTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
