/*
 * Lets a user pick a feedback type, write a note, attach up to six images and submit them; network
 * work goes to UserFeedbackPresenter and answers return through the view callbacks. Images are
 * chosen in the ISNav picker, and onActivityResult uploads each picked file separately. Each
 * successful upload response is appended to imgList, which ImgsAdapter shares by reference and
 * shows in a grid sized by setImgsGradeview. Submitting validates type and note, serializes
 * imgList to JSON and disables the button until onSaveSuccess either closes the screen or
 * re-enables it. initData sends a userSelfInfo request, and onActivityResult calls it again
 * whenever a picker result is not a successful pick.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.tapadoo.alerter.Alerter;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UploadImgBean;
import com.belronor.ui.mvp.UserFeedbackPresenter;
import com.belronor.ui.mvp.UserFeedbackView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseFeedback;
import com.belronor.ui.utils.MyGridview;
import com.belronor.ui.utils.MyUtil;
import com.belronor.utils.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class UserFeedback extends BaseActivity<UserFeedbackPresenter> implements UserFeedbackView, View.OnClickListener {
    /**
     * Starts equal to strType[2], the entry initView selects by default, so a user who never
     * touches the chooser still submits a non-empty type.
     */
    private String type = "改进建议";
    private String[] strType = {"卡顿","闪退","改进建议","其它问题"};
    /**
     * Holds the server's record for each uploaded image, not local paths. ImgsAdapter receives
     * this same list, so additions here and removals in deleteItem are seen by both.
     */
    ArrayList<UploadImgBean> imgList= new ArrayList<>();
    private Intent intent = null;
    private ImgsAdapter imgsAdapter;
    /**
     * Request code for the picker result handled in onActivityResult. REQUEST_READ_PERMISSION
     * links getAlbumPermissions to onRequestPermissionsResult.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int REQUEST_READ_PERMISSION = 200;

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_chose_feedback)
    MyChooseFeedback tvChoseFeedback;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.tv_add_photo)
    Button tvAddPhoto;
    @BindView(R.id.tv_imgs_gridview)
    MyGridview tvImgsGridview;
    @BindView(R.id.tv_button)
    Button tvButton;

    @Override
    protected UserFeedbackPresenter createPresenter() {
        return new UserFeedbackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_feedback;
    }

    @Override
    protected void initView(){
        rltBack.setVisibility(View.VISIBLE);

        // The adapter must exist before any upload result arrives, because onUpLoadImgSuccess
        // calls notifyDataSetChanged on it.
        imgsAdapter = new ImgsAdapter(mContext, imgList);
        tvImgsGridview.setAdapter(imgsAdapter);

        tvChoseFeedback.setStrData(strType);
        tvChoseFeedback.setDefaultPositon(2);// 默认选中
        tvChoseFeedback.setOnChoseFeedbackListener(new MyChooseFeedback.onChoseFeedbackListener() {
            @Override
            public void chooseFeedback(int positon, boolean isChecked, String str) {
                // The chosen position is re-applied to show it as selected. type changes only when
                // isChecked is true, so an event with isChecked false keeps the previous type.
                tvChoseFeedback.setDefaultPositon(positon);// 选中效果
                if(isChecked){
                    type = str;
                }
            }
        });

        // Registers the Glide-based loader the picker uses for its thumbnails; this must happen
        // before multImgUpload opens the picker.
        ISNav.getInstance().init(new ImageLoader() {
            @Override public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }



    @Override
    @OnClick({R.id.rlt_back, R.id.tv_feedback, R.id.tv_add_photo, R.id.tv_button})
    public void onClick(View v) {
        String msg = "";
        switch (v.getId()) {
            case R.id.tv_add_photo:
                // Enforces the six-image cap before opening the picker; with 6 images already
                // attached, this shows a toast and nothing opens.
                if(imgList.size() >= 6){
                    showToast(getString(R.string.zb_shangchuantupianshuliangbudedayu6zhang));
                }else{
                    multImgUpload();
                }
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_feedback:
                intent = new Intent(mContext, UserFeedbackList.class);
                startActivity(intent);
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                // imgList is sent as a JSON array of UploadImgBean objects, so its shape follows
                // that bean's fields; with no images it is an empty array.
                String img = gson.toJson(imgList);
                String note = tvNote.getText().toString();

                // Checks run in order and stop at the first failure, so with both type and note
                // empty only the type message is shown.
                int flag = 1;
                if (MyCheck.isNull(type)) {
                    flag = 0;
                    msg = getString(R.string.zb_qingxuanzefankuileixing);
                } else if (MyCheck.isNull(note)) {
                    flag = 0;
                    msg = getString(R.string.zb_qingshurunindefankuiyijian);
                }
                if(flag==0){
                    showToast(msg);
                } else {
                    // The button is disabled and greyed before the request so repeated taps cannot
                    // send duplicates; onSaveSuccess restores it only on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "userFeedback");
                    map.put("type", type);
                    map.put("note", note);
                    map.put("imgs", img);
                    mPresenter.userFeedback(map);
                }
                break;
        }
    }

    /**
     * Opens the gallery picker with multi-select, no camera tile and no cropping. For example,
     * with 4 images already uploaded the picker allows 6 - 4 = 2 more.
     */
    public void multImgUpload(){
        // maxNum limits one selection to the slots left below 6. The picked paths come back in
        // onActivityResult under REQUEST_LIST_CODE.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnText("确定")
                .btnTextColor(Color.WHITE)
                .statusBarColor(getColor(R.color.bg_orange))
                .backResId(R.mipmap.ic_back)
                .title(getString(R.string.app_name))
                .titleColor(getColor(R.color.txt_white))
                .titleBgColor(getColor(R.color.bg_orange))
                .allImagesText("全部")
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                .needCamera(false)
                .maxNum(6 - imgList.size())
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    /**
     * Sends a userSelfInfo request through checkLogin. onActivityResult calls this again for any
     * result other than a successful pick, including a cancelled picker.
     */
    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userSelfInfo");
        mPresenter.checkLogin(map);
    }

    @Override
    public void onSuccess(BaseModel model) {
        "1".equals(model.getResult());
    }

    /**
     * On result "1" the server message is shown and the screen closes. Otherwise the message is
     * shown and the button gets back its enabled state and orange background, so the user can
     * resend.
     */
    @Override
    public void onSaveSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }

    /**
     * Sizes the grid at 45 dp per image in a single row: 3 images give 3 columns and a 135 x 45 dp
     * box, while 6 or more give 6 columns and 270 x 90 dp. With 0 images the grid gets 0 columns
     * and 0 width.
     */
    public void setImgsGradeview(int imgsize) {
        LinearLayout.LayoutParams linearParams;
        if (imgsize >= 6) {
            tvImgsGridview.setNumColumns(6);
            linearParams = new LinearLayout.LayoutParams(MyUtil.dip2px(mContext, 270), MyUtil.dip2px(mContext, 90));
        } else {
            tvImgsGridview.setNumColumns(imgsize);
            linearParams = new LinearLayout.LayoutParams(MyUtil.dip2px(mContext, imgsize * 45), MyUtil.dip2px(mContext, 45));
        }
        tvImgsGridview.setLayoutParams(linearParams);
    }

    /**
     * Shows each uploaded image's thumbnail with a delete control. data is the activity's imgList
     * itself, so changes made here change what is submitted.
     */
    public class ImgsAdapter extends BaseAdapter {
        class ViewHolder {
            ImageView tv_img;
            TextView tv_del;
        }

        private Context context;
        private ArrayList<UploadImgBean> data;

        public ImgsAdapter(Context context, ArrayList<UploadImgBean> data) {
            this.context = context;
            this.data = data;
        }
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // A new row is inflated only when no recycled view is offered. Its holder is
                // stored as the tag so later calls skip the findViewById lookups.
                view = LayoutInflater.from(context).inflate(R.layout.upload_img_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_img = (ImageView) view.findViewById(R.id.tv_img);
                viewHolder.tv_del = (TextView) view.findViewById(R.id.tv_del);
                view.setTag(viewHolder);
            }
            final ViewHolder viewHolder = (ViewHolder) view.getTag();

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(2));
            // The thumbnail URL is baseUrl, a slash, then the bean's thumb path; Glide shows
            // ic_loader while loading and ic_nopic if loading fails.
            Glide.with(context)
                    .load(BaseContent.baseUrl + "/" + data.get(position).getThumb())
                    .error(R.mipmap.ic_nopic).placeholder(R.mipmap.ic_loader).fallback(R.mipmap.ic_nopic)
                    .apply(options).into(viewHolder.tv_img);

            // Listeners are set on every call, not only on inflation, so a recycled row always
            // acts on its current position.
            viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(position);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(position);
                }
            });
            return view;
        }

        /**
         * Builds full-size URLs from every bean's source path rather than the thumbnail, then
         * opens the viewer at the tapped index so the user can swipe through all images.
         */
        public void onClickItem(int position) {
            List<String> imgs = new ArrayList<>();
            for(UploadImgBean bean:data){
                imgs.add(BaseContent.baseUrl+"/"+bean.getSource());
            }

            ImageViewer.load(imgs)
                    .imageLoader(new GlideImageLoader())
                    .selection(position)
                    .showIndicator(true)
                    .theme(R.style.ImageViewerTheme)
                    .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .start(UserFeedback.this);
        }

        /**
         * Removing an item shifts later items down one index. The grid is resized, and
         * notifyDataSetChanged rebinds the rows so their listeners get the new positions.
         */
        public void deleteItem(int position) {
            data.remove(position);
            setImgsGradeview(data.size());
            notifyDataSetChanged();
        }
    }

    @Override
    public void onUpLoadImgSuccess(BaseModel<UploadImgBean> model) {
        // Runs once per uploaded file. Only a result of "1" appends the returned bean and regrows
        // the grid; any other result just shows the server message.
        showLoading();
        if ("1".equals(model.getResult())) {
            imgList.add(model.getData());
            setImgsGradeview(imgList.size());
            imgsAdapter.notifyDataSetChanged();
            hideLoading();
        } else {
            showToast(model.getMsg());
            hideLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data carries paths. Each path becomes its own multipart
        // upload under the part name img, so n picked images produce n requests and n
        // onUpLoadImgSuccess calls.
        if (requestCode == REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                File file = new File(path);
                HashMap<String, RequestBody> map = new HashMap<>();
                // Text fields are sent as RequestBody values because the upload is multipart.
                map.put("do", RetrofitUtil.convertToRequestBody("uploadImg"));
                map.put("version", RetrofitUtil.convertToRequestBody("version"));

                mPresenter.uploadImg(map, RetrofitUtil.filesToSingleBodyParts(file,"img"));
            }
        } else {
            initData();
        }
    }
    //解决权限问题
    public boolean getAlbumPermissions() {
        // Returns true only when read access is already granted. Otherwise it requests access
        // under REQUEST_READ_PERMISSION and returns false, leaving onRequestPermissionsResult to
        // open the picker.
        boolean isHavePermission = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
            isHavePermission = false;
        }
        if (!isHavePermission) {
            // The notice lasts 1000*60*60*24 = 86,400,000 ms, a full day, so in practice it stays
            // until onRequestPermissionsResult hides it.
            Alerter.create(UserFeedback.this).setTitle("媒体和文件使用说明:") .setText("媒体和文件用于浏览相册。") .setBackgroundColorRes(R.color.bg_orange).setDuration(1000*60*60*24).show();
        }
        return isHavePermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_PERMISSION) {
            // The notice is hidden whatever the answer. The picker opens only when the first grant
            // result is granted; an empty result array, which a cancelled request gives, opens
            // nothing.
            Alerter.hide();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                multImgUpload();
            }
        }
    }
}
