/*
 * Checks the applet's first moments: the painted title, palette and buttons, the timed reveal with
 * its drip sounds and blinking mark, and the loader reading the document named by the xml
 * parameter. Each test builds its own Harness, which close disposes.
 */
package nlvm.colorsequences;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import matti.gui.MApplet;
import org.junit.After;
import org.junit.Test;

public class StartTest {
  private Harness harness;

  @After
  public void close() {
    harness.frame.dispose();
  }

  @Test
  public void startShowsTitlePaletteAndButtons() throws Throwable {
    harness = new Harness();
    // 571 by 400 is the viewer's default size, so the pixels sampled match where Harness clicks:
    // (548, 24) is the middle of the first palette cell, and 24 + 39 * 7 is the eighth, PURPLE.
    BufferedImage image = new BufferedImage(571, 400, BufferedImage.TYPE_INT_RGB);
    Harness.onEdt(() -> harness.applet.paint(image.getGraphics()));
    assertEquals("Complete the pattern", harness.game.titleLabel.getText());
    assertEquals(harness.applet.RED.getAwtColor().getRGB(), image.getRGB(548, 24));
    assertEquals(harness.applet.PURPLE.getAwtColor().getRGB(), image.getRGB(548, 24 + 39 * 7));
    assertEquals(java.awt.Color.LIGHT_GRAY.getRGB(), image.getRGB(Harness.CHECK_ANSWER[0], 370));
    assertEquals(java.awt.Color.LIGHT_GRAY.getRGB(), image.getRGB(Harness.NEW_PROBLEM[0], 370));
  }

  @Test
  public void revealAddsACircleEvery400msThenBlinksTheFirstEmptyOne() throws Throwable {
    harness = new Harness();
    Harness.CountingClip drip = new Harness.CountingClip(harness.applet.dripClip);
    harness.applet.dripClip = drip;
    // At one circle per 400 ms, one second of reveal adds circles 1 and 2 but not yet 6.
    Thread.sleep(1000);
    assertNotNull(harness.circles()[2]);
    assertNull(harness.circles()[6]);
    // The user circles are still empty, so checking now is expected to give "Error".
    Harness.onEdt(() -> harness.click(Harness.CHECK_ANSWER[0], Harness.CHECK_ANSWER[1]));
    assertEquals("Error", harness.game.titleLabel.getText());
    harness.awaitReveal();
    for (int i = 1; i <= 16; i++) {
      ColorCircle circle = harness.circles()[i];
      assertEquals(i < 12, circle.isFilled());
      if (i < 12) {
        assertSame(harness.answer()[i], circle.getColor());
      }
    }
    // One drip for each of the eleven revealed pattern circles.
    assertEquals(11, drip.plays);
    // 700 ms after circle 12 was marked, the blink is expected to have turned its mark off.
    Thread.sleep(700);
    assertFalse(harness.circles()[12].isMarked());
  }

  @Test
  public void loaderReadsTheDocumentThatTheXmlParameterNames() throws Exception {
    File xml = File.createTempFile("sequences", ".xml");
    xml.deleteOnExit();
    Files.writeString(xml.toPath(), "<colorsequences><sequence/></colorsequences>");
    harness = new Harness("xml=" + xml.toURI());
    ColorSequencesLoader loader = new ColorSequencesLoader(harness.applet);
    assertSame(harness.game, loader.game);
    assertNotNull(loader.getElement("colorsequences").getChild("sequence"));
    // getElement is expected to give null for a name that is not the document's root.
    assertNull(loader.getElement("sequences"));
    loader.readSequences();
    harness.frame.dispose();

    // With no xml parameter, no document is read, yet readSequences must still run without
    // failing.
    harness = new Harness();
    loader = new ColorSequencesLoader(harness.applet);
    assertNull(loader.getElement("colorsequences"));
    loader.readSequences();

    // The loader is expected to cast its applet to ColorSequencesApplet, so any other MApplet
    // fails in the constructor.
    try {
      new ColorSequencesLoader(new MApplet() {
        protected void initialize() {
        }
      });
      fail("an MApplet of another kind was taken");
    } catch (ClassCastException expected) {
    }
  }
}
