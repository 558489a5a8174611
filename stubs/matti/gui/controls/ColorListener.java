// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.gui.controls;

import matti.gui.Color;

public interface ColorListener {
  void onColorChosen(Color color);
}
