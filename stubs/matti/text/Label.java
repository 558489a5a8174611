// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Shows its text in its colour and font, broken at spaces to fit its width when wrapping is on.
package matti.text;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import matti.gui.Color;
import matti.gui.Component;
import matti.gui.Font;

public class Label extends Component {
  private String text = "";
  private Color textColor = Color.BLACK;
  private Font font;
  private boolean wrapText;

  public Label(Component parent) {
    super(parent);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
    repaint();
  }

  public void setTextColor(Color textColor) {
    this.textColor = textColor;
    repaint();
  }

  public void setFont(Font font) {
    this.font = font;
  }

  public void setWrapText(boolean wrapText) {
    this.wrapText = wrapText;
  }

  /** This stand-in's labels only show text: they are never edited. */
  public void setEditable(boolean editable) {
  }

  protected void paint(Graphics2D g) {
    if (font != null) {
      g.setFont(font);
    }
    g.setColor(textColor.getAwtColor());
    FontMetrics metrics = g.getFontMetrics();
    int baseline = metrics.getAscent();
    String line = "";
    for (String word : text.split(" ")) {
      String longer = line.isEmpty() ? word : line + " " + word;
      if (wrapText && !line.isEmpty() && metrics.stringWidth(longer) > width) {
        g.drawString(line, 0, baseline);
        baseline += metrics.getHeight();
        longer = word;
      }
      line = longer;
    }
    g.drawString(line, 0, baseline);
  }
}
