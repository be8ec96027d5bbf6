/*
 * Lock management home screen with a rotating banner of two server-hosted images with titles, and
 * two icon grids whose cells open other screens. Each grid is filled from parallel arrays of icon
 * ids and label strings. These are turned into maps that a SimpleAdapter binds to the image and
 * text views of one cell layout, and the tapped cell's position picks the activity to start. No
 * presenter is created and initData loads nothing, so everything is built in initView.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordLockMain extends BaseActivity implements View.OnClickListener {

    //banner图片
    private List<String> imageArray;
    private List<String> imageTitle;



    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    @BindView(R.id.rb_gridview)
    GridView rbGridview;
    @BindView(R.id.rb_gridview1)
    GridView rbGridview1;

    //intent
    private Intent intent=null;
    private static final int REQUEST_SCAN = 0;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // 设置banner图片
        imageArray = new ArrayList<>();
        // Image URLs are built from BaseContent.baseUrl, so the banner loads whatever images that
        // base address serves at these paths.
        imageArray.add(BaseContent.baseUrl + "/images/zdbms-1.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdbms-2.jpg");

        // 设置banner图片对应的标题
        imageTitle = new ArrayList<>();
        imageTitle.add("WIFI远程控制开关");
        imageTitle.add("紫铜材质连线柱");

        //加载banner
        rbBanner.setBannerStyle(1);//设置banner样式
        rbBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
        rbBanner.setImages(imageArray);//设置图片集合
        rbBanner.setBannerAnimation(Transformer.RotateDown);//设置banner动画效果
        rbBanner.setBannerTitles(imageTitle);//设置标题集合（当banner样式有显示title时）
        rbBanner.setDelayTime(3000);//设置轮播间隔时间
        rbBanner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）
        rbBanner.start();//banner设置方法全部调用完毕时最后调用



        // 设置grideView
        int[] iconFirst = {R.mipmap.ic_cat17, R.mipmap.ic_cat4,
                R.mipmap.ic_cat5, R.mipmap.ic_cat7};

        // Icons and labels at the same index form one cell, so these arrays must keep the same
        // length and order as the name arrays below: four in the first grid, three in the second.
        int[] iconSencond = {R.mipmap.ic_cat6, R.mipmap.ic_cat18,
                R.mipmap.ic_cat21};

        //grideView text
        String[] iconNameFirst =new String[] {getString(R.string.zb_suoguanli),
                getString(R.string.zb_piliangshezhi),
                getString(R.string.zb_caozuojilu),
                getString(R.string.zb_lishikeren)};

        String[] iconNameSecond = new String[]{getString(R.string.zb_wodebaobiao),
                getString(R.string.zb_fenxianguanli),
                getString(R.string.zb_mensuotiaoshi)};


        // Each map holds one cell under the keys itemImage and itemText, which the adapters below
        // bind to rb_grid_img and rb_grid_txt in that order.
        List<HashMap<String, Object>> itemListFirst =new ArrayList<>();
        List<HashMap<String, Object>> itemListSencond =new ArrayList<>();
        SimpleAdapter simpleAdapter;
        //first
        for (int i = 0; i < 4; i++) {
            // The loop bound 4 matches the length of iconFirst and iconNameFirst; a larger bound
            // would throw ArrayIndexOutOfBoundsException.
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put("itemImage", iconFirst[i]);
            itemMap.put("itemText", iconNameFirst[i]);
            itemListFirst.add(itemMap);
        }
        //second
        for (int i = 0; i <3; i++) {
            // The bound 3 likewise matches iconSencond and iconNameSecond.
            HashMap<String, Object> itemMap1 = new HashMap<>();
            itemMap1.put("itemImage", iconSencond[i]);
            itemMap1.put("itemText", iconNameSecond[i]);
            itemListSencond.add(itemMap1);
        }
        simpleAdapter = new SimpleAdapter(mContext, itemListFirst, R.layout.grade_grid_item,
                new String[]{"itemImage", "itemText"}, new int[]{R.id.rb_grid_img,
                R.id.rb_grid_txt});
        rbGridview.setAdapter(simpleAdapter);

         // The variable is reused, but the first grid already holds its own adapter instance, so
         // it is unaffected.
         simpleAdapter = new SimpleAdapter(mContext, itemListSencond, R.layout.grade_grid_item,
                new String[]{"itemImage", "itemText"}, new int[]{R.id.rb_grid_img,
                R.id.rb_grid_txt});
        rbGridview1.setAdapter(simpleAdapter);




        // Positions follow the label order of the first grid: 0 to 3 open LandlordLockList,
        // LandlordLockSettingMain, LandlordLockLoggerList and landlordLockHistoryGuestList.
        rbGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, LandlordLockList.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(mContext, LandlordLockSettingMain.class);
                        startActivity(intent);
                        break;
                    case 2:
                        //操作记录
                        intent = new Intent(mContext, LandlordLockLoggerList.class);
                        startActivity(intent);
                        break;
                    case 3:
                        //历史客人
                        intent = new Intent(mContext, landlordLockHistoryGuestList.class);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Positions 0 to 2 of the second grid open LandlordLockStatementMain,
        // LandlordLockShareList and LockDebug; a position without a case does nothing.
        rbGridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, LandlordLockStatementMain.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(mContext, LandlordLockShareList.class);
                        startActivity(intent);
                        break;

                    case 2:
                        //开门调试
                        intent = new Intent(mContext, LockDebug.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }



    /**
     * Reached through the click listener that the binding class sets on rlt_back, rather than one
     * set in initView.
     */
    @OnClick({R.id.rlt_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_main;
    }

    @Override
    protected void initData() {

    }


    /**
     * 轮播图片加载
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because setImages was given the list of URL strings built in
            // initView.
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
