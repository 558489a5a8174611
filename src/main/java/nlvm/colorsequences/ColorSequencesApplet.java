/*
 * Builds the game panel, a one-column palette of nine colors and two buttons, then sizes them from
 * the applet's width and height. A palette choice goes straight to the panel as a color event.
 * Releasing a button calls checkAnswer or startNewProblem. The two sound clips are public so the
 * panel can play them if they loaded.
 */
package nlvm.colorsequences;

import java.applet.AudioClip;

import matti.gui.MApplet;
import matti.gui.controls.Button;
import matti.gui.controls.ColorPalette;
import matti.gui.controls.TextButton;
import matti.gui.controls.ButtonListener;
import matti.gui.Color;

public class ColorSequencesApplet extends MApplet implements ButtonListener {
  
  public static final int SLOT_COUNT = 9;

  private PatternPanel game;
  private ColorPalette palette;

  private TextButton checkButton;
  private TextButton newProblemButton;

  public AudioClip fanfareClip;
  public AudioClip dripClip;
  
  private Color[] paletteColors = new Color[SLOT_COUNT];
  
  public final Color GREEN = new Color(0x0B, 0xA2, 0x62);
  public final Color TEAL = new Color(0x18, 0xD6, 0x9A);
  public final Color YELLOW = new Color(0xFC, 0xFC, 0x63);
  public final Color PINK = new Color(0xFF, 0xBD, 0xC4);
  public final Color LIGHT_BLUE = new Color(0x81, 0xD9, 0xFA);
  public final Color RED = new Color(0xE7, 0x38, 0x53);
  public final Color PURPLE = new Color(0xBB, 0x55, 0xFF);
  public final Color BLUE = new Color(0x50, 0x48, 0xDB);
  public final Color GRAY = new Color(0x96, 0x96, 0x96);
  
  public ColorSequencesApplet() {}
  
  /**
   * Only a release triggers an action; presses are ignored.
   */
  public void buttonPressed(Button button) {
  }
  
  public void buttonReleased(Button button) {
    if (button == checkButton) {
      game.checkAnswer();
    } else if (button == newProblemButton) {
      game.startNewProblem();
    }
  }
  
  public PatternPanel getGame() {
    return game;
  }
 
  protected void initialize() {
    // The panel keeps this same array, so the colors stored below are the ones it picks answers
    // from.
    game = new PatternPanel(this, paletteColors);
    
    paletteColors[0] = RED;
    paletteColors[1] = PINK;
    paletteColors[2] = YELLOW;
    paletteColors[3] = GREEN;
    paletteColors[4] = TEAL;
    paletteColors[5] = BLUE;
    paletteColors[6] = LIGHT_BLUE;
    paletteColors[7] = PURPLE;
    paletteColors[8] = Color.WHITE;
    
    palette = new ColorPalette(this, paletteColors);
    palette.addColorListener(game);

    checkButton = new TextButton(this, "Check Answer");
    checkButton.addButtonListener(this);
    
    newProblemButton = new TextButton(this, "New Problem");
    newProblemButton.addButtonListener(this);

    // A failed load is ignored and leaves the clip null; the panel checks for null before playing.
    try {
      fanfareClip = getAudioClip(getCodeBase(),
        "resources/colorsequences/fanfare.au");
      dripClip = getAudioClip(getCodeBase(),
        "resources/colorsequences/drip.au");
    } catch (Exception ex) {}
    
    layoutComponents();
    
  }
    
  private final void layoutComponents() {
    
    final int MARGIN = 5;
   
    int x = MARGIN;
    int buttonHeight = 30;
    int panelHeight = super.height - (MARGIN*3 + buttonHeight);
    int gap = 3;
    // Nine circles and eight gaps share the panel height. With height 500, panelHeight is 455 and
    // circleSize is (455 - 24) / 9 = 47.
    int circleSize = (panelHeight - (gap * (SLOT_COUNT - 1))) / SLOT_COUNT;
    int paletteWidth = circleSize;
    int y = MARGIN;
    // The palette column is one circle wide, so with width 600 the panel gets 600 - (15 + 47) =
    // 538.
    int panelWidth = super.width - (MARGIN*3 + paletteWidth);
    game.setBounds(x, y, panelWidth, panelHeight);
    
    int paletteX = x + (panelWidth + MARGIN);
    int paletteY = MARGIN + 1;
    int paletteItemCount = paletteColors.length;
    palette.setBounds(paletteX, paletteY,
      paletteWidth, (circleSize + gap) * paletteItemCount);    
    palette.setCellSize(circleSize, circleSize);

    int buttonWidth = 150;
    // Offset of the first button from the left edge. With panelWidth 538 it is 238 * 4 / 11 = 86,
    // and the second button mirrors it at 538 - 236 = 302.
    int buttonGap = (panelWidth - 2 * buttonWidth) * 4 / 11;
    int leftX = buttonGap;
    int buttonY = super.height - (buttonHeight + MARGIN);

    checkButton.setBounds(leftX, buttonY, buttonWidth, buttonHeight);
    newProblemButton.setBounds(panelWidth - (buttonGap + buttonWidth), buttonY,
      buttonWidth, buttonHeight);
    
  }
  
}
