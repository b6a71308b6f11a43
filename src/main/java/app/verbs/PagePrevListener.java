/*
 * Moves the level-select screen one page back, then refreshes its arrows and tiles; the screen
 * hides this arrow on page 0.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class PagePrevListener extends ChangeListener {

	public final LevelSelectScreen screen;
	
	public PagePrevListener(LevelSelectScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.page--;
		screen.updatePageButtons();
		screen.refreshButtons();
	}
	
}
