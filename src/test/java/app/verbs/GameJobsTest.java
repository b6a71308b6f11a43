/*
 * End-to-end tests of the game's screens. Each test builds a GameDriver on the real launcher and
 * checks screens, labels, state and stored preferences after taps. Most tests call start(), which
 * marks the privacy notice as accepted so the menu can be tapped. A few call GameScreen.tickGame
 * or finishLevel directly, or set verbIndex, to reach late states without playing them out.
 */
package app.verbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.verbs.util.ItemPicker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's jobs, played through AndroidLauncher with taps on the real stage. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Set by each test, either through start() or directly; the helpers below read it.
     */
    GameDriver driver;

    /**
     * The prefix matches the names AndroidPlatform builds, so prefs("levels_PRESENT") is the
     * Present tense's level file; mode 0 is MODE_PRIVATE.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.torrorel.spanishverbs.android." + name, 0);
    }

    void start() {
        // commit() writes before the driver starts, so the launcher already reads the notice as
        // accepted and never shows it.
        prefs("privacy").edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        driver = new GameDriver();
    }

    <T> T screen(Class<T> type) {
        // A different current screen throws ClassCastException, which fails the test at the step
        // where it went wrong.
        return type.cast(driver.game.getScreen());
    }

    LevelSelectScreen openTense(int index) {
        // Taps the tile's hit area rather than its label; index 0 is Present, 1 Past and 2 Future,
        // as the menu tests show.
        driver.tap(screen(TenseMenuScreen.class).tenseButtons.get(index).hitArea);
        return screen(LevelSelectScreen.class);
    }

    GameScreen startLevel(int slot) {
        // From the tense menu it opens Present first; act(1) runs a second of stage actions after
        // Start before the screen is returned.
        boolean onLevels = driver.game.getScreen() instanceof LevelSelectScreen;
        driver.tap((onLevels ? screen(LevelSelectScreen.class) : openTense(0)).levelButtons.get(slot));
        driver.tap("Start");
        driver.act(1);
        return screen(GameScreen.class);
    }

    /** Waits for a card with the right (or a wrong) form to fly into view and taps it. */
    void catchCard(GameScreen game, boolean right) {
        // Makes at most 40 waits of 0.3 s, about 12 s of game time. A card counts only while its x
        // lies between 0 and 500, and its case-insensitive match with the task's form must equal
        // right, so right set to false picks any wrong card.
        for (int i = 0; i < 40; i++) {
            for (Actor actor : game.wordGroup.getChildren()) {
                TargetCard card = (TargetCard) actor;
                if (card.getX() > 0 && card.getX() < 500
                        && card.text.equalsIgnoreCase(game.currentTask.conjugation) == right) {
                    driver.tap(card);
                    return;
                }
            }
            driver.act(0.3f);
        }
        fail("no card came");
    }

    /**
     * Built without start(), so the privacy notice is the topmost stage actor. Loading has
     * produced six sounds, the window is fullscreen, Present shows 0/100 and is open, and Past and
     * Future show lock icons.
     */
    @Test
    public void startLoadsAssetsAndShowsTheTenseMenuUnderThePrivacyNotice() {
        driver = new GameDriver();
        assertEquals(6, VerbsGame.assets.sounds.size());
        assertTrue((driver.launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Present", "0/100", "Past", "Unlock", "Future")));
        List<TenseButton> tiles = screen(TenseMenuScreen.class).tenseButtons;
        assertFalse(tiles.get(0).lockIcon.isVisible());
        assertTrue(tiles.get(1).lockIcon.isVisible() && tiles.get(2).lockIcon.isVisible());
        assertTrue(driver.stage().getActors().peek() instanceof PrivacyNoticeDialog);
    }

    /**
     * The policy link fires ACTION_VIEW for the policy URL resource while the notice stays up.
     * Accepting stores PRIVACY_ACCEPTED, and a fresh driver then shows no notice.
     */
    @Test
    public void privacyNoticeAcceptedOnceAndPolicyOpensInBrowser() {
        driver = new GameDriver();
        driver.tap("PRIVACY POLICY");
        Intent browser = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(driver.launcher.getString(com.torrorel.spanishverbs.android.R.string.privacy_policy_url),
                browser.getDataString());
        driver.act(1);
        assertTrue(driver.texts().contains("ACCEPT"));
        driver.tap("ACCEPT");
        driver.act(1);
        assertFalse(driver.texts().contains("ACCEPT"));
        assertTrue(prefs("privacy").getBoolean("PRIVACY_ACCEPTED", false));
        assertFalse(new GameDriver().texts().contains("ACCEPT"));
    }

    /**
     * Future names twenty Past levels as its requirement and Past names Present; after each
     * explanation the menu is still the current screen.
     */
    @Test
    public void lockedTenseShowsHowToUnlockIt() {
        start();
        driver.tap(screen(TenseMenuScreen.class).tenseButtons.get(2).hitArea);
        assertTrue(driver.screenText(), driver.texts().contains(
                "To unlock 'Future' tense training\ncomplete 20 levels\nof 'Past' tense training"));
        driver.tap("Ok");
        driver.act(1);
        driver.tap(screen(TenseMenuScreen.class).tenseButtons.get(1).hitArea);
        assertTrue(driver.screenText().contains("of 'Present' tense"));
        assertTrue(driver.game.getScreen() instanceof TenseMenuScreen);
    }

    /**
     * The first page lists levels 1 to 5, starting with ser and estar, with only level 1 open and
     * no Previous button. Tapping a locked level keeps the screen; Next shows level 6 with the
     * sixth verb, and Previous brings back ser.
     */
    @Test
    public void levelSelectPagesThroughVerbsAndIgnoresLockedLevels() {
        start();
        LevelSelectScreen select = openTense(0);
        List<String> texts = driver.texts();
        assertTrue(texts.containsAll(Arrays.asList("Present Tense Training", "ser", "1", "estar", "5")));
        assertFalse(select.levelButtons.get(0).lockImage.isVisible());
        assertTrue(select.levelButtons.get(1).lockImage.isVisible());
        assertFalse(select.prevButton.isVisible());
        driver.tap(select.levelButtons.get(1));
        assertTrue(driver.game.getScreen() == select);
        driver.tap(select.nextButton);
        assertEquals("6", select.levelButtons.get(0).numberLabel.getText().toString());
        assertEquals(driver.game.verbs.get(5).verb, select.levelButtons.get(0).verbLabel.getText().toString());
        driver.tap(select.prevButton);
        assertEquals("ser", select.levelButtons.get(0).verbLabel.getText().toString());
        driver.tap("main menu");
        assertTrue(driver.game.getScreen() instanceof TenseMenuScreen);
    }

    /**
     * At five levels a page, 100 levels fill pages 0 to 19. Nineteen Next taps reach page 19,
     * which hides Next, and its fifth slot shows 19 × 5 + 5 = 100.
     */
    @Test
    public void pageButtonsStopAtTheFirstAndLastPage() {
        start();
        LevelSelectScreen select = openTense(0);
        for (int page = 1; page < 20; page++) driver.tap(select.nextButton);
        assertEquals(19, select.page);
        assertFalse(select.nextButton.isVisible());
        assertTrue(select.prevButton.isVisible());
        assertEquals("100", select.levelButtons.get(4).numberLabel.getText().toString());
    }

    /**
     * One round on level 1. The HUD shows the pronoun and the bracketed infinitive, and a right
     * catch takes the score to 1/20. A wrong catch takes the hearts from 3 to 2, and ticking 30 s
     * with no catch reports a timeout, costs a heart and records the task as missed.
     */
    @Test
    public void roundScoresRightTapsAndCostsHeartsForWrongTapsAndTimeOuts() {
        start();
        driver.tap(openTense(0).levelButtons.get(0));
        assertTrue(driver.texts().contains("Get ready to practice verb\nser\n( to be (permanent) )"));
        driver.tap("Start");
        GameScreen game = screen(GameScreen.class);
        assertEquals(StateMachine.State.AWAITING_CATCH, game.gameState.state);
        assertEquals(game.currentTask.pronoun + " [ser]", game.hud.label.getText().toString());
        catchCard(game, true);
        assertTrue(driver.texts().contains("Correct!"));
        assertEquals("1/20", game.scoreLabel.label.getText().toString());
        driver.act(1);
        catchCard(game, false);
        assertTrue(driver.texts().contains("Incorrect!"));
        assertEquals(2, game.lives);
        driver.act(1);
        GameScreen.tickGame(game, 30);
        driver.frame();
        assertTrue(driver.texts().contains("Time is out!"));
        assertEquals(1, game.lives);
        assertTrue(game.missedTasks.contains(game.currentTask));
    }

    /**
     * Menu on the ready dialog returns to level select without starting a round.
     */
    @Test
    public void readyDialogMenuReturnsToLevelSelect() {
        start();
        driver.tap(openTense(0).levelButtons.get(0));
        driver.tap("Menu");
        assertTrue(driver.game.getScreen() instanceof LevelSelectScreen);
    }

    /**
     * Twenty right catches end the round won. Finishing slot 0 stores key "1", the next slot, as
     * unlocked. Next level offers estar, level select then shows slot 1 open, and the tense menu
     * counts 1/100.
     */
    @Test
    public void twentyRightAnswersCompleteTheLevelAndUnlockTheNext() {
        start();
        GameScreen game = startLevel(0);
        for (int i = 0; i < 20; i++) {
            catchCard(game, true);
            driver.act(1);
        }
        assertEquals(StateMachine.State.GAME_OVER, game.gameState.state);
        assertTrue(driver.texts().contains("Level completed!"));
        assertEquals("unlocked", prefs("levels_PRESENT").getString("1", null));
        driver.tap("Next level");
        assertTrue(driver.texts().contains("Get ready to practice verb\nestar\n( to be (state) )"));
        driver.tap("Menu");
        assertFalse(screen(LevelSelectScreen.class).levelButtons.get(1).lockImage.isVisible());
        driver.tap("main menu");
        assertTrue(driver.texts().contains("1/100"));
    }

    /**
     * Calls finishLevel directly after setting verbIndex. Index 18 unlocks no tense; index 19, the
     * twentieth level, unlocks Past and says so, and a second finish there no longer announces it.
     * Index 99, the last of 100, shows the all-levels message, and Future stays locked.
     */
    @Test
    public void levelIndexNineteenUnlocksTheNextTenseOnceAndTheLastLevelEndsTheList() {
        start();
        GameScreen game = startLevel(0);
        driver.game.verbIndex = 18;
        GameScreen.finishLevel(game, true);
        assertEquals(Arrays.asList(), new ArrayList<>(prefs("tenses").getAll().keySet()));
        driver.game.verbIndex = 19;
        GameScreen.finishLevel(game, true);
        assertTrue(game.levelCompleteDialog.message.getText().toString().endsWith("New Tense Unlocked!"));
        assertTrue(prefs("tenses").contains("PAST"));
        GameScreen.finishLevel(game, true);
        assertEquals("Level completed!", game.levelCompleteDialog.message.getText().toString());
        driver.game.verbIndex = 99;
        GameScreen.finishLevel(game, true);
        assertTrue(driver.texts().contains("Congratulations!\nYou have completed all levels!"));
        driver.tap("Menu");
        driver.tap("main menu");
        assertFalse(screen(TenseMenuScreen.class).tenseButtons.get(1).lockIcon.isVisible());
        assertTrue(screen(TenseMenuScreen.class).tenseButtons.get(2).lockIcon.isVisible());
    }

    /**
     * Three wrong catches use up the hearts, and the fail message must list each missed task's
     * pronoun and right form on its own line. A HashSet is used because a task can come up twice.
     * Replay restores three hearts and a 0/20 score.
     */
    @Test
    public void threeMissesFailTheLevelListingTheRightFormsAndReplayStartsAgain() {
        start();
        GameScreen game = startLevel(0);
        HashSet<String> expected = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            expected.add(game.currentTask.pronoun + " " + game.currentTask.conjugation);
            catchCard(game, false);
            driver.act(1);
        }
        String message = game.failDialog.message.getText().toString();
        assertTrue(message.startsWith("Level failed!\nRemember the right forms:"));
        for (String line : expected) assertTrue(message, message.contains("\n" + line));
        driver.tap("Replay");
        driver.frame();
        assertEquals(StateMachine.State.AWAITING_CATCH, game.gameState.state);
        assertEquals(3, game.lives);
        assertEquals("0/20", game.scoreLabel.label.getText().toString());
    }

    /**
     * (700, 60) is where the test taps for the pause button in stage coordinates. Pausing hides
     * the cards and stops the music, and Resume restores both. The Back key also pauses, and Menu
     * from the pause dialog goes to level select.
     */
    @Test
    public void pauseHidesCardsAndMusicUntilResumeAndBackPausesToo() {
        start();
        GameScreen game = startLevel(0);
        assertTrue(game.music.isPlaying());
        driver.tapAt(700, 60);
        assertEquals(StateMachine.State.PAUSED, game.gameState.state);
        assertFalse(game.wordGroup.isVisible());
        assertFalse(game.music.isPlaying());
        assertTrue(driver.texts().contains("Paused"));
        driver.tap("Resume");
        assertEquals(StateMachine.State.AWAITING_CATCH, game.gameState.state);
        assertTrue(game.wordGroup.isVisible());
        assertTrue(game.music.isPlaying());
        driver.act(1);
        driver.launcher.onBackPressed();
        assertEquals(StateMachine.State.PAUSED, game.gameState.state);
        driver.tap("Menu");
        assertTrue(driver.game.getScreen() instanceof LevelSelectScreen);
    }

    /**
     * Before Start, neither Back nor the pause tap leaves BEFORE_START, and pause() on a finished
     * round keeps GAME_OVER.
     */
    @Test
    public void pauseWorksOnlyInARunningRound() {
        start();
        driver.tap(openTense(0).levelButtons.get(0));
        GameScreen game = screen(GameScreen.class);
        driver.launcher.onBackPressed();
        driver.tapAt(700, 60);
        assertEquals(StateMachine.State.BEFORE_START, game.gameState.state);
        game.gameState.setState(StateMachine.State.GAME_OVER);
        game.pause();
        assertEquals(StateMachine.State.GAME_OVER, game.gameState.state);
    }

    /**
     * The toggles are stored as SOUND_ON and MUSIC_ON in the user file, and the next game screen
     * reads them; three music taps leave the music off.
     */
    @Test
    public void soundAndMusicChoicesAreStoredAndReadOnTheNextGameScreen() {
        start();
        GameScreen game = startLevel(0);
        driver.tap(game.soundPanel.soundButton);
        driver.tap(game.soundPanel.musicButton);
        assertFalse(game.music.isPlaying());
        assertFalse(prefs("user").getBoolean("SOUND_ON", true));
        assertFalse(prefs("user").getBoolean("MUSIC_ON", true));
        driver.tap(game.soundPanel.musicButton);
        assertTrue(game.music.isPlaying());
        driver.tap(game.soundPanel.musicButton);
        driver.launcher.onBackPressed();
        driver.tap("Menu");
        GameScreen next = startLevel(0);
        assertFalse(next.soundPanel.isMusicOn());
        assertFalse(next.music.isPlaying());
        List<String> played = new ArrayList<>();
        // A java.lang.reflect.Proxy replaces the "right" sound and records play calls. It returns
        // 0L for methods returning long, as play does, and null for all others.
        VerbsGame.assets.sounds.put("right", (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
                new Class<?>[] {Sound.class}, (proxy, method, args) -> {
                    if (method.getName().equals("play")) played.add("right");
                    return method.getReturnType() == long.class ? 0L : null;
                }));
        next.playSound("right");
        // With sound off, playSound plays nothing; turning sound back on lets the same call reach
        // play.
        assertEquals(Arrays.asList(), played);
        driver.tap(next.soundPanel.soundButton);
        next.playSound("right");
        assertEquals(Arrays.asList("right"), played);
    }

    /**
     * Each of twenty passes of six draws must hold all six items. The chance that every pass
     * matches the first order is (1/720)^19, so a false reordered means no reshuffle happened.
     */
    @Test
    public void itemPickerGivesEveryItemOncePerPassAndReshuffles() {
        List<Integer> items = Arrays.asList(1, 2, 3, 4, 5, 6);
        ItemPicker<Integer> picker = new ItemPicker<>(items);
        boolean reordered = false;
        List<Integer> first = null;
        for (int pass = 0; pass < 20; pass++) {
            List<Integer> drawn = new ArrayList<>();
            for (int i = 0; i < 6; i++) drawn.add(picker.next());
            assertEquals(new HashSet<>(items), new HashSet<>(drawn));
            if (first == null) first = drawn;
            else reordered |= !first.equals(drawn);
        }
        assertTrue(reordered);
    }

    /**
     * Six forms give ten tasks because the third-person singular form is shared by Él, Ella and
     * Usted, and the plural by Ellos, Ellas and Ustedes. OPTION_COUNT is twice that, 20, and
     * Future has no next tense.
     */
    @Test
    public void tasksShareTheThirdPersonForms() {
        Level level = new Level();
        level.setVerb("hablar");
        level.setConjList(new ArrayList<>(Arrays.asList("hablo", "hablas", "habla", "hablamos", "habláis", "hablan")));
        List<String> prompts = new ArrayList<>();
        for (Task task : level.getTasks()) prompts.add(task.pronoun + " " + task.conjugation);
        assertEquals(Arrays.asList("Yo hablo", "Tú hablas", "Él habla", "Ella habla", "Usted habla",
                "Nosotros hablamos", "Vosotros habláis", "Ellos hablan", "Ellas hablan", "Ustedes hablan"), prompts);
        assertEquals(GameScreen.OPTION_COUNT, level.getTasks().size() * 2);
        assertNull(Tense.nextTense(Tense.FUTURE));
    }
}
