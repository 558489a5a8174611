// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.geom;

public class Point {
  public double x, y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
