/*
 * Unbinder whose unbind does nothing, for cases with no bindings to release.
 */
package unnamed;

import butterknife.Unbinder;

public final class EmptyUnbinder implements Unbinder {

    public void unbind() {
    }
}
