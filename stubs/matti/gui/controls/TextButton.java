// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.gui.controls;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import matti.gui.MApplet;

public class TextButton extends Button {
  private final String text;

  public TextButton(MApplet applet, String text) {
    super(applet);
    this.text = text;
  }

  protected void paint(Graphics2D g) {
    g.setColor(java.awt.Color.LIGHT_GRAY);
    g.fill3DRect(0, 0, width, height, true);
    g.setColor(java.awt.Color.BLACK);
    FontMetrics metrics = g.getFontMetrics();
    g.drawString(text, (width - metrics.stringWidth(text)) / 2,
        (height + metrics.getAscent() - metrics.getDescent()) / 2);
  }
}
