/*
 * Handles touches on the pause button. Each press is logged to analytics. The game pauses only
 * when it is waiting for a catch or processing an answer.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import app.verbs.android.AndroidPlatform;

public class PausePressListener extends InputListener {

    public final GameScreen screen;

    public PausePressListener(final GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ((AndroidPlatform)GameScreen.getGame(screen).platform).activity.getAnalytics().logEvent("btn", "pause_btn_clicked", "");
        StateMachine.State gameState = screen.gameState.state;
        if (gameState == StateMachine.State.AWAITING_CATCH
            || gameState == StateMachine.State.PROCESSING_ANSWER) {
            // Setting PAUSED first lets the scheduled practice tasks see the pause and leave the
            // state alone instead of resuming AWAITING_CATCH.
            screen.gameState.setState(StateMachine.State.PAUSED);
            screen.wordGroup.setVisible(false);
            screen.pauseDialog.show(screen.stage);
            screen.music.pause();
            ((AndroidPlatform)screen.game.platform).activity.onPlayPaused();
        }
        // The press is consumed in every state, including when nothing is paused.
        return true;
    }

}
