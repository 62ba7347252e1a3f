package com.zalronix.zybuilder.customview.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fills the views of a NiceDialogBuilder's layout. It is Parcelable so the builder can keep it in
 * its saved state and bind the views again after the dialog is recreated.
 */
public abstract class ViewConvertListener implements Parcelable {

    /**
     * Runs on every inflation of the builder's layout, including after recreation.
     */
    protected abstract void convertView(DialogViewHolder holder, BaseNiceDialog dialog);

    public ViewConvertListener() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. The two must change together if state is
     * added.
     */
    protected ViewConvertListener(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            // Only the anonymous subclass knows its views; a restored listener binds nothing.
            return new ViewConvertListener(source) {
                @Override
                protected void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            // Required by the Parcelable contract for arrays of this type.
            return new ViewConvertListener[size];
        }
    };
}
