/*
 * Builds the final dialog: a centred congratulation and a single Menu button that reports
 * DialogResult.MENU to result().
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class CompletionDialog extends BaseDialog {
  public CompletionDialog(Assets assets) {
    Label message = new Label("Congratulations!\nYou have completed all levels!", labelStyle(assets));
    message.setAlignment(Align.center);
    text(message);

    button(createButton("Menu"), DialogResult.MENU);
  }
}
