/*
 * Button on the opening question page that switches the popup to its rating-request page.
 */
package app.verbs;

public class YesRateButton extends RatePopup.DialogButton {

  public final RatePopup dialog;
  
  public YesRateButton(RatePopup dialog, String caption, float x, float y) {
    super(caption, x, y);
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    dialog.showPage(dialog.getRatePage());
  }

}
