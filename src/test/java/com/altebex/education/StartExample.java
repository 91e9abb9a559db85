package com.altebex.education;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the backend stand-in on loopback, the application and the launcher activity made by
 * Robolectric from the manifest, then each activity the app starts by itself, with each screen printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // print makes the driver print each screen it reaches; the test asserts nothing.
        AppDriver app = new AppDriver();
        app.print = true;
        app.launch();
    }
}
