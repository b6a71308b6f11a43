/*
 * Values attached to dialog buttons and handed back to result() when a button is pressed.
 */
package app.verbs;

public enum DialogResult {
  START,

  MENU,

  RESUME,

  NEXT_LEVEL,

  REPLAY,

  OK,

  PRIVACY_TERMS
}
