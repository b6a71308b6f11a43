/*
 * Runnable that ends the level as a loss when no lives remain. Otherwise it resumes
 * AWAITING_CATCH, unless the game is paused.
 */
package app.verbs;

public class PracticeTickTask implements Runnable {

    public final GameScreen screen;

    @Override
    public void run() {
        if (screen.lives == 0) {
            GameScreen.finishLevel(screen, false);
        } else {
            if(GameScreen.getState(screen).state != StateMachine.State.PAUSED) {
                GameScreen.getState(screen).setState(StateMachine.State.AWAITING_CATCH);
            }
        }
    }

    public PracticeTickTask(GameScreen screen) {
        this.screen = screen;
    }
}
