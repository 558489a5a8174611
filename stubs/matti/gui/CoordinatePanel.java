// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Model x runs from xmin to xmax across the width; y from ymin at the bottom edge upward, at the
// same scale. The mapping follows the panel's current size.
package matti.gui;

import matti.geom.IntPoint;
import matti.geom.Point;

public class CoordinatePanel extends Component {
  private double xmin, xmax = 1, ymin;

  public CoordinatePanel(MApplet applet) {
    super(applet);
  }

  public void setCoordinates(double xmin, double xmax, double ymin) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
  }

  double scale() {
    return width / (xmax - xmin);
  }

  public IntPoint toScreen(Point p) {
    return new IntPoint((int) Math.round((p.x - xmin) * scale()),
        (int) Math.round(height - (p.y - ymin) * scale()));
  }

  public Point toWorld(IntPoint p) {
    return new Point(xmin + p.x / scale(), ymin + (height - p.y) / scale());
  }
}
