/*
 * Builds a level-failed dialog with Replay and Menu buttons. showFailures lists the correct form
 * for each failed task under a header, one line per task, and then shows the dialog.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.HashSet;

public class LevelFailedDialog extends BaseDialog {
  public final Label message;

  public LevelFailedDialog(Assets assets) {
    message = new Label("Level failed!", labelStyle(assets));
    message.setAlignment(Align.center);
    text(message);

    button(createButton("Replay"), DialogResult.REPLAY);
    button(createButton("Menu"), DialogResult.MENU);
  }

  public Dialog showFailures(HashSet<Task> failedTasks, Stage stage) {
    String caption = "Level failed!\nRemember the right forms:";
    // Line order follows the HashSet's iteration order, not the order in which the failures
    // happened. An empty set leaves only the header.
    for (Task task : failedTasks) {
      caption += "\n";
      String pronounName = "";
      // Maps each pronoun to its capitalised, accented display name; any pronoun not listed here
      // leaves the name empty.
      switch (task.pronoun) {
        case YO:
          pronounName = "Yo";
          break;

        case TU:
          pronounName = "Tú";
          break;

        case EL:
          pronounName = "Él";
          break;

        case ELLA:
          pronounName = "Ella";
          break;

        case USTED:
          pronounName = "Usted";
          break;

        case NOSOTROS:
          pronounName = "Nosotros";
          break;

        case VOSOTROS:
          pronounName = "Vosotros";
          break;

        case ELLOS:
          pronounName = "Ellos";
          break;

        case ELLAS:
          pronounName = "Ellas";
          break;

        case USTEDES:
          pronounName = "Ustedes";
          break;
      }

      // For example, a task with pronoun TU and conjugation "hablas" adds the line "Tú hablas".
      caption += pronounName + " " + task.conjugation;
    }

    message.setText(caption);
    super.show(stage);
    return this;
  }
}
