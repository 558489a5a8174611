// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// A press calls buttonPressed on its listeners, a release buttonReleased.
package matti.gui.controls;

import java.util.ArrayList;
import java.util.List;
import matti.gui.Component;
import matti.gui.MApplet;

public class Button extends Component {
  private final List<ButtonListener> listeners = new ArrayList<>();

  public Button(MApplet applet) {
    super(applet);
  }

  public void addButtonListener(ButtonListener listener) {
    listeners.add(listener);
  }

  protected void mousePressed(int x, int y) {
    for (ButtonListener listener : listeners) {
      listener.buttonPressed(this);
    }
  }

  protected void mouseReleased(int x, int y) {
    for (ButtonListener listener : listeners) {
      listener.buttonReleased(this);
    }
  }
}
