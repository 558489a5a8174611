// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.gui.controls;

public interface ButtonListener {
  void buttonPressed(Button button);

  void buttonReleased(Button button);
}
