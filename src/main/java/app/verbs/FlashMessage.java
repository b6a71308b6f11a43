/*
 * Briefly shows a coloured message at a fixed point in a parent group, then runs a follow-up
 * action. The label starts hidden, and each flashThen call drives one show, wait, hide cycle.
 */
package app.verbs;

import app.verbs.core.ui.layout.ActorPositioner;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class FlashMessage {
  public Label label;

  public FlashMessage(String message, Color color, Assets assets, WidgetGroup parent) {
    label = new Label(message, new Label.LabelStyle(assets.font, color));
    // Centred once using the initial text and never re-centred.
    ActorPositioner.centerAt(label, 400, 640);
    label.setVisible(false);
    parent.addActor(label);
  }

  public void flashThen(Runnable doNext) {
    VisibleAction show = new VisibleAction();
    show.setVisible(true);
    DelayAction pause = new DelayAction();
    pause.setDuration(0.7f);
    VisibleAction hide = new VisibleAction();
    hide.setVisible(false);
    RunnableAction next = new RunnableAction();
    next.setRunnable(doNext);
    // Runs in order: show, pause 0.7 seconds, hide, then doNext. Each call adds a separate
    // sequence.
    label.addAction(new SequenceAction(show, pause, hide, next));
  }
}
