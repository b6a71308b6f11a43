/*
 * Handles the player agreeing to rate: it records the outcome, opens the app's store listing
 * through an ACTION_VIEW intent, marks rating as done in the launch-stat preferences and hides the
 * popup.
 */
package app.verbs;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.verbs.android.AndroidPlatform;

public class RateAppButton extends RatePopup.DialogButton {

  public final RatePopup dialog;
  
  public RateAppButton(RatePopup dialog, String caption, float x, float y) {
    super(caption, x, y);
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    dialog.log(RatePopup.RatingOutcome.OK_RATING);
    VerbsGame gc = dialog.getGame();
    AndroidPlatform app = (AndroidPlatform) gc.platform;
    Uri uri = Uri.parse("market://details?id=com.torrorel.spanishverbs.android");
    app.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    SharedPreferences prefs = app.activity.getSharedPreferences("com.torrorel.spanishverbs.android.launchstat", Context.MODE_PRIVATE);
    SharedPreferences.Editor e = prefs.edit();
    // Once this flag is set, LevelSelectScreen skips its launch check and no longer offers the
    // popup.
    e.putBoolean("rate_forward_done", true);
    // apply writes in the background, so the click does not wait on storage.
    e.apply();
    app.activity.getAnalytics().logEvent("rate_dialog", "forward_to_rate_page", "done");
    dialog.setVisible(false);
  }

}
