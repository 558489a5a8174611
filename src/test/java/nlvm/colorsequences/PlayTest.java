/*
 * Plays the game through the Harness: each test starts a fresh applet, waits for the opening
 * reveal, then drives circles, palette and buttons with synthetic clicks on the event thread. It
 * then checks which circles are marked and filled, the title texts, and how often the drip and
 * fanfare clips played. A clip is wrapped in a CountingClip before any click, so every play is
 * counted.
 */
package nlvm.colorsequences;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlayTest {
  private Harness harness;
  private ColorCircle[] circles;

  @Before
  public void startAndReveal() throws Exception {
    harness = new Harness();
    harness.awaitReveal();
    circles = harness.circles();
  }

  @After
  public void close() {
    harness.frame.dispose();
  }

  /**
   * Clicks circle first, then each colour in turn; the tests expect the mark to move on after each
   * colour, so successive colours land in successive empty circles.
   */
  private void fill(int first, matti.gui.Color... colors) {
    harness.clickCircle(first);
    for (matti.gui.Color color : colors) {
      harness.clickColor(color);
    }
  }

  @Test
  public void clickingAUserCircleEmptiesAndMarksIt() throws Throwable {
    // One onEdt block holds all clicks and checks, so the blink timer cannot change a mark between
    // a click and its assertion.
    Harness.onEdt(() -> {
      fill(12, harness.applet.RED);
      assertTrue(circles[13].isMarked());
      harness.clickCircle(12);
      assertFalse(circles[12].isFilled());
      assertTrue(circles[12].isMarked());
      assertFalse(circles[13].isMarked());
      // Circle 5 is among the eleven the reveal fills, and clicking it is expected to leave the
      // mark on 12.
      harness.clickCircle(5);
      assertTrue(circles[12].isMarked());
    });
  }

  @Test
  public void choosingAColourFillsTheMarkedCircleAndMarksTheNextEmptyOne() throws Throwable {
    // The swap comes before any click so both drips reach the counter; the count is read after
    // onEdt returns.
    Harness.CountingClip drip = new Harness.CountingClip(harness.applet.dripClip);
    harness.applet.dripClip = drip;
    Harness.onEdt(() -> {
      fill(12, harness.applet.TEAL);
      assertSame(harness.applet.TEAL, circles[12].getColor());
      assertTrue(circles[12].isFilled());
      assertFalse(circles[12].isMarked());
      assertTrue(circles[13].isMarked());
      // With 13 still empty, filling 15 is expected to put the mark back on 13, the first empty
      // circle, rather than on 16.
      fill(15, harness.applet.BLUE);
      assertTrue(circles[13].isMarked());
    });
    assertEquals(2, drip.plays);
  }

  @Test
  public void checkAnswerTellsEmptyWrongAndRight() throws Throwable {
    Harness.CountingClip fanfare = new Harness.CountingClip(harness.applet.fanfareClip);
    harness.applet.fanfareClip = fanfare;
    matti.gui.Color[] answer = harness.answer();
    // Any colour other than the answer for 16: RED unless the answer is RED, then PINK; colours
    // are told apart by reference.
    matti.gui.Color wrong = answer[16] == harness.applet.RED ? harness.applet.PINK : harness.applet.RED;
    Harness.onEdt(() -> {
      // Four right colours leave 16 empty, which must give "Error" rather than "Oops!".
      fill(12, answer[12], answer[13], answer[14], answer[15]);
      harness.click(Harness.CHECK_ANSWER[0], Harness.CHECK_ANSWER[1]);
      assertEquals("Error", harness.game.titleLabel.getText());
      fill(16, wrong);
      harness.click(Harness.CHECK_ANSWER[0], Harness.CHECK_ANSWER[1]);
      assertEquals("Oops!", harness.game.titleLabel.getText());
      assertEquals(0, fanfare.plays);
      fill(16, answer[16]);
      harness.click(Harness.CHECK_ANSWER[0], Harness.CHECK_ANSWER[1]);
      assertEquals("Good Job!", harness.game.titleLabel.getText());
      assertTrue(harness.game.messageLabel.getText().startsWith("To try another problem"));
    });
    assertEquals(1, fanfare.plays);
  }

  @Test
  public void newProblemDrawsAnotherPatternAndRevealsItAgain() throws Throwable {
    // A copy of the references, so old keeps the first pattern's circles when the panel's own
    // array is refilled.
    ColorCircle[] old = circles.clone();
    Harness.onEdt(() -> harness.click(Harness.NEW_PROBLEM[0], Harness.NEW_PROBLEM[1]));
    // Reading the old circle's mark before and after a one-second wait checks that the discarded
    // pattern has stopped blinking.
    boolean marked = old[12].isMarked();
    Thread.sleep(1000);
    assertEquals(marked, old[12].isMarked());
    assertNotSame(old[1], circles[1]);
    assertNull(circles[16]);
    for (int wait = 0; circles[12] == null && wait < 200; wait++) {
      Thread.sleep(50);
    }
    Harness.onEdt(() -> fill(12, harness.applet.RED));
    assertTrue(circles[12].isFilled());

    matti.gui.Color[] answer = harness.answer();
    boolean periodic = false;
    // Tries periods 2 to 6 and stops at the first that fits: for period 3, entries 3, 4, 5 must
    // equal 0, 1, 2, and so on up to entry 19.
    for (int period = 2; period <= 6 && !periodic; period++) {
      periodic = true;
      for (int i = period; i < 20; i++) {
        periodic &= answer[i] == answer[i - period];
      }
    }
    assertTrue(periodic);
    // Needs at least two distinct colour objects, so one repeated colour does not count as a
    // pattern.
    assertTrue(java.util.Arrays.stream(answer).distinct().count() >= 2);
  }
}
