/*
 * Keeps a "count/total" label centred on a fixed point inside a parent group; total starts at
 * GameScreen.OPTION_COUNT.
 */
package app.verbs;

import app.verbs.core.ui.layout.ActorPositioner;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class CounterLabel {
  public final Label label;

  public float x;

  public float y;

  public int total = GameScreen.OPTION_COUNT;

  public CounterLabel(float x, float y, Assets assets, WidgetGroup parent) {
    this.x = x;
    this.y = y;

    label = new Label("", new Label.LabelStyle(assets.font, Color.WHITE));
    setCount(0);
    parent.addActor(label);
  }

  public void setCount(int value) {
    label.setText(value + "/" + total);
    // Re-centres after every change because the text width changes, for example when going from 9
    // to 10 adds a digit.
    ActorPositioner.centerAt(label, x, y);
  }
}
