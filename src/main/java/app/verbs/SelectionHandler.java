/*
 * Card panel that forwards each tapped card, with its owning screen, to GameScreen.onWordClicked.
 */
package app.verbs;

public class SelectionHandler extends CardPanel {

    public final GameScreen screen;

    public SelectionHandler(final GameScreen screen, Assets a) {
        super(a);
        this.screen = screen;
    }

    @Override
    public void onCardTapped(TargetCard card) {
        GameScreen.onWordClicked(screen, card);
    }
}
