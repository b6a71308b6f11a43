/*
 * Passes a touch-down on the sound button to the toggles' onSoundToggled hook. This runs before
 * the button flips its checked state on release.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class SoundToggleListener extends InputListener {
  public final AudioToggles toggles;

  public SoundToggleListener(AudioToggles toggles) {
    this.toggles = toggles;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    toggles.onSoundToggled();
    // Returning true claims the rest of this touch for the listener.
    return true;
  }
}
