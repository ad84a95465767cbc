/*
 * Lists the easing curves an animation can use and gives each a readable label for display.
 */
package net.miremex.discrafted.gui.animator;

public enum InterpolationType {
    LINEAR, EASE_IN_QUAD, EASE_OUT_QUAD, EASE_IN_OUT_QUAD, EASE_IN_ELASTIC, EASE_OUT_ELASTIC, EASE_IN_OUT_ELASTIC, EASE_IN_BOUNCE;

    @Override
    public String toString() {
        return switch (this) {
            case EASE_IN_QUAD -> "Ease-In-Quad";
            case EASE_OUT_QUAD -> "Ease-Out-Quad";
            case EASE_IN_OUT_QUAD -> "Ease-In-Out-Quad";
            case EASE_IN_ELASTIC -> "Ease-In-Elastic";
            case EASE_OUT_ELASTIC -> "Ease-Out-Elastic";
            case EASE_IN_OUT_ELASTIC -> "Ease-In-Out-Elastic";
            case EASE_IN_BOUNCE -> "Ease-In-Bounce";
            // LINEAR falls to this default, as would any constant added later without its own
            // case.
            default -> "Linear";
        };
    }
}
