/*
 * Send button of the feedback dialog: it copies the field's text into the dialog, hides the
 * onscreen keyboard and the dialog, then logs the text as an analytics event.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import app.verbs.android.AndroidPlatform;

public class SendButton extends RatePopup.DialogButton {

  public final RatePopup.FeedbackDialog feedbackDialog;
  public final TextField textField;
  public final VerbsGame game;
  
  public SendButton(RatePopup.FeedbackDialog feedbackDialog, String caption, float x, float y, 
      TextField field, VerbsGame game) {
    super(caption, x, y);
    this.feedbackDialog = feedbackDialog;
    this.textField = field;
    this.game = game;
  }

  @Override
  public void onClick() {
    // The text is taken exactly as typed, including when it is empty.
    String text = textField.getText();
    feedbackDialog.setText(text);
    textField.getOnscreenKeyboard().show(false);
    feedbackDialog.hide();
    AndroidPlatform platform = (AndroidPlatform) game.platform;
    platform.activity.getAnalytics().logEvent("rate_dialog", "feedback", feedbackDialog.getText());
  }

}
