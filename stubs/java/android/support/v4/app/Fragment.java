package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the old support library's Fragment (com.android.support:support-fragment, not
 * served here). AndPermission 2.0.0-rc12 names it in its with(Fragment) overloads and its
 * SupportFragmentSource; the app hands AndPermission activities, never one of these.
 */
public class Fragment {
    public Context getContext() {
        return null;
    }

    public void startActivity(Intent intent) {
    }

    public void startActivityForResult(Intent intent, int requestCode) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }
}
