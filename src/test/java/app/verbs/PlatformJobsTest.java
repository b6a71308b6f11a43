/*
 * Tests the launcher's platform jobs: starting from a reminder notification, scheduling the weekly
 * reminder alarm, keeping the last five launch times, the rating and feedback prompt, and the
 * interstitial on every third replay. Launch times live in the launchstat file as
 * last_launch_time_0 to _4, oldest first. Helpers write them directly before a start or before
 * opening Present, which is when the prompt is checked. Analytics events are read back from
 * Robolectric's ShadowLog.
 */
package app.verbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.torrorel.spanishverbs.android.AndroidLauncher;
import com.torrorel.spanishverbs.android.R;
import com.torrorel.spanishverbs.android.notifications.NotificationPublisherReceiver;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPendingIntent;

/** Jobs 1, 6, 12 and 13: start, rate prompt, interstitial, reminder. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    /**
     * INTERVAL_DAY is one day in milliseconds and WEEK is seven of them; both serve for wall-clock
     * stamps and for alarm times.
     */
    static final long DAY = AlarmManager.INTERVAL_DAY, WEEK = 7 * DAY;
    static final String ASK = "Enjoying Spanish Verbs Game?";
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so no privacy notice covers the taps.
     */
    @Before
    public void acceptPrivacy() {
        prefs("privacy").edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences("com.torrorel.spanishverbs.android." + name, 0);
    }

    /**
     * Overwrites keys 0 up to times.length - 1 in one commit; any later keys keep their old
     * values.
     */
    void stamps(long... times) {
        SharedPreferences.Editor e = prefs("launchstat").edit();
        for (int i = 0; i < times.length; i++) e.putLong("last_launch_time_" + i, times[i]);
        e.commit();
    }

    /** Starts one a day, the newest a day ago. */
    void recentStamps(int count) {
        long[] times = new long[count];
        for (int i = 0; i < count; i++) times[i] = System.currentTimeMillis() - (count - i) * DAY;
        stamps(times);
    }

    static List<String> events() {
        // Each message is exactly the text Analytics.logEvent or logScreen built.
        return ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static ShadowAlarmManager alarms(GameDriver d) {
        return shadowOf((AlarmManager) d.launcher.getSystemService(Context.ALARM_SERVICE));
    }

    static void openPresent(GameDriver d) {
        d.tap(((TenseMenuScreen) d.game.getScreen()).tenseButtons.get(0).hitArea);
    }

    /**
     * Five stamps within the last week meet the prompt's rule when Present is opened.
     */
    void openWithPrompt(GameDriver d) {
        recentStamps(5);
        openPresent(d);
        assertTrue(d.screenText(), d.texts().contains(ASK));
    }

    static RatePopup.FeedbackDialog feedbackDialog(GameDriver d) {
        // Searches only the top-level stage actors; null means the dialog has been removed.
        for (Actor a : d.stage().getActors()) if (a instanceof RatePopup.FeedbackDialog) return (RatePopup.FeedbackDialog) a;
        return null;
    }

    /**
     * A start whose intent carries the notification extra logs started_on_notification and leaves
     * exactly one alarm. It is an ELAPSED_REALTIME broadcast to NotificationPublisherReceiver one
     * week ahead, checked to within a minute. The banner is gone on this start.
     */
    @Test
    public void startFromNotificationIsLoggedAndSetsWeeklyAlarm() {
        Intent intent = new Intent(app, AndroidLauncher.class)
                .putExtra(app.getString(R.string.notification_start_method_extra_key), true);
        long now = SystemClock.elapsedRealtime();
        GameDriver d = new GameDriver(intent);
        assertTrue(events().toString(), events().contains("event started_on_notification / null / null"));
        assertEquals(1, alarms(d).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(d).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(now + WEEK, alarm.getTriggerAtMs(), 60_000);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isBroadcastIntent());
        assertEquals(NotificationPublisherReceiver.class.getName(), operation.getSavedIntent().getComponent().getClassName());
        assertEquals(View.GONE, d.launcher.adView.getVisibility());
    }

    /**
     * A plain start logs no notification event, yet its alarm intent resolves to exactly one
     * registered receiver. Delivering it by hand posts one notification whose tap opens
     * AndroidLauncher with the extra set.
     */
    @Test
    public void plainStartsAlarmPostsReminderThatOpensLauncherFromNotification() {
        GameDriver d = new GameDriver();
        assertFalse(events().toString(), events().stream().anyMatch(m -> m.contains("started_on_notification")));
        Intent broadcast = shadowOf(alarms(d).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(broadcast, 0).size());
        new NotificationPublisherReceiver().onReceive(app, broadcast);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        ShadowPendingIntent tap = shadowOf(posted.get(0).contentIntent);
        assertTrue(tap.isActivityIntent());
        assertEquals(AndroidLauncher.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        assertTrue(tap.getSavedIntent().hasExtra(d.launcher.getString(R.string.notification_start_method_extra_key)));
    }

    /**
     * Five old stamps of 1000 to 5000 shift down by one on start: keys 0 to 3 become 2000 to 5000,
     * and key 4 gets the current time.
     */
    @Test
    public void eachStartKeepsNewestFiveStampsOldestFirst() {
        stamps(1000, 2000, 3000, 4000, 5000);
        long before = System.currentTimeMillis();
        new GameDriver();
        SharedPreferences p = prefs("launchstat");
        for (int i = 0; i < 4; i++) assertEquals((i + 2) * 1000L, p.getLong("last_launch_time_" + i, 0));
        long newest = p.getLong("last_launch_time_4", 0);
        assertTrue(newest >= before && newest <= System.currentTimeMillis());
    }

    /**
     * Four recent stamps plus the start's own make five within a week, so the prompt shows. Yes,
     * then Ok, sure, opens the store page and sets rate_forward_done, after which the same stamps
     * bring no prompt.
     */
    @Test
    public void fifthStartInAWeekPromptsAndRatingOpensStoreAndEndsPrompts() {
        recentStamps(4);
        GameDriver d = new GameDriver();
        openPresent(d);
        assertTrue(d.screenText(), d.texts().contains(ASK));
        d.tap("Yes!");
        assertTrue(d.texts().contains("How about giving us a rating?"));
        d.tap("Ok, sure");
        Intent store = shadowOf(d.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torrorel.spanishverbs.android", store.getDataString());
        assertTrue(prefs("launchstat").getBoolean("rate_forward_done", false));
        assertFalse(d.texts().contains("How about giving us a rating?"));

        recentStamps(4);
        GameDriver next = new GameDriver();
        openPresent(next);
        assertFalse(next.screenText(), next.texts().contains(ASK));
    }

    /**
     * Not Really, then Ok, sure, opens the feedback dialog. Send logs its text as one event,
     * Cancel logs nothing, and both remove the dialog after its fade. The refusal captions are
     * spelled differently on each path, and each one closes its dialog.
     */
    @Test
    public void feedbackSendLogsTextAndCancelAndNoThanksClose() {
        GameDriver d = new GameDriver();
        openWithPrompt(d);
        d.tap("Not Really");
        assertTrue(d.texts().contains("How about giving us feedback?"));
        d.tap("Ok, sure");
        TextField field = null;
        for (Actor a : feedbackDialog(d).getChildren()) if (a instanceof TextField) field = (TextField) a;
        field.setText("More verbs please");
        d.tap("Send");
        d.act(0.7f); // the fade-out ends
        assertTrue(events().toString(), events().contains("event rate_dialog / feedback / More verbs please"));
        assertNull(feedbackDialog(d));

        d.tap("main menu");
        openWithPrompt(d);
        d.tap("Not Really");
        d.tap("Ok, sure");
        d.tap("Cancel");
        d.act(0.7f);
        assertNull(feedbackDialog(d));
        assertEquals(1, events().stream().filter(m -> m.startsWith("event rate_dialog / feedback")).count());

        for (String[] path : new String[][] {{"Not Really", "No,thanks"}, {"Yes!", "No, thanks"}}) {
            d.tap("main menu");
            openWithPrompt(d);
            d.tap(path[0]);
            d.tap(path[1]);
            assertFalse(d.screenText(), d.texts().contains(path[1]));
        }
    }

    /**
     * The start writes its own stamp, so both sets are written after it. A span of WEEK + 1 ms
     * gives no prompt, while a span of exactly WEEK does, so the seven-day limit is inclusive.
     */
    @Test
    public void promptNeedsFiveStampsWithinSevenDays() {
        GameDriver d = new GameDriver();
        long t = System.currentTimeMillis() - 8 * DAY;
        stamps(t, t + DAY, t + 2 * DAY, t + 3 * DAY, t + WEEK + 1);
        openPresent(d);
        assertFalse(d.screenText(), d.texts().contains(ASK));
        d.tap("main menu");
        stamps(t, t + DAY, t + 2 * DAY, t + 3 * DAY, t + WEEK);
        openPresent(d);
        assertTrue(d.screenText(), d.texts().contains(ASK));
    }

    /**
     * Each pass loses three hearts to 31-second ticks, past the 30-second timeout, and then
     * replays. The first two Replays resume at once; the third goes through showInterstitial,
     * whose posted runnable runs only on the next frame. No close hook is left, and the request
     * count stays at one.
     */
    @Test
    public void everyThirdReplayPassesInterstitialAndPlayGoesOn() {
        GameDriver d = new GameDriver();
        openPresent(d);
        d.tap(((LevelSelectScreen) d.game.getScreen()).levelButtons.get(0));
        d.tap("Start");
        GameScreen screen = (GameScreen) d.game.getScreen();
        for (int pass = 1; pass <= 3; pass++) {
            for (int heart = 0; heart < 3; heart++) {
                GameScreen.tickGame(screen, 31f);
                d.act(1f);
            }
            assertEquals(StateMachine.State.GAME_OVER, screen.gameState.state);
            d.tap("Replay");
            // Only the third Replay waits for the runnable that showInterstitial posts.
            assertEquals("pass " + pass, pass < 3, screen.gameState.state == StateMachine.State.AWAITING_CATCH);
            d.frame();
            assertEquals(StateMachine.State.AWAITING_CATCH, screen.gameState.state);
            assertEquals(3, screen.lives);
        }
        assertNull(d.launcher.interstitialAd.onClosed);
        assertEquals(1, d.launcher.interstitialAd.a.requests);
    }

    /**
     * With the static counter at zero, calls 1 to 6 answer true only at 3 and 6; the game is built
     * with a null platform.
     */
    @Test
    public void shouldShowInterstitialOnEveryThirdCall() {
        VerbsGame.interstitialCounter = 0;
        VerbsGame game = new VerbsGame(null);
        for (int call = 1; call <= 6; call++) assertEquals("call " + call, call % 3 == 0, game.shouldShowInterstitial());
    }
}
