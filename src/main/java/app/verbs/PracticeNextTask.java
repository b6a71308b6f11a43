/*
 * Runnable that either ends the level as a win or moves on to the next task. The level is won once
 * the score reaches OPTION_COUNT.
 */
package app.verbs;

public class PracticeNextTask implements Runnable {

    public final GameScreen screen;

    public PracticeNextTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (GameScreen.getScore(screen) == GameScreen.OPTION_COUNT) {
            GameScreen.finishLevel(screen, true);
        } else {
            GameScreen.refreshTask(screen);
            // If the player paused meanwhile, the state stays PAUSED so the pause is not
            // overridden.
            if (GameScreen.getState(screen).state != StateMachine.State.PAUSED) {
                GameScreen.getState(screen).setState(StateMachine.State.AWAITING_CATCH);
            }
        }
    }
}
