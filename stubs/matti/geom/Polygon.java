// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.geom;

import java.awt.geom.Path2D;

public class Polygon {
  public final Point[] points;

  public Polygon(Point[] points) {
    this.points = points;
  }

  public Rect getBounds() {
    java.awt.geom.Rectangle2D r = path().getBounds2D();
    return new Rect(r.getMinX(), r.getMinY(), r.getMaxX(), r.getMaxY());
  }

  public boolean contains(Point p) {
    return path().contains(p.x, p.y);
  }

  private Path2D path() {
    Path2D.Double path = new Path2D.Double();
    path.moveTo(points[0].x, points[0].y);
    for (Point p : points) {
      path.lineTo(p.x, p.y);
    }
    path.closePath();
    return path;
  }
}
