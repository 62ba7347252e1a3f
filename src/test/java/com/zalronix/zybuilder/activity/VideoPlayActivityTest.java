/*
 * Starts VideoPlayActivity on a connected mobile network with a title and a video address on the
 * test server, and checks that a non-Wi-Fi warning dialog appears before anything plays. Tapping
 * the dialog's right button starts playback, and the VideoView inside the player must then be
 * playing the given address with /low.m3u8 appended. videoView() walks the player's view tree to
 * find that VideoView.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A video page: off Wi-Fi it asks first, then plays the low-quality stream of the given address. */
public class VideoPlayActivityTest extends AppTest {

    /**
     * Returns the first VideoView in a depth-first walk that checks the view itself before its
     * children in order, or null when the tree holds none.
     */
    private static VideoView videoView(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = videoView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void offWifiItAsksBeforePlayingTheLowQualityStream() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports a connected mobile network as the active one, which is the condition
        // the test expects to bring up the warning.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Intent intent = new Intent();
        intent.putExtra("key_title", "第一讲");
        intent.putExtra("key_video_url", serverUrl + "/video/1");
        VideoPlayActivity activity = start(VideoPlayActivity.class, intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("你正在使用非wifi网络", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        // The dialog's right button accepts playing over mobile data.
        dialog.findViewById(R.id.button_right).performClick();
        VideoView video = videoView(activity.findViewById(R.id.player));
        // The played address is the given one with /low.m3u8 appended: serverUrl plus /video/1
        // becomes serverUrl plus /video/1/low.m3u8.
        assertEquals(serverUrl + "/video/1/low.m3u8", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }
}
