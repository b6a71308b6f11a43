/*
 * Defines a card showing one of five randomly chosen target images, with a white label over it and
 * sized to its image. CardPanel creates cards through a reflection pool, so the no-arg constructor
 * does all the setup.
 */
package app.verbs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class TargetCard extends WidgetGroup {
  public int variant;

  public int width;

  public int height;

  public Image image;

  public Label label;

  public String text = "";

  public boolean flipped = true;

  public MoveToAction moveAction;

  public Assets assets;

  public TargetCard() {
    // MathUtils.random(4) includes 4, so variant is 0 to 4, matching target0 to target4 preloaded
    // by CardPanel.
    variant = MathUtils.random(4);
    // Reads the shared assets from VerbsGame, so they must be set before any card is built.
    assets = VerbsGame.assets;
    TextureRegion region = assets.getRegion("target" + variant);
    width = region.getRegionWidth();
    height = region.getRegionHeight();
    if (flipped) {
      image = new Image(region);
    } else {
      TextureRegion flippedRegion = new TextureRegion(region, 0, 0, width, height);
      flippedRegion.flip(true, false);
      image = new Image(flippedRegion);
    }

    addActor(image);

    Label.LabelStyle style = new Label.LabelStyle(assets.font, Color.WHITE);
    label = new Label(text, style);
    addActor(label);

    setSize(width, height);
  }
}
