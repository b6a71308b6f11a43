/*
 * Button on the opening question page that switches the popup to its feedback page rather than the
 * rating page.
 */
package app.verbs;

public class NotReallyButton extends RatePopup.DialogButton {

  public final RatePopup dialog;
  
  public NotReallyButton(RatePopup dialog, String caption, float x, float y) {
    super(caption, x, y);
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    dialog.showPage(dialog.getFeedbackPage());
  }

}
