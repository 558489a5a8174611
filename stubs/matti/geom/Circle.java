// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.geom;

public class Circle {
  public final Point center;
  public final double radius;

  public Circle(Point center, double radius) {
    this.center = center;
    this.radius = radius;
  }
}
