/*
 * Manages target cards. It builds a shuffled order of card indices in which no index directly
 * follows itself, and keeps an iterator over that order. It preloads card images and fills a pool
 * of TargetCard instances. Cards come back through recycleCard, which CardRemover calls, and taps
 * arrive at onCardTapped through CardTapListener.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.ReflectionPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public class CardPanel extends WidgetGroup {
  public float startY = 350f;

  public float endY = 350f + 790f;

  public int count = 4;

  /**
   * (1140 - 350) / 4 = 197.5.
   */
  public float spacing = (endY - startY) / count;

  public LinkedList<Integer> order;

  public Iterator<Integer> iterator;

  public final ReflectionPool<TargetCard> cardPool;

  public CardPanel(Assets assets) {
    cardPool = new ReflectionPool<TargetCard>(TargetCard.class, 16, Integer.MAX_VALUE);

    order = new LinkedList<>();
    ArrayList<Integer> list = new ArrayList<>();

    // Card indices 0..count-1
    for (int i = 0; i < count; i++) {
      list.add(i);
    }

    // Prepare list of cards
    for (int i = 0; i < 5; i++) {
      Collections.shuffle(list);
      order.addAll(list);
    }

    // Drop repeats so no index follows itself
    int prev = -1;
    for (iterator = order.iterator(); iterator.hasNext(); ) {
      int x = iterator.next();
      if (prev == x) {
        iterator.remove();
        continue;
      }
      prev = x;
    }

    // Drops the first entry when it equals the last, so reading the order again from the start
    // does not give a back-to-back repeat.
    if (order.getLast().equals(order.getFirst())) {
      order.removeFirst();
    }

    iterator = order.iterator();

    // Preload all images
    for (int i = 0; i < 5; i++) {
      // Loads five images, target0 to target4, which matches TargetCard's variant range of 0 to 4.
      assets.getRegion("target" + i);
    }

    ArrayList<TargetCard> examples = new ArrayList<>();
    // Warms the pool with ten cards so later obtains reuse them.
    for (int i = 0; i < 10; i++) {
      examples.add(cardPool.obtain());
    }

    for (TargetCard card : examples) {
      cardPool.free(card);
    }

    examples.clear();
  }

  public void recycleCard(TargetCard card) {
    card.clearActions();
    card.remove();
    cardPool.free(card);
  }

  // Meant to be overridden by the screen that uses the panel.
  public void onCardTapped(TargetCard card) {
    throw null;
  }
}
