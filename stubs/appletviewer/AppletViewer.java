// Stand-in for a browser's applet viewer: opens an applet in a window and gives it its code base,
// parameters and audio clips.
// Usage: appletviewer.AppletViewer CLASS [name=value ...]; width and height set the size.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppletViewer implements AppletStub, AppletContext {
  private final Map<String, String> parameters = new HashMap<>();
  private final Applet applet;
  private final URL codeBase;

  private AppletViewer(String[] args) throws Exception {
    Class<?> type = Class.forName(args[0]);
    codeBase = type.getProtectionDomain().getCodeSource().getLocation();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      parameters.put(pair[0].toLowerCase(), pair[1]);
    }
    applet = (Applet) type.getDeclaredConstructor().newInstance();
    applet.setStub(this);
  }

  public static void main(String[] args) throws Exception {
    start(args).addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
  }

  /** Opens the applet in a Frame of its size, then calls init() and start() on the event thread. */
  public static Frame start(String... args) throws Exception {
    AppletViewer viewer = new AppletViewer(args);
    Frame frame = new Frame(args[0]);
    EventQueue.invokeAndWait(() -> {
      viewer.applet.setPreferredSize(new Dimension(viewer.size("width", 571), viewer.size("height", 400)));
      frame.add(viewer.applet);
      frame.pack();
      frame.setVisible(true);
      viewer.applet.init();
      viewer.applet.start();
    });
    return frame;
  }

  private int size(String name, int otherwise) {
    String value = parameters.get(name);
    return value == null ? otherwise : Integer.parseInt(value);
  }

  /**
   * Always true here, even before start() and after disposal, whereas an AppletStub is active only
   * between start and stop.
   */
  public boolean isActive() {
    return true;
  }

  /**
   * A browser gives the URL of the page holding the applet; this stub gives the code base instead.
   */
  public URL getDocumentBase() {
    return codeBase;
  }

  public URL getCodeBase() {
    return codeBase;
  }

  public String getParameter(String name) {
    return parameters.get(name.toLowerCase());
  }

  public AppletContext getAppletContext() {
    return this;
  }

  public void appletResize(int width, int height) {
  }

  public AudioClip getAudioClip(URL url) {
    return Applet.newAudioClip(url);
  }

  public Image getImage(URL url) {
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  public Applet getApplet(String name) {
    return null;
  }

  public Enumeration<Applet> getApplets() {
    return Collections.enumeration(Collections.singleton(applet));
  }

  public void showDocument(URL url) {
  }

  public void showDocument(URL url, String target) {
  }

  public void showStatus(String status) {
  }

  public void setStream(String key, InputStream stream) {
  }

  public InputStream getStream(String key) {
    return null;
  }

  public Iterator<String> getStreamKeys() {
    return Collections.emptyIterator();
  }
}
