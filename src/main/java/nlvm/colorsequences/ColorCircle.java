/*
 * Draws one round game piece on a ShapeCanvas. Its geometry is a 16-point polygon around the given
 * origin, and draw takes the center from that polygon's bounds. A circle with a color paints as a
 * shaded disk with a shadow and highlights. An empty circle paints as a gray or yellow outline
 * with a "?" inside; setColor moves a circle between these two states.
 */
package nlvm.colorsequences;

import matti.shapes.ShapeCanvas;
import matti.shapes.PolygonShape;
import matti.geom.Polygon;
import matti.geom.Rect;
import matti.geom.IntPoint;
import matti.geom.Point;
import matti.geom.Circle;
import matti.gui.Color;
import matti.gui.Font;
import matti.gui.Graphics;

public class ColorCircle extends PolygonShape {
  
  private ShapeCanvas board;

  private boolean filled;
  private boolean selectable = true;
  private boolean marked = false;
  
  private double radius;
  
  private Font font = new Font("TimesRoman", java.awt.Font.BOLD, 24);

  public boolean isSelectable() {
    return selectable;
  }

  public void setSelectable(boolean value) {
    selectable = value;
  }

  /**
   * Turns a horizontal pixel count into a world length. It shifts the screen image of the world
   * origin by that many pixels and maps the point back, so the x it returns is the length itself.
   * Only the canvas's horizontal scale is used.
   */
  double toModelLength(int pixels) {
    
    IntPoint o = board.toScreen(new Point(0,0));
    IntPoint p = new IntPoint(o);
    p.x += pixels;
    return board.toWorld(p).x;

  }
  
  public void draw(Graphics gr) {
    
    Rect r = getGeometry().getBounds();
    Point tl = r.getTopLeft();
    Point br = r.getBottomRight();
    Point tr = r.getTopRight();
    
    // Midpoint of the bounds: tl.x 5 and br.x 11 give 11 + (5 - 11) / 2 = 8.
    Point center = new Point(br.x + (tl.x - br.x) / 2.0f,
      tr.y + (br.y - tr.y) / 2.0f);

    Circle circle = new Circle(center, radius);
    
    if (filled) {
    
      Circle highlight = new Circle(new Point(
        center.x - (radius / 11), center.y + (radius / 11)),
        5 * radius / 6);
      
      Circle innerHighlight = new Circle(new Point(
        center.x - (radius / 4), center.y + (radius / 4)),
        radius / 5);
  
      Circle specularHighlight = new Circle(new Point(
        center.x - radius / 4, center.y + radius / 4),
        radius / 6);
      
      Color c = getFillColor();
     
      Color outlineColor =
        new Color(
        c.getAwtColor().darker().brighter());
      
      Color highlightColor =
        new Color(
        c.getAwtColor().brighter());
      
      Circle dropShadow = new Circle(
          new Point(center.x + radius / 8, center.y - radius / 8),
          radius);
      
      if (radius < 1) {
        
        highlight = new Circle(new Point(
            center.x - (radius / 12), center.y + (radius / 12)),
            4 * radius / 5);
      }
      
      // The layers paint in this order and each fill covers the last: shadow, the full disk in the
      // outline tone, the smaller fill-colored disk, a gray rim, then the lighter spot and the
      // white spot.
      gr.setColor(new Color(110, 110, 110));
      gr.fill(dropShadow);

      gr.setColor(outlineColor);
      gr.fill(circle);
      
      gr.setColor(c);
      gr.fill(highlight);
    
      gr.setColor(new Color(110, 110, 110)); 
      
      gr.draw(circle);
      
      gr.setColor(highlightColor);
      gr.fill(innerHighlight);
  
      gr.setColor(Color.WHITE); 
      gr.fill(specularHighlight);
  
     
    } else {
      
      gr.setColor(marked ? Color.YELLOW : Color.GRAY);
      gr.draw(circle);

      gr.setFont(font);
      String s = "?";
      double w = toModelLength(gr.stringWidth(s));
      double h = toModelLength(gr.getFontHeight());
      // Subtracting half the text width centers the "?" across the circle. The height offset goes
      // through the same horizontal conversion.
      gr.drawString(s, new Point(center.x - w / 2.0, center.y - h / 3));
      
    }
    
  }
  
  public Color getColor() {
    return getFillColor();
  }
  
  public boolean isFilled() {
    return filled;
  }

  public boolean isMarked() {
    return marked;
  }

  /**
   * A null color empties the circle but keeps the old fill color, so getColor still returns that
   * color; callers must check isFilled first.
   */
  public void setColor(Color color) {
    if (color != null) {
      setFillColor(color);
    }
    filled = color != null;
  }
  
  public void setMarked(boolean marked) {
    this.marked = marked;
  }
  
  public ColorCircle(ShapeCanvas board, Point origin, double radius, Color color, boolean filled) {

    super(board);
    
    this.board = board;
    this.radius = radius;
    this.filled = filled;

    final int SLICE_COUNT = 16;
    
    Point corners[] = new Point[SLICE_COUNT];
    
    for (int i = 0; i < SLICE_COUNT; i++) {
      
      // Corner i sits at angle i times pi/8, so the 16 corners are 22.5 degrees apart; i = 4 gives
      // (origin.x, origin.y + radius).
      corners[i] = new Point(origin.x + radius
          * Math.cos(i * Math.PI / (SLICE_COUNT / 2)), origin.y + radius
          * Math.sin(i * Math.PI / (SLICE_COUNT / 2)));
      
    }
    polygon = new Polygon(corners);
    
    if (filled) {
      setFillColor(color);
    }
    
    setClickable(!filled);
    setHighlightColor(Color.YELLOW);
    
  }
  
}
