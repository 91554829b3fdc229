package backend;

/**
 * The backends events are sent to; EventRuntime only holds it.
 */
public interface Store {
}
