/*
 * When the main menu button is clicked, sends the player from level select back to the tense menu
 * through the game's returnToTenseMenu.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class MenuButtonListener extends ChangeListener {

	public final LevelSelectScreen screen;
	
	public MenuButtonListener(LevelSelectScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		VerbsGame gc = screen.game;
		gc.returnToTenseMenu();
	}
	
}
