/*
 * Landlord lock statement dashboard with a banner carousel of two fixed images and captions, and
 * four summary tiles that each open a list screen. initView sets up the banner. initData asks the
 * presenter for the statement summary, and onSuccess writes each figure under the matching tile's
 * label.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockStatementBean;
import com.belronor.ui.mvp.LandlordLockStatementMainPresenter;
import com.belronor.ui.mvp.LandlordLockStatementMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordLockStatementMain extends BaseActivity<LandlordLockStatementMainPresenter> implements LandlordLockStatementMainView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    @BindView(R.id.tv_fjzs)
    TextView tvFjzs;
    @BindView(R.id.tv_rzyh)
    TextView tvRzyh;
    @BindView(R.id.tv_zsr)
    TextView tvZsr;
    @BindView(R.id.tv_ysr)
    TextView tvYsr;
    /**
     * Image URLs built from BaseContent.baseUrl. They are paired by index with imageTitle, so both
     * lists must keep the same order and length.
     */
    private List<String> imageArray;
    private List<String> imageTitle;
    /**
     * Shared by all tile clicks; each click replaces it with an intent for that tile's list
     * screen.
     */
    private Intent intent=null;

    @Override
    protected LandlordLockStatementMainPresenter createPresenter() {
        return new LandlordLockStatementMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_statement_main;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        imageArray = new ArrayList<String>();
        imageArray.add(BaseContent.baseUrl + "/images/zdbms-1.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdbms-2.jpg");
        imageTitle = new ArrayList<String>();
        imageTitle.add("WIFI远程控制开关");
        imageTitle.add("紫铜材质连线柱");
        rbBanner.setBannerStyle(1);//设置指示器样式
        rbBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
        rbBanner.setImages(imageArray);//设置图片网址或地址的集合
        rbBanner.setBannerAnimation(Transformer.RotateDown);//设置轮播动画
        rbBanner.setBannerTitles(imageTitle);//设置轮播要显示的标题和图片对应
        rbBanner.setDelayTime(3000);//设置轮播时间
        rbBanner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）
        rbBanner.start();//轮播
    }

    /**
     * Each tile id maps to one list activity. A new tile must be added both to this annotation and
     * to the switch.
     */
    @OnClick({R.id.rlt_back,R.id.tv_fjzs,R.id.tv_rzyh,R.id.tv_zsr,R.id.tv_ysr})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_fjzs:
                intent = new Intent(mContext,LandlordLockStatementFjzsList.class);
                startActivity(intent);
                break;
            case R.id.tv_rzyh:
                intent = new Intent(mContext,LandlordLockStatementRzyhList.class);
                startActivity(intent);
                break;
            case R.id.tv_zsr:
                intent = new Intent(mContext,LandlordLockStatementZsrList.class);
                startActivity(intent);
                break;
            case R.id.tv_ysr:
                intent = new Intent(mContext,LandlordLockStatementYsrList.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("do", "landlordLockStatementDetail");
        mPresenter.landlordLockStatement(params);
    }



    @Override
    public void onSuccess(BaseModel<LockStatementBean> data) {
        if ("1".equals(data.getResult())) {
            // Each tile keeps its current label text and gets its figure appended on a new line in
            // a colored font. Because the current text is reused, the label must already be set by
            // the layout before this runs.
            tvFjzs.setText(Html.fromHtml(tvFjzs.getText()+"<br/><font color=\"#FF5B00\">"+data.getData().getHouseAmmount()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvRzyh.setText(Html.fromHtml(tvRzyh.getText()+"<br/><font color=\"#FF5B00\">"+data.getData().getCheckInUserAmount()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvZsr.setText(Html.fromHtml(tvZsr.getText()+"<br/><font color=\"#FF5B00\">"+data.getData().getHouseIncome()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvYsr.setText(Html.fromHtml(tvYsr.getText()+"<br/><font color=\"#FF5B00\">"+data.getData().getHouseMonthIncome()+"</font>",Html.FROM_HTML_MODE_COMPACT));
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * Banner image loader that hands each path to Glide. It casts the path to String, so
     * imageArray must hold only strings.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
