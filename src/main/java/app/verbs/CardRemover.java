/*
 * A Runnable that hands a card back to its panel, which detaches the card and returns it to the
 * pool.
 */
package app.verbs;

public class CardRemover implements Runnable {
  public final CardPanel panel;

  public final TargetCard card;

  public CardRemover(CardPanel panel, TargetCard card) {
    this.panel = panel;
    this.card = card;
  }

  @Override
  public void run() {
    panel.recycleCard(card);
  }
}
