/*
 * Acts on the privacy dialog's choice on Android. Accepting saves a flag in private shared
 * preferences and logs an analytics event. The policy button opens the policy and keeps the notice
 * on screen.
 */
package app.verbs;

import android.content.Context;
import android.content.SharedPreferences;
import app.verbs.android.AndroidPlatform;

public class PrivacyNoticeHandler extends PrivacyNoticeDialog {
  public final TenseMenuScreen screen;

  public PrivacyNoticeHandler(TenseMenuScreen screen, Assets assets) {
    super(assets);
    this.screen = screen;
  }

  @Override
  public void result(Object object) {
    // Every button of this dialog carries a DialogResult, so the cast holds for its results.
    DialogResult choice = (DialogResult) object;
    if (choice == DialogResult.OK) {
      AndroidPlatform platform = (AndroidPlatform) screen.game.platform;
      // apply() writes the private preferences file asynchronously.
      SharedPreferences.Editor editor = platform.activity
          .getSharedPreferences("com.torrorel.spanishverbs.android.privacy", Context.MODE_PRIVATE)
          .edit();
      editor.putBoolean("PRIVACY_ACCEPTED", true);
      editor.apply();
      platform.activity.getAnalytics().logEvent("Privacy accepted", "done", "done");
    } else if (choice == DialogResult.PRIVACY_TERMS) {
      ((AndroidPlatform) screen.game.platform).openPrivacyPolicy();
      // cancel() stops Dialog from hiding itself after result, so the notice stays until the
      // player accepts. On OK the dialog hides as usual.
      cancel();
    }
  }
}
