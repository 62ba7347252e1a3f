/*
 * Shows a course's introduction as a vertical stack of images. initViews reads the list of image
 * URLs from the arguments and shows the empty notice when there are none. Otherwise it adds one
 * full-width ImageView per URL and loads it with Glide, so the images appear top to bottom in list
 * order.
 */
package com.zalronix.zybuilder.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.ImageHelper;

import java.util.ArrayList;

/**
 * 描述：课程介绍页，自上而下显示课程包的介绍图片（参数 imageUrl）
 */
public class ZYIntroductionFragment extends BaseFragment {

    private LinearLayout introductionLayout;
    private TextView introductionEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void initViews() {
        introductionLayout = rootView.findViewById(R.id.introduction_layout);
        introductionEmpty = rootView.findViewById(R.id.introduction_empty);

        ArrayList<String> imageUrls = null;
        Bundle arguments = getArguments();
        // A missing bundle, a missing key or a value that isn't an ArrayList all leave imageUrls
        // null, which leads to the empty notice.
        if (arguments != null && arguments.getSerializable("imageUrl") instanceof ArrayList) {
            imageUrls = (ArrayList<String>) arguments.getSerializable("imageUrl");
        }
        if (imageUrls == null || imageUrls.isEmpty()) {
            introductionEmpty.setVisibility(View.VISIBLE);
            return;
        }
        introductionEmpty.setVisibility(View.GONE);
        for (String url : imageUrls) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 图片按宽度铺满，高度随比例
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            introductionLayout.addView(imageView);
            // Each URL goes through ImageHelper.buildImageUrl before loading. Glide is bound to
            // this fragment, so the loads follow the fragment's lifecycle.
            Glide.with(this).load(ImageHelper.buildImageUrl(url)).into(imageView);
        }
    }
}
