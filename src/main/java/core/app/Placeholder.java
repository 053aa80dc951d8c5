/*
 * Declares an empty public class that has no fields or methods.
 */
package core.app;

public class Placeholder {
}
