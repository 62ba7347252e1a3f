// Stand-in for NewbieGuide (com.app.hubert.guide, JitPack only, not served): shows the pages one
// after another as an overlay over the activity content, the highlighted views cut out of the dim
// background; a tap moves to the next page and the last tap removes the overlay. Unless
// alwaysShow, a label is shown only once (remembered in the "NewbieGuide" preferences).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> guidePages;
    private final OnPageChangedListener onPageChangedListener;
    private final SharedPreferences sp;
    private int current;

    Controller(Builder builder) {
        activity = builder.activity;
        // A missing label becomes an empty key here and the guide still shows, whereas the
        // library's builder throws when no label has been set.
        label = builder.label == null ? "" : builder.label;
        alwaysShow = builder.alwaysShow;
        guidePages = builder.guidePages;
        onPageChangedListener = builder.onPageChangedListener;
        sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        final int showed = sp.getInt(label, 0);
        if ((!alwaysShow && showed >= 1) || guidePages.isEmpty()) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // After layout, so the highlighted views have their places on screen.
        content.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                sp.edit().putInt(label, showed + 1).apply();
                current = 0;
                showGuidePage(content);
            }
        });
    }

    private void showGuidePage(final ViewGroup content) {
        GuidePage page = guidePages.get(current);
        final GuideLayout layout = new GuideLayout(activity, page);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(layout);
                if (current < guidePages.size() - 1) {
                    current++;
                    showGuidePage(content);
                }
            }
        };
        layout.setOnClickListener(next);
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View target = view.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(next);
                }
            }
        }
        content.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onPageChangedListener != null) {
            onPageChangedListener.onPageChanged(current);
        }
    }

    /** The dim overlay of one page with holes where its highlighted views are. */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            paint.setColor(BACKGROUND_COLOR);
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] self = new int[2];
            getLocationInWindow(self);
            int[] location = new int[2];
            for (View view : page.getHighLights()) {
                if (!view.isShown()) {
                    continue;
                }
                view.getLocationInWindow(location);
                rect.set(location[0] - self[0], location[1] - self[1],
                        location[0] - self[0] + view.getWidth(), location[1] - self[1] + view.getHeight());
                path.addRect(rect, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
