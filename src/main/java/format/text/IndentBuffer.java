/*
 * Keeps indentation state for nested output in parallel arrays indexed by depth: a prefix, a base
 * name, a path and tag built from them, a mode, and skip and mark flags. The constructor fills
 * slot 0 from the Config. push copies the parent slot into the next depth and doubles all seven
 * arrays when depth reaches capacity. setMode rebuilds the strings for the current depth. A null
 * prefix or base at one depth gives null strings to every depth pushed beneath it.
 */
package format.text;

import config.Config;
import config.Mode;
import config.Options;

import helpers.KotlinHelpers;

import strings.StringBuilderUtils;

public final class IndentBuffer {
    public final String indent;
    public final Mode mode;
    public final Options options;
    public final String rootName;
    public final String suffix;

    /**
     * Slot i of each array describes nesting depth i; all seven arrays are kept at the same
     * length, capacity, and depth indexes the current slot.
     */
    public boolean[] marks;
    public boolean[] skips;
    public Mode[] modes;
    public String[] paths;
    public String[] prefixes;
    public String[] bases;
    public String[] tags;

    public int capacity;
    public int depth;

    public IndentBuffer(final Config config) {
        capacity = 16;
        depth = 0;
        skips = new boolean[capacity];
        modes = new Mode[capacity];
        marks = new boolean[capacity];
        prefixes = new String[capacity];
        bases = new String[capacity];
        paths = new String[capacity];
        tags = new String[capacity];

        indent = config.indent;
        rootName = config.rootName;
        suffix = config.suffix;
        options = config.options;
        mode = config.mode;

        modes[0] = mode;
        // In PRESERVE mode the root starts with all four strings null, so each child pushed from
        // it also gets null strings unless setMode fills them for that depth.
        if (mode == Mode.PRESERVE) {
            prefixes[0] = null;
            bases[0] = null;
            paths[0] = null;
            tags[0] = null;
        }
        else {
            // A null indent leaves the prefix null, and that also nulls path and tag; otherwise
            // the root has an empty prefix and both path and tag equal rootName.
            prefixes[0] = indent == null ? null : "";
            bases[0] = rootName;
            paths[0] = prefixes[0] == null ? null : rootName;
            tags[0] = prefixes[0] == null ? null : rootName;
        }
        skips[0] = false;
        marks[0] = true;
    }

    public final boolean isMarked() {
        return marks[depth];
    }

    public final void setMode(final Mode mode) {
        // An unchanged mode returns early, so the strings already cached for this depth stay as
        // they are.
        if (modes[depth] == mode) return;

        modes[depth] = mode;
        // Ordinal 0 clears every string at this depth; any other mode rebuilds them from rootName,
        // or nulls path and tag when indent or rootName is null.
        if (mode.ordinal() != 0) {
            bases[depth] = rootName;
            if (indent == null || rootName == null) {
                paths[depth] = null;
                tags[depth] = null;
            }
            else {
                // Example: with indent of two spaces at depth 3, the loop appends the indent
                // twice, so tag is rootName plus four spaces; one more indent makes the prefix six
                // spaces and the path rootName plus six spaces.
                if (depth > 0) {
                    final StringBuilder builder = new StringBuilder(indent.length() * depth);
                    for (int i = 1; i < depth; ++i) {
                        builder.append(indent);
                    }
                    tags[depth] = StringBuilderUtils.create(rootName).append(builder.toString()).toString();
                    builder.append(indent);
                    prefixes[depth] = builder.toString();
                }
                else {
                    tags[depth] = rootName;
                    prefixes[depth] = "";
                }
                paths[depth] = StringBuilderUtils.create(rootName).append(prefixes[depth]).toString();
            }
        }
        else {
            prefixes[depth] = null;
            bases[depth] = null;
            paths[depth] = null;
            tags[depth] = null;
        }

        // Clears the cached prefixes of deeper slots up to the first null one, because push reuses
        // a non-null prefix it finds in the child slot.
        for (int i = depth + 1; i < prefixes.length && prefixes[i] != null; ++i) {
            prefixes[i] = null;
        }
    }

    public final void push() {
        final int parentDepth = depth;
        ++depth;
        // Reaching capacity doubles every array, for example from 16 to 32; the boolean arrays are
        // copied with System.arraycopy over their old length.
        if (depth >= capacity) {
            final int grown = capacity * 2;
            prefixes = (String[]) KotlinHelpers.copyOf(grown, prefixes);
            bases = (String[]) KotlinHelpers.copyOf(grown, bases);
            paths = (String[]) KotlinHelpers.copyOf(grown, paths);
            tags = (String[]) KotlinHelpers.copyOf(grown, tags);
            final boolean[] newSkips = new boolean[grown];
            final boolean[] newMarks = new boolean[grown];
            int copyLen = grown < skips.length ? grown : skips.length;
            System.arraycopy(skips, 0, newSkips, 0, copyLen);
            copyLen = grown < marks.length ? grown : marks.length;
            System.arraycopy(marks, 0, newMarks, 0, copyLen);
            skips = newSkips;
            marks = newMarks;
            modes = (Mode[]) KotlinHelpers.copyOf(grown, modes);
            capacity = grown;
        }
        // The child always inherits the parent's skip flag, mode and mark, whichever branch
        // follows.
        skips[depth] = skips[parentDepth];
        modes[depth] = modes[parentDepth];
        marks[depth] = marks[parentDepth];

        if (prefixes[parentDepth] == null || bases[parentDepth] == null) {
            prefixes[depth] = null;
            bases[depth] = null;
            paths[depth] = null;
            tags[depth] = null;
        }
        else if (prefixes[depth] == null) {
            bases[depth] = bases[parentDepth];
            tags[depth] = bases[depth] + prefixes[parentDepth];
            prefixes[depth] = prefixes[parentDepth] + indent;
            paths[depth] = bases[depth] + prefixes[depth];
        }
    }
}
