/*
 * Shows a task's answer as a caption centred over a fixed background image. The panel takes the
 * image's size, and showAnswer rewrites and re-centres its single label on each call.
 */
package app.verbs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class AnswerPanel extends WidgetGroup {
  public Image image;

  public Label label;

  public final Assets assets;

  /**
   * Opaque dark blue, used as the caption colour.
   */
  public Color tint = new Color(0, 0, 0.31372549f, 1);

  public AnswerPanel(Assets assets) {
    this.assets = assets;

    TextureRegion region = assets.getRegion("task_place");
    setSize(region.getRegionWidth(), region.getRegionHeight());

    image = new Image(region);
    addActor(image);

    Label.LabelStyle style = new Label.LabelStyle(assets.font, tint);
    label = new Label("", style);
    addActor(label);
  }

  public void showAnswer(Task task) {
    String caption = task.pronoun + " [" + task.verb + "]";
    // Measures the caption in the label's font so it can be centred horizontally. For example, a
    // panel width of 400 and a text width of 120 give x = 200 - 60 = 140.
    GlyphLayout bounds = new GlyphLayout(label.getStyle().font, caption);
    float width = bounds.width;
    label.setText(caption);
    label.setPosition(getWidth() / 2 - width / 2, 268);
  }
}
