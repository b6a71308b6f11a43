/*
 * Holds the game's shared art, font, skin and audio, reached through one lazily created instance.
 * load must run before other code asks for regions, the skin or sounds: it opens the texture
 * atlas, builds the skin on top of that atlas, takes the main font from the skin, and creates the
 * music and a name-keyed map of sound effects. getRegion then serves atlas regions by name and
 * caches each lookup.
 */
package app.verbs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.HashMap;
import java.util.Map;

public class Assets {

  public enum AssetScope {
    COMMON,
    MENU,
    GAME;
  }
  
  /**
   * Single shared instance, created on the first getInstance call; it is public, so other code can
   * also read or replace it directly.
   */
  public static Assets instance;
  
  public BitmapFont font;
  public Skin skin;
  
  public HashMap<String, Sound> sounds;
  public Music music;
  
  /**
   * Cache of atlas lookups keyed by region name, filled by getRegion.
   */
  public Map<String, TextureRegion> regions;
  public TextureAtlas atlas;

  public Assets() {
    HashMap<AssetScope, String[]> assetNames = new HashMap<AssetScope, String[]>();
    regions = new HashMap<String, TextureRegion>();
    String[] commonNames = {
      "bubble",
      "game_back",
      };
    String[] menuNames = {
      "level_btn",
      "next_page_btn",
      "prev_page_btn",
      "lock",
      "menu_caption",
      "octopus",
    };
    String[] gameNames = {
      "target0",
      "target1",
      "target2",
      "target3",
      "target4",
      "msg",
      "btn_up",
      "btn_down",
      "task_place",
      "heart",
      "pause_btn",
      "sound_on",
      "sound_off",
      "music_on",
      "music_off",
    };
  }

  public void load() {
    atlas = new TextureAtlas(Gdx.files.internal("atlas/game.atlas"));
    skin = new Skin(Gdx.files.internal("skin/skin.json"), atlas);
    font = skin.getFont("mainFont");
    // Linear filtering smooths the font texture when glyphs are drawn at a scale other than their
    // native size.
    font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    music = Gdx.audio.newMusic(Gdx.files.internal("sound/music.ogg"));
    // The map must exist before the loadSound calls below, since each of them puts into it.
    sounds = new HashMap<String, Sound>();
    loadSound("catch");
    loadSound("right");
    loadSound("wrong");
    loadSound("level-completed");
    loadSound("level-failed");
    loadSound("bubble");
  }
  
  public static Assets getInstance() {
    if(instance == null) {
      instance = new Assets();
    }
    return instance;
  }

  /**
   * Checks the cache first and calls atlas.findRegion only on a miss, storing whatever it returns,
   * so load must already have set atlas.
   */
  public TextureRegion getRegion(String regionName) {
    TextureRegion region = regions.get(regionName);
    if (region == null) {
      region = atlas.findRegion(regionName);
      regions.put(regionName, region);
    }
    return region;
  }

  /**
   * The map key is the bare name, and the file is read from sound/<name>.ogg; a second load of the
   * same name replaces the earlier entry.
   */
  public final void loadSound(String name) {
    Sound s = Gdx.audio.newSound(Gdx.files.internal("sound/" + name + ".ogg"));
    sounds.put(name, s);
  }


}
