/*
 * Button on the rating-request page that only hides the whole rate popup and records nothing.
 */
package app.verbs;

public class DismissButton extends RatePopup.DialogButton {

  public final RatePopup dialog;
  
  public DismissButton(RatePopup dialog, String caption, float x, float y) {
    super(caption, x, y);
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    dialog.setVisible(false);
  }

}
