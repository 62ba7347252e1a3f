/*
 * Keeps the wrapped view in the layout and shows placeholders over it. The constructor puts a
 * FrameLayout in the view's slot with the view's old params, then stacks the view and an empty
 * proxy view inside it, both filling the frame. Every other call goes to a ViewReplacer on that
 * proxy, so placeholders replace only the proxy, while getView still returns the wrapped view.
 */
package com.zalronix.zybuilder.placeholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 视图包装器
 */

public class ViewWrapper implements PlaceholderView {

    private PlaceholderView delegate;
    private View wrappedView;

    public ViewWrapper(View wrappedView) {
        this.wrappedView = wrappedView;

        // The wrapped view must already have a parent ViewGroup here, or this constructor fails.
        ViewGroup parent = (ViewGroup) wrappedView.getParent();

        ViewGroup.LayoutParams layoutParams = wrappedView.getLayoutParams();

        FrameLayout newParent = new FrameLayout(wrappedView.getContext());

        // The view is moved into a new FrameLayout that takes its old params and position.
        int index = parent.indexOfChild(wrappedView);
        parent.removeView(wrappedView);
        parent.addView(newParent, index, layoutParams);

        ViewGroup.LayoutParams childLayoutParams = new ViewGroup.LayoutParams(-1, -1);

        View proxyView = new View(wrappedView.getContext());

        newParent.addView(wrappedView, childLayoutParams);
        // Because it is added last, the proxy is drawn above the wrapped view, so a placeholder
        // swapped into its slot covers the wrapped view.
        newParent.addView(proxyView, childLayoutParams);

        delegate = new ViewReplacer(proxyView);
    }

    @Override
    public void showLayout(int layoutResId) {
        showView(inflateLayout(layoutResId));
    }

    @Override
    public View inflateLayout(int layoutResId) {
        return delegate.inflateLayout(layoutResId);
    }

    @Override
    public void restore() {
        delegate.restore();
    }

    @Override
    public void showView(View view) {
        delegate.showView(view);
    }

    @Override
    public View getCurrentView() {
        return delegate.getCurrentView();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public View getView() {
        return wrappedView;
    }
}
