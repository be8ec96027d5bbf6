/*
 * Opens the smart water meter section. The screen has an auto-rotating banner of two remote images
 * with captions and a grid of six shortcut tiles. Each tile starts another screen: the first five
 * start it directly, and the last starts the code scanner for a result. No presenter is created,
 * and initData does nothing, so all setup happens in initView.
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

/**
 * 智能水表
 */
public class LandlordWatermeterMain extends BaseActivity implements View.OnClickListener {


    /**
     * Request code passed when the scanner is started from the debugging tile.
     */
    private static final int REQUEST_SCAN = 0;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    @BindView(R.id.rb_gridview)
    GridView rbGridview;
    private List<String> imageArray;
    private List<String> imageTitle;
    private Intent intent = null;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_main;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Banner image URLs are built from the base URL. Captions in imageTitle pair with these
        // images by index, so both lists need the same order and length.
        imageArray = new ArrayList<>();
        imageArray.add(BaseContent.baseUrl + "/images/zdbsb-1.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdbsb-2.jpg");

        imageTitle = new ArrayList<>();
        imageTitle.add("WIFI远程控制开关");
        imageTitle.add("紫铜材质连线柱");

        rbBanner.setBannerStyle(1);
        rbBanner.setImageLoader(new GlideImageLoader());
        rbBanner.setImages(imageArray);
        rbBanner.setBannerAnimation(Transformer.RotateDown);
        rbBanner.setBannerTitles(imageTitle);
        // The banner waits 3000 ms before moving to the next image.
        rbBanner.setDelayTime(3000);
        rbBanner.setIndicatorGravity(6);
        rbBanner.start();


        // imgs and names are parallel arrays read by the same index. The loop below runs a fixed
        // six times, so each array needs at least six entries.
        int[] imgs = {R.mipmap.ic_cat11, R.mipmap.ic_cat4, R.mipmap.ic_cat5, R.mipmap.ic_cat6, R.mipmap.ic_cat7, R.mipmap.ic_cat12};
        String[] names = {getString(R.string.zb_shuibiaoguanli), getString(R.string.zb_piliangshezhi), getString(R.string.zb_caozuorizhi), getString(R.string.zb_wodebaobiao), getString(R.string.zb_lishikeren), getString(R.string.zb_shuibiaotiaoshi)};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemImage", imgs[i]);
            map.put("itemText", names[i]);
            list.add(map);
        }

        // SimpleAdapter copies each map's "itemImage" value into rb_grid_img and its "itemText"
        // value into rb_grid_txt, matching the two arrays by position.
        SimpleAdapter adapter = new SimpleAdapter(mContext, list, R.layout.grade_grid_item,
                new String[]{"itemImage", "itemText"}, new int[]{R.id.rb_grid_img, R.id.rb_grid_txt});
        rbGridview.setAdapter(adapter);
        rbGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position follows the order of the arrays above. For example, position 2, the
                // third tile, opens the operation log list.
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, LandlordWatermeterList.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(mContext, LandlordWatermeterSettingMain.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, LandlordWatermeterLoggerList.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(mContext, LandlordWatermeterStatementMain.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(mContext, landlordWatermeterHistoryGuestList.class);
                        startActivity(intent);
                        break;
                    case 5: //水表调试
                        intent = new Intent(mContext, CaptureActivity.class);
                        // Only this tile uses startActivityForResult. It passes REQUEST_SCAN and
                        // an "nfrom" extra that tells the scanner which flow started it.
                        intent.putExtra("nfrom", "debugWatermeter");
                        startActivityForResult(intent, REQUEST_SCAN);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.rlt_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner hands back each entry from imageArray, so path is always one of those URL
            // strings, and Glide loads it into the view.
            String url = (String) path;
            Glide.with(context).load(url).into(imageView);
        }
    }
}
