/*
 * Builds a pause dialog with a centred "Paused" label and Resume and Menu buttons that report
 * RESUME and MENU to result().
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class PauseDialog extends BaseDialog {
  public PauseDialog(Assets assets) {
    Label message = new Label("Paused", labelStyle(assets));
    message.setAlignment(Align.center);
    text(message);

    button(createButton("Resume"), DialogResult.RESUME);
    button(createButton("Menu"), DialogResult.MENU);
  }
}
