/*
 * Table that advances the game logic once per frame, calling GameScreen.tickGame before its child
 * actors act.
 */
package app.verbs;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class PracticeActTable extends  Table {

    public final GameScreen screen;

    public PracticeActTable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void act(float delta) {
        GameScreen.tickGame(screen, delta);
        super.act(delta);
    }
}
