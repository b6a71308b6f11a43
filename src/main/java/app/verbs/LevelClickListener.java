/*
 * Starts the chosen level when a tile is clicked, but only if the tile's index is in the screen's
 * unlocked list; clicks on locked tiles do nothing.
 */
package app.verbs;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class LevelClickListener extends ChangeListener {

	public final LevelSelectScreen screen;
	public final LevelButton button;
	
	public LevelClickListener(LevelSelectScreen screen, LevelButton button) {
		super();
		this.screen = screen;
		this.button = button;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// Read at click time, so the index follows the tile after paging rebinds it.
		Integer key = button.levelIndex;
		if(screen.unlocked.contains(key)) {
			VerbsGame game = screen.game;
			game.verbIndex = key;
			// The current screen is fetched before setScreen replaces it, and it is disposed only
			// after the game screen is in place.
			Screen s = game.getScreen();
			game.setScreen(new GameScreen(game, game.verbs.get(game.verbIndex)));
			if(s != null) {
				s.dispose();
			}
		}
	}
	
}
