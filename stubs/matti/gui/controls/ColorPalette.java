// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Shows each colour as a swatch; a press on one hands that very Color object to the listeners.
package matti.gui.controls;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import matti.gui.Color;
import matti.gui.MApplet;

public class ColorPalette extends ItemPanel {
  private final Color[] colors;
  private final List<ColorListener> listeners = new ArrayList<>();

  public ColorPalette(MApplet applet, Color[] colors) {
    super(applet, colors.length);
    this.colors = colors;
  }

  public void addColorListener(ColorListener listener) {
    listeners.add(listener);
  }

  protected void mousePressed(int x, int y) {
    int index = cellAt(x, y);
    if (index >= 0) {
      for (ColorListener listener : listeners) {
        listener.onColorChosen(colors[index]);
      }
    }
  }

  protected void paint(Graphics2D g) {
    for (int i = 0; i < colors.length; i++) {
      g.setColor(colors[i].getAwtColor());
      g.fillOval(0, cellTop(i), cellWidth - 1, cellHeight - 1);
      g.setColor(java.awt.Color.GRAY);
      g.drawOval(0, cellTop(i), cellWidth - 1, cellHeight - 1);
    }
  }
}
