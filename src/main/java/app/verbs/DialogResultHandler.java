/*
 * Level-failed dialog that casts each chosen button result to DialogResult and passes it, with its
 * owning screen, to GameScreen.onDialogResult.
 */
package app.verbs;

public class DialogResultHandler extends LevelFailedDialog {

    public final GameScreen screen;

    public DialogResultHandler(final GameScreen screen, Assets assets) {
        super(assets);
        this.screen = screen;
    }

    @Override
    public void result(Object object) {
        GameScreen.onDialogResult(screen, (DialogResult) object);
    }
}
