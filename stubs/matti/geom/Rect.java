// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Model coordinates: y grows upward, so the top is the larger y.
package matti.geom;

public class Rect {
  private final double minX, minY, maxX, maxY;

  public Rect(double minX, double minY, double maxX, double maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }

  public Point getTopLeft() { return new Point(minX, maxY); }
  public Point getTopRight() { return new Point(maxX, maxY); }
  public Point getBottomRight() { return new Point(maxX, minY); }
}
