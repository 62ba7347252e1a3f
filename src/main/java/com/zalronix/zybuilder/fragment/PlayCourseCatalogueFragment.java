/*
 * Lists a course's lessons for the player screen and turns a lesson tap into an event the player
 * can act on. The lesson list arrives serialized in the arguments from newInstance and feeds the
 * adapter in initViews, which also registers the fragment with EventBus. A tap either shows an
 * expiry toast or posts a VideoEvent carrying the tapped position; a VideoEvent2 on the main
 * thread makes the list redraw, and onDestroy ends the registration.
 */
package com.zalronix.zybuilder.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.adapter.LessonPlayAdapter;
import com.zalronix.zybuilder.contract.LiveContract;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.httpbean.event.VideoEvent;
import com.zalronix.zybuilder.httpbean.event.VideoEvent2;
import com.zalronix.zybuilder.utils.CommonUtils2;
import com.zalronix.zybuilder.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayCourseCatalogueFragment extends BaseFragment implements LiveContract.LiveView {
    @BindView(R.id.rvView)
    RecyclerView rvView;

    private LessonPlayAdapter adapter;

    public static PlayCourseCatalogueFragment newInstance(List<ZYPlayLuBoBean.DataBean> catalogueBean) {
        Bundle args = new Bundle();
        PlayCourseCatalogueFragment fragment = new PlayCourseCatalogueFragment();
        // The list must really be Serializable, such as an ArrayList, or this cast throws.
        args.putSerializable("bean", (Serializable) catalogueBean);
        fragment.setArguments(args);
        return fragment;
    }

    private List<ZYPlayLuBoBean.DataBean> getCatalogueData() {
        // Requires arguments to be set, as newInstance does; otherwise getArguments is null and
        // this throws.
        return (List<ZYPlayLuBoBean.DataBean>) getArguments().getSerializable("bean");
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    public void initViews() {
        // Registration here is paired with unregister in onDestroy, so events reach this fragment
        // between the two.
        EventBus.getDefault().register(this);
        final List<ZYPlayLuBoBean.DataBean> catalogue = getCatalogueData();
        adapter = new LessonPlayAdapter(activity, getCatalogueData());
        rvView.setLayoutManager(new LinearLayoutManager(activity));
        rvView.setAdapter(adapter);
        adapter.setOnSelectListener(new LessonPlayAdapter.OnSelectListener() {
            // The tapped index i is used for both the expiry check on the catalogue list and the
            // event, so it must match positions in that list.
            @Override
            public void onSelected(int i) {
                //课程过期
                if (CommonUtils2.isCollectionNotEmpty(catalogue) && "0".equals(catalogue.get(i).getIsGuoQi())) {
                    ToastUtils.showToast(getString(R.string.string_expire_course));
                } else {
                    // Posts type 1 with the tapped position to any subscriber of VideoEvent.
                    EventBus.getDefault().post(new VideoEvent(1, i));
                }
            }

        });
    }

    /**
     * Redraws every row when a VideoEvent2 arrives; delivered on the main thread because it
     * touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemClick(VideoEvent2 event2) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(Object data) {

    }

    @Override
    public void onDataLoadedWithTag(Object eventType, Object data) {

    }

    @Override
    public void showLiveData(ZYPlayLuBoBean bean) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
