/*
 * Pages through a fixed list of pre-built views. instantiateItem adds the view at a position to
 * the container and returns that same view as the page key, which is why isViewFromObject compares
 * by identity and destroyItem removes that view.
 */
package com.zalronix.zybuilder.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewPagerAdapter(List<View> views){
        this.views=views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can sit in only one parent, so a view already attached elsewhere makes addView
        // throw.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)  {
        container.removeView(views.get(position));
    }
}
