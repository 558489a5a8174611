// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Reads the document that the applet's "xml" parameter names, relative to its code base.
package matti.xml;

import java.io.InputStream;
import java.net.URL;
import matti.gui.MApplet;

public class XmlAppletLoader {
  private final MApplet applet;

  public XmlAppletLoader(MApplet applet) {
    this.applet = applet;
  }

  /** The first element of that name in the document, or null with no document or no such element. */
  public Element getElement(String name) {
    String path = applet.getParameter("xml");
    if (path == null) {
      return null;
    }
    try (InputStream in = new URL(applet.getCodeBase(), path).openStream()) {
      org.w3c.dom.Node node = new XmlParser().parse(in).getElementsByTagName(name).item(0);
      return node == null ? null : new Element((org.w3c.dom.Element) node);
    } catch (Exception e) {
      throw new IllegalStateException("cannot read " + path, e);
    }
  }
}
