/*
 * Calls GameDriver.frame in a loop that sleeps about 16 ms per pass for three seconds, with
 * Robolectric's log output echoed to stdout, then prints the texts the driver collected.
 */
package app.verbs;

import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: Robolectric creates AndroidLauncher as a device would, this plays the GL
 * thread for a few seconds and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws InterruptedException {
        PrintStream out = System.out;
        ShadowLog.stream = out;
        GameDriver driver = new GameDriver();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            driver.frame();
            Thread.sleep(16);
        }
        // Stops the log echo so that only the screen texts follow on stdout.
        ShadowLog.stream = null;
        out.println("== The screen shows:");
        for (String text : driver.texts()) {
            out.println(text);
        }
    }
}
