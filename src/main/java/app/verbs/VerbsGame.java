/*
 * Root game object. create loads the shared assets and the string bundle, then opens the tense
 * menu. selectTense loads a tense's verbs from JSON and opens level selection, and
 * returnToTenseMenu goes back to the menu. Each switch sets the new screen first and then disposes
 * the old one. assets is static and read by screens such as TenseMenuScreen, so create must run
 * before any screen is built.
 */
package app.verbs;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

import app.verbs.android.AndroidPlatform;
import com.common.text.helpers.Strings;

public class VerbsGame extends Game {
    public SpriteBatch batch;
    /**
     * Static, so the count is shared by every VerbsGame instance and survives screen changes.
     */
    public static int interstitialCounter = 0;
    public Tense tense = null;
    public ArrayList<Level> verbs;
    /**
     * Starting level index passed to LevelSelectScreen; it is reset to 0 only when a different
     * tense is loaded.
     */
    public int verbIndex;
    public I18NBundle bundle;
    public static Assets assets;

    public Platform platform;

    public VerbsGame(Platform p){
        this.platform = p;
    }

    public Tense getTense() {
        return tense;
    }

    public void logMessage(String msg) {
        Gdx.app.log("SpanishVerbs", msg);
    }

    /**
     * Returns false twice, then true on every third call, and resets after true. Starting from 0,
     * calls give false, false, true, false, false, true.
     */
    public boolean shouldShowInterstitial() {
        if (interstitialCounter < 2) {
            interstitialCounter++;
            return false;
        } else {
            interstitialCounter = 0;
            return true;
        }
    }

    public void selectTense(Tense t) {
        // Verbs are reloaded only when the tense changes, so selecting the current tense again
        // keeps the verb list and verbIndex. For example, Tense.PAST reads "data/verbs_PAST.json",
        // where each array element becomes a Level.
        if (t != tense) {
            verbs = new ArrayList<Level>();
            Json json = new Json();
            ArrayList<JsonValue> values = json.fromJson(ArrayList.class, Gdx.files.internal(Strings.builderOf("data/verbs_").append(t.name().toUpperCase()).append(".json").toString()));
            for (JsonValue v : values) {
                verbs.add(json.readValue(Level.class, v));
            }
            verbIndex = 0;
            tense = t;
        }
        Screen oldScreen = getScreen();
        setScreen(new LevelSelectScreen(this, verbIndex));
        // The old screen is disposed only after setScreen has switched to the new one.
        if (oldScreen != null) oldScreen.dispose();
    }

    public void returnToTenseMenu() {
        // Clearing the tense makes the next selectTense reload its verbs, even for the same tense.
        tense = null;
        Screen oldScreen = getScreen();
        setScreen(new TenseMenuScreen(this));
        if (oldScreen != null) oldScreen.dispose();
    }

    @Override
    public void create () {
        ((AndroidPlatform)platform).onLoadStart();
        batch = new SpriteBatch();
        long start = System.currentTimeMillis();
        assets = Assets.getInstance();
        assets.load();
        bundle = I18NBundle.createBundle(Gdx.files.internal("strings/main"));
        long loadTime = System.currentTimeMillis() - start;
        // Prints how long asset and bundle loading took, in milliseconds.
        System.out.println(Strings.builderOf("++ load res time=").append(loadTime).append(" ms").toString());
        ((AndroidPlatform)platform).onLoadFinished();
        tense = null;
        Screen oldScreen = getScreen();
        setScreen(new TenseMenuScreen(this));
        if (oldScreen != null) oldScreen.dispose();
    }

    @Override
    public void render () {
        super.render();
    }

    @Override
    public void dispose() {
        batch.dispose();
        // Frees the shared assets, and then the current screen. Music is disposed only when it was
        // loaded.
        assets.atlas.dispose();
        assets.font.dispose();
        assets.skin.dispose();
        if (assets.music != null) assets.music.dispose();
        for (Sound sound : assets.sounds.values()) {
            sound.dispose();
        }
        Screen scr = getScreen();
        if (scr != null) scr.dispose();
    }
}
