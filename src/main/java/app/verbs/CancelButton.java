/*
 * Button in the feedback dialog that closes the dialog without copying the typed text out; only
 * SendButton keeps the text.
 */
package app.verbs;

public class CancelButton extends RatePopup.DialogButton {

  public final RatePopup.FeedbackDialog feedbackDialog;
  
  public CancelButton(RatePopup.FeedbackDialog feedbackDialog, String caption, float x, float y) {
    super(caption, x, y);
    this.feedbackDialog = feedbackDialog;
  }

  @Override
  public void onClick() {
    feedbackDialog.hide();
  }

}
