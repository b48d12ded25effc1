/*
 * Token history screen: a swipe-refresh layout above a ViewPager with one
 * GasFreeTokenDetailFragment tab per title in the gas_free_detail_tabs array, each built from the
 * same intent extras and the parcelled TokenBean. A swipe calls requestList, which asks every
 * fragment the manager holds to refresh; hideRefresh, reached through the fragment presenter,
 * stops the spinner.
 */
package com.velrarex.wallet.business.gasfree.detail;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.common.bean.token.TokenBean;

public class GasFreeTokenDetailActivity extends BaseActivity<BasePresenter, BaseModel> {
  private SwipeRefreshLayout refreshLayout;

  @Override
  protected void setLayout() {
    setView(getLayoutInflater().inflate(R.layout.ac_gasfree_token_detail, null), 1);
    refreshLayout = findViewById(R.id.refresh_layout);
    refreshLayout.setOnRefreshListener(this::requestList);
  }

  @Override
  protected void processData() {
    Intent intent = getIntent();
    TokenBean tokenBean = intent.getParcelableExtra("token_bean");
    String[] titles = getResources().getStringArray(R.array.gas_free_detail_tabs);
    ViewPager viewPager = findViewById(R.id.view_pager);
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown tab is resumed, so the other tabs
    // are paused and BaseFragment.onPause stops their presenters' timers.
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @Override
      public Fragment getItem(int index) {
        return GasFreeTokenDetailFragment.getInstance(index, intent.getStringExtra("owner_address"),
            intent.getStringExtra("token_address"), intent.getStringExtra("gas_free_address"), tokenBean);
      }

      @Override
      public int getCount() {
        return titles.length;
      }

      @Override
      public CharSequence getPageTitle(int index) {
        return titles[index];
      }
    });
  }

  public void requestList() {
    // Casts every fragment, so the manager must hold only detail fragments.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      ((GasFreeTokenDetailFragment) fragment).onRefresh();
    }
  }

  public void hideRefresh() {
    refreshLayout.setRefreshing(false);
  }
}
