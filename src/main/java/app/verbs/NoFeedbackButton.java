/*
 * Button on the feedback page that hides the rate popup and opens no feedback dialog.
 */
package app.verbs;

public class NoFeedbackButton extends RatePopup.DialogButton {

  public final RatePopup dialog;
  
  public NoFeedbackButton(RatePopup dialog, String caption, float x, float y) {
    super(caption, x, y);
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    dialog.setVisible(false);
  }

}
