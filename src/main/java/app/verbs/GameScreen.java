/*
 * Runs one practice level of a conjugation game on a libGDX Stage sized 800 by 1280. The
 * constructor builds the scene and shows the ready dialog. startNewGame resets lives, score and
 * misses, then switches gameState to AWAITING_CATCH, the only state in which tickGame spawns
 * moving word cards, tickGame counts the 30-second answer window and onWordClicked accepts a tap.
 * A tap or a timeout changes score or lives and hands the next step to a feedback message and its
 * task. finishLevel and onDialogResult handle the end of a level and the dialog choices, while
 * onStateChanged shows or hides the card panel as the state changes.
 */
package app.verbs;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;

import com.common.text.helpers.Strings;
import app.verbs.android.AndroidPlatform;
import app.verbs.core.ui.layout.ActorPositioner;
import com.game.verbs.util.ItemPicker;

import java.util.HashSet;


public class GameScreen implements Screen, StateMachine.StateListener {
    /**
     * Twice the number of Level.Pronoun constants; with six constants it would be 12.
     */
    public static final int OPTION_COUNT = (Level.Pronoun.values().length * 2);
    /**
     * Seconds since the current answer window began; reset to 0 on a tap or a timeout, and
     * reaching 30 counts as a timeout.
     */
    public float answerTimer;
    public final Assets assets;
    /**
     * Source of the option texts put on spawned cards, rebuilt by loadLevel; options are drawn
     * without reference to currentTask.
     */
    public ItemPicker<String> conjugations;
    public Task currentTask;
    public VerbsGame game;
    public final Music music;
    /**
     * Tasks answered wrongly or timed out in the current run; null until startNewGame first runs,
     * and listed by failDialog when the level fails.
     */
    public HashSet<Task> missedTasks;
    public int score;
    /**
     * Seconds since the last card spawn; reset to 0 at each spawn.
     */
    public float spawnTimer;
    public final Stage stage;
    public final ShapeRenderer shapeRenderer;
    public final Table rootTable;
    public CardPanel wordGroup;
    public AnswerPanel hud;
    public CounterLabel scoreLabel;
    public LivesDisplay livesLabel;
    public ReadyDialog readyDialog;
    public LevelCompleteDialog levelCompleteDialog;
    public CompletionDialog completionDialog;
    public LevelFailedDialog failDialog;
    public PauseDialog pauseDialog;
    public FlashMessage correctFeedback;
    public FlashMessage incorrectFeedback;
    public FlashMessage timeoutFeedback;
    public AudioToggles soundPanel;
    /**
     * Tasks of the loaded level; pickNewTask takes the next one from here, so loadLevel must run
     * before it.
     */
    public ItemPicker<Task> taskQueue;
    public StateMachine gameState;
    /**
     * Starts at 3 and is set back to 3 by startNewGame; each wrong tap or timeout lowers it by
     * one.
     */
    public int lives = 3;

    /**
     * This and the static methods below take the screen as an argument and return or call the
     * matching field or method.
     */
    public static VerbsGame getGame(GameScreen screen) {
        return screen.game;
    }

    public static void startGame(GameScreen screen) {
        screen.startNewGame();
    }

    public static Stage getStage(GameScreen screen) {
        return screen.stage;
    }

    public static ReadyDialog getReadyDialog(GameScreen screen) {
        return screen.readyDialog;
    }

    public static AudioToggles getSoundPanel(GameScreen screen) {
        return screen.soundPanel;
    }

    public static Music getMusic(GameScreen screen) {
        return screen.music;
    }

    public static StateMachine getState(GameScreen screen) {
        return screen.gameState;
    }

    public static int getScore(GameScreen screen) {
        return screen.score;
    }

    public static void refreshTask(GameScreen screen) {
        screen.pickNewTask();
    }

    public GameScreen(VerbsGame game, Level entry) {
        this.game = game;
        // Must precede pickNewTask below, which reads taskQueue; the Level passed in must be
        // non-null.
        this.loadLevel(entry);
        this.assets = VerbsGame.assets;
        this.music = this.assets.music;
        // The shared music loops at half volume; it starts only in startNewGame or on resume, and
        // only if the music toggle is on.
        this.music.setLooping(true);
        this.music.setVolume(0.5f);
        // All positions below are in these 800 by 1280 virtual units; the FitViewport scales them
        // to the real screen and letterboxes the rest.
        this.stage = new Stage(new FitViewport(800.0f, 1280.0f));
        Gdx.input.setInputProcessor(this.stage);
        this.shapeRenderer = new ShapeRenderer();
        this.rootTable = new PracticeActTable(this);
        this.rootTable.setFillParent(true);
        this.stage.addActor(this.rootTable);
        // Sized to the whole virtual area and added first, so every later actor draws on top of
        // it.
        Image image = new Image(this.assets.getRegion("game_back"));
        image.setSize(800.0f, 1280.0f);
        this.rootTable.addActor(image);
        this.rootTable.addActor(new BubbleField());
        this.wordGroup = new SelectionHandler(this, this.assets);
        this.rootTable.addActor(this.wordGroup);
        this.hud = new AnswerPanel(this.assets);
        // x 400 is the horizontal centre of the 800-unit width.
        ActorPositioner.centerAt(this.hud, 400.0f, 170.0f);
        this.rootTable.addActor(this.hud);
        // Runs only after hud exists, since pickNewTask writes the task into it.
        this.pickNewTask();
        // Score sits top right and lives top left; libGDX's y axis points up, so y 1210 is near
        // the top of the 1280-unit height.
        this.scoreLabel = new CounterLabel(700.0f, 1210.0f, this.assets, this.rootTable);
        this.livesLabel = new LivesDisplay(128.0f, 1210.0f, this.assets, this.rootTable);
        // The five dialogs are created once here and reused; they appear only through the show
        // calls in this class.
        this.readyDialog = new ReadyDialogResultHandler(this, this.assets);
        this.levelCompleteDialog = new ConfirmResultHandler(this, this.assets);
        this.completionDialog = new ChoiceResultHandler(this, this.assets);
        this.failDialog = new DialogResultHandler(this, this.assets);
        this.pauseDialog = new ActionResultHandler(this, this.assets);
        // Made once and reused for every answer; each flashThen call passes the task that play
        // continues with.
        this.correctFeedback = new FlashMessage("Correct!", Color.GREEN, this.assets, this.rootTable);
        this.incorrectFeedback = new FlashMessage("Incorrect!", Color.RED, this.assets, this.rootTable);
        this.timeoutFeedback = new FlashMessage("Time is out!", Color.RED, this.assets, this.rootTable);
        Image image2 = new Image(this.assets.getRegion("pause_btn"));
        // The pause button sits at (700, 60), near the bottom right since y grows upward.
        ActorPositioner.centerAt(image2, 700.0f, 60.0f);
        image2.addListener(new PausePressListener(this));
        this.rootTable.addActor(image2);
        Platform platform = game.platform;
        // Initial sound and music toggle states come from the activity's private shared
        // preferences, defaulting to true when unset; game.platform must be an AndroidPlatform or
        // the cast throws ClassCastException.
        this.soundPanel = new SettingsToggleListener(this, ((AndroidPlatform) platform).activity.getSharedPreferences("com.torrorel.spanishverbs.android.user", Context.MODE_PRIVATE).getBoolean("SOUND_ON", true), ((AndroidPlatform) platform).activity.getSharedPreferences("com.torrorel.spanishverbs.android.user", Context.MODE_PRIVATE).getBoolean("MUSIC_ON", true), platform);
        ActorPositioner.centerAt(this.soundPanel, 150.0f, 60.0f);
        this.rootTable.addActor(this.soundPanel);
        // Created after every actor, with this screen as listener, so onStateChanged can rely on
        // wordGroup existing.
        this.gameState = new StateMachine(this);
        // Shows the level first; no card spawns until the state becomes AWAITING_CATCH.
        this.readyDialog.showVerb(entry, this.stage);
        ((AndroidPlatform) game.platform).activity.getAnalytics().logScreen("SV_GAME");
    }

    /**
     * Advances play by dt seconds; does nothing outside AWAITING_CATCH, so spawning and the
     * countdown stop while paused, during feedback and after game over.
     */
    public static void tickGame(GameScreen screen, float dt) {
        if (screen.gameState.state == StateMachine.State.AWAITING_CATCH) {
            screen.spawnTimer += dt;
            screen.answerTimer += dt;
            // One card per 0.6 s; the timer is reset to 0 rather than reduced by 0.6, so any
            // overshoot is dropped. At 60 frames per second dt is about 0.0167, giving a card
            // about every 36 frames.
            if (screen.spawnTimer >= 0.6f) {
                screen.spawnTimer = 0.0f;
                CardPanel cardPanel = screen.wordGroup;
                String option = screen.conjugations.next();
                // Cycle through the rows, starting over once all have been used
                if (!cardPanel.iterator.hasNext()) {
                    cardPanel.iterator = cardPanel.order.iterator();
                }
                // Row index times spacing plus startY; row 2 with spacing 100 and startY 300 gives
                // y 500.
                float y = cardPanel.iterator.next().intValue() * cardPanel.spacing + cardPanel.startY;
                // Cards come from a pool and can be reused, so position, text and label are all
                // set again here.
                TargetCard card = cardPanel.cardPool.obtain();
                // Starts at x 800, the right edge of the virtual width.
                card.setPosition(800.0f, y);
                card.text = option;
                card.label.setText(option);
                ActorPositioner.centerAt(card.label, 130.0f, 95.0f);
                card.addListener(new CardTapListener(cardPanel, card));
                cardPanel.addActor(card);
                CardRemover cardRemover = new CardRemover(cardPanel, card);
                card.moveAction = new MoveToAction();
                // Over 4 s a card moves 1100 units. Every card is made with flipped true (its image
                // as drawn), so it ends at x=-300, past the left edge; flipped false would move right.
                float xSpeed = 1100.0f;
                if (card.flipped) {
                    xSpeed = -1100.0f;
                }
                // 1100 units over 4 s is 275 units per second; the sequence runs the removal only
                // after the move finishes.
                card.moveAction.setPosition(card.getX() + xSpeed, card.getY());
                card.moveAction.setDuration(4.0f);
                RunnableAction removeAction = new RunnableAction();
                removeAction.setRunnable(cardRemover);
                card.addAction(new SequenceAction(card.moveAction, removeAction));
            }
            // The state leaves AWAITING_CATCH first, so later ticks skip this block and taps are
            // ignored until play resumes.
            if (screen.answerTimer >= 30.0f) {
                screen.gameState.setState(StateMachine.State.PROCESSING_ANSWER);
                ((AndroidPlatform) screen.game.platform).activity.getAnalytics().logEvent("gameplay", "answer_time_out", "");
                // A timeout costs a life and records the task as missed, like a wrong tap.
                screen.lives--;
                screen.livesLabel.setLives(screen.lives);
                screen.playSound("wrong");
                screen.missedTasks.add(screen.currentTask);
                screen.timeoutFeedback.flashThen(new PracticeTickTask(screen));
                screen.answerTimer = 0.0f;
            }
        }
    }

    /**
     * The state switches to AWAITING_CATCH only after lives, score, spawn timer, task and misses
     * are reset, so ticks and taps never see the previous run's values.
     */
    public final void startNewGame() {
        ((AndroidPlatform) this.game.platform).activity.onPlayStarted();
        ((AndroidPlatform) this.game.platform).activity.getAnalytics().logEvent("gameplay", "start_new_game", "");
        ((AndroidPlatform) this.game.platform).activity.onPlayStarted();
        this.lives = 3;
        this.livesLabel.setLives(this.lives);
        this.score = 0;
        this.scoreLabel.setCount(this.score);
        this.spawnTimer = 0.0f;
        this.pickNewTask();
        // A fresh set each run, so failDialog lists only this run's misses.
        this.missedTasks = new HashSet<>();
        this.gameState.setState(StateMachine.State.AWAITING_CATCH);
        if (this.soundPanel.isMusicOn()) {
            this.music.play();
        }
    }

    @Override // com.badlogic.gdx.Screen
    public void show() {
        Gdx.input.setInputProcessor(this.stage);
    }

    @Override // com.badlogic.gdx.Screen
    public void render(float delta) {
        // Only the colour buffer is cleared.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act advances actor actions such as card movement by delta before drawing.
        this.stage.act(delta);
        this.stage.draw();
    }

    @Override // com.badlogic.gdx.Screen
    public void resume() {
    }

    @Override // com.badlogic.gdx.Screen
    public void pause() {
        // Acts only during active play; in other states nothing happens, so a second pause does
        // not show the dialog again.
        StateMachine.State state = this.gameState.state;
        if (state == StateMachine.State.AWAITING_CATCH || state == StateMachine.State.PROCESSING_ANSWER) {
            this.gameState.setState(StateMachine.State.PAUSED);
            // Cards are hidden while paused; the RESUME branch of onDialogResult shows them again.
            this.wordGroup.setVisible(false);
            this.pauseDialog.show(this.stage);
            this.music.pause();
            ((AndroidPlatform) this.game.platform).activity.onPlayPaused();
        }
    }

    @Override // com.badlogic.gdx.Screen
    public void hide() {
    }

    @Override // com.badlogic.gdx.Screen
    public void dispose() {
        // Frees the stage and shape renderer; the music belongs to the shared assets and is not
        // disposed here.
        this.stage.dispose();
        this.shapeRenderer.dispose();
        this.game.logMessage("GameScreen disposed");
    }

    @Override // com.badlogic.gdx.Screen
    public void resize(int width, int height) {
        // true recentres the camera so the 800 by 1280 area stays centred after a size change.
        this.stage.getViewport().update(width, height, true);
    }

    public static void onWordClicked(GameScreen screen, TargetCard card) {
        StateMachine gameState = screen.gameState;
        // Taps count only in AWAITING_CATCH; the state changes at once, so a second tap during
        // feedback is ignored.
        if (gameState.state == StateMachine.State.AWAITING_CATCH) {
            gameState.setState(StateMachine.State.PROCESSING_ANSWER);
            screen.answerTimer = 0.0f;
            // The text is copied before the card returns to the pool, where a later spawn can take
            // it.
            String option = card.text;
            screen.wordGroup.recycleCard(card);
            ((AndroidPlatform) screen.game.platform).activity.getAnalytics().logEvent("gameplay", "target_clicked", option);
            // Matching ignores case, so a card reading Hablo matches the conjugation hablo.
            if (option.equalsIgnoreCase(screen.currentTask.conjugation)) {
                ((AndroidPlatform) screen.game.platform).activity.getAnalytics().logEvent("gameplay", "target_click_result", "correct");
                // Correct: one point, then PracticeNextTask follows the feedback.
                screen.score++;
                screen.scoreLabel.setCount(screen.score);
                screen.playSound("right");
                screen.correctFeedback.flashThen(new PracticeNextTask(screen));
                return;
            }
            ((AndroidPlatform) screen.game.platform).activity.getAnalytics().logEvent("gameplay", "target_click_result", "incorrect");
            // Wrong: one life lost and the task recorded as missed.
            screen.lives--;
            screen.livesLabel.setLives(screen.lives);
            screen.playSound("wrong");
            screen.missedTasks.add(screen.currentTask);
            screen.incorrectFeedback.flashThen(new PracticeTimeoutTask(screen));
        }
    }

    public static void finishLevel(GameScreen screen, boolean success) {
        // Setting GAME_OVER hides the cards through onStateChanged.
        screen.gameState.setState(StateMachine.State.GAME_OVER);
        ((AndroidPlatform) screen.game.platform).onGameOver();
        screen.music.stop();
        if (success) {
            ((AndroidPlatform) screen.game.platform).activity.getAnalytics().logEvent("gameplay", "game_over", "success");
            screen.playSound("level-completed");
            VerbsGame gameContext = screen.game;
            // Index of the following verb; finishing verb 4 of 10 gives 5, which is below 10, so
            // key 5 is marked unlocked in the tense's preferences.
            int verbIndex = gameContext.verbIndex + 1;
            if (verbIndex < gameContext.verbs.size()) {
                AndroidPlatform androidPlatform = (AndroidPlatform) gameContext.platform;
                SharedPreferences.Editor editor = androidPlatform.activity.getSharedPreferences(androidPlatform.getPrefsName(gameContext.tense), Context.MODE_PRIVATE).edit();
                editor.putString(String.valueOf(verbIndex), "unlocked");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                ((AndroidPlatform) gameContext.platform).activity.getAnalytics().logEvent("Level", "unlock_level", Strings.concat("", verbIndex));
            } else {
                ((AndroidPlatform) gameContext.platform).activity.getAnalytics().logEvent("Level", "unlock_last_level", "All");
            }
            Tense tense = null;
            // Reaching index 20 unlocks the next tense if there is one and it is not yet unlocked;
            // otherwise tense stays null. Finishing verb 19 gives 20.
            if (verbIndex == 20) {
                tense = Tense.nextTense(gameContext.tense);
                if (tense != null && !((AndroidPlatform) gameContext.platform).getUnlockedTenses().contains(tense)) {
                    ((AndroidPlatform) gameContext.platform).unlockTense(tense);
                    ((AndroidPlatform) gameContext.platform).activity.getAnalytics().logEvent("Tense", "unlock_tense", tense.name());
                } else {
                    tense = null;
                }
            }
            // The last verb shows the completion dialog; any other shows the level-complete dialog
            // with the newly unlocked tense or null.
            if (gameContext.verbIndex == gameContext.verbs.size() - 1) {
                screen.completionDialog.show(screen.stage);
            } else {
                screen.levelCompleteDialog.showCompleted(screen.stage, tense);
            }
        } else {
            ((AndroidPlatform) screen.game.platform).activity.getAnalytics().logEvent("gameplay", "game_over", "failed");
            screen.playSound("level-failed");
            // Failure lists the tasks missed in this run.
            screen.failDialog.showFailures(screen.missedTasks, screen.stage);
        }
    }

    public static void onDialogResult(GameScreen screen, DialogResult action) {
        ((AndroidPlatform) screen.game.platform).activity.getAnalytics().logEvent("dialog", "dialog_reult", action.name());
        // START begins play directly; since it is not REPLAY, the chain below does nothing more
        // for it.
        if (action == DialogResult.START) {
            screen.startNewGame();
        }
        if (action == DialogResult.REPLAY) {
            // When an interstitial is due, the restart is handed to PracticeStartTask instead of
            // running here.
            if (screen.game.shouldShowInterstitial()) {
                ((AndroidPlatform) screen.game.platform).showInterstitial(new PracticeStartTask(screen));
            } else {
                screen.startNewGame();
            }
        } else if (action == DialogResult.MENU) {
            VerbsGame gameContext = screen.game;
            gameContext.selectTense(gameContext.getTense());
        } else if (action == DialogResult.NEXT_LEVEL) {
            // BEFORE_START keeps ticks and taps inactive while the next level loads.
            screen.gameState.setState(StateMachine.State.BEFORE_START);
            VerbsGame gameContext = screen.game;
            Level verb = null;
            // verbIndex advances only when a later verb exists; otherwise verb stays null.
            if (gameContext.verbIndex < gameContext.verbs.size() - 1) {
                gameContext.verbIndex++;
                verb = gameContext.verbs.get(gameContext.verbIndex);
            }
            // Only the pickers change here; currentTask is refreshed by the next startNewGame.
            screen.loadLevel(verb);
            // With an interstitial due, PracticeAnswerTask gets the verb and the direct showVerb
            // below is skipped.
            if (screen.game.shouldShowInterstitial()) {
                ((AndroidPlatform) screen.game.platform).showInterstitial(new PracticeAnswerTask(screen, verb));
                return;
            }
            screen.readyDialog.showVerb(verb, screen.stage);
        } else if (action == DialogResult.RESUME) {
            ((AndroidPlatform) screen.game.platform).activity.onPlayStarted();
            // Resume acts only from PAUSED, restoring the cards, the state and, if enabled, the
            // music.
            if (screen.gameState.state == StateMachine.State.PAUSED) {
                screen.wordGroup.setVisible(true);
                screen.gameState.setState(StateMachine.State.AWAITING_CATCH);
                if (screen.soundPanel.isMusicOn()) {
                    screen.music.play();
                }
            }
        }
    }

    public final void playSound(String name) {
        // Sound plays only while soundButton is unchecked; name selects an entry of assets.sounds
        // such as right or wrong.
        if (!this.soundPanel.soundButton.isChecked()) {
            this.assets.sounds.get(name).play();
        }
    }

    @Override // app.verbs.StateMachine.StateListener
    public void onStateChanged(StateMachine.State oldState, StateMachine.State newState) {
        // Cards are shown in AWAITING_CATCH and hidden in GAME_OVER; other states leave visibility
        // as it is, so cards stay visible during answer feedback and pause hides them itself.
        if (newState != StateMachine.State.AWAITING_CATCH) {
            if (newState == StateMachine.State.GAME_OVER) {
                this.wordGroup.setVisible(false);
                return;
            }
            return;
        }
        this.wordGroup.setVisible(true);
    }

    public final void pickNewTask() {
        // Takes the next task, shows it in the hud, and logs the hud label's text.
        this.currentTask = this.taskQueue.next();
        this.hud.showAnswer(this.currentTask);
        ((AndroidPlatform) this.game.platform).activity.getAnalytics().logEvent("gameplay", "new_task", this.hud.label.getText().toString());
    }

    public final void loadLevel(Level entry) {
        // Fresh pickers for the new level; entry must be non-null, since both getters are called
        // on it.
        this.taskQueue = new ItemPicker<>(entry.getTasks());
        this.conjugations = new ItemPicker<>(entry.getConjList());
    }
}
