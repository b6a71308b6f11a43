/*
 * Passes a touch-down on a card to the panel's onCardTapped hook.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class CardTapListener extends InputListener {
  public final CardPanel panel;

  public final TargetCard card;

  public CardTapListener(CardPanel panel, TargetCard card) {
    this.panel = panel;
    this.card = card;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    panel.onCardTapped(card);
    // Returning true claims the touch, so this listener also receives that touch's later drag and
    // up events.
    return true;
  }
}
