/*
 * Spawns a rising bubble at a random spot once each second and animates it upward. When the
 * animation ends, BubbleRemover calls release, which returns the bubble to a pool for reuse.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.ReflectionPool;

import java.util.ArrayList;
import java.util.Random;

public class BubbleField extends WidgetGroup {
  public float timer;

  public Random random = new Random();

  public final ReflectionPool<Bubble> bubblePool;

  public BubbleField() {
    Assets.getInstance();

    // The pool builds bubbles through their no-arg constructor. Obtaining and then freeing ten of
    // them fills the pool, so early spawns reuse those instances.
    bubblePool = new ReflectionPool<Bubble>(Bubble.class, 16, Integer.MAX_VALUE);
    ArrayList<Bubble> sampleBubbles = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      Bubble bubble = bubblePool.obtain();
      sampleBubbles.add(bubble);
    }

    for (Bubble bubble : sampleBubbles) {
      bubblePool.free(bubble);
    }

    sampleBubbles.clear();
  }

  @Override
  public void act(float delta) {
    timer += delta;

    // The timer resets to zero rather than subtracting one, so leftover time is dropped and at
    // most one bubble spawns per frame.
    if (timer >= 1) {
      timer = 0;
      final float startX = random.nextInt(800);
      final float startY = random.nextInt(640);

      final Bubble bubble = bubblePool.obtain();
      bubble.setPosition(startX, startY);
      // nextInt(3) yields 0 to 2, so the scale is 0.5, 0.75 or 1.0.
      bubble.setScale((2 + random.nextInt(3)) / 4f);
      MoveToAction moveToAction = new MoveToAction();
      // The bubble moves straight up to y 1280 over 6 seconds, and then the remover runs.
      moveToAction.setPosition(startX, 1280);
      moveToAction.setDuration(6);

      BubbleRemover removeAction = new BubbleRemover(this, bubble);
      bubble.addAction(new SequenceAction(moveToAction, removeAction));
      addActor(bubble);
    }

    // Runs after spawning so the new bubble's action starts in this same frame.
    super.act(delta);
  }

  public static void recycleBubble(BubbleField field, Bubble bubble) {
    field.release(bubble);
  }

  public final void release(Bubble bubble) {
    // Drops the finished action sequence so a reused bubble does not carry it.
    bubble.clearActions();
    bubble.remove();
    bubblePool.free(bubble);
  }

  public static class Bubble extends Image {
    public Bubble() {
      super(Assets.getInstance().getRegion("bubble"));
    }
  }
}
