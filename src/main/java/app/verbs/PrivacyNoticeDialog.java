/*
 * Asks the player to accept the privacy policy. One button reports PRIVACY_TERMS to open the
 * policy, and the other reports OK to accept.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class PrivacyNoticeDialog extends BaseDialog {
  public PrivacyNoticeDialog(Assets assets) {
    Label message = new Label("To play this game you must accept\n" +
        "our Privacy Policy.\nRead our Privacy Notice\n" +
        "as it explains\n" +
        "how your data is processed.", labelStyle(assets));
    message.setAlignment(Align.center);
    text(message);

    button(createButton("PRIVACY POLICY"), DialogResult.PRIVACY_TERMS);
    button(createButton("ACCEPT"), DialogResult.OK);
  }

  /**
   * Wider than the base 750 so the longer text lines fit.
   */
  @Override
  public float getPrefWidth() {
    return 800;
  }
}
