// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// A light component drawn inside its MApplet, at bounds relative to its parent.
package matti.gui;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Component {
  public int x, y, width, height;
  final MApplet applet;
  final List<Component> children = new ArrayList<>();
  private Color background = Color.WHITE;
  private ComponentStyle style;

  public Component(MApplet applet) {
    this.applet = applet;
    applet.components.add(this);
  }

  public Component(Component parent) {
    this.applet = parent.applet;
    parent.children.add(this);
  }

  public void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public Color getBackground() {
    return background;
  }

  public void setBackground(Color background) {
    this.background = background;
  }

  public void setStyle(ComponentStyle style) {
    this.style = style;
  }

  public void repaint() {
    applet.repaint();
  }

  /** Called by the applet once, after initialize() has laid the components out. */
  protected void setupComponent() {
  }

  /** Paints this component's own content; g's origin is its top left corner. */
  protected void paint(Graphics2D g) {
  }

  /** Mouse presses and releases, in this component's own pixels. */
  protected void mousePressed(int x, int y) {
  }

  protected void mouseReleased(int x, int y) {
  }

  void paintAll(java.awt.Graphics parentGraphics) {
    Graphics2D g = (Graphics2D) parentGraphics.create(x, y, width, height);
    if (style != null) {
      g.setColor(background.getAwtColor());
      g.fillRect(0, 0, width, height);
    }
    if (style == ComponentStyle.PANEL) {
      g.setColor(java.awt.Color.BLACK);
      g.drawRect(0, 0, width - 1, height - 1);
    }
    for (Component child : children) {
      child.paintAll(g);
    }
    paint(g);
    g.dispose();
  }

  /** The topmost of these components under (px, py), given in their parent's pixels, or null. */
  static Component under(List<Component> components, int px, int py) {
    for (int i = components.size() - 1; i >= 0; i--) {
      Component c = components.get(i);
      if (px >= c.x && py >= c.y && px < c.x + c.width && py < c.y + c.height) {
        return c;
      }
    }
    return null;
  }

  /** Hands a press or release at (px, py), in the parent's pixels, to the deepest component there. */
  void dispatch(boolean press, int px, int py) {
    px -= x;
    py -= y;
    Component child = under(children, px, py);
    if (child != null) {
      child.dispatch(press, px, py);
    } else if (press) {
      mousePressed(px, py);
    } else {
      mouseReleased(px, py);
    }
  }
}
