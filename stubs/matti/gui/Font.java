// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.gui;

public class Font extends java.awt.Font {
  public Font(String name, int style, int size) {
    super(name, style, size);
  }
}
