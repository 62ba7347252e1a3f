/*
 * Lets a caller show any layout without writing a subclass. The layout id is set with setLayoutId
 * and the view binding is handed to a ViewConvertListener. The listener is put into the saved
 * state next to the base class settings.
 */
package com.zalronix.zybuilder.customview.nicedialog;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Nice dialog for any layout: the layout id and a ViewConvertListener that binds its views.
 */
public class NiceDialogBuilder extends BaseNiceDialog {
    private static final String LISTENER = "listener";
    private ViewConvertListener convertListener;

    public static NiceDialogBuilder init() {
        return new NiceDialogBuilder();
    }

    @Override
    public int intLayoutId() {
        // Returns the field that setLayoutId wrote, so BaseNiceDialog's layoutId = intLayoutId()
        // leaves it unchanged; setLayoutId therefore has to be called before the dialog is shown.
        return layoutId;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
        // With no listener the layout is shown unbound.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialogBuilder setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialogBuilder setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class restores layoutId and the window settings first; only the listener is
        // read here.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            convertListener = savedInstanceState.getParcelable(LISTENER);
        }
    }

    /**
     * 保存接口
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The listener is written through its Parcelable methods, so the recreated dialog gets
        // whatever ViewConvertListener.CREATOR builds.
        outState.putParcelable(LISTENER, convertListener);
    }
}
