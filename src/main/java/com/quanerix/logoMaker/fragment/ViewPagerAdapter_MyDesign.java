/*
 * Supplies a ViewPager with one page per category string, each page a TemplateCatListFragment made
 * for that category and added to the pager's container through the given platform FragmentManager.
 * Pages are created and removed with immediate commits. The fragments that are live are kept by
 * position in fragments.
 */
package com.quanerix.logoMaker.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The drafts pages: one TemplateCatListFragment per category, added to the pager through the
 * (platform) fragment manager the screen hands over.
 */
public class ViewPagerAdapter_MyDesign extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final ArrayList<String> categories;
    /**
     * The page fragments that exist now, by position.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public ViewPagerAdapter_MyDesign(Context context, FragmentManager fragmentManager, ArrayList<String> categories) {
        this.fragmentManager = fragmentManager;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = TemplateCatListFragment.newInstance(categories.get(position));
        // The add is committed at once, so the fragment's view already exists when the pager next
        // calls isViewFromObject. With a deferred commit, getView() could still be null there.
        fragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The removal is also immediate, and the position's entry is dropped, so fragments only
        // ever holds pages the pager still shows.
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        fragments.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page is matched to its object by identity of the fragment's root view.
        return ((Fragment) object).getView() == view;
    }
}
