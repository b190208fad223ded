package unnamed;

/** Observer type taken by the Fb* containers' setObserver (their bodies are empty). */
public interface ViewObserver {
}
