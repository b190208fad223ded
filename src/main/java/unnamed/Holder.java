package unnamed;

public interface Holder {
    /**
     * Default has no state, so the one shared INSTANCE serves every caller.
     */
    final class Default implements Holder {

        /** Static singleton instance of {@link Default}. */
        public static final Holder.Default INSTANCE = new Holder.Default();

    }
}
