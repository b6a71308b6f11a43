/*
 * Places an actor by its centre with Align.center; packing a Label first makes its size match the
 * text, so the text itself is centred.
 */
package app.verbs.core.ui.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ActorPositioner {
    /**
     * Centres the actor on (x, y). A Label is first sized to its text, so call again after the
     * text changes.
     */
    public static void centerAt(Actor actor, float x, float y) {
        if (actor instanceof Label) {
            ((Label) actor).pack();
        }
        actor.setPosition(x, y, Align.center);
    }
}
