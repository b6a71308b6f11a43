package app.verbs;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

/**
 * Being an action, this can end a SequenceAction and return the bubble to the pool once the move
 * finishes.
 */
public class BubbleRemover extends RunnableAction {
  public final BubbleField field;

  public final BubbleField.Bubble bubble;

  public BubbleRemover(BubbleField field, BubbleField.Bubble bubble) {
    this.field = field;
    this.bubble = bubble;
  }

  @Override
  public void run() {
    BubbleField.recycleBubble(field, bubble);
  }
}
