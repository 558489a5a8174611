// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Draws in a CoordinatePanel's model coordinates; text sizes are in pixels.
package matti.gui;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import matti.geom.Circle;
import matti.geom.IntPoint;
import matti.geom.Point;

public class Graphics {
  private final Graphics2D g;
  private final CoordinatePanel panel;

  public Graphics(Graphics2D g, CoordinatePanel panel) {
    this.g = g;
    this.panel = panel;
  }

  public void setColor(Color color) {
    g.setColor(color.getAwtColor());
  }

  public void setFont(Font font) {
    g.setFont(font);
  }

  public void fill(Circle circle) {
    g.fill(ellipse(circle));
  }

  public void draw(Circle circle) {
    g.draw(ellipse(circle));
  }

  public int stringWidth(String s) {
    return g.getFontMetrics().stringWidth(s);
  }

  public int getFontHeight() {
    return g.getFontMetrics().getHeight();
  }

  public void drawString(String s, Point baselineStart) {
    IntPoint p = panel.toScreen(baselineStart);
    g.drawString(s, p.x, p.y);
  }

  private Ellipse2D ellipse(Circle c) {
    IntPoint p = panel.toScreen(c.center);
    double r = c.radius * panel.scale();
    return new Ellipse2D.Double(p.x - r, p.y - r, 2 * r, 2 * r);
  }
}
