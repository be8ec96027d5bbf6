package com.belronor.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.activity.UserLogin;
import com.belronor.ui.fragment.LandlordFragment;
import com.belronor.ui.fragment.MessageFragment;
import com.belronor.ui.fragment.MylockFragment;
import com.belronor.ui.fragment.PaymentFragment;
import com.belronor.ui.fragment.UcenterFragment;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: the five tabs in a pager with a tab bar below. Login, register, password
 * reset and the language picker store the token in MyCache before they open it, and logout empties
 * it, so without a stored token the user is sent to login instead.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_viewpager)
    ViewPager tvViewpager;
    @BindView(R.id.tv_tabs)
    TabLayout tvTabs;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main;
    }

    @Override
    protected void initView() {
        if (MyCheck.isNull(MyCache.getParm(mContext, "token"))) {
            startActivity(new Intent(mContext, UserLogin.class));
            finish();
            return;
        }

        fragments.add(new LandlordFragment());
        fragments.add(new PaymentFragment());
        fragments.add(new MylockFragment());
        fragments.add(new MessageFragment());
        fragments.add(new UcenterFragment());
        titles.add(getString(R.string.zb_shouye));
        titles.add(getString(R.string.zb_jiaofei));
        titles.add(getString(R.string.zb_mensuo));
        titles.add(getString(R.string.zb_xiaoxi));
        titles.add(getString(R.string.zb_wode));

        // The tabs load their data the first time setUserVisibleHint(true) reaches them, and only
        // then, so all of them are kept alive instead of being rebuilt when scrolled away.
        tvViewpager.setOffscreenPageLimit(fragments.size() - 1);
        tvViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tvTabs.setupWithViewPager(tvViewpager);
    }

    @Override
    protected void initData() {

    }
}
