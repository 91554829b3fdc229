package actions;

/**
 * Handles actions raised by a bound view; DivPageBinding only holds it.
 */
public class ViewActionHandler {
}
