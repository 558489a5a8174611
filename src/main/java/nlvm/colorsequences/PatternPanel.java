/*
 * Runs one pattern puzzle on a shape canvas. startNewProblem clears the board, builds a repeating
 * 20-color answer from the shared palette and starts a 400 ms reveal timer. Each tick adds one
 * circle along a fixed path: circles 1 to 11 are filled with answer colors and circles 12 to 16
 * are left empty. After circle 16, circle 12 is selected and a 600 ms blink timer toggles its
 * mark. Palette choices fill the selected circle, clicking a circle empties it, and checkAnswer
 * compares circles 12 to 16 with the answer.
 */
package nlvm.colorsequences;

import matti.shapes.ShapeListener;
import matti.shapes.ShapeCanvas;
import matti.shapes.Shape;
import matti.timer.TimerListener;
import matti.text.Label;
import matti.gui.controls.ColorListener;
import matti.gui.ComponentStyle;
import matti.gui.Color;
import matti.gui.Font;
import matti.geom.Point;

public class PatternPanel extends ShapeCanvas implements TimerListener, ColorListener, ShapeListener {

  private static final int FIRST_USER_CIRCLE = 12;

  private ColorSequencesApplet applet;

  private matti.timer.Timer revealTimer;
  /**
   * Counts the circles revealed so far: 1 to 16 during the reveal, reset to 0 when it ends.
   * addCircle uses it for both the index and the position.
   */
  private int step = 0;

  private matti.timer.Timer blinkTimer;
  
  private Color[] answer = new Color[20];
  private Color[] palette = new Color[ColorSequencesApplet.SLOT_COUNT];

  /**
   * Indexes 1 to 16 hold circles, because step is raised before each addCircle; index 0 stays
   * null.
   */
  private ColorCircle[] circles = new ColorCircle[17];
  private ColorCircle selected;
  
  public Label titleLabel;
  public Label messageLabel;

  private Color errorColor = new Color(231, 56, 83);

  private Color defaultColor = Color.BLACK;
  
  private final void addCircle() {

    Point origin = new Point(8, 87 - 9 - 10.5);
    
    double radius = 3.0;

    // offsets walked from the start point to place each successive circle
    double[] dx = 
      { 1,  1, 2,  4,  9, 10,  8,  5,   5.5f, 7,  9.5f, 9.5f,   6.6,  3,  1, 1};
    double[] dy =      
      {-10,-10,-10, -9, -5,  1,  5,   8,   8,  7,  3.5f, -4,  -7.5f, -9,-10,-10};
    // Each position adds up the first step offsets: step 1 gives (8 + 1, 67.5 - 10) = (9, 57.5),
    // step 2 gives (10, 47.5).
    for(int i=0; i<step; i++) {
      origin.x += dx[i];
      origin.y += dy[i];
    }
    
    circles[step] =
      new ColorCircle(this, origin, radius, answer[step], step < FIRST_USER_CIRCLE);

    // Only the empty user circles 12 to 16 react to clicks.
    circles[step].setClickable(step >= FIRST_USER_CIRCLE);
    
    super.addShape(circles[step]);
    
  }
  
  public void checkAnswer() {
    
    // All five user circles must be shown and filled before any color is compared.
    if (circles[16] == null || !circles[12].isFilled() || !circles[13].isFilled() || 
        !circles[14].isFilled() || !circles[15].isFilled() || !circles[16].isFilled()) {
      titleLabel.setTextColor(errorColor);
      titleLabel.setText("Error");
      messageLabel.setTextColor(errorColor);
      messageLabel.setText("Color in ALL of the empty circles before pressing the 'Check Answer' button.");
      super.repaint();
      return;
    }

    
    // Colors are compared with !=, by reference, so a match needs the same Color object as the
    // palette entry used in the answer.
    if (answer[12] != circles[12].getColor() || answer[13] != circles[13].getColor() || 
        answer[14] != circles[14].getColor() || answer[15] != circles[15].getColor() || answer[16] != circles[16].getColor()) {
        titleLabel.setTextColor(errorColor);
        titleLabel.setText("Oops!");
        messageLabel.setTextColor(errorColor);
        messageLabel.setText("This isn't the pattern we had in mind.  Change some of your colors and try again.");
        super.repaint();
        return;        
    }

    titleLabel.setTextColor(defaultColor);
    titleLabel.setText("Good Job!");
    messageLabel.setTextColor(defaultColor);
    messageLabel.setText("To try another problem, press the 'New Problem' button at the bottom of the screen.");
    
    if (applet.fanfareClip != null) {
      applet.fanfareClip.play();
    }
    
    super.repaint();
    
  }
  
  public PatternPanel(ColorSequencesApplet applet, Color[] palette) {
    super(applet);
    
    super.setCoordinates(-2,102,-2);
    
    super.setStyle(ComponentStyle.PANEL);
    
    this.applet = applet;
    this.palette = palette;
    
    setShapesMovable(false);
    setShapesSelectable(true);
    setShapesResizable(false);
    
  }
  
  public void onSelect(Shape item) {
    if (item instanceof ColorCircle) {
      selectCircle((ColorCircle) item);
      // The clicked circle goes empty again, ready for a new color. The canvas's own selection is
      // dropped because the panel tracks the selection in selected.
      selected.setColor(null);
      setSelection(null);
    }
  }

  private final void generateAnswer() {

    final int MAX_COLOR_COUNT = 6;
    int[] period = new int[MAX_COLOR_COUNT];
    
    // Math.random() is below 1, so colorCount runs from 2 to 6, which fits period.
    int colorCount = 2 + (int) (5 * Math.random());
    
    boolean retry = true;
    
    // regenerate until the pattern uses at least two different colors
    while (retry) {
      
      for (int i = 0; i < colorCount; i++) {
        period[i] = (int) (ColorSequencesApplet.SLOT_COUNT * Math.random());
      }
      
      int ref = period[0];
      for (int i = 1; i < colorCount; i++) {
        if (ref != period[i]) {
          retry = false;
          break;
        }
      }
      
    }
    
    // The answer repeats the period. With colorCount 3 and period {4, 0, 4}, indices 4, 0, 4, 4, 0, 4
    // and so on.
    for (int i = 0; i < 20; i++) {
      int index = period[i % colorCount];
      answer[i] = palette[index];
    }
    
  }
  
  void startNewProblem() {
    
    if (blinkTimer != null) {
      // The timers stop first so that no tick from the last problem touches the cleared board.
      blinkTimer.stop();
      blinkTimer = null;
    }
    
    if (revealTimer != null) {
      revealTimer.stop();
      revealTimer = null;
    }

    clearShapes();
    // Nulling every slot lets checkAnswer and selectNextEmptyCircle treat the board as not yet
    // revealed.
    java.util.Arrays.fill(circles, null);
    selected = null;
    
    step = 0;
    showPrompt();
    
    // The answer must exist before the reveal timer starts, since addCircle reads answer[step].
    generateAnswer();
    
    revealTimer = applet.startTimer(this, 400);

  }
  
  public void onCircleReleased(Shape item) {
    
  }
  
  /**
   * Circle 11 is always created filled, so the scan really starts at 12. When 12 to 16 are all
   * filled, or the next one is not shown yet, the current selection is left as it is.
   */
  private final void selectNextEmptyCircle() {
    int i;
    for (i = 11; i < 17 && circles[i] != null; i++) {
      if (circles[i].isFilled()) {
        continue;
      }
      break;
    }
    if (i < 17 && circles[i] != null) {
      selectCircleAt(i);
    }
  }

  private final void showPrompt() {
      titleLabel.setTextColor(defaultColor);
      titleLabel.setText("Complete the pattern");
      messageLabel.setText("");
  }

  public void onColorChosen(Color color) {
    
    showPrompt();
    
    // Nothing happens while no circle is selected, which is the case during the reveal. If no
    // empty circle is left, selected stays on the circle just colored, so a further choice
    // recolors it.
    if (selected != null) {
      selected.setColor(color);
      selected.setMarked(false);
      selectNextEmptyCircle();
      
      if (applet.dripClip != null) {
        applet.dripClip.play();
      }
      
      super.repaint();
      
    }
  }
  
  private final void selectCircleAt(int index) {
    selectCircle(circles[index]);
  }

  private final void selectCircle(ColorCircle circle) {
    
   showPrompt();
   
   // The caller must pass a non-null circle. The previous circle is unmarked first, so only the
   // new one carries the mark.
   if (selected != null) {
     selected.setMarked(false);
   }
   
   selected = circle;
   selected.setMarked(true);

   super.repaint();
    
  }
  
  protected void setupComponent() {
    
    titleLabel = new Label(this);
    titleLabel.setBackground(getBackground());
    titleLabel.setFont(new Font("TimesRoman", java.awt.Font.BOLD, 23));
    titleLabel.setEditable(false);
    titleLabel.setStyle(ComponentStyle.LABEL);
    titleLabel.setWrapText(true);

    messageLabel = new Label(this);
    messageLabel.setBackground(getBackground());
    messageLabel.setFont(new Font("TimesRoman", java.awt.Font.PLAIN, 17));
    messageLabel.setEditable(false);
    messageLabel.setStyle(ComponentStyle.LABEL);
    messageLabel.setWrapText(true);

    // The labels are created first because startNewProblem writes the prompt into them.
    startNewProblem();
    
    super.addShapeListener(this);

    layoutLabels();
    
  }
  
  private final void layoutLabels() {
    final int MARGIN = 5;
    
    int x = MARGIN;
    int y = MARGIN;
    // The title takes a 40-pixel strip at the top and the message a 60-pixel strip at the bottom,
    // each inset by MARGIN.
    int width = this.width - (MARGIN*2);
    int height = 40;
    titleLabel.setBounds(x, y, width, height);
    
    x = MARGIN;
    height = 60;
    y = this.height - height - MARGIN;
    width = this.width - (MARGIN*2);
    messageLabel.setBounds(x, y, width, height);
    
  }

  public void onTimerTick(matti.timer.Timer timer) {

    if (timer == revealTimer) {
      
      if (step < 16) {
        step++;
        addCircle();
        super.repaint();
        
        // The drip plays only for the filled circles, ticks 1 to 11.
        if (step < FIRST_USER_CIRCLE) {
          if (applet.dripClip != null) {
            applet.dripClip.play();
          }            
        }
        
      } else {
        // On the seventeenth tick step is already 16, so the reveal ends here and blinking starts
        // on circle 12.
        step = 0;
        selectCircleAt(FIRST_USER_CIRCLE);
        super.repaint();
        blinkTimer = applet.startTimer(this, 600);
        revealTimer.stop();
      }
      
    } else if (timer == blinkTimer) {
    
      // selected is set just before blinkTimer starts and is cleared only after blinkTimer
      // stops, so it is non-null here.
      selected.setMarked(!selected.isMarked());
      // ColorCircle.draw uses marked only for an empty circle, so a filled selected circle shows
      // no blinking.
      super.repaint();
    }
    
  }

}
