/*
 * Feeds a ViewPager from a list of CheckTaskBean entries. Each entry supplies one page's fragment
 * and tab title.
 */
package com.altebex.education.ui.task.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.altebex.education.bean.CheckTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看阅读/提交情况的页面适配器，每页一个Fragment和它的标题
 */
public class CheckTaskPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager shows no pages before setData.
     */
    private List<CheckTaskBean> data = new ArrayList<>();

    public CheckTaskPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(List<CheckTaskBean> data) {
        // The list is kept by reference, not copied, and notifyDataSetChanged makes the pager ask
        // again for the count and the pages.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance held in the bean, so each position always maps to that
        // same object.
        return data.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getTitle();
    }
}
