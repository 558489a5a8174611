// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// No equals: colours are told apart by reference, as PatternPanel.checkAnswer does.
package matti.gui;

public class Color {
  public static final Color WHITE = new Color(java.awt.Color.WHITE);
  public static final Color YELLOW = new Color(java.awt.Color.YELLOW);
  public static final Color GRAY = new Color(java.awt.Color.GRAY);
  public static final Color BLACK = new Color(java.awt.Color.BLACK);

  private final java.awt.Color awtColor;

  public Color(int r, int g, int b) {
    this(new java.awt.Color(r, g, b));
  }

  public Color(java.awt.Color awtColor) {
    this.awtColor = awtColor;
  }

  public java.awt.Color getAwtColor() {
    return awtColor;
  }
}
