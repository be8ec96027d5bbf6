/*
 * Shows a landlord's water-meter summary screen. At the top is an auto-rotating image banner, and
 * below it are seven labelled figures, each of which opens its own list screen when tapped. On
 * start, initView builds the banner and initData asks the presenter for the summary. The presenter
 * calls onSuccess, which appends each returned figure under its label. The activity's onClick is
 * the single handler for the back button and all seven labels.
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
import com.belronor.ui.bean.WatermeterStatementBean;
import com.belronor.ui.mvp.LandlordWatermeterStatementMainPresenter;
import com.belronor.ui.mvp.LandlordWatermeterStatementMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterStatementMain extends BaseActivity<LandlordWatermeterStatementMainPresenter> implements LandlordWatermeterStatementMainView, View.OnClickListener {
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    @BindView(R.id.tv_zys)
    TextView tvZys;
    @BindView(R.id.tv_yys)
    TextView tvYys;
    @BindView(R.id.tv_zsr)
    TextView tvZsr;
    @BindView(R.id.tv_ysr)
    TextView tvYsr;
    @BindView(R.id.tv_sbzs)
    TextView tvSbzs;
    @BindView(R.id.tv_rzyh)
    TextView tvRzyh;
    @BindView(R.id.tv_lxsb)
    TextView tvLxsb;
    /**
     * Banner captions. They pair with imageArray by index, so the first caption belongs to the
     * first image, and both lists must stay the same length and in the same order.
     */
    private List<String> imageTitle;
    /**
     * Full image URLs, built from BaseContent.baseUrl and fed to the banner as Strings.
     * GlideImageLoader casts each entry back to String, so anything other than Strings here would
     * fail in that cast.
     */
    private List<String> imageArray;
    /**
     * Shared by every case in onClick. It is overwritten before each use, so it holds only the
     * most recently launched Intent.
     */
    private Intent intent=null;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @Override
    protected LandlordWatermeterStatementMainPresenter createPresenter() {
        return new LandlordWatermeterStatementMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_statement_main;
    }

    @Override
    protected void initView() {
        // The layout keeps the back arrow hidden, so it is made visible here for onClick's
        // rlt_back case to be reachable.
        rltBack.setVisibility(View.VISIBLE);
        imageArray = new ArrayList<>();
        imageArray.add(BaseContent.baseUrl + "/images/zdbsb-1.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdbsb-2.jpg");
        imageTitle = new ArrayList<>();
        imageTitle.add("WIFI远程控制开关");
        imageTitle.add("紫铜材质连线柱");
        rbBanner.setBannerStyle(1);
        //设置图片加载器
        rbBanner.setImageLoader(new GlideImageLoader());
        rbBanner.setImages(imageArray);
        rbBanner.setBannerAnimation(Transformer.RotateDown);
        rbBanner.setBannerTitles(imageTitle);
        // Each slide stays 3000 ms (three seconds) before the rotate-down transition to the next
        // one.
        rbBanner.setDelayTime(3000);
        rbBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        rbBanner.start();
    }

    @Override
    protected void initData() {
        // The only parameter is the "do" action name; the presenter sends it and later reports
        // back through onSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordWatermeterStatementDetail");
        mPresenter.landlordWatermeterStatement(map);
    }
    @OnClick({R.id.tv_zys,R.id.tv_yys,R.id.tv_zsr,R.id.tv_ysr,R.id.tv_sbzs,R.id.tv_rzyh,R.id.tv_lxsb,R.id.rlt_back})
    @Override
    public void onClick(View v) {
        // All seven labels follow one pattern: each opens a matching list activity with no extras,
        // so the target screen loads its own data.
        switch (v.getId()){
            case R.id.rlt_back:
                this.finish();
                break;
            case R.id.tv_zys:
                intent=new Intent(mContext,LandlordWatermeterStatementZysList.class);
                startActivity(intent);
                break;
            case R.id.tv_yys:
                intent=new Intent(mContext,LandlordWatermeterStatementYysList.class);
                startActivity(intent);
                break;
            case R.id.tv_zsr:
                intent=new Intent(mContext,LandlordWatermeterStatementZsrList.class);
                startActivity(intent);
                break;
            case R.id.tv_ysr:
                intent=new Intent(mContext,LandlordWatermeterStatementYsrList.class);
                startActivity(intent);
                break;
            case R.id.tv_sbzs:
                intent=new Intent(mContext,LandlordWatermeterStatemenSbzsList.class);
                startActivity(intent);
                break;
            case R.id.tv_rzyh:
                intent=new Intent(mContext,LandlordWatermeterStatementRzyhList.class);
                startActivity(intent);
                break;
            case R.id.tv_lxsb:
                intent=new Intent(mContext,LandlordWatermeterStatementLxsbList.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterStatementBean> model) {
        // A result of "1" means success; any other value shows the server's message and leaves the
        // labels unchanged.
        if ("1".equals(model.getResult())) {
            // Each label's current text is kept and the value is appended after a line break in
            // orange (#FF5B00). Html.fromHtml with a flags argument needs API 24 or later.
            tvZys.setText(Html.fromHtml(tvZys.getText()+"<br/><font color=\"#FF5B00\">"+model.getData().getUseTonnageAmmount()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvYys.setText(Html.fromHtml(tvYys.getText()+"<br/><font color=\"#FF5B00\">"+model.getData().getUseTonnageMouthAmmount()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvZsr.setText(Html.fromHtml(tvZsr.getText()+"<br/><font color=\"#FF5B00\">"+model.getData().getWatermeterIncome()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvYsr.setText(Html.fromHtml(tvYsr.getText()+"<br/><font color=\"#FF5B00\">"+model.getData().getWatermeterMonthIncome()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvSbzs.setText(Html.fromHtml(tvSbzs.getText()+"<br/><font color=\"#FF5B00\">"+model.getData().getWatermeterAmmount()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvRzyh.setText(Html.fromHtml(tvRzyh.getText()+"<br/><font color=\"#FF5B00\">"+model.getData().getCheckInUserAmount()+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvLxsb.setText(Html.fromHtml(tvLxsb.getText()+"<br/><font color=\"#FF5B00\">"+model.getData().getWatermeterNetworkStopAmmount()+"</font>",Html.FROM_HTML_MODE_COMPACT));
        } else
            showToast(model.getMsg());
    }

    /**
     * Adapter between the banner and Glide. Glide picks its request lifecycle from the context
     * passed in, and loads the URL asynchronously into the banner's ImageView.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String pipeurl = (String) path;
            Glide.with(context).load(pipeurl).into(imageView);
        }
    }
}
