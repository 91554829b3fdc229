package viewstate;

/**
 * The source of a page's tabs; DivPageBinding only holds it.
 */
public class TabDataSource {
}
