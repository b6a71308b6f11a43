/*
 * Builds a level-complete dialog with Next level and Menu buttons. showCompleted adds an unlock
 * notice when a new tense is passed in.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class LevelCompleteDialog extends BaseDialog {
  public final Label message;

  public LevelCompleteDialog(Assets assets) {
    message = new Label("Level completed!", labelStyle(assets));
    message.setAlignment(Align.center);
    text(message);

    button(createButton("Next level"), DialogResult.NEXT_LEVEL);
    button(createButton("Menu"), DialogResult.MENU);
  }

  public Dialog showCompleted(Stage stage, Tense newTense) {
    // A null newTense gives the plain message, and any tense adds the unlock notice. The text is
    // set before show so the dialog lays out with it.
    String text = (newTense == null) ? "Level completed!" : "Level completed!\n\nCongratulations!\nNew Tense Unlocked!";
    message.setText(text);
    super.show(stage);
    return this;
  }
}
