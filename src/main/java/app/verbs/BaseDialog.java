/*
 * Provides the common base for the game's dialogs: an untitled dialog in the skin's "gameDialog"
 * style with a fixed preferred size. It also offers helpers that build buttons and white labels in
 * the shared look.
 */
package app.verbs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class BaseDialog extends Dialog {
  public BaseDialog() {
    super("", Assets.getInstance().skin, "gameDialog");
    getContentTable().padBottom(0);
  }

  /**
   * A fixed value, so the dialog does not grow with its content; subclasses may override it.
   */
  @Override
  public float getPrefWidth() {
    return 750;
  }

  @Override
  public float getPrefHeight() {
    return 500;
  }

  public TextButton createButton(String caption) {
    return new TextButton(caption, Assets.getInstance().skin, "dialogBtn");
  }

  public static Label.LabelStyle labelStyle(Assets assets) {
    return new Label.LabelStyle(assets.font, Color.WHITE);
  }
}
