// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
// Starts at once and ticks every millis on the AWT event thread until stopped.
package matti.timer;

public class Timer {
  private final javax.swing.Timer timer;

  public Timer(TimerListener listener, int millis) {
    timer = new javax.swing.Timer(millis, e -> listener.onTimerTick(this));
    timer.start();
  }

  public void stop() {
    timer.stop();
  }
}
