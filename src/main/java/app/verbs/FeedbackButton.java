/*
 * Button on the feedback page that hides the rate popup and opens a feedback dialog on the stage
 * the popup was given.
 */
package app.verbs;

public class FeedbackButton extends RatePopup.DialogButton {

  public final RatePopup dialog;
  
  public FeedbackButton(RatePopup dialog, String caption, float x, float y) {
    super(caption, x, y);
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    dialog.setVisible(false);
    // A new dialog is built on every click, so earlier input never carries over.
    RatePopup.FeedbackDialog feedbackDialog = new RatePopup.FeedbackDialog(dialog.getGame());
    feedbackDialog.show(dialog.getOwnerStage());
  }

}
