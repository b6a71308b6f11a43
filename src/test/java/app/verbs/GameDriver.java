/*
 * Drives the real AndroidLauncher under Robolectric for end-to-end tests. The constructor builds
 * and resumes the activity, then plays the GL thread by calling the AndroidGraphics surface
 * callbacks itself. After that, each frame() draws once and drains the main looper, so runnables
 * posted to either thread get run. Taps go in as Android MotionEvents on the game's view and are
 * handled only by the next frame, which tapAt runs.
 */
package app.verbs;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.torrorel.spanishverbs.android.AndroidLauncher;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.verbs.gpu.ShadowGpu;

/**
 * Plays the Android host for the game: starts AndroidLauncher, plays the GL thread's part and
 * taps the stage with Android touch events.
 */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final VerbsGame game;

    public GameDriver(Intent intent) {
        // Robolectric's MediaPlayer shadow needs media info for each data source; this gives every
        // source an empty default so the game's music can load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The counter is static and outlives a single test, so it is zeroed to make the
        // every-third interstitial count start fresh here.
        VerbsGame.interstitialCounter = 0;
        // setup() takes the activity through create, start and resume; the intent may be null for
        // a plain start.
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        launcher = controller.get();
        game = launcher.game;
        Display display = launcher.getWindowManager().getDefaultDisplay();
        // No real GL thread runs, so the driver calls the surface callbacks with the display's
        // size before the first frame.
        graphics().onSurfaceCreated(ShadowGpu.GL, null);
        graphics().onSurfaceChanged(ShadowGpu.GL, display.getWidth(), display.getHeight());
        frame();
    }

    public GameDriver() {
        this(null);
    }

    AndroidGraphics graphics() {
        return (AndroidGraphics) launcher.getGraphics();
    }

    /** One frame: posted runnables, queued touches, then render. */
    public void frame() {
        graphics().onDrawFrame(ShadowGpu.GL);
        // Idling the main looper runs whatever the frame posted to the Android main thread.
        ShadowLooper.idleMainLooper();
    }

    public Stage stage() {
        // Assumes the current screen sets its Stage directly as the input processor; anything else
        // throws ClassCastException.
        return (Stage) Gdx.input.getInputProcessor();
    }

    /** Lets the stage's actions (dialog fades, flashes, the game's tick) run for that time. */
    public void act(float seconds) {
        // Steps of at most 0.1 s keep each act call frame-sized; act(0.25f) runs steps of 0.1, 0.1
        // and about 0.05.
        for (float left = seconds; left > 0; left -= 0.1f) stage().act(Math.min(left, 0.1f));
    }

    /** The texts of every visible label, in drawing order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(stage().getRoot(), texts);
        return texts;
    }

    public String screenText() {
        return String.join(" | ", texts());
    }

    static void collect(Actor actor, List<String> texts) {
        // A hidden actor hides its whole subtree, so none of its labels are collected.
        if (!actor.isVisible()) return;
        if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) collect(child, texts);
        }
    }

    static Actor find(Actor actor, String text) {
        if (!actor.isVisible()) return null;
        if (actor instanceof Label && ((Label) actor).textEquals(text)) return actor;
        if (actor instanceof Group) {
            // Topmost first, as a touch finds them.
            for (int i = ((Group) actor).getChildren().size - 1; i >= 0; i--) {
                Actor found = find(((Group) actor).getChild(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the visible label, or the button whose caption it is, showing this text. */
    public void tap(String text) {
        Actor actor = find(stage().getRoot(), text);
        // The failure message lists the visible texts, showing what was on screen instead.
        assertNotNull("no visible \"" + text + "\" in: " + screenText(), actor);
        tap(actor);
    }

    public void tap(Actor actor) {
        // Aims at the actor's centre, converted from its own coordinates to stage coordinates.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tapAt(point.x, point.y);
    }

    /** A finger down and up at stage coordinates, sent to the game's view; the next frame takes it. */
    public void tapAt(float x, float y) {
        // Rising bubbles are drawn over the menus and would take the touch: let one pass first.
        while (stage().hit(x, y, true) instanceof BubbleField.Bubble) act(0.25f);
        // Stage and screen coordinates differ in origin and scale, so the point is mapped to view
        // pixels before dispatch.
        Vector2 point = stage().stageToScreenCoordinates(new Vector2(x, y));
        View view = graphics().getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, point.x, point.y, 0));
        // The view only queues the touches; this frame hands them to the stage.
        frame();
    }
}
