/*
 * One quiz item: a pronoun, its verb, and the conjugation expected for that pronoun, as built by
 * Level.getTasks.
 */
package app.verbs;

import java.util.ArrayList;

public class Task {

    public Level.Pronoun pronoun;
    public String conjugation;
    public String verb;

    public Task(Level.Pronoun p, String verb, String conj, final ArrayList<String> list) {
        this.verb = verb;
        conjugation = conj;
        pronoun = p;
    }
}
