/*
 * Builds the tense menu on an 800×1280 fit-viewport stage. The stage holds a background, a
 * caption, a tagline, a bubble field, and three tense buttons. Each button shows how many levels
 * are unlocked and whether the tense is locked. Taps reach onTenseSelected through
 * TenseButtonListener, which either hands the tense to the game or shows the unlock dialog. A
 * privacy notice appears over the menu until acceptance is recorded. show() must route input to
 * the stage before any button can respond.
 */
package app.verbs;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.List;

import app.verbs.android.AndroidPlatform;
import com.common.text.helpers.Strings;
import app.verbs.core.ui.layout.ActorPositioner;

public class TenseMenuScreen implements Screen {

    public VerbsGame game;
    public final Assets assets;
    public Stage stage;
    public final Table rootTable;
    public ArrayList<TenseButton> tenseButtons;

    public final UnlockDialog unlockDialog;
    /**
     * Tenses that can be opened; the constructor fills this from the platform and adds PRESENT.
     */
    public List<Tense> unlockedTenses;

    public TenseMenuScreen(VerbsGame game) {
        this.game = game;
        assets = VerbsGame.assets;
        unlockedTenses = ((AndroidPlatform)this.game.platform).getUnlockedTenses();
        // Inserting PRESENT at the front keeps the present tense open, whatever the platform list
        // contains.
        unlockedTenses.add(0, Tense.PRESENT);
        stage = new Stage(new FitViewport(800.0F, 1280.0F));
        rootTable = new Table();
        rootTable.setFillParent(true);
        stage.addActor(rootTable);
        Image background = new Image(assets.getRegion("game_back"));
        background.setSize(800.0F, 1280.0F);
        rootTable.addActor(background);
        Image caption = new Image(assets.getRegion("menu_caption"));
        ActorPositioner.centerAt(caption, 400.0F, 1115.0F);
        rootTable.addActor(caption);
        Label.LabelStyle ls = new Label.LabelStyle(assets.font, Color.WHITE);
        String tagsText = "Learn the most common\nSpanish Verbs with conjugations\n in simple Present, Past, Future Tenses";
        Label tags = new Label(tagsText, ls);
        tags.setAlignment(Align.center);
        ActorPositioner.centerAt(tags, 400.0F, 120.0F);
        rootTable.addActor(tags);
        // Select tense
        tenseButtons = new ArrayList();
        // The three arrays line up by index, so button i is centered at (xpositions[i],
        // ypositions[i]). For example, PRESENT is centered at (245, 822).
        Tense[] tenses = new Tense[] {Tense.PRESENT, Tense.PAST, Tense.FUTURE};
        float[] xpositions = new float[] {245, 583, 234};
        float[] ypositions = new float[] {822, 709, 477};
        for (int i = 0; i < 3; i++) {
            Tense t = tenses[i];
            String tenseName = getTenseName(t);
            List<Integer> unlockedLevels = ((AndroidPlatform)game.platform).getUnlocked(t);
            int count;
            // Level 0 is not counted when it appears in the list. For example, unlocked levels [0,
            // 1, 2] show "2/100", while [1, 2] also shows "2/100".
            if (unlockedLevels.contains(0)) count = unlockedLevels.size() - 1;
            else count = unlockedLevels.size();
            TenseButton bt;
            bt = new TenseButton(t, tenseName, count + "/100");
            ActorPositioner.centerAt(bt, xpositions[i], ypositions[i]);
            boolean unlocked = unlockedTenses.contains(t);
            TenseButtonListener listener = new TenseButtonListener(this, bt);
            // The listener goes on the button's hit area rather than the button itself, so only
            // touches inside that area reach onTenseSelected.
            bt.hitArea.addListener(listener);
            // A button is locked exactly when its tense is missing from unlockedTenses, so PRESENT
            // always starts unlocked.
            bt.setLocked(!unlocked);
            tenseButtons.add(bt);
            rootTable.addActor(bt);
        }
        // Built once and reused; onTenseSelected replaces its text each time it is shown.
        unlockDialog = new UnlockDialog(assets);
        // Create bubble field
        BubbleField bubbleField = new BubbleField();
        rootTable.addActor(bubbleField);
        ((AndroidPlatform)this.game.platform).activity.onMenuShown();
        ((AndroidPlatform)this.game.platform).activity.getAnalytics().logScreen("SV_TENSE_MENU");
        // A missing key reads as false, so the notice appears on first launch and on every launch
        // until the flag is set.
        SharedPreferences sp = ((AndroidPlatform)game.platform).activity.getSharedPreferences("com.torrorel.spanishverbs.android.privacy", Context.MODE_PRIVATE);
        boolean accept = sp.getBoolean("PRIVACY_ACCEPTED", false);
        if (!accept) {
            //show
            PrivacyNoticeHandler privacyNoticeHandler = new PrivacyNoticeHandler(this, assets);
            privacyNoticeHandler.setModal(true);
            privacyNoticeHandler.show(stage);
        }
    }

    /**
     * Unlocked tenses go to game.selectTense, which switches screens. For a locked tense, the
     * prerequisite is PAST when FUTURE is chosen and PRESENT otherwise, so locked PAST names
     * PRESENT. Both names fill the "tm_unlock_text" template. Returns true in both cases.
     */
    public final boolean onTenseSelected(TenseButton bt) {
        Tense tense = bt.tense;
        if (unlockedTenses.contains(tense)) {
            game.selectTense(tense);
        } else {
            Tense unlockTense;
            switch(tense) {
                case FUTURE: unlockTense = Tense.PAST;
                                break;
                default: unlockTense = Tense.PRESENT;
                                break;
            }
            String template = game.bundle.format("tm_unlock_text",
            getTenseName(tense), getTenseName(unlockTense));
            unlockDialog.showMessage(stage, template);
        }
        return true;
    }

    /**
     * Looks up the localized name under "tense_name_" plus the enum name. For example, Tense.PAST
     * uses the key "tense_name_PAST".
     */
    public final String getTenseName(Tense t) {
        return game.bundle.get(Strings.builderOf("tense_name_").append(t.name()).toString());
    }

    @Override
    public void render(float delta) {
        // The color buffer is cleared first so the previous frame does not show through, then
        // actors update before drawing.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The true argument centers the camera on the 800×1280 world after each resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // Without this, touches would not reach the stage's buttons or dialogs.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Frees the stage's resources. VerbsGame calls this when it switches away from this
        // screen.
        stage.dispose();
        game.logMessage("TenseMenuScreen disposed");
    }

}
