/*
 * Runnable that starts the game on the given screen when it runs.
 */
package app.verbs;

public class PracticeStartTask implements Runnable {

    public final GameScreen screen;

    public PracticeStartTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        GameScreen.startGame(screen);
    }
}
