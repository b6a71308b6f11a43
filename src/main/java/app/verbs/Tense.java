/*
 * Lists the tenses in unlock order; nextTense returns the one after the given tense, or null after
 * FUTURE.
 */
package app.verbs;

public enum Tense {
  PRESENT,

  PAST,

  FUTURE;

  public static Tense nextTense(Tense tense) {
    switch (tense) {
      case PRESENT:
        return PAST;
      case PAST:
        return FUTURE;
      default:
        return null;
    }
  }
}
