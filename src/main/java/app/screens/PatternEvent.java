package app.screens;

import java.util.ArrayList;

/**
 * One drawn pattern: the cells in drawing order (numbered 1..size*size, row by row) and the same
 * list as text, e.g. "[1, 2, 3]", the form in which a pattern is stored.
 */
public final class PatternEvent {
    public final ArrayList<Integer> nodes;
    public final String text;

    public PatternEvent(ArrayList<Integer> nodes) {
        this.nodes = nodes;
        this.text = nodes.toString();
    }
}
