/*
 * Places a sound toggle and a music toggle side by side, where a checked button means that sound
 * or music is off. Each button passes taps to an overridable hook through its own listener, and
 * callers read the music state back through isMusicOn.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AudioToggles extends WidgetGroup {
  public final ImageButton soundButton;

  public final ImageButton musicButton;

  public AudioToggles(boolean soundOn, boolean musicOn) {
    Assets assets = Assets.getInstance();

    TextureRegionDrawable soundOnDrawable = new TextureRegionDrawable(assets.getRegion("sound_on"));
    TextureRegionDrawable soundOffDrawable = new TextureRegionDrawable(assets.getRegion("sound_off"));
    // Up and down both use the on image and checked uses the off image, so a checked button shows
    // as off.
    soundButton = new ImageButton(soundOnDrawable, soundOnDrawable, soundOffDrawable);
    // The flag is inverted because checked means off.
    soundButton.setChecked(!soundOn);
    soundButton.addListener(new SoundToggleListener(this));
    addActor(soundButton);

    TextureRegionDrawable musicOnDrawable = new TextureRegionDrawable(assets.getRegion("music_on"));
    TextureRegionDrawable musicOffDrawable = new TextureRegionDrawable(assets.getRegion("music_off"));
    musicButton = new ImageButton(musicOnDrawable, musicOnDrawable, musicOffDrawable);
    musicButton.setChecked(!musicOn);
    musicButton.addListener(new MusicToggleListener(this));
    addActor(musicButton);
    // The music button sits just right of the sound button, so the group is as wide as both images
    // and as tall as the sound image.
    musicButton.setX(soundOnDrawable.getRegion().getRegionWidth());
    setSize(soundOnDrawable.getRegion().getRegionWidth() + musicOnDrawable.getRegion().getRegionWidth(),
        soundOnDrawable.getRegion().getRegionHeight());
  }

  public boolean isMusicOn() {
    // Checked means off, so the result is the inverse.
    return !musicButton.isChecked();
  }

  // Meant to be overridden by the screen that uses the toggles.
  public void onSoundToggled() {
    throw null;
  }

  // Meant to be overridden by the screen that uses the toggles.
  public void onMusicToggled() {
    throw null;
  }
}
