/*
 * Keeps a fixed list of fragments in one container and shows only the chosen one at a time. The
 * constructor adds every fragment to the container hidden, each in its own committed transaction,
 * then shows index 0. setCurrentTab later shows the given index, hides all others and records it,
 * so getCurrentFragment and getCurrentTab report the last choice.
 */
package com.zalronix.zybuilder.flycotablayout.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * this class can help us manage the same layout of fragments
 */
public class FragmentChangeManager {
    private FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<Fragment> fragments;
    private int currentTab;

    public FragmentChangeManager(FragmentManager fm, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    /**
     * 添加fragment到supportFragmentManager
     */
    private void initFragments() {
        for (Fragment fragment : fragments) {
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        setCurrentTab(0);
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * show a fragment with the correct position
     */
    public void setCurrentTab(int position) {
        // Each fragment gets its own committed transaction; a position outside 0..size-1 hides
        // every fragment but is still stored as currentTab.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        currentTab = position;
    }
}
