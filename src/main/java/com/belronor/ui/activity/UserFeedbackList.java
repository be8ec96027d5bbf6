/*
 * Shows the user's feedback entries as a paged pull-to-refresh grid, where each row holds an
 * optional reply and a nested image grid whose thumbnails open a full-screen viewer. initView
 * wires the row adapter to the shared dataList and the pull listeners. initData sends page,
 * pagesize and keyword to the presenter, which calls back into onSuccess to append one page.
 * Pull-down resets to page 1 and clears the list, while pull-up asks for the next page. The screen
 * width captured in initView sizes every thumbnail in ImgsAdapter, so initView has to run before
 * any row is drawn.
 */
package com.belronor.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshGridView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UserFeedbackBean;
import com.belronor.ui.mvp.UserFeedbackListPresenter;
import com.belronor.ui.mvp.UserFeedbackListView;
import com.belronor.ui.utils.MyGridview;
import com.belronor.ui.utils.MyPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserFeedbackList extends BaseActivity<UserFeedbackListPresenter> implements UserFeedbackListView,
        View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.pullone)
    PullToRefreshGridView pullone;

    @BindView(R.id.nodata)
    RelativeLayout nodata;


    /**
     * One-based page cursor. Pull-up increments it before requesting, and a failed response rolls
     * it back so the next pull-up retries the same page.
     */
    private int page = 1;
    /**
     * Also serves as the end-of-data test in onSuccess, where a page shorter than this is taken as
     * the last one.
     */
    private int pagesize = 20;
    private String keyword = "";
    private Adapter adapter;
    /**
     * Owned by the activity and shared by reference with Adapter, so appending or clearing here
     * changes what the grid shows once notifyDataSetChanged runs.
     */
    private ArrayList<UserFeedbackBean> dataList = new ArrayList<UserFeedbackBean>();


    /**
     * Replaced on every row bind, so it only refers to the adapter of the row drawn last. Each
     * nested grid keeps its own instance through setAdapter.
     */
    private ImgsAdapter imgsAdapter;

    /**
     * Raw display size in pixels, read once in initView. Only the width is used, to size
     * thumbnails.
     */
    private int mScreenHeight = 0;
    private int mScreenWidth = 0;
    @Override
    protected UserFeedbackListPresenter createPresenter() {
        return new UserFeedbackListPresenter(this);
    }

    @Override
    protected void initView() {
        Display display = getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();


        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(this);
        adapter = new Adapter(mContext, dataList);
        pullone.setAdapter(adapter);
        // The nodata layout is shown by the grid whenever dataList is empty.
        pullone.setEmptyView(nodata);


        MyPullToRefresh.init(pullone);


        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down starts over: the list is emptied and page 1 is fetched again, so
                // results are not duplicated.
                pullone.onRefreshComplete();
                dataList.clear();
                page = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                page++;
                initData();
            }
        });

    }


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

        HashMap<String, String> params = new HashMap<>();
        params.put("do", "userFeedbackList");
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);

        mPresenter.userFeedbackList(params);
    }

    @Override
    public void onSuccess(BaseModel<List<UserFeedbackBean>> data) {
        // The string "1" is the only success code. Any other result, including null, goes to the
        // error branch.
        if ("1".equals(data.getResult())) {

            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();

            pullone.onRefreshComplete();
            // A page shorter than pagesize marks the end of the data. For example, with pagesize
            // 20, a reply of 7 items shows the R.string.zb_meiyougengduole toast, and an empty
            // first page shows R.string.zb_zanwushuju. A final page of exactly 20 shows no toast.
            if (data.getData().size() < pagesize) {
                if (dataList.isEmpty()) {
                    showToast(getString(R.string.zb_zanwushuju));
                } else {
                    showToast(getString(R.string.zb_meiyougengduole));
                }
            }

        } else {
            // Undoes the increment from pull-up so the failed page is requested again. Page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            pullone.onRefreshComplete();
            showToast(data.getMsg());
        }

    }


    public class Adapter extends BaseAdapter {
        private Context context;
        private ArrayList<UserFeedbackBean> data;

        public Adapter(Context context, ArrayList<UserFeedbackBean> data) {
            this.context = context;
            this.data = data;
        }


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_feedback_item, null);
                holder = new ViewHolder();

                holder.tv_type = view.findViewById(R.id.tv_type);
                holder.tv_note = view.findViewById(R.id.tv_note);
                holder.tv_imgs_gridview = view.findViewById(R.id.tv_imgs_gridview);
                holder.tv_reply = view.findViewById(R.id.tv_reply);
                holder.tv_regdate = view.findViewById(R.id.tv_regdate);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            UserFeedbackBean bean = data.get(i);

            holder.tv_type.setText(bean.getType());
            holder.tv_note.setText(bean.getNote());
            // The reply line is hidden when the reply is empty. Setting it back to VISIBLE is
            // required because a recycled row may have hidden it.
            if(bean.getReply().length() > 0){
                holder.tv_reply.setText("回复：" + bean.getReply());
                holder.tv_reply.setVisibility(View.VISIBLE);
            } else {
                holder.tv_reply.setVisibility(View.GONE);
            }
            holder.tv_regdate.setText(bean.getRegdate());




            imgsAdapter = new ImgsAdapter(mContext, bean.getImgs());
            // Picks the column count from the image count. Exactly 3 or 5 or more images use 3
            // columns, exactly 4 uses a 2x2 layout, and 0 to 2 use 2 columns. ImgsAdapter repeats
            // this test to size its cells.
            if (bean.getImgs().size() >= 3 && bean.getImgs().size() != 4) {
                holder.tv_imgs_gridview.setNumColumns(3);
            } else {
                holder.tv_imgs_gridview.setNumColumns(2);
            }
            holder.tv_imgs_gridview.setAdapter(imgsAdapter);

            return view;
        }


        class ViewHolder {
            TextView tv_type;
            TextView tv_note;
            TextView tv_reply;

            MyGridview tv_imgs_gridview;
            TextView tv_regdate;
        }

    }

    //adapter适配器
    public class ImgsAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<UserFeedbackBean.ImgsBean> data;

        public ImgsAdapter(Context context, ArrayList<UserFeedbackBean.ImgsBean> data) {
            this.context = context;
            this.data = data;
        }


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_feedback_item_imgs, null);
                holder = new ViewHolder();

                holder.tv_img = view.findViewById(R.id.tv_img);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(2));
            // The thumbnail path is appended to BaseContent.baseUrl. Glide shows ic_loader while
            // loading and ic_nopic on error or a null path.
            Glide.with(context).load(BaseContent.baseUrl + "/" + data.get(position).getThumb()).error(R.mipmap.ic_nopic).placeholder(R.mipmap.ic_loader).fallback(R.mipmap.ic_nopic).apply(options).into(holder.tv_img);


            // Cell size comes from the screen width with fixed margins and integer division. On a
            // 1080 px wide screen, 3 columns give 333x306 px and 2 columns give 505x470 px.
            if(data.size()>=3 && data.size()!=4){
                ViewGroup.LayoutParams layoutParams = holder.tv_img.getLayoutParams();
                layoutParams.width = (mScreenWidth - 80) / 3;
                layoutParams.height = (mScreenWidth - 160) / 3;
                holder.tv_img.setLayoutParams(layoutParams);
            }else{
                ViewGroup.LayoutParams layoutParams = holder.tv_img.getLayoutParams();
                layoutParams.width = (mScreenWidth - 70) / 2;
                layoutParams.height = (mScreenWidth - 140) / 2;
                holder.tv_img.setLayoutParams(layoutParams);
            }



            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onClickItem(position);
                }
            });



            return view;
        }


        //事件处理
        public void onClickItem(int position) {

            List<String> urls = new ArrayList<>();
            for(UserFeedbackBean.ImgsBean bean : data){
                urls.add(BaseContent.baseUrl + "/" + bean.getSource());
            }




            // Opens the viewer in portrait, starting at the tapped image, with a page indicator
            // and Glide as its loader.
            ImageViewer.load(urls)
                    .imageLoader( new GlideImageLoader())
                    .selection(position)
                    .showIndicator(true)
                    .theme(R.style.ImageViewerTheme)
                    .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .start(UserFeedbackList.this);





        }


        class ViewHolder {
            ImageView tv_img;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_feedback_list;
    }
}
