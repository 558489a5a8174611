// Stand-in for the matti toolkit, written from what nlvm.colorsequences calls.
package matti.gui;

public enum ComponentStyle {
  /** Filled with the background and outlined. */
  PANEL,
  /** Filled with the background only. */
  LABEL
}
