/*
 * Ready dialog that casts the Start or Menu result to DialogResult and passes it, with its screen,
 * to GameScreen.onDialogResult.
 */
package app.verbs;

public class ReadyDialogResultHandler extends ReadyDialog {

    public final GameScreen screen;

    public ReadyDialogResultHandler(final GameScreen screen, Assets assets) {
        super(assets);
        this.screen = screen;
    }

    @Override
    public void result(Object object) {
        GameScreen.onDialogResult(screen, (DialogResult) object);
    }
}
