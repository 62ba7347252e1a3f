/*
 * Builds one pager page per subject, each a fragment of the given class created by reflection.
 * Each fragment receives the directory, paper type, subject ID and exam mode through its arguments
 * Bundle. Fragments are cached by subject ID, so getItem returns the same instance whenever the
 * pager asks for that subject again. getFragment lets callers reach a page that is already built.
 * Page titles come from the subject names.
 */
package com.zalronix.zybuilder.adapter.answercard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;

import java.util.List;

public class SubjectPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private SparseArray<T> fragmentCache;
    private Class<T> fragmentClass;
    private int directoryId;
    private int paperType;
    private int kaoshiMode;
    private List<ZYSubjectLanMuBean.DataBean> subjects;

    public SubjectPagerAdapter(FragmentManager fm, int directoryId, int paperType,
                               int kaoshiMode,
                               List<ZYSubjectLanMuBean.DataBean> subjects,
                               Class<T> fragmentClass) {
        super(fm);
        fragmentCache = new SparseArray<>();
        this.directoryId = directoryId;
        this.paperType = paperType;
        this.fragmentClass = fragmentClass;
        this.kaoshiMode = kaoshiMode;
        if (subjects != null) {
            this.subjects = subjects;
        }
    }

    @Override
    public T getItem(int position) {
        int subjectID = subjects.get(position).getSubjectID();
        // The cache key is the subject ID, not the position, so reordering the list keeps each
        // subject's fragment, and two entries with the same ID share one fragment.
        T f = fragmentCache.get(subjectID);
        if (f == null) {
            f = newFragment(fragmentClass);
            // Only the subject ID differs between pages; the other three values come from the
            // constructor.
            Bundle bundle = new Bundle();
            bundle.putInt("key_directory_id", directoryId);
            bundle.putInt("key_paper_type", paperType);
            bundle.putInt("key_subject_id", subjectID);
            bundle.putInt("key_kaoshi_moshi", kaoshiMode);
            f.setArguments(bundle);
            fragmentCache.put(subjectID, f);
        }
        return f;
    }


    @Override
    public int getCount()
    {
        return subjects != null ? subjects.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int size = subjects.size();
        String name = "未知";
        // A position past the end, or a blank name, gives the fixed fallback title.
        if (size > position) {
            String pageName = subjects.get(position).getName();
            name = TextUtils.isEmpty(pageName) ? name : pageName;
        }
        return name;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so pages are requested again through getItem and its cache.
        return POSITION_NONE;
    }

    /**
     * The fragment already built for the page at position, or null if the pager has not asked for
     * it yet.
     */
    public T getFragment(int position) {
        if (subjects == null || position < 0 || position >= subjects.size()) {
            return null;
        }
        // Looks up by the subject ID at that position, matching how getItem stores fragments.
        return fragmentCache.get(subjects.get(position).getSubjectID());
    }

    /**
     * Reflection needs an accessible no-argument constructor on clazz; any exception is swallowed
     * and null is returned.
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
