/*
 * Serves the folder given by the images system property on port 8090, the port of
 * YGApp.picasaURL's default. It then launches the app and prints the grid's URLs.
 */
package com.selnemex.supermodel;

import feed.FeedServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The README's start, not a test.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        FeedServer.start(new File(System.getProperty("images")), 8090);
        MainActivity main = AppTest.launch();
        System.out.println(main.photoList.size() + " grid cells: " + main.photoList);
    }
}
