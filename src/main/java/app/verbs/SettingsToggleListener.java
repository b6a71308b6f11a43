/*
 * Reacts to the music and sound toggles. Each new setting is saved to the app's private user
 * preferences under MUSIC_ON or SOUND_ON, and each toggle is logged to analytics. Music playback
 * is paused or resumed directly here.
 */
package app.verbs;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Music;

import app.verbs.android.AndroidPlatform;

public class SettingsToggleListener extends AudioToggles {

    public final GameScreen screen;
    public final Platform platform;

    public SettingsToggleListener(final GameScreen screen, boolean isSoundOn, boolean isMusicOn, Platform p) {
        super(isSoundOn, isMusicOn);
        this.screen = screen;
        platform = p;
    }

    @Override
    public void onMusicToggled() {
        // Flip
        Music music = GameScreen.getMusic(screen);
        // The panel's isMusicOn is read as the state before this toggle. If it was on, the music
        // pauses and false is stored; if it was off, the music plays and true is stored.
        if (GameScreen.getSoundPanel(screen).isMusicOn()) music.pause();
        else music.play();
        boolean musicOn = ! GameScreen.getSoundPanel(screen).isMusicOn();
        final SharedPreferences userPrefs = ((AndroidPlatform)platform).activity.getSharedPreferences("com.torrorel.spanishverbs.android.user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putBoolean("MUSIC_ON", musicOn);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        ((AndroidPlatform)GameScreen.getGame(screen).platform).activity.getAnalytics().logEvent("btn", "music_btn_clicked", String.valueOf(musicOn));
    }

    @Override
    public void onSoundToggled() {
        // Unlike music, the sound button's checked state is read as the new setting and stored as
        // it is.
        boolean isSoundOn = GameScreen.getSoundPanel(screen).soundButton.isChecked();
        final SharedPreferences userPrefs = ((AndroidPlatform)platform).activity.getSharedPreferences("com.torrorel.spanishverbs.android.user", Context.MODE_PRIVATE);        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putBoolean("SOUND_ON", isSoundOn);
        editor.apply();
        ((AndroidPlatform)GameScreen.getGame(screen).platform).activity.getAnalytics().logEvent("btn", "sound_btn_clicked", String.valueOf(isSoundOn));
    }
}
