/*
 * Moves the level-select screen one page forward, then refreshes the arrow visibility and rebinds
 * the five tiles to the new levels.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class PageNextListener extends ChangeListener {

	public final LevelSelectScreen screen;
	
	public PageNextListener(LevelSelectScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.page++;
		screen.updatePageButtons();
		screen.refreshButtons();
	}
	
}
