/*
 * In-screen rating prompt with three stacked pages, one visible at a time: an opening question, a
 * rating request and a feedback request. Each page holds a label and two DialogButton subclasses,
 * and their onClick switches pages through showPage, hides the popup, opens the store, or opens a
 * FeedbackDialog on the stage passed in. DialogButton gives all these buttons one shared style and
 * a touch listener. FeedbackDialog is a modal text-entry window whose text SendButton copies out
 * and logs.
 */
package app.verbs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.verbs.core.ui.layout.ActorPositioner;

import java.util.ArrayList;
import java.util.Iterator;

public class RatePopup extends WidgetGroup {
  
  public VerbsGame game;
  /**
   * Stage the popup lives on; FeedbackButton shows the feedback dialog here.
   */
  public Stage stage;
  
  public final Assets assets;
  
  public final Image messageImage;
  
  /**
   * Every page, in ask, rate and feedback order; showPage hides each one listed here.
   */
  public ArrayList<WidgetGroup> pages = new ArrayList<WidgetGroup>();
  
  public WidgetGroup askPage;
  public Label.LabelStyle labelStyle;
  public WidgetGroup ratePage;
  public WidgetGroup feedbackPage;

  public RatePopup(Stage stage, VerbsGame gc) {
    super();
    this.stage = stage;
    game = gc;
    assets = Assets.getInstance();
    TextureRegion back = assets.getRegion("rate_msg");
    // The popup takes the size of the rate_msg region, so the button positions below are fractions
    // of that width.
    setSize(back.getRegionWidth(), back.getRegionHeight());
    messageImage = new Image(back);
    addActor(messageImage);
    
    // Packed RGBA8888 colour shared by the labels on all three pages.
    labelStyle = new Label.LabelStyle(assets.font, new Color(0xd5e5ffff));
    
    askPage = new WidgetGroup();
    addActor(askPage);
    pages.add(askPage);
    
    Label askLabel = new Label("Enjoying Spanish Verbs Game?", labelStyle);
    ActorPositioner.centerAt(askLabel, getWidth() / 2, 130);
    askPage.addActor(askLabel);
    final float w = getWidth();
    // The left and right buttons sit at a quarter and three quarters of the width, both at y 60,
    // under labels at y 130; for a width of 800 that gives x 200 and x 600.
    NotReallyButton notReallyBtn = new NotReallyButton(this, "Not Really", w / 4, 60);
    askPage.addActor(notReallyBtn);
    YesRateButton rateBtn = new YesRateButton(this, "Yes!", w * 3 / 4, 60);
    askPage.addActor(rateBtn);
    
    ratePage = new WidgetGroup();
    addActor(ratePage);
    pages.add(ratePage);
    
    Label rateLabel = new Label("How about giving us a rating?", labelStyle);
    ActorPositioner.centerAt(rateLabel, getWidth() / 2, 130);
    ratePage.addActor(rateLabel);
    
    DismissButton cancelBtn = new DismissButton(this, "No, thanks", w / 4, 60);
    ratePage.addActor(cancelBtn);
    
    RateAppButton rateAppBtn = new RateAppButton(this, "Ok, sure", w * 3 / 4, 60);
    ratePage.addActor(rateAppBtn);
    feedbackPage = new WidgetGroup();
    addActor(feedbackPage);
    pages.add(feedbackPage);
    Label feedbackLabel = new Label("How about giving us feedback?", labelStyle);
    ActorPositioner.centerAt(feedbackLabel, getWidth() / 2, 130);
    feedbackPage.addActor(feedbackLabel);
    NoFeedbackButton noFeedbackBtn = new NoFeedbackButton(this, "No,thanks", w / 4, 60);
    feedbackPage.addActor(noFeedbackBtn);
    FeedbackButton requestFeedbackBtn = new FeedbackButton(this, "Ok, sure", w * 3 / 4, 60);
    feedbackPage.addActor(requestFeedbackBtn);
    
    // Starts on the ask page; the other two pages stay hidden until a button switches to them.
    showPage(askPage);
    
  }

  public VerbsGame getGame() {
    return game;
  }

  /**
   * Prints the outcome's enum name to standard output; RateAppButton calls it with OK_RATING.
   */
  public void log(RatingOutcome ratingOutcome) {
    System.out.println(ratingOutcome);
  }

  /**
   * Hides every listed page before showing the chosen one, so exactly one of the pages stays
   * visible.
   */
  public final void showPage(WidgetGroup widgetGroup) {
    Iterator<WidgetGroup> it = pages.iterator();
    while(it.hasNext()) {
      it.next().setVisible(false);
    }
    widgetGroup.setVisible(true);
  }

  WidgetGroup getFeedbackPage() {
    return feedbackPage;
  }

  WidgetGroup getRatePage() {
    return ratePage;
  }

  Stage getOwnerStage() {
    return stage;
  }
  
  /**
   * Base for every popup and feedback-dialog button: subclasses supply only onClick, which
   * DialogButtonListener calls on touch down.
   */
  static abstract class DialogButton extends TextButton {

    /**
     * Shared by all dialog buttons and built on first use by defaultStyle.
     */
    public static TextButtonStyle buttonStyle;
    
    public DialogButton(String text, float x, float y) {
      super(text, defaultStyle());
      addListener(new DialogButtonListener(this));
      ActorPositioner.centerAt(this, x, y);
    }
    
    /**
     * Builds the style once, using the empty_btn region for the up, down and checked states, so a
     * press changes nothing visually, and sets the text to white.
     */
    private static TextButtonStyle defaultStyle() {
      if(buttonStyle == null) {
        Assets assets = Assets.getInstance();
        TextureRegionDrawable backDrawable = new TextureRegionDrawable(assets.getRegion("empty_btn"));
        buttonStyle = new TextButtonStyle(backDrawable, backDrawable, backDrawable, assets.font);
        buttonStyle.fontColor = Color.WHITE;
      }
      
      return buttonStyle;
    }

    public abstract void onClick();
    
  }
  
  public static enum RatingOutcome {
    OK_RATING,
    OK_FEEDBACK,
    SEND_FEEDBACK;
  }
  
  /**
   * Modal window with a text field and Cancel and Send buttons; the typed text reaches the text
   * field of this class only when Send is pressed.
   */
  static class FeedbackDialog extends Dialog {

    public String text;
    
    public FeedbackDialog(VerbsGame game) {
      // The title is empty, and the window style comes from a static helper because the super call
      // must be the first statement.
      super("", windowStyle());
      text = "";
      Assets assets = Assets.getInstance();
      TextureRegionDrawable backDrawable = new TextureRegionDrawable(assets.getRegion("input_back"));
      TextureRegionDrawable selDrawable = new TextureRegionDrawable(assets.getRegion("input_selection"));
      TextureRegionDrawable cursorDrawable = new TextureRegionDrawable(assets.getRegion("input_cursor"));
      TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle(assets.font, Color.BLACK, cursorDrawable, selDrawable, backDrawable);
      TextField inputField = new TextField("", textFieldStyle);
      inputField.setSize(700, 60);
      // The field is centred at x 390, y 115, above the Cancel and Send buttons at x 195 and 585,
      // y 60.
      ActorPositioner.centerAt(inputField, 390, 115);
      addActor(inputField);
      CancelButton cancelBtn = new CancelButton(this, "Cancel", 195, 60);
      addActor(cancelBtn);
      SendButton sendBtn = new SendButton(this, "Send", 585, 60, inputField, game);
      addActor(sendBtn);
    }

    private static WindowStyle windowStyle() {
      Assets assets = Assets.getInstance();
      TextureRegionDrawable backDrawable = new TextureRegionDrawable(assets.getRegion("rate_msg"));
      WindowStyle windowStyle = new WindowStyle(assets.font, Color.BLACK, backDrawable);
      // stageBackground is drawn across the whole stage behind the modal dialog.
      windowStyle.stageBackground = new TextureRegionDrawable(assets.getRegion("input_selection"));
      return windowStyle;
    }

    /**
     * Empty until SendButton stores the field's text through setText.
     */
    public String getText() {
      return text;
    }

    void setText(String inputText) {
      this.text = inputText;
    }

  }

}
