package app.screens;

import java.util.ArrayList;

/**
 * One drawn pattern: the cells in drawing order (numbered 1..size*size, row by row) and the same
 * list as text, e.g. "[123]", the form in which a pattern is stored: without commas, since an
 * alarm's challenges are stored joined with ","; one digit a cell, as the hint replay reads it.
 */
public final class PatternEvent {
    public final ArrayList<Integer> nodes;
    public final String text;

    public PatternEvent(ArrayList<Integer> nodes) {
        this.nodes = nodes;
        // For example, [1, 5, 9] becomes "[159]", while a cell above 9 takes two digits.
        this.text = nodes.toString().replace(", ", "");
    }
}
