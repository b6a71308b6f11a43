/*
 * Dialog with a single Ok button that produces DialogResult.OK. The constructor text is a default
 * that showMessage replaces.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class UnlockDialog extends BaseDialog {
    public final Label message;

    public UnlockDialog(Assets assets) {
        final Label.LabelStyle s = labelStyle(assets);
        String text = "To unlock 'Past' tense training\ncomplete 25 levels\nof 'Present' tense training";
        message = new Label(text, s);
        message.setAlignment(Align.center);
        text(message);
        // button
        button(createButton("Ok"), DialogResult.OK);
    }

    /**
     * Sets the given text, then shows the dialog on the stage. Returns this dialog.
     */
    public Dialog showMessage(Stage stage, String text) {
        message.setText(text);
        super.show(stage);
        return this;
    }
}
