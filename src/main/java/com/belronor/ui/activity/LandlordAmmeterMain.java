/*
 * Shows the landlord meter home screen: a rotating banner of two remote images with captions above
 * a grid of six feature tiles. Each tile opens a separate screen. The last tile opens the code
 * scanner for a result instead of a plain start. Everything is built in initView; there is no
 * presenter and initData does nothing.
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
import com.belronor.ui.activity.scancode.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandlordAmmeterMain extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    @BindView(R.id.rb_gridview)
    GridView rbGridview;

    private List<String> imageArray;
    private List<String> imageTitle;
    /**
     * Shared by every tile click; each click overwrites it with a fresh intent before starting the
     * screen.
     */
    private Intent intent = null;
    /**
     * Request code given to startActivityForResult when the scanner is launched from the debug
     * tile.
     */
    private static final int REQUEST_SCAN = 0;

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        /********************轮播*******************/
        imageArray = new ArrayList<>();
        // Image URLs are built on the base URL, so the banner depends on that host serving these
        // two paths.
        imageArray.add(BaseContent.baseUrl + "/images/zdbdb-1.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdbdb-2.jpg");

        // Titles pair with images by index, so both lists must keep the same order and length.
        imageTitle = new ArrayList<>();
        imageTitle.add("WIFI远程控制开关");
        imageTitle.add("紫铜材质连线柱");

        rbBanner.setBannerStyle(1);
        rbBanner.setImageLoader(new GlideImageLoader());
        rbBanner.setImages(imageArray);
        rbBanner.setBannerAnimation(Transformer.RotateDown);
        rbBanner.setBannerTitles(imageTitle);
        // Slides advance every 3000 ms.
        rbBanner.setDelayTime(3000);
        rbBanner.setIndicatorGravity(6);
        // Called last so that the images, titles and animation are all set before the banner
        // starts.
        rbBanner.start();
        /*******************************GridView**************************/
        int[] icon = {R.mipmap.ic_cat2, R.mipmap.ic_cat4, R.mipmap.ic_cat5,
                R.mipmap.ic_cat6, R.mipmap.ic_cat7, R.mipmap.ic_cat12}; //图标
        String[] str = {getString(R.string.zb_dianbiaoguanli), getString(R.string.zb_piliangshezhi), getString(R.string.zb_caozuorizhi),
                getString(R.string.zb_wodebaobiao), getString(R.string.zb_lishikeren), getString(R.string.zb_dianbiaotiaoshi)}; //文字
        //创建一个list集合
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // The bound of 6 must match the length of both icon and str; adding a tile means changing
        // all three.
        for (int i = 0; i < 6; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", icon[i]);
            map.put("itemText", str[i]);
            list.add(map);
        }
        // SimpleAdapter copies each map key to the view id at the same index: itemImage goes to
        // the image view as a drawable resource, and itemText goes to the text view.
        SimpleAdapter adapter = new SimpleAdapter(mContext, list, R.layout.grade_grid_item, new String[]{"itemImage", "itemText"},
                new int[]{R.id.rb_grid_img, R.id.rb_grid_txt});
        rbGridview.setAdapter(adapter);
        //添加点击处理
        rbGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of the icon and label arrays, so reordering those
                // arrays requires reordering these cases.
                switch (position) {
                    case 0: //电表管理
                        intent = new Intent(mContext, LandlordAmmeterList.class);
                        startActivity(intent);
                        break;
                    case 1: //批量设置
                        intent = new Intent(mContext, LandlordAmmeterSettingMain.class);
                        startActivity(intent);
                        break;
                    case 2: //操作日志
                        intent = new Intent(mContext, LandlordAmmeterLoggerList.class);
                        startActivity(intent);
                        break;
                    case 3: //电表报表
                        intent = new Intent(mContext, LandlordAmmeterStatementMain.class);
                        startActivity(intent);
                        break;
                    case 4: //历史客人
                        intent = new Intent(mContext, landlordAmmeterHistoryGuestList.class);
                        startActivity(intent);
                        break;
                    case 5: //电表调试
                        intent = new Intent(mContext, CaptureActivity.class);
                        // The scanner is told where it was opened from through the nfrom extra,
                        // and its reply comes back under REQUEST_SCAN.
                        intent.putExtra("nfrom", "debugAmmeter");
                        startActivityForResult(intent, REQUEST_SCAN);
                        break;
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_main;
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to the back button by the annotation; other ids fall through the switch without any
     * action.
     */
    @OnClick(R.id.rlt_back)
    @Override
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
        }
    }

    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner is given string URLs only, so the cast to String holds for every image it
            // loads.
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
