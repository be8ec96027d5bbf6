/*
 * Menu screen with a Banner that cycles two remote images and their titles, plus a six-cell grid
 * whose tapped position opens another screen. Images are fetched through Glide by the inner loader
 * class. Grid cells come from two parallel arrays turned into maps for a SimpleAdapter, and the
 * click switch relies on cell position equalling array index. The last cell starts the scanner for
 * a result instead of a plain start. No presenter is used and initData does nothing.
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

public class LandlordGasmeterMain extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    @BindView(R.id.rb_gridview)
    GridView rbGridview;

    /**
     * Reused by every grid click; each case overwrites it before starting a screen.
     */
    private Intent intent=null;
    /**
     * Request code passed when the scanner is started for a result.
     */
    private static final int REQUEST_SCAN = 0;
    private List<String> imageArray;
    private List<String> imageTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        imageArray = new ArrayList<>();
        // Image URLs are built on BaseContent.baseUrl; each entry pairs by index with the title
        // added below.
        imageArray.add(BaseContent.baseUrl+"/images/zdbqb-1.jpg");
        imageArray.add(BaseContent.baseUrl+"/images/zdbqb-2.jpg");
        imageTitle=new ArrayList<>();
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

        // images and texts are parallel: index i supplies both the icon and the label of grid cell
        // i.
        int[] images= {R.mipmap.ic_cat13,R.mipmap.ic_cat4,R.mipmap.ic_cat5,R.mipmap.ic_cat6,R.mipmap.ic_cat7,R.mipmap.ic_cat12};
        String[] texts={getString(R.string.zb_qibiaoguanli),getString(R.string.zb_piliangshezhi),getString(R.string.zb_caozuorizhi),getString(R.string.zb_wodebaobiao),getString(R.string.zb_lishikeren),getString(R.string.zb_qibiaotiaoshi)};
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        // The bound 6 matches both array lengths, so adding a cell means changing the arrays and
        // this bound together.
        for (int i = 0; i < 6; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("itemImage", images[i]);
            item.put("itemText", texts[i]);
            items.add(item);
        }
        // The from and to arrays pair by order, so itemImage fills rb_grid_img and itemText fills
        // rb_grid_txt; SimpleAdapter sets an Integer on an ImageView as a drawable resource id.
        SimpleAdapter adapter=new SimpleAdapter(mContext,items,R.layout.grade_grid_item,new String[]{"itemImage","itemText"},new int[]{R.id.rb_grid_img,R.id.rb_grid_txt});
        rbGridview.setAdapter(adapter);
        rbGridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the array order above, so reordering the arrays changes which
                // screen each cell opens.
                switch (position){
                    case 0: //气表管理
                        intent=new Intent(mContext,LandlordGasmeterList.class);
                        startActivity(intent);
                        break;
                    case 1: //批量设置
                        intent=new Intent(mContext,LandlordGasmeterSettingMain.class);
                        startActivity(intent);
                        break;
                    case 2: //操作日志
                        intent=new Intent(mContext,LandlordGasmeterLoggerList.class);
                        startActivity(intent);
                        break;
                    case 3: //我的报表
                        intent=new Intent(mContext,LandlordGasmeterStatementMain.class);
                        startActivity(intent);
                        break;
                    case 4: //历史客人
                        intent=new Intent(mContext,landlordGasmeterHistoryGuestList.class);
                        startActivity(intent);
                        break;
                    case 5: //气表调试
                        intent=new Intent(mContext,CaptureActivity.class);
                        // The nfrom extra tells the scanner which flow launched it.
                        intent.putExtra("nfrom","debugGasmeter");
                        startActivityForResult(intent,REQUEST_SCAN);
                        break;
                }
            }
        });
    }

    /**
     * The Banner passes each entry of imageArray as path, so the cast to String holds for the URLs
     * set above.
     */
    private class GlideImageLoader extends ImageLoader{
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String)path).into(imageView);
        }
    }

    @Override
    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        // Only the back button is wired here, and it closes the screen.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
