// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Draws its shapes in the order added; a press on a clickable shape selects the topmost one.
package matti.shapes;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import matti.geom.IntPoint;
import matti.geom.Point;
import matti.gui.CoordinatePanel;
import matti.gui.Graphics;
import matti.gui.MApplet;

public class ShapeCanvas extends CoordinatePanel {
  private final List<Shape> shapes = new ArrayList<>();
  private final List<ShapeListener> listeners = new ArrayList<>();
  private Shape selection;
  private boolean selectable;

  public ShapeCanvas(MApplet applet) {
    super(applet);
  }

  public void addShape(Shape shape) {
    shapes.add(shape);
  }

  public void clearShapes() {
    shapes.clear();
    selection = null;
  }

  /** null clears the selection. */
  public void setSelection(Shape shape) {
    selection = shape;
  }

  public void addShapeListener(ShapeListener listener) {
    listeners.add(listener);
  }

  public void setShapesSelectable(boolean selectable) {
    this.selectable = selectable;
  }

  /** This stand-in never drags shapes, whatever is asked. */
  public void setShapesMovable(boolean movable) {
  }

  /** This stand-in never resizes shapes, whatever is asked. */
  public void setShapesResizable(boolean resizable) {
  }

  protected void paint(Graphics2D g) {
    Graphics graphics = new Graphics(g, this);
    for (Shape shape : shapes) {
      shape.draw(graphics);
    }
    if (selection != null && selection.getHighlightColor() != null) {
      java.awt.Polygon outline = new java.awt.Polygon();
      for (Point p : selection.getGeometry().points) {
        IntPoint s = toScreen(p);
        outline.addPoint(s.x, s.y);
      }
      g.setColor(selection.getHighlightColor().getAwtColor());
      g.draw(outline);
    }
  }

  protected void mousePressed(int x, int y) {
    if (!selectable) {
      return;
    }
    Point p = toWorld(new IntPoint(x, y));
    for (int i = shapes.size() - 1; i >= 0; i--) {
      Shape shape = shapes.get(i);
      if (shape.isClickable() && shape.getGeometry().contains(p)) {
        setSelection(shape);
        for (ShapeListener listener : new ArrayList<>(listeners)) {
          listener.onSelect(shape);
        }
        repaint();
        return;
      }
    }
  }
}
