/*
 * Builds the menu button for one tense. A skinned button carries the tense's form and its
 * translation, and a lock icon and an Unlock label replace the translation when locked. Every
 * listener added to the group goes to a central hit area, which is how TenseButtonListener
 * receives taps.
 */
package app.verbs;

import app.verbs.core.ui.layout.ActorPositioner;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class TenseButton extends WidgetGroup {
  public final Label form;

  public final Label translation;

  public final Label unlockLabel;

  public final Image lockIcon;

  public final Actor hitArea;

  public Tense tense;

  public TenseButton(Tense tense, String formStr, String translationStr) {
    this.tense = tense;
    Assets assets = Assets.getInstance();

    TextureRegion backdrop = assets.getRegion("tense_btn");
    int width = backdrop.getRegionWidth();
    int height = backdrop.getRegionHeight();
    setSize(width, height);

    final TextButton button = new TextButton("", assets.skin, "tenseBtn");

    Label.LabelStyle style = new Label.LabelStyle(assets.font, Color.WHITE);
    form = new Label(formStr, style);
    // A colour from a packed RGBA8888 int, shared by the translation and Unlock labels.
    Label.LabelStyle secondaryStyle = new Label.LabelStyle(assets.font, new Color(0xFFE680FF));
    translation = new Label(translationStr, secondaryStyle);
    unlockLabel = new Label("Unlock", secondaryStyle);

    ActorPositioner.centerAt(form, getWidth() / 2, getHeight() / 2);
    // The translation and Unlock labels share one spot 60 below centre; setLocked shows exactly
    // one of them.
    ActorPositioner.centerAt(translation, getWidth() / 2, getHeight() / 2 - 60);
    ActorPositioner.centerAt(unlockLabel, getWidth() / 2, getHeight() / 2 - 60);

    button.addActor(form);
    button.addActor(translation);
    button.addActor(unlockLabel);

    lockIcon = new Image(assets.getRegion("lock"));

    addActor(button);
    addActor(lockIcon);
    // The lock icon is added after the button, so it draws on top, at x 280 along the bottom edge.
    lockIcon.setPosition(280, 0);

    hitArea = new Actor();
    // Only a 250 by 250 square, centred using the backdrop's size, receives listeners, so taps
    // outside it do nothing.
    hitArea.setSize(250, 250);
    ActorPositioner.centerAt(hitArea, width / 2, height / 2);
    button.addActor(hitArea);

    // Starts in the unlocked state: translation visible, lock icon and Unlock label hidden.
    lockIcon.setVisible(false);
    unlockLabel.setVisible(false);
    translation.setVisible(true);
  }

  public void setLocked(boolean locked) {
    lockIcon.setVisible(locked);
    unlockLabel.setVisible(locked);
    translation.setVisible(!locked);
  }

  @Override
  public boolean addListener(EventListener listener) {
    return hitArea.addListener(listener);
  }
}
