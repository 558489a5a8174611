package nlvm.colorsequences;

import appletviewer.AppletViewer;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import matti.geom.IntPoint;
import matti.geom.Point;
import matti.geom.Rect;
import matti.gui.Color;

/** Starts the applet as the host stand-in does, and works it with AWT mouse events. */
class Harness {
  /**
   * The applet is the frame's only component, so AppletViewer.start() adds it at index 0.
   */
  final Frame frame;
  final ColorSequencesApplet applet;
  final PatternPanel game;

  Harness(String... parameters) throws Exception {
    // AppletViewer takes the class name first, then name=value parameters.
    String[] args = new String[parameters.length + 1];
    args[0] = ColorSequencesApplet.class.getName();
    System.arraycopy(parameters, 0, args, 1, parameters.length);
    frame = AppletViewer.start(args);
    applet = (ColorSequencesApplet) frame.getComponent(0);
    game = applet.getGame();
  }

  ColorCircle[] circles() {
    return (ColorCircle[]) field("circles");
  }

  Color[] answer() {
    return (Color[]) field("answer");
  }

  /**
   * Reads a private field of the running PatternPanel; a renamed field turns into an
   * IllegalStateException.
   */
  private Object field(String name) {
    try {
      java.lang.reflect.Field field = PatternPanel.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(game);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Waits until the five user circles are shown and circle 12 is marked. */
  void awaitReveal() throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    // circles()[16] is set only once all five user circles, 12 to 16, exist. This polls every 50
    // ms for at most 10 s.
    while (circles()[16] == null || !circles()[12].isMarked()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("the reveal did not end");
      }
      Thread.sleep(50);
    }
  }

  /** Runs the steps on the event thread, where the timers cannot tick between them. */
  static void onEdt(Runnable steps) throws Throwable {
    try {
      EventQueue.invokeAndWait(steps);
    } catch (InvocationTargetException e) {
      // Rethrows the cause, so an assertion that fails inside the steps reaches JUnit as itself.
      throw e.getCause();
    }
  }

  /** A press and a release at (x, y) in the applet; call it on the event thread. */
  void click(int x, int y) {
    for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
      applet.dispatchEvent(new MouseEvent(applet, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }
  }

  void clickCircle(int index) {
    Rect r = circles()[index].getGeometry().getBounds();
    // The midpoint of the bounds is in model coordinates. toScreen gives panel pixels, and the
    // panel's own x and y move them into applet pixels.
    IntPoint p = game.toScreen(new Point((r.getTopLeft().x + r.getBottomRight().x) / 2,
        (r.getTopLeft().y + r.getBottomRight().y) / 2));
    click(game.x + p.x, game.y + p.y);
  }

  /** Palette cells, in the applet's order, are 36 pixels square, 39 apart from (530, 6). */
  void clickColor(Color color) {
    Color[] order = {applet.RED, applet.PINK, applet.YELLOW, applet.GREEN, applet.TEAL,
        applet.BLUE, applet.LIGHT_BLUE, applet.PURPLE, Color.WHITE};
    // Cell centres are 530 + 18 = 548 and 6 + 18 = 24; PURPLE, at index 7, is clicked at y = 24 +
    // 39 * 7 = 297.
    click(548, 24 + 39 * java.util.Arrays.asList(order).indexOf(color));
  }

  /**
   * Points inside the Check Answer and New Problem buttons, in applet pixels.
   */
  static final int[] CHECK_ANSWER = {155, 380}, NEW_PROBLEM = {365, 380};

  /** Counts the plays that reach the host's clip. */
  static class CountingClip implements AudioClip {
    final AudioClip clip;
    int plays;

    CountingClip(AudioClip clip) {
      this.clip = clip;
    }

    public void play() {
      plays++;
      clip.play();
    }

    /**
     * Only play() is counted and forwarded; loop() and stop() do nothing.
     */
    public void loop() {
    }

    public void stop() {
    }
  }
}
