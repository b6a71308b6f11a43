/*
 * Forwards touches on a rate-popup button to that button's onClick.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class DialogButtonListener extends InputListener {

  public final RatePopup.DialogButton button;
  
  public DialogButtonListener(RatePopup.DialogButton button) {
    super();
    this.button = button;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    this.button.onClick();
    return true;
  }
  
  
  
}
