package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.HashSet;

public class LevelFailedDialog extends BaseDialog {
  public final Label message;

  public LevelFailedDialog(Assets skin) {
    message = new Label("Level failed!", labelStyle(skin));
    message.setAlignment(Align.center);
    text(message);

    button(createButton("Replay"), DialogResult.REPLAY);
    button(createButton("Menu"), DialogResult.MENU);
  }

  /**
   * Lists each failed task as a pronoun name and its correct form. HashSet gives no fixed line
   * order.
   */
  public Dialog showFailures(HashSet<Task> failedTasks, Stage stage) {
    String caption = "Level failed!\nRemember the right forms:";
    for (Task task : failedTasks) {
      caption += "\n";
      String pronomName = "";
      // These cases follow the pronoun enum's declaration order. An ordinal outside 0 to 9 leaves
      // the name empty.
      switch (task.pronoun.ordinal()) {
        case 0:
          pronomName = "Yo";
          break;

        case 1:
          pronomName = "Tú";
          break;

        case 2:
          pronomName = "Él";
          break;

        case 3:
          pronomName = "Ella";
          break;

        case 4:
          pronomName = "Usted";
          break;

        case 5:
          pronomName = "Nosotros";
          break;

        case 6:
          pronomName = "Vosotros";
          break;

        case 7:
          pronomName = "Ellos";
          break;

        case 8:
          pronomName = "Ellas";
          break;

        case 9:
          pronomName = "Ustedes";
          break;
      }

      caption += pronomName + " " + task.conjugation;
    }

    message.setText(caption);
    // Shows the dialog on the given stage and returns it so calls can chain.
    super.show(stage);
    return this;
  }
}
