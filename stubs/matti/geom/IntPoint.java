// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.geom;

public class IntPoint {
  public int x, y;

  public IntPoint(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public IntPoint(IntPoint p) {
    this(p.x, p.y);
  }
}
