/*
 * Feeds a ViewPager with fragments taken from a list of MainTabBean items, one page per item. Page
 * ids come from each fragment's identity, so new fragment instances get new pages and do not reuse
 * old ones. setData swaps the whole list, tells the pager it changed, and then removes from the
 * FragmentManager any old fragment that is not in the new list.
 */
package com.altebex.education.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.altebex.education.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部tab对应的Fragment
 */
public class MainTabPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final List<MainTabBean> mData = new ArrayList<>();

    public MainTabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.mFragmentManager = fm;
    }

    /**
     * 换成新的tab，旧的Fragment移除
     */
    public void setData(List<MainTabBean> data) {
        // The copy is taken before clearing, because it is the only way to know afterwards which
        // fragments to remove.
        List<MainTabBean> oldData = new ArrayList<>(mData);
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
        if (oldData.size() > 0) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (MainTabBean bean : oldData) {
                Fragment fragment = bean.getFragment();
                // Membership uses MainTabBean equality, and only fragments the manager holds as
                // added or detached are removed.
                if (!mData.contains(bean) && (fragment.isAdded() || fragment.isDetached())) {
                    transaction.remove(fragment);
                }
            }
            // Commits at once, even after state has been saved, so removal finishes before the
            // pager rebuilds.
            transaction.commitNowAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mData.get(position).getFragment();
    }

    @Override
    public long getItemId(int position) {
        // The adapter tags stored fragments by this id, so a different fragment instance at the
        // same position is never mistaken for the old one.
        return System.identityHashCode(mData.get(position).getFragment());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getFragment() == object) {
                return i;
            }
        }
        // A fragment missing from the current list returns POSITION_NONE, which makes the pager
        // drop its page.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }
}
