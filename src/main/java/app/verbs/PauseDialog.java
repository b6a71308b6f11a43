package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Offers RESUME or MENU.
 */
public class PauseDialog extends BaseDialog {
  public PauseDialog(Assets skin) {
    Label message = new Label("Paused", labelStyle(skin));
    message.setAlignment(Align.center);
    text(message);

    button(createButton("Resume"), DialogResult.RESUME);
    button(createButton("Menu"), DialogResult.MENU);
  }
}
