/*
 * Draws up to three heart images in a centred row on a parent group, and shows only as many of
 * them as the current lives.
 */
package app.verbs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import java.util.ArrayList;

public class LivesDisplay {

	public ArrayList<Image> hearts = new ArrayList<Image>();
	public WidgetGroup parent;
	
	public LivesDisplay(float x, float y, Assets assets, WidgetGroup theParent) {
		parent = theParent;
		TextureRegion heartTx = assets.getRegion("heart");
		float w = heartTx.getRegionWidth();
		float h = heartTx.getRegionHeight();
		// The row is three hearts wide plus 8 for two 4-unit gaps; with w at 40 the hearts start
		// at x - 64, x - 20 and x + 24.
		float heartX = x - (3 * w + 8) / 2;
		float heartY = y - h / 2;
		for(int i = 0; i < 3; i++) {
			Image img = new Image(heartTx);
			img.setPosition(heartX, heartY);
			hearts.add(img);
			heartX += 4 + w;
			theParent.addActor(img);
		}
	}
	
	/**
	 * Hearts at index lives or above are detached, and lower ones that have no parent are
	 * re-added, so 0 lives clears all hearts and more than 3 shows all of them.
	 */
	public void setLives(int lives) {
		for(int i = 0; i < hearts.size(); i++) {
			Actor heart = hearts.get(i);
			if(i >= lives) {
				heart.remove();
			} else if(!heart.hasParent()) {
				parent.addActor(heart);
			}
		}
	}
	
}
