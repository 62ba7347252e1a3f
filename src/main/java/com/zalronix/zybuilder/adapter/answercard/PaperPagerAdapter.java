package com.zalronix.zybuilder.adapter.answercard;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalronix.zybuilder.httpbean.other.LanMuBean;

import java.util.List;

/**
 * Pager of fragments, one per LanMuBean tab; fragments are cached by position, so each tab has its
 * own fragment instance.
 */
public class PaperPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private SparseArray<T> fragmentCache;
    private Class<T> fragmentClass;
    private int directoryId;
    private int subjectId;
    private List<LanMuBean> beans;

    public PaperPagerAdapter(FragmentManager fm,int directoryId,int subjectId,
                             List<LanMuBean> beans,
                             Class<T> fragmentClass) {
        super(fm);
        fragmentCache = new SparseArray<>();
        this.directoryId = directoryId;
        this.fragmentClass = fragmentClass;
        this.subjectId = subjectId;
        if(beans!=null){
            this.beans = beans;
        }
    }

    @Override
    public T getItem(int position) {
        // Throws if beans was null in the constructor, though getCount then reports zero pages so
        // the pager should not ask.
        LanMuBean bean = beans.get(position);
        int paperType = bean.getPaperType();
        int kaoshitype = bean.getKaoshitype();
        // Cache key is position, so tabs sharing a paperType still get their own fragment.
        T f = fragmentCache.get(position);
        if(f==null){
            f = newFragment(fragmentClass);
            Bundle bundle = new Bundle();
            bundle.putInt("key_directory_id",directoryId);
            bundle.putInt("key_paper_type",paperType);
            bundle.putInt("key_subject_id",subjectId);
            bundle.putInt("key_kaoshi_moshi",kaoshitype);
            f.setArguments(bundle);
            fragmentCache.put(position,f);
        }
        return f;
    }



    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
        // keeping old ones.
        return POSITION_NONE;
    }

    /**
     * The fragment already built for the page at position, or null if the pager has not asked for
     * it yet.
     */
    public T getFragment(int position) {
        if (beans == null || position < 0 || position >= beans.size()) {
            return null;
        }
        return fragmentCache.get(position);
    }

    /**
     * Returns null when the class has no public no-arg constructor or instantiation fails; callers
     * set arguments on the result right away.
     */
    public T newFragment(Class<T> clazz) {
        T f = null;
        try {
            f = clazz.newInstance();
        } catch (Exception e) {

        }
        return f;
    }
}
