// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.shapes;

import matti.geom.Polygon;

public abstract class PolygonShape extends Shape {
  protected Polygon polygon;

  public PolygonShape(ShapeCanvas canvas) {
  }

  public Polygon getGeometry() {
    return polygon;
  }
}
