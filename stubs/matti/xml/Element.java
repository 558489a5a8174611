// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.xml;

import org.w3c.dom.Node;

public class Element {
  private final org.w3c.dom.Element element;

  public Element(org.w3c.dom.Element element) {
    this.element = element;
  }

  /** The first child element of that name, or null. */
  public Element getChild(String name) {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof org.w3c.dom.Element && n.getNodeName().equals(name)) {
        return new Element((org.w3c.dom.Element) n);
      }
    }
    return null;
  }
}
