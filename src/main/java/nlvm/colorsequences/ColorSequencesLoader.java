/*
 * Reads a "colorsequences" XML element through the loader base and holds the applet and its game
 * panel.
 */
package nlvm.colorsequences;

import matti.gui.MApplet;
import matti.xml.XmlAppletLoader;
import matti.xml.XmlParser;
import matti.xml.Element;

public class ColorSequencesLoader extends XmlAppletLoader {

  protected XmlParser parser = new XmlParser();  
  protected ColorSequencesApplet applet;
  protected PatternPanel game;
  
  protected void readSequences() {
    Element e = getElement("colorsequences");

    if (e == null) {
      return;
    }

    if (e.getChild("sequence") == null) {
      return;
    }
    
  }
  
  public ColorSequencesLoader(MApplet applet) {
    super(applet);
    // Any other applet type fails this cast; game is whatever getGame returns at this moment.
    this.applet = (ColorSequencesApplet) applet;
    this.game = this.applet.getGame();
  }

}
