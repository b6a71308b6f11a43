/*
 * Level-complete dialog that casts each chosen button result to DialogResult and passes it, with
 * its owning screen, to GameScreen.onDialogResult.
 */
package app.verbs;

public class ConfirmResultHandler extends LevelCompleteDialog {

    public final GameScreen screen;

    public ConfirmResultHandler(final GameScreen screen, Assets assets) {
        super(assets);
        this.screen = screen;
    }

    @Override
    public void result(Object object) {
        GameScreen.onDialogResult(screen, (DialogResult) object);
    }

}
