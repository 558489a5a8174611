// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.timer;

public interface TimerListener {
  void onTimerTick(Timer timer);
}
