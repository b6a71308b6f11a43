/*
 * Holds one verb with its translation and six conjugation forms, and turns them into the ten
 * pronoun quiz tasks. The Pronoun enum gives each person its display spelling. getTasks maps the
 * ten pronouns onto the six forms in conjList, so the list needs at least six entries before
 * getTasks is called.
 */
package app.verbs;

import java.util.ArrayList;

public class Level {

    public static enum Pronoun {
        YO, TU, EL, ELLA, USTED, NOSOTROS, VOSOTROS, ELLOS, ELLAS, USTEDES;
        @Override
        public String toString() {
            switch(this) {
                case YO: return "Yo";
                case TU: return "T\u00fa";
                case EL: return "\u00c9l";
                case ELLA: return "Ella";
                case USTED: return "Usted";
                case NOSOTROS: return "Nosotros";
                case VOSOTROS: return "Vosotros";
                case ELLOS: return "Ellos";
                case ELLAS: return "Ellas";
                case USTEDES: return "Ustedes";
            }
            // Every constant returns inside the switch, so this line only gives the compiler a
            // value to return after it.
            return "";
        }
    }


    public String verb;
    public String translation;
    public ArrayList<String> conjList;

    /**
     * Case-insensitive match against the form at personIndex, where 0 to 5 are the six slots used
     * by getTasks. For example, "HABLO" matches "hablo". An index outside conjList throws
     * IndexOutOfBoundsException.
     */
    public boolean checkConj(String attempt, int personIndex) {
        return attempt.equalsIgnoreCase(conjList.get(personIndex));
    }

    public ArrayList<String> getConjList() {
        return conjList;
    }

    public ArrayList<Task> getTasks() {
        ArrayList<Task> taskList = new ArrayList<Task>();
        // A single copy of the forms is made here, and all ten tasks share that same copy.
        ArrayList<String> optionsNormalizedList = new ArrayList(conjList);
        taskList.add(new Task(Pronoun.YO, getVerb(), conjList.get(0), optionsNormalizedList));
        taskList.add(new Task(Pronoun.TU, getVerb(), conjList.get(1), optionsNormalizedList));
        taskList.add(new Task(Pronoun.EL, getVerb(), conjList.get(2), optionsNormalizedList));
        // Él, Ella and Usted share slot 2, and Ellos, Ellas and Ustedes share slot 5, so ten tasks
        // draw on six forms.
        taskList.add(new Task(Pronoun.ELLA, getVerb(), conjList.get(2), optionsNormalizedList));
        taskList.add(new Task(Pronoun.USTED, getVerb(), conjList.get(2), optionsNormalizedList));
        taskList.add(new Task(Pronoun.NOSOTROS, getVerb(), conjList.get(3), optionsNormalizedList));
        taskList.add(new Task(Pronoun.VOSOTROS, getVerb(), conjList.get(4), optionsNormalizedList));
        taskList.add(new Task(Pronoun.ELLOS, getVerb(), conjList.get(5), optionsNormalizedList));
        taskList.add(new Task(Pronoun.ELLAS, getVerb(), conjList.get(5), optionsNormalizedList));
        taskList.add(new Task(Pronoun.USTEDES, getVerb(), conjList.get(5), optionsNormalizedList));
        return taskList;
    }

    public String getTranslation() {
        return translation;
    }

    public String getVerb() {
        return verb;
    }

    public void setConjList(ArrayList<String> conjList) {
        this.conjList = conjList;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

}
