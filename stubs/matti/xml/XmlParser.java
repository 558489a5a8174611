// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Parses with the JDK's own XML parser.
package matti.xml;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;

public class XmlParser {
  public Document parse(InputStream in) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
  }
}
