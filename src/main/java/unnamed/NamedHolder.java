/*
 * Declares a single accessor for an object's name string.
 */
package unnamed;

public interface NamedHolder {
    String getName();
}
