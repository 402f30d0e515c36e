/*
 * Declares one action that takes no arguments and returns nothing.
 */
package input;

/**
 * Something a button click starts (ActionClickListener id 3).
 */
public interface ActionController {
    void performAction();
}
