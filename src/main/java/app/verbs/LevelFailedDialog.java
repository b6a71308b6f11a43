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
      switch (task.pronoun) {
        case YO:
          pronomName = "Yo";
          break;

        case TU:
          pronomName = "Tú";
          break;

        case EL:
          pronomName = "Él";
          break;

        case ELLA:
          pronomName = "Ella";
          break;

        case USTED:
          pronomName = "Usted";
          break;

        case NOSOTROS:
          pronomName = "Nosotros";
          break;

        case VOSOTROS:
          pronomName = "Vosotros";
          break;

        case ELLOS:
          pronomName = "Ellos";
          break;

        case ELLAS:
          pronomName = "Ellas";
          break;

        case USTEDES:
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
