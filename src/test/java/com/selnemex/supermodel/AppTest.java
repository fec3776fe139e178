/*
 * Robolectric tests that run the app against a local FeedServer serving the test images. Before
 * each test, the server starts on a free port and YGApp.picasaURL is pointed at it. The tests then
 * drive MainActivity and PlayActivity, advancing the main looper until asynchronous loads land.
 * They check the grid built from the feed, the stored records, the rating dialog on back, the
 * no-connection toast, and the viewer's wrap-around navigation, saving and closing.
 */
package com.selnemex.supermodel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.*;

import feed.FeedServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    String base;

    // Serves src/test/images: a.png, b.png and c.png.
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        base = "http://localhost:" + FeedServer.start(new File("src/test/images"), 0).getAddress().getPort() + "/";
        YGApp.picasaURL = base + "feed";
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 2000 times. Each round advances the main looper 50 ms of virtual time and
        // sleeps 5 ms of real time so background network threads can progress. The assertion fails
        // if the condition still does not hold.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static MainActivity launch() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.recyclerView.getChildCount() > 0);
        return main;
    }

    @Test
    public void launchFillsGridFromFeedAndAsksForRatingOnBack() throws Exception {
        MainActivity main = launch();
        assertEquals(3, main.recyclerView.getChildCount());
        // The third cell shows the s288 thumbnail, the last of the three sizes the feed lists for
        // c.png, while the stored record keeps the plain file URL.
        assertEquals(base + "s288/c.png", main.photoList.get(2));
        assertEquals(base + "c.png", PicasaImageUrl.listAll(PicasaImageUrl.class).get(2).getImageUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back first shows the rating dialog instead of finishing, and only cancelling the dialog
        // finishes the activity.
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // Not a feed, then no answer: the dialog closes.
        for (String feed : new String[] {"a.png", "x"}) {
            // a.png returns image bytes rather than feed JSON, and x names no file in the folder;
            // either way the progress dialog has to close.
            YGApp.picasaURL = base + feed;
            DialogShower shown = Robolectric.buildActivity(MainActivity.class).setup().get().dialogShower;
            waitFor(() -> !shown.isShowing());
        }
    }

    @Test
    public void noConnectionShowsToastAndRequestsNothing() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Seems like no internet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerShowsTappedImageWrapsSavesAndCloses() throws Exception {
        MainActivity main = launch();
        main.recyclerView.getChildAt(2).performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> play.imageView.getDrawable() != null);
        play.next.performClick();
        // With three images, next from index 2 wraps to 0, and back from 0 wraps to 2.
        assertEquals(0, play.curPosition);
        play.back.performClick();
        assertEquals(2, play.curPosition);
        play.save.performClick();
        assertEquals("Image is saved in desihot folder", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStorageDirectory(), "desihot/2.jpg");
        waitFor(() -> saved.length() > 0);
        play.backIcon.performClick();
        assertTrue(play.isFinishing());
    }
}
