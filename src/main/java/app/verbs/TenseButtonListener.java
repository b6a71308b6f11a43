/*
 * Reports a tap on a tense button to the menu screen by passing the button to onTenseSelected.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class TenseButtonListener extends InputListener {
  public final TenseMenuScreen screen;

  public final TenseButton button;

  public TenseButtonListener(TenseMenuScreen screen, TenseButton button) {
    this.screen = screen;
    this.button = button;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Needs this.button because the int parameter named button hides the field.
    screen.onTenseSelected(this.button);
    return true;
  }
}
