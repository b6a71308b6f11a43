/*
 * Level-select menu for one tense, laid out in a fixed 800 by 1280 virtual space. The constructor
 * builds a stage whose full-size table holds the background, caption, tense title, menu button,
 * five level tiles for the current page and the two page arrows, then may add a rate popup and
 * finally a bubble field. Paging reuses the same five tiles: the page listeners change page and
 * call updatePageButtons and refreshButtons, which rebind each tile's index, labels and lock.
 * Launch timestamps kept in shared preferences decide whether the rate popup appears.
 */
package app.verbs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import app.verbs.android.AndroidPlatform;
import app.verbs.core.ui.layout.ActorPositioner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import com.common.text.helpers.Strings;

import java.util.ArrayList;
import java.util.List;

public class LevelSelectScreen implements Screen {

	public final Tense tense;
	
	public VerbsGame game;
	
	/**
	 * Zero-based page of five levels; page p covers verb indices 5p to 5p+4.
	 */
	public int page;
	
	public ArrayList<LevelButton> levelButtons;
	public TextButton nextButton;
	public TextButton prevButton;
	
	/**
	 * Indices of levels the player may open, read from the platform; LevelClickListener and the
	 * lock images both check membership here.
	 */
	public final List<Integer> unlocked;
	
	public final Assets assets;
	public Stage stage;
	
	public final Table table;
	
	public LevelSelectScreen(VerbsGame gc, int level) {
		game = gc;
		tense = gc.tense;
		// Five levels per page, so a starting level of 12 opens page 2, which holds levels 10 to
		// 14.
		page = level / 5;
		assets = VerbsGame.assets;
		unlocked = ((AndroidPlatform) game.platform).getUnlocked(tense);
		// FitViewport keeps the whole 800 by 1280 layout visible on any screen and adds bars where
		// the aspect ratio differs.
		stage = new Stage(new FitViewport(800, 1280));
		table = new Table();
		table.setFillParent(true);
		stage.addActor(table);
		
		Image background = new Image(assets.getRegion("game_back"));
		background.setSize(800, 1280);
		table.addActor(background);
		
		Image caption = new Image(assets.getRegion("menu_caption"));
		ActorPositioner.centerAt(caption, 400, 1115);
		table.addActor(caption);
		
		Image octopus = new Image(assets.getRegion("octopus"));
		octopus.setPosition(70, 200);
		table.addActor(octopus);
		
		String tenseName = game.bundle.get("tense_name_" + tense.name());
		Label chooseLb = new Label(Strings.concat(tenseName, " Tense Training"), new Label.LabelStyle(assets.font, Color.WHITE));
		chooseLb.setAlignment(Align.center);
		ActorPositioner.centerAt(chooseLb, 400, 200);
		table.addActor(chooseLb);
		
		TextButton menuButton = new TextButton("main menu", assets.skin, "mainMenuBtn");
		ActorPositioner.centerAt(menuButton, 400, 110);
		menuButton.addListener(new MenuButtonListener(this));
		table.addActor(menuButton);
		
		// Level 0 is added here so that the first tile shows no lock and can be clicked.
		unlocked.add(0);
		
		levelButtons = new ArrayList<LevelButton>();
		// Hand-placed centres for the five tiles, indexed by the slot i within the page.
		float[] xPlaces = {355, 645, 165, 670, 145};
		float[] yPlaces = {915, 855, 790, 655, 575};
		for(int i = 0; i < 5; i++) {
			// Slot i on page p maps to level 5p + i, so slot 2 on page 1 is level 7.
			int key = page * 5 + i;
			Level entry = game.verbs.get(key);
			LevelButton button = new LevelButton(key, entry.getVerb());
			ActorPositioner.centerAt(button, xPlaces[i], yPlaces[i]);
			button.addListener(new LevelClickListener(this, button));
			// The lock shows when the key is not in unlocked.
			boolean locked = !unlocked.contains(key);
			button.lockImage.setVisible(locked);
			levelButtons.add(button);
			table.addActor(button);
		}
		
		nextButton = new TextButton("", assets.skin, "nextPageBtn");
		ActorPositioner.centerAt(nextButton, 600, 300);
		nextButton.addListener(new PageNextListener(this));
		table.addActor(nextButton);
		prevButton = new TextButton("", assets.skin, "prevPageBtn");
		ActorPositioner.centerAt(prevButton, 200, 300);
		prevButton.addListener(new PagePrevListener(this));
		table.addActor(prevButton);
		// Needs both arrow buttons to exist already, since it sets their visibility from page.
		updatePageButtons();
		
		SharedPreferences prefs = ((AndroidPlatform) game.platform).activity.getSharedPreferences("com.torrorel.spanishverbs.android.launchstat", Context.MODE_PRIVATE);
		  boolean rateForwardDone = prefs.getBoolean("rate_forward_done", false);
		  boolean showRatePopup = false;
		  // Once the player has been sent to the store page, this whole check is skipped.
		  if(!rateForwardDone) {
		    //count launches
		     ArrayList<Long> stamps = new ArrayList<Long>();
		    // Only slots holding a nonzero time are kept, so an empty slot leaves the list shorter
		    // than five.
		    for(int i = 0; i < 5; i++) {
		      String key = "last_launch_time_" + i;
		      long c = prefs.getLong(key, 0);
		      if(c != 0) {
		        stamps.add(c);
		      }
		    }
		    // Needs all five slots. Stamps keep slot order, so slot 4 minus slot 0 is the span.
		    if(stamps.size() >= 5) {
		      // With slot 0 at day 1 and slot 4 at day 6, the span is five days and the popup
		      // shows; with slot 4 at day 9 it would not.
		      long diff = stamps.get(4) - stamps.get(0);
		      // show only when the last five launches happened within seven days
		      showRatePopup = diff <= DateUtils.WEEK_IN_MILLIS;
		      if(showRatePopup) {
		        // Clearing all five slots after deciding to show means the next check finds fewer
		        // than five stamps until the slots are filled again.
		        SharedPreferences.Editor e = prefs.edit();
		        for(int i = 0; i < 5; i++) {
		          String key = "last_launch_time_" + i;
		          e.remove(key);
		        }
		        e.apply();
		      }
		    }
		    
		  }
		if(showRatePopup) {
			RatePopup ratePopup = new RatePopup(stage, game);
			// Centred at x 400, y 85, close to the menu button at y 110.
			ActorPositioner.centerAt(ratePopup, 400, 85);
			table.addActor(ratePopup);
		}
		
		// Added last, so it draws above every other child of the table.
		BubbleField bField = new BubbleField();
		table.addActor(bField);
		
		((AndroidPlatform) game.platform).activity.refreshAds();
		((AndroidPlatform) game.platform).activity.getAnalytics().logScreen("SV_MENU");
    }
	
	/**
	 * Rebinds the five existing tiles to the current page: each gets its new level index, verb,
	 * one-based number and lock state, and the labels are laid out again because their text
	 * changed.
	 */
	public final void refreshButtons() {
		for(int i = 0; i < 5; i++) {
			int key = page * 5 + i;
			Level level = game.verbs.get(key);
			LevelButton levelButton = levelButtons.get(i);
			String verb = level.getVerb();
			levelButton.levelIndex = key;
			levelButton.verbLabel.setText(verb);
			levelButton.numberLabel.setText(String.valueOf(key + 1));
			levelButton.layoutLabels();
			boolean locked = !unlocked.contains(key);
			levelButton.lockImage.setVisible(locked);
		}
	}
	
	public final void updatePageButtons() {
		// The arrows are hidden rather than disabled; scene2d skips invisible actors when
		// hit-testing, which keeps paging within the pages that exist.
		prevButton.setVisible(page != 0);
		// Uses integer division: with 23 verbs, 23 / 5 - 1 is 3, so the next arrow shows on pages
		// 0 to 2.
		nextButton.setVisible(page < game.verbs.size() / 5 - 1);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		// Routes input to this stage; without it, no listener on the screen receives touches.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera so that the 800 by 1280 area stays in view after a
		// size change.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Frees the stage's resources; LevelClickListener calls this after switching to the game
		// screen.
		stage.dispose();
		game.logMessage("MenuScreen disposed");
	}
	
	
	
}
