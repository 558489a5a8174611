// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Equal cells spread down the panel's height, each cellWidth by cellHeight at its top.
package matti.gui.controls;

import matti.gui.Component;
import matti.gui.MApplet;

public class ItemPanel extends Component {
  private final int itemCount;
  protected int cellWidth, cellHeight;

  public ItemPanel(MApplet applet, int itemCount) {
    super(applet);
    this.itemCount = itemCount;
  }

  public void setCellSize(int cellWidth, int cellHeight) {
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
  }

  protected int cellTop(int index) {
    return index * height / itemCount;
  }

  /** The index of the cell at (x, y), or -1 between cells. */
  protected int cellAt(int x, int y) {
    int index = y * itemCount / height;
    return x < cellWidth && y - cellTop(index) < cellHeight ? index : -1;
  }
}
