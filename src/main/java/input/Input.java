package input;

/**
 * The input a result is made from.
 */
public interface Input {
}
