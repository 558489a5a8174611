// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Holds the light components, paints them and hands them the mouse.
package matti.gui;

import java.applet.Applet;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import matti.timer.Timer;
import matti.timer.TimerListener;

public abstract class MApplet extends Applet {
  protected int width, height;
  final List<Component> components = new ArrayList<>();

  protected abstract void initialize();

  public void init() {
    width = getWidth();
    height = getHeight();
    initialize();
    for (Component c : new ArrayList<>(components)) {
      c.setupComponent();
    }
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        dispatch(true, e);
      }

      public void mouseReleased(MouseEvent e) {
        dispatch(false, e);
      }
    });
  }

  private void dispatch(boolean press, MouseEvent e) {
    Component c = Component.under(components, e.getX(), e.getY());
    if (c != null) {
      c.dispatch(press, e.getX(), e.getY());
    }
  }

  /** A timer, already started, that calls the listener every millis on the AWT event thread. */
  public Timer startTimer(TimerListener listener, int millis) {
    return new Timer(listener, millis);
  }

  public void update(java.awt.Graphics g) {
    paint(g);
  }

  public void paint(java.awt.Graphics g) {
    BufferedImage image = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D ig = image.createGraphics();
    ig.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    ig.setColor(java.awt.Color.WHITE);
    ig.fillRect(0, 0, getWidth(), getHeight());
    for (Component c : components) {
      c.paintAll(ig);
    }
    ig.dispose();
    g.drawImage(image, 0, 0, null);
  }
}
