package viewstate;

/**
 * The saved state of a bound view; DivPageBinding only holds it.
 */
public class ViewState {
}
