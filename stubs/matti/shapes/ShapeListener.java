// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.shapes;

public interface ShapeListener {
  void onSelect(Shape shape);
}
