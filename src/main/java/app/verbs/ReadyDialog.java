/*
 * Dialog with Start and Menu buttons, which produce DialogResult.START and DialogResult.MENU.
 * Subclasses receive these results in result(). "Get ready!" is only the initial text.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import com.common.text.helpers.Strings;

public class ReadyDialog extends BaseDialog {

    public final Label message;

    public ReadyDialog(Assets assets) {
        final Label.LabelStyle ls = labelStyle(assets);
        message = new Label("Get ready!", ls);
        message.setAlignment(Align.center);
        text(message);
        // button
        button(createButton("Start"), DialogResult.START);
        button(createButton("Menu"), DialogResult.MENU);
    }

    /**
     * Replaces the text, then shows the dialog. For verb "hablar" with translation "to speak", the
     * message is three lines: "Get ready to practice verb", "hablar", "( to speak )".
     */
    public Dialog showVerb(Level verb, Stage stage) {
        String s = Strings.builderOf("Get ready to practice verb\n")
            .append(verb.getVerb()).append("\n( ")
            .append(verb.getTranslation()).append(" )").toString();
        message.setText(s);
        super.show(stage);
        return this;
    }

}
