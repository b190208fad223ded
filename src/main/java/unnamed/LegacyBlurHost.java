/*
 * Combines BaseHost and HostCallback into one interface with no members of its own.
 */
package unnamed;

@Deprecated
public interface LegacyBlurHost extends BaseHost, HostCallback {

}
