/*
 * Robolectric tests that drive lesson downloads from the play screen through ZYDownloadService to
 * the cache page, checking the OfflineStore record, the files on disk and what the screens show.
 * device() mounts storage, signs in, reports Wi-Fi and registers the not-yet-created service's
 * binder for binding. Each test taps a download and then calls createService(), which creates the
 * service and broadcasts a connectivity change. waitForStatus() polls the stored record while the
 * looper and the real download thread run. forgetTasks() clears the service's static task lists so
 * tests do not see each other's downloads.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.LessonsTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.dialog.MyDialog;
import com.zalronix.zybuilder.flycotablayout.SegmentTabLayout;
import com.zalronix.zybuilder.fragment.ZYCompletedFragment;
import com.zalronix.zybuilder.fragment.ZYDownloadsFragment;
import com.zalronix.zybuilder.service.CourseRecord;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.service.ZYDownloadService;
import com.zalronix.zybuilder.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A lesson downloads from the play screen into the cache, shows under completed and plays offline; pause and
 * resume, delete, the expiry check, and the settings switch that allows downloads off Wi-Fi (off: they wait for it).
 */
public class ZYCacheActivityTest extends LessonsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ZYDownloadService> service;
    /**
     * Set by createService(), so teardown destroys only a service that was created.
     */
    private boolean created;

    @Before
    public void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signInWithSites();
        network(ConnectivityManager.TYPE_WIFI);
        // Android creates the service for the first binding; its binder is the one every binding gets.
        service = Robolectric.buildService(ZYDownloadService.class);
        // onBind is called on the built but uncreated service, so bindService calls from the
        // screens receive its binder while the test still decides when onCreate runs.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ZYDownloadService.class),
                service.get().onBind(null));
    }

    @After
    public void forgetTasks() {
        // Robolectric leaves the test's activities undestroyed: drop what they left in statics.
        ZYDownloadsFragment.listener = null;
        if (created) {
            service.destroy();
        }
        // Both lists are static, so without clearing them the next test would start with this
        // test's tasks.
        ZYDownloadService.downloadTasks.clear();
        ZYDownloadService.downloadInfos.clear();
    }

    /** Android creates the service for the binding and then tells its receiver about the network. */
    private void createService() {
        created = true;
        service.create();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private CourseRecord waitForStatus(int lessonId, int status) throws Exception {
        // Up to 100 rounds of idle(100) plus a real 50 ms sleep let the download thread progress
        // between looper turns; if the status never arrives, the assertion after the loop fails
        // with the last value seen.
        for (int i = 0; i < 100 && OfflineStore.findVideo(app, lessonId).downloadStatus != status; i++) {
            idle(100);
            Thread.sleep(50);
        }
        CourseRecord record = OfflineStore.findVideo(app, lessonId);
        assertEquals(status, record.downloadStatus);
        return record;
    }

    /** Taps the download button of a lesson on the play screen (0: lesson 5001, 1: the slow lesson 5002). */
    private ZYPlayActivity tapDownload(int row) throws Exception {
        // Opened with the same lesson intent as ZYPlayActivityTest, so the catalogue rows match
        // its lessons.
        ZYPlayActivity play = open(ZYPlayActivity.class, ZYPlayActivityTest.lessons());
        RecyclerView catalogue = play.findViewById(R.id.rvView);
        catalogue.getChildAt(row).findViewById(R.id.Downloads_image).performClick();
        idle(100);
        return play;
    }

    @Test
    public void aDownloadedLessonIsOnDiskUnderCompletedAndPlaysOffline() throws Exception {
        // The download is requested before the service exists; once the service is created, the
        // record is expected to reach 4.
        tapDownload(0);
        createService();
        CourseRecord record = waitForStatus(5001, 4);
        assertTrue(record.localPath, new File(record.localPath).isFile());
        // Segments sit next to the local playlist as 0.ts, 1.ts, 2.ts, so a non-empty 2.ts shows
        // the third segment was fetched.
        assertTrue(new File(new File(record.localPath).getParentFile(), "2.ts").length() > 0);

        ZYCacheActivity cache = open(ZYCacheActivity.class, new Intent(app, ZYCacheActivity.class));
        ListView completed = cache.findViewById(R.id.my_listview);
        assertTrue(texts(completed).toString(), texts(completed).contains("第一讲 资金时间价值"));
        // Tapping the completed row must open the player in local mode with the record's path, and
        // the player's video view must load that same path.
        completed.performItemClick(completed.getChildAt(0), 0, 0);
        Intent player = next(cache);
        assertEquals(ZYPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("isLocal", 0));
        assertEquals(record.localPath, player.getStringExtra("path"));
        ZYPlayerActivity offline = open(ZYPlayerActivity.class, player);
        assertEquals(record.localPath, shadowOf(ZYPlayActivityTest.videoOf(offline.findViewById(R.id.player))).getVideoURIString());
    }

    private static View page(ZYCacheActivity cache, Class<?> type) {
        // Finds the fragment by type among the activity's fragments and returns its root view; a
        // missing page fails the test with the class name.
        for (androidx.fragment.app.Fragment fragment : cache.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    /** Opens the cache page on its downloading tab. */
    private ZYCacheActivity openDownloading() throws InterruptedException {
        // Opens the cache page and switches the segment tab to index 1, the downloads list.
        ZYCacheActivity cache = open(ZYCacheActivity.class, new Intent(app, ZYCacheActivity.class), 0);
        ((SegmentTabLayout) cache.findViewById(R.id.tabLayout)).setCurrentTab(1);
        idle(100);
        return cache;
    }

    private int segmentsOnDisk(String lessonId) {
        // Only names ending in .ts count, so a half-written 0.ts.part is left out; a missing
        // lesson directory counts as 0.
        File[] files = new File(CommonUtils.getDownloadDir(app), lessonId).listFiles((dir, name) -> name.endsWith(".ts"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void aDownloadPausedInTheDownloadsListStaysPausedOffWifiAndBackAndCompletesWhenResumed() throws Exception {
        tapDownload(1);
        createService();
        ZYCacheActivity cache = openDownloading();
        ListView downloading = page(cache, ZYDownloadsFragment.class).findViewById(R.id.my_listview);
        assertTrue(texts(downloading).toString(), texts(downloading).contains("第二讲 等值计算"));
        // Before the tap the record reads 1; tapping the row in the downloads list must move it to
        // 2.
        assertEquals(1, OfflineStore.findVideo(app, 5002).downloadStatus);
        downloading.performItemClick(downloading.getChildAt(0), 0, 0);
        waitForStatus(5002, 2);
        // Switching to mobile data and back to Wi-Fi, each announced by a broadcast, must not
        // restart the paused download.
        network(ConnectivityManager.TYPE_MOBILE);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        network(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        // A real 1.5 s sleep gives a wrongly restarted download time to fetch the remaining
        // segments before the checks.
        Thread.sleep(1500);
        idle(100);
        assertEquals(2, OfflineStore.findVideo(app, 5002).downloadStatus);
        // Fewer than three segments on disk shows the download stopped short, since this lesson
        // has three.
        assertTrue(segmentsOnDisk("5002") < 3);

        // A second tap resumes the download, and all three segments are present once the record
        // reaches 4.
        downloading.performItemClick(downloading.getChildAt(0), 0, 0);
        CourseRecord record = waitForStatus(5002, 4);
        assertEquals(3, segmentsOnDisk("5002"));
        assertTrue(new File(record.localPath).isFile());
    }

    @Test
    public void aRunningDownloadGoesOnWhenTheNetworkIsAnnouncedWithTheDownloadsListOpen() throws Exception {
        tapDownload(1);
        createService();
        openDownloading();
        assertEquals(1, OfflineStore.findVideo(app, 5002).downloadStatus);
        // The broadcast arrives while the download already runs on Wi-Fi with the downloads list
        // shown; the lesson must still finish with all three segments.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForStatus(5002, 4);
        assertEquals(3, segmentsOnDisk("5002"));
    }

    @Test
    public void deletingACompletedLessonRemovesItsFilesAndResetsItsRecord() throws Exception {
        tapDownload(0);
        createService();
        String path = waitForStatus(5001, 4).localPath;
        ZYCacheActivity cache = open(ZYCacheActivity.class, new Intent(app, ZYCacheActivity.class));
        // Tapping download_bianji, then select_all and btn_delete on the completed page, deletes
        // every completed lesson.
        cache.findViewById(R.id.download_bianji).performClick();
        View completed = page(cache, ZYCompletedFragment.class);
        completed.findViewById(R.id.select_all).performClick();
        idle(100);
        completed.findViewById(R.id.btn_delete).performClick();
        idle(200);

        // The whole lesson directory is removed, not only the playlist, and the record goes back
        // to status 0 with an empty path.
        assertFalse(new File(path).getParentFile().exists());
        CourseRecord record = OfflineStore.findVideo(app, 5001);
        assertEquals(0, record.downloadStatus);
        assertEquals("", record.localPath);
        assertFalse(texts(completed).contains("第一讲 资金时间价值"));
    }

    @Test
    public void anExpiredCourseIsRefusedOfflinePlay() throws Exception {
        tapDownload(0);
        createService();
        waitForStatus(5001, 4);
        // The course class 3011 on the test server gets an ExpireTime that the app must treat as
        // past, so opening the lesson from the cache shows the expiry toast and starts nothing.
        server.store().find("lesson_classes", "ClassTypeId", "3011").addProperty("ExpireTime", "2020-01-01");
        ZYCacheActivity cache = open(ZYCacheActivity.class, new Intent(app, ZYCacheActivity.class));
        ListView completed = page(cache, ZYCompletedFragment.class).findViewById(R.id.my_listview);
        completed.performItemClick(completed.getChildAt(0), 0, 0);
        assertEquals(app.getString(R.string.string_expire_course), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cache).getNextStartedActivity());
    }

    @Test
    public void onMobileDataALessonDownloadsOnceTheSettingsSwitchAllowsIt() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        ZYPlayActivity play = tapDownload(0);
        // On mobile data the first tap is refused with the custom toast; turning on
        // setting_download_mobile in settings changes the next tap to a confirmation dialog.
        assertEquals("当前不允许移动数据下载", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_tv)).getText().toString());
        open(ZYSettingActivity.class, new Intent(app, ZYSettingActivity.class)).findViewById(R.id.setting_download_mobile).performClick();

        ((RecyclerView) play.findViewById(R.id.rvView)).getChildAt(0).findViewById(R.id.Downloads_image).performClick();
        idle(100);
        TextView go = null;
        // Walks every fragment and keeps the right-hand button of the last MyDialog found; if none
        // is shown, go stays null and the next line throws.
        for (androidx.fragment.app.Fragment f : play.getSupportFragmentManager().getFragments()) {
            go = f instanceof MyDialog ? ((MyDialog) f).getDialog().findViewById(R.id.my_dialog_right) : go;
        }
        assertEquals("继续下载", go.getText().toString());
        go.performClick();
        idle(100);
        // The service is created only after the dialog is confirmed, and the record must then
        // reach 4 with all three segments.
        createService();
        waitForStatus(5001, 4);
        assertEquals(3, segmentsOnDisk("5001"));
    }

    @Test
    public void withWifiOnlyOnADownloadWaitsOffWifiAndGoesOnWhenWifiComesBack() throws Exception {
        tapDownload(0);
        // The download is asked for on Wi-Fi but the service starts on mobile data, so with the
        // switch off it must wait: status 3 and no segment after 1.5 s.
        network(ConnectivityManager.TYPE_MOBILE);
        createService();
        idle(1500);
        assertEquals(3, OfflineStore.findVideo(app, 5001).downloadStatus);
        assertEquals(0, segmentsOnDisk("5001"));

        ZYCacheActivity cache = open(ZYCacheActivity.class, new Intent(app, ZYCacheActivity.class));
        ((SegmentTabLayout) cache.findViewById(R.id.tabLayout)).setCurrentTab(1);
        idle(100);
        ListView downloading = page(cache, ZYDownloadsFragment.class).findViewById(R.id.my_listview);
        assertTrue(texts(downloading).toString(), texts(downloading).contains("第一讲 资金时间价值"));
        // Wi-Fi returning while the downloads tab is open must carry the waiting download through
        // to completion.
        network(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForStatus(5001, 4);
        assertEquals(3, segmentsOnDisk("5001"));
    }

    @Test
    public void aWaitingDownloadGoesOnWhenWifiComesBackWithTheCachePageClosed() throws Exception {
        tapDownload(0);
        network(ConnectivityManager.TYPE_MOBILE);
        createService();
        idle(1500);
        assertEquals(3, OfflineStore.findVideo(app, 5001).downloadStatus);
        // Same as the previous test but with no cache page opened, so the service's own receiver
        // has to resume the download.
        network(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForStatus(5001, 4);
        assertEquals(3, segmentsOnDisk("5001"));
    }
}
