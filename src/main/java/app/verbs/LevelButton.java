/*
 * Level tile for the level-select screen: a skinned button sized to the level_btn region, with the
 * verb and the one-based level number as labels, and a lock image stacked on top whose visibility
 * the screen sets.
 */
package app.verbs;

import app.verbs.core.ui.layout.ActorPositioner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class LevelButton extends WidgetGroup {

	/**
	 * Zero-based index into the game's verb list; it is not final because the screen reuses the
	 * tile for other levels when paging.
	 */
	public int levelIndex;
	
	public final Label verbLabel;
	public final Label numberLabel;
	public final Image lockImage;
	
	public LevelButton(int levelIndex, String verb) {
		super();
		this.levelIndex = levelIndex;
		final Assets assets = Assets.getInstance();
		TextureRegion btnRegion = assets.getRegion("level_btn");
		// The group takes the region's size so that layoutLabels has a width and height to
		// position from.
		this.setSize(btnRegion.getRegionWidth(), btnRegion.getRegionHeight());
		final TextButton button = new TextButton("", assets.skin, "levelBtn");
		Label.LabelStyle lbsVerb = new Label.LabelStyle(assets.font, Color.WHITE);
		verbLabel = new Label(verb, lbsVerb);
		Label.LabelStyle lbsNum = new Label.LabelStyle(assets.font, Color.WHITE);
		// Shown one-based, so index 0 reads 1.
		numberLabel = new Label(String.valueOf(levelIndex + 1), lbsNum);
		layoutLabels();
		button.addActor(verbLabel);
		button.addActor(numberLabel);
		lockImage = new Image(assets.getRegion("lock"));
		addActor(button);
		// Added after the button so the lock draws over it.
		addActor(lockImage);
	}
	
	/**
	 * Places the verb 10 units below the middle and the number 50 units under the top; it is
	 * called again whenever the label text changes.
	 */
	public final void layoutLabels() {
		ActorPositioner.centerAt(verbLabel, getWidth() / 2, getHeight() / 2 - 10);
		ActorPositioner.centerAt(numberLabel, getWidth() / 2, getHeight() - 50);
	}
	
}
