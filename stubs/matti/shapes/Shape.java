// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.shapes;

import matti.geom.Polygon;
import matti.gui.Color;
import matti.gui.Graphics;

public abstract class Shape {
  private boolean clickable;
  private Color fillColor;
  private Color highlightColor;

  public abstract void draw(Graphics g);

  /** The outline in model coordinates that clicks are tested against. */
  public abstract Polygon getGeometry();

  public boolean isClickable() {
    return clickable;
  }

  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  public Color getFillColor() {
    return fillColor;
  }

  public void setFillColor(Color fillColor) {
    this.fillColor = fillColor;
  }

  /** The colour the canvas outlines this shape in while it is selected. */
  public Color getHighlightColor() {
    return highlightColor;
  }

  public void setHighlightColor(Color highlightColor) {
    this.highlightColor = highlightColor;
  }
}
