/*
 * Abstract per-axis layout run for one ConstraintWidget that holds a start anchor, an end anchor
 * and a size node, and settles positions once the anchors it is constrained to have values. Static
 * helpers map a ConstraintAnchor's target to the matching anchor of the target owner's
 * horizontalRun or verticalRun. connect and linkWithDimension wire anchors into a graph by adding
 * to sources and dependents lists on both ends. resolveBetween reads two resolved target anchors,
 * picks a size by dimensionMode, then places start and end using the widget's bias. Subclasses
 * supply the per-axis compute methods, applyToWidget and isResolvable.
 */
package app.layout;

import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;

public abstract class WidgetSolver implements Solver {
    /**
     * Size node of this run; resolveBetween resolves it and reads its value, getResolvedSize reads
     * it, and linkWithDimension adds it as a dependent of the from anchor.
     */
    public final MixDaoHolder dimension = new MixDaoHolder(this);
    public int offset = 0;
    public boolean resolved = false;
    /**
     * Both anchors are created with this run as owner; whenever resolveBetween resolves them, end
     * equals start plus the resolved size.
     */
    public final Anchor startAnchor = new Anchor(this);
    public final Anchor endAnchor = new Anchor(this);
    public int priority = 1;
    /**
     * dimensionMode picks the sizing rule in resolveBetween, and that rule runs only while
     * groupIndex is 3 and the size is still unresolved.
     */
    public int dimensionMode;
    public int groupIndex;
    public ConstraintWidget widget;
    public LayoutHelper chainHead;

    public WidgetSolver(ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * Adds a one-way edge: to becomes a dependent of from and from a source of to. The margin is
     * stored on from, so a second connect from the same anchor replaces the earlier margin.
     */
    public static void connect(Anchor from, Anchor to, int margin) {
        from.dependents.add(to);
        from.margin = margin;
        to.sources.add(from);
    }

    /**
     * Returns null when the anchor has no target; otherwise picks the run and side by the target
     * type's ordinal. Ordinal 5 is the only case that reads baselineAnchor, and only from the
     * vertical run; any ordinal outside 1 to 5 gives null.
     */
    public static Anchor findTargetAnchor(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.mTarget;
        if (target == null) {
            return null;
        }
        int i = target.mType.ordinal();
        ConstraintWidget targetOwner = target.mOwner;
        switch (i) {
            case 1:
                return targetOwner.horizontalRun.startAnchor;
            case 2:
                return targetOwner.verticalRun.startAnchor;
            case 3:
                return targetOwner.horizontalRun.endAnchor;
            case 4:
                return targetOwner.verticalRun.endAnchor;
            case 5:
                return targetOwner.verticalRun.baselineAnchor;
            default:
                return null;
        }
    }

    /**
     * Unlike findTargetAnchor, the run comes from the dimension argument (0 horizontal, any other
     * value vertical) rather than from the ordinal. Ordinals 1 and 2 map to that run's start, 3
     * and 4 to its end, and every other ordinal, baseline included, gives null.
     */
    public static Anchor findTargetAnchorForSide(ConstraintAnchor anchor, int dimension) {
        ConstraintAnchor target = anchor.mTarget;
        if (target == null) {
            return null;
        }
        ConstraintWidget targetOwner = target.mOwner;
        WidgetSolver solver = dimension == 0 ? targetOwner.horizontalRun : targetOwner.verticalRun;
        int i = target.mType.ordinal();
        switch (i) {
            case 3:
            case 4:
                return solver.endAnchor;
            case 1:
            case 2:
                return solver.startAnchor;
            default:
                return null;
        }
    }

    public abstract void computeHorizontal();

    public abstract void computeVertical();

    public abstract void applyToWidget();

    /**
     * Dimension 0 reads the width limits, any other value the height limits. The value is raised
     * to the minimum, but when the max limit is positive the result is the value capped by that
     * max instead; a max of zero or less means no cap. Example: min 10, max 0, value 4 gives 10;
     * max 50, value 80 gives 50.
     */
    public final int clampToLimits(int value, int dimension) {
        int max;
        if (dimension == 0) {
            int maxWidth = this.widget.mMatchConstraintMaxWidth;
            max = Math.max(this.widget.mMatchConstraintMinWidth, value);
            if (maxWidth > 0) {
                max = Math.min(maxWidth, value);
            }
            if (max != value) {
                value = max;
            }
        } else {
            int maxHeight = this.widget.mMatchConstraintMaxHeight;
            max = Math.max(this.widget.mMatchConstraintMinHeight, value);
            if (maxHeight > 0) {
                max = Math.min(maxHeight, value);
            }
            if (max != value) {
                return max;
            }
        }
        return value;
    }

    /**
     * from records both to and this run's own size node as dependents and keeps orientation and
     * dimensionTarget; to and dimensionTarget each list from as a source.
     */
    public final void linkWithDimension(Anchor from, Anchor to, int orientation, MixDaoHolder dimensionTarget) {
        from.dependents.add(to);
        from.dependents.add(this.dimension);
        from.limitType = orientation;
        from.dimensionTarget = dimensionTarget;
        to.sources.add(from);
        dimensionTarget.sources.add(from);
    }

    /**
     * Reports 0 until the size node is resolved, so callers cannot tell an unresolved size from a
     * resolved size of zero.
     */
    public long getResolvedSize() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        } else {
            return 0;
        }
    }

    public abstract boolean isResolvable();

    /**
     * Nothing changes until both target anchors hold values, so calling again after they resolve
     * is what completes the run.
     */
    public final void resolveBetween(ConstraintAnchor fromAnchor, ConstraintAnchor toAnchor, int dimension) {
        Anchor fromAnchorSolverAnchor = findTargetAnchor(fromAnchor);
        Anchor toAnchorSolverAnchor = findTargetAnchor(toAnchor);
        if (!fromAnchorSolverAnchor.resolved || !toAnchorSolverAnchor.resolved) {
            return;
        }
        // Margins shrink the gap from both ends: a from target at 10 with margin 8 and a to target
        // at 200 with margin 8 give positions 18 and 192 and computedSize 174.
        int fromAnchorPos = fromAnchorSolverAnchor.value + fromAnchor.getMargin();
        int toAnchorPos = toAnchorSolverAnchor.value - toAnchor.getMargin();
        int computedSize = toAnchorPos - fromAnchorPos;
        MixDaoHolder selfDimension = this.dimension;
        // An already-resolved size, or any groupIndex other than 3, skips the sizing rules and
        // uses the existing size.
        if (!selfDimension.resolved && this.groupIndex == 3) {
            switch (this.dimensionMode) {
                case 0:
                    int value = computedSize;
                    selfDimension.resolve(clampToLimits(value, dimension));
                    break;
                case 1:
                    // Mode 1 takes the smaller of the clamped wrapValue and the gap: wrapValue 120
                    // in a gap of 100 resolves to 100.
                    selfDimension.resolve(Math.min(clampToLimits(selfDimension.wrapValue, dimension), computedSize));
                    break;
                case 2:
                    ConstraintWidget percentTarget = this.widget.mParent;
                    if (percentTarget != null) {
                        MixDaoHolder percentTargetDimension = dimension == 0 ? percentTarget.horizontalRun.dimension : percentTarget.verticalRun.dimension;
                        if (percentTargetDimension.resolved) {
                            float percent = dimension == 0 ? this.widget.mMatchConstraintPercentWidth : this.widget.mMatchConstraintPercentHeight;
                            // Takes the percent of the parent's size on the same axis, rounded
                            // half up, then clamped: 0.5 of 301 gives 150.5 plus 0.5, truncated to
                            // 151. Without a parent, or with the parent's size unresolved, the
                            // size stays unresolved.
                            selfDimension.resolve(clampToLimits((int) (percentTargetDimension.value * percent + 0.5f), dimension));
                        }
                    }
                    break;
                case 3:
                    // Skipped when both directions derive their size from the ratio
                    WidgetSolver widgetHorizontalSolver = this.widget.horizontalRun;
                    if (widgetHorizontalSolver.groupIndex == 3 && widgetHorizontalSolver.dimensionMode == 3) {
                        WidgetSolver widgetVerticalSolver = this.widget.verticalRun;
                        if (widgetVerticalSolver.groupIndex == 3 && widgetVerticalSolver.dimensionMode == 3) {
                            break;
                        }
                    }
                    // The ratio rule reads the opposite axis: a width comes from the vertical size
                    // and a height from the horizontal size.
                    MixDaoHolder percentTargetDimension2 = dimension == 0 ? this.widget.verticalRun.dimension : widgetHorizontalSolver.dimension;
                    if (percentTargetDimension2.resolved) {
                        float ratio = this.widget.mDimensionRatio;
                        // Height is the width divided by the ratio and width is the height times
                        // the ratio, both rounded half up and not clamped: ratio 1.5 with width
                        // 300 gives height 200; with height 100 it gives width 150.
                        int computedSize2 = dimension == 1 ? (int) (percentTargetDimension2.value / ratio + 0.5f) : (int) (ratio * percentTargetDimension2.value + 0.5f);
                        selfDimension.resolve(computedSize2);
                    }
                    break;
            }
        }
        // If no rule could settle the size, both anchors stay unresolved.
        if (!selfDimension.resolved) {
            return;
        }
        // A size that fills the gap exactly pins the anchors to the margin-adjusted positions.
        if (selfDimension.value == computedSize) {
            this.startAnchor.resolve(fromAnchorPos);
            this.endAnchor.resolve(toAnchorPos);
            return;
        }
        float bias = dimension == 0 ? this.widget.mHorizontalBiasPercent : this.widget.mVerticalBiasPercent;
        // When both sides target the same anchor, margins are dropped and the run is centred on
        // that point.
        if (fromAnchorSolverAnchor == toAnchorSolverAnchor) {
            fromAnchorPos = fromAnchorSolverAnchor.value;
            toAnchorPos = toAnchorSolverAnchor.value;
            bias = 0.5f;
        }
        // Start sits at the from position plus the leftover space times the bias, rounded half up:
        // from 0, to 100, size 60, bias 0.5 gives start 20 and end 80; a shared anchor at 50 with
        // size 20 gives 50.5 minus 10, so start 40 and end 60.
        this.startAnchor.resolve((int) ((fromAnchorPos + 0.5f) + ((toAnchorPos - fromAnchorPos) - selfDimension.value) * bias));
        this.endAnchor.resolve(this.startAnchor.value + this.dimension.value);
    }
}
