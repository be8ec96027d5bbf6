/*
 * Shows a summary screen with an image banner at the top and seven labelled figures, each of which
 * opens its own list screen. initView fills the banner with two image URLs built from
 * BaseContent.baseUrl and a title for each. initData asks the presenter for the summary, and the
 * presenter replies through onSuccess. On success, onSuccess writes each figure under its label;
 * on failure it shows the server message. onClick, bound to the back button and the seven labels,
 * either closes the screen or starts the list activity for the label that was tapped.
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
import com.belronor.ui.bean.AmmeterStatementBean;
import com.belronor.ui.mvp.LandlordAmmeterStatementMainPresenter;
import com.belronor.ui.mvp.LandlordAmmeterStatementMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the view interface so the presenter built in createPresenter can hand its reply to
 * onSuccess.
 */
public class LandlordAmmeterStatementMain extends BaseActivity<LandlordAmmeterStatementMainPresenter> implements LandlordAmmeterStatementMainView, View.OnClickListener {



    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    @BindView(R.id.tv_zyd)
    TextView tvZyd;
    @BindView(R.id.tv_yyd)
    TextView tvYyd;
    @BindView(R.id.tv_zsr)
    TextView tvZsr;
    @BindView(R.id.tv_ysr)
    TextView tvYsr;
    @BindView(R.id.tv_dbzs)
    TextView tvDbzs;
    @BindView(R.id.tv_rzyh)
    TextView tvRzyh;
    @BindView(R.id.tv_lxdb)
    TextView tvLxdb;




    /**
     * Shared by every branch of onClick; it only holds the most recent navigation intent and
     * carries no extras.
     */
    private Intent intent = null;

    private List<String> imageArray;//轮播图片链接集合
    private List<String> imageTitle;//轮播图片标题集合

    @Override
    protected LandlordAmmeterStatementMainPresenter createPresenter() {
        return new LandlordAmmeterStatementMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_statement_main;
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        // The banner pairs images and titles by index, so both lists must keep the same order and
        // length.
        imageArray = new ArrayList<>();
        imageArray.add(BaseContent.baseUrl + "/images/zdbdb-1.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdbdb-2.jpg");


        imageTitle = new ArrayList<>();
        imageTitle.add("WIFI远程控制开关");
        imageTitle.add("紫铜材质连线柱");
        //设置banner样式
        rbBanner.setBannerStyle(1);
        //设置图片加载器
        rbBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        rbBanner.setImages(imageArray);
        //设置banner动画效果
        rbBanner.setBannerAnimation(Transformer.RotateDown);
        //设置标题集合（当banner样式有显示title时）
        rbBanner.setBannerTitles(imageTitle);
        //设置轮播时间
        rbBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        rbBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        rbBanner.start();
    }

    @Override
    protected void initData() {
        // Only the "do" action name is sent, with no paging or filter values, because this screen
        // shows a single summary.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordAmmeterStatementDetail");
        mPresenter.landlordAmmeterStatement(map);
    }


    /**
     * Every id listed here needs a matching case in the switch, or tapping that view will do
     * nothing.
     */
    @OnClick({R.id.rlt_back,R.id.tv_zyd, R.id.tv_yyd, R.id.tv_zsr, R.id.tv_ysr, R.id.tv_dbzs, R.id.tv_rzyh, R.id.tv_lxdb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_zyd:
                intent = new Intent(mContext, LandlordAmmeterStatementZydList.class);
                startActivity(intent);
                break;
            case R.id.tv_yyd:
                intent = new Intent(mContext, LandlordAmmeterStatementYydList.class);
                startActivity(intent);
                break;
            case R.id.tv_zsr:
                intent = new Intent(mContext, LandlordAmmeterStatementZsrList.class);
                startActivity(intent);
                break;
            case R.id.tv_ysr:
                intent = new Intent(mContext, LandlordAmmeterStatementYsrList.class);
                startActivity(intent);
                break;
            case R.id.tv_dbzs:
                intent = new Intent(mContext, LandlordAmmeterStatementDbzsList.class);
                startActivity(intent);
                break;
            case R.id.tv_rzyh:
                intent = new Intent(mContext, LandlordAmmeterStatementRzyhList.class);
                startActivity(intent);
                break;
            case R.id.tv_lxdb:
                intent = new Intent(mContext, LandlordAmmeterStatementLxdbList.class);
                startActivity(intent);
                break;

        }
    }

    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because setImages received imageArray, a list of URL strings; Glide
            // loads each URL into the banner page's ImageView.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    @Override
    public void onSuccess(BaseModel<AmmeterStatementBean> model) {
        // A result of "1" counts as success; any other value leaves the labels unchanged and shows
        // the server's message.
        if ("1".equals(model.getResult())) {

            // Each label keeps its layout text as a heading: the current text is read back, and a
            // line break and the value in orange are added before it is parsed as HTML. For
            // example, a label with text T and a value of 128 shows T on one line and an orange
            // 128 below it. The six lines that follow repeat this for the other labels, each with
            // its own getter.
            tvZyd.setText(Html.fromHtml(tvZyd.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getUseBatteryAmmount() + "</font>",Html.FROM_HTML_MODE_COMPACT));
            tvYyd.setText(Html.fromHtml(tvYyd.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getUseBatteryMouthAmmount() + "</font>",Html.FROM_HTML_MODE_COMPACT));
            tvZsr.setText(Html.fromHtml(tvZsr.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getAmmeterIncome() + "</font>",Html.FROM_HTML_MODE_COMPACT));
            tvYsr.setText(Html.fromHtml(tvYsr.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getAmmeterMonthIncome() + "</font>",Html.FROM_HTML_MODE_COMPACT));
            tvDbzs.setText(Html.fromHtml(tvDbzs.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getAmmeterAmmount() + "</font>",Html.FROM_HTML_MODE_COMPACT));
            tvRzyh.setText(Html.fromHtml(tvRzyh.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getCheckInUserAmount() + "</font>",Html.FROM_HTML_MODE_COMPACT));
            tvLxdb.setText(Html.fromHtml(tvLxdb.getText() + "<br/><font color=\"#FF5B00\">" + model.getData().getAmmeterNetworkStopAmmount() + "</font>",Html.FROM_HTML_MODE_COMPACT));

        } else {
            showToast(model.getMsg());
        }
    }


}
