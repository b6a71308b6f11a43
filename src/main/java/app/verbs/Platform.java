package app.verbs;

/**
 * The host the game runs on; VerbsGame holds it and the screens reach the Android side through it.
 */
public interface Platform {
}
