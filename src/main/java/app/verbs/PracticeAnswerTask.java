/*
 * Runnable that, when run, shows the ready dialog for the given level on the screen's stage.
 */
package app.verbs;

public class PracticeAnswerTask implements Runnable {
    public final GameScreen screen;
    public final Level verb;

    public PracticeAnswerTask(final GameScreen screen, final Level verb) {
        this.screen = screen;
        this.verb = verb;
    }

    @Override
    public void run() {
        GameScreen.getReadyDialog(screen).showVerb(verb, GameScreen.getStage(screen));
    }

}
