/*
 * Shows a landlord's gas meter statement screen: a rotating poster banner and seven labelled
 * summary figures, each of which opens its own list screen when tapped. initView builds the banner
 * from two server image URLs. initData asks the presenter for the statement, and the presenter
 * answers through onSuccess, which writes each figure under its label. Every click is routed
 * through one onClick switch that ButterKnife binds to the back icon and the seven labels.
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
import com.belronor.ui.bean.GasmeterStatementBean;
import com.belronor.ui.mvp.LandlordGasmeterStatementMainPresenter;
import com.belronor.ui.mvp.LandlordGasmeterStatementMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordGasmeterStatementMain extends BaseActivity<LandlordGasmeterStatementMainPresenter> implements LandlordGasmeterStatementMainView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_zyq)
    TextView tvZyq;
    @BindView(R.id.tv_yyq)
    TextView tvYyq;
    @BindView(R.id.tv_zsr)
    TextView tvZsr;
    @BindView(R.id.tv_ysr)
    TextView tvYsr;
    @BindView(R.id.tv_qbzs)
    TextView tvQbzs;
    @BindView(R.id.tv_rzyh)
    TextView tvRzyh;
    @BindView(R.id.tv_lxqb)
    TextView tvLxqb;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    /* 声明对象*/
    private Intent intent = null;
    //初始化 为banner设置图片
    private List<String> imageArray;
    //图片的标题
    private List<String> imageTitle;

    @Override
    protected LandlordGasmeterStatementMainPresenter createPresenter() {
        return new LandlordGasmeterStatementMainPresenter(this);
    }
    @Override
    protected void initView() {
        // The back icon is made visible here; tapping it finishes the activity through onClick.
        rltBack.setVisibility(View.VISIBLE);
        //初始化 为banner设置图片
        imageArray=new ArrayList<>();
        //轮播图海报
        imageArray.add(BaseContent.baseUrl+"/images/zdbqb-1.jpg");
        // Both posters are addressed under BaseContent.baseUrl, and GlideImageLoader receives each
        // of these strings as the path to draw.
        imageArray.add(BaseContent.baseUrl+"/images/zdbqb-2.jpg");
        //图片的标题
        imageTitle=new ArrayList<>();
        // The banner pairs titles with imageArray by position, so the first title goes with the
        // first poster.
        imageTitle.add("WIFI远程控制开关");
        imageTitle.add("紫铜材质连线柱");

        //常规控件的使用（以banner为例）
        rbBanner.setBannerStyle(1);
        // GlideImageLoader is what turns each entry of imageArray into a picture on a banner page.
        rbBanner.setImageLoader(new GlideImageLoader());
        rbBanner.setImages(imageArray);
        rbBanner.setBannerAnimation(Transformer.RotateDown);
        rbBanner.setBannerTitles(imageTitle);
        // Each poster stays for 3000 milliseconds before the RotateDown transition moves on to the
        // next one.
        rbBanner.setDelayTime(3000);
        rbBanner.setIndicatorGravity(6);
        // start() comes after images, titles, animation and timing have all been configured.
        rbBanner.start();
    }
    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The summary request carries only the action name, with no paging or keyword, since it
        // returns single totals.
        map.put("do", "landlordGasmeterStatementDetail");
        mPresenter.landlordGasmeterStatement(map);
    }
    @OnClick({
            R.id.rlt_back,
            R.id.tv_zyq,
            R.id.tv_yyq,
            R.id.tv_zsr,
            R.id.tv_ysr,
            R.id.tv_qbzs,
            R.id.tv_rzyh,
            R.id.tv_lxqb,
    })
    @Override
    public void onClick(View view) {
        // The same intent field is reused by every case and holds whichever intent was created
        // most recently.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_zyq:
                intent = new Intent(mContext, LandlordGasmeterStatementZyqList.class);
                startActivity(intent);
                break;
            case R.id.tv_yyq:
                intent = new Intent(mContext, LandlordGasmeterStatementYyqList.class);
                startActivity(intent);
                break;
            case R.id.tv_zsr:
                intent = new Intent(mContext, LandlordGasmeterStatementZsrList.class);
                startActivity(intent);
                break;
            case R.id.tv_ysr:
                intent = new Intent(mContext, LandlordGasmeterStatementYsrList.class);
                startActivity(intent);
                break;
            case R.id.tv_qbzs:
                intent = new Intent(mContext, LandlordGasmeterStatemenQbzsList.class);
                startActivity(intent);
                break;
            case R.id.tv_rzyh:
                intent = new Intent(mContext, LandlordGasmeterStatementRzyhList.class);
                startActivity(intent);
                break;
            case R.id.tv_lxqb:
                intent = new Intent(mContext, LandlordGasmeterStatementLxqbList.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterStatementBean> model) {
        // A result of "1" marks success; any other result shows the server's message and leaves
        // every label as it was.
        if ("1".equals(model.getResult())) {
            //之前的文字渲染
            tvZyq.setText(Html.fromHtml(tvZyq.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getUseStereAmmount() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            // Each label keeps its current text as the caption and gets the value appended on a
            // new line in orange, so a caption followed by a value of 12 renders as the caption
            // above an orange 12.
            tvYyq.setText(Html.fromHtml(tvYyq.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getUseStereMouthAmmount() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvZsr.setText(Html.fromHtml(tvZsr.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getGasmeterIncome() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvYsr.setText(Html.fromHtml(tvYsr.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getGasmeterMonthIncome() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvQbzs.setText(Html.fromHtml(tvQbzs.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getGasmeterAmmount() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvRzyh.setText(Html.fromHtml(tvRzyh.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getCheckInUserAmount() + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvLxqb.setText(Html.fromHtml(tvLxqb.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getGasmeterNetworkStopAmmount() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            showToast(model.getMsg());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_statement_main;
    }

    //banner加载图片
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast to String holds because every entry placed in imageArray is a URL string.
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
