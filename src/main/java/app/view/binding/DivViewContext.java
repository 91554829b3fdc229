package app.view.binding;

/**
 * The context a page is bound in; DivPageBinding only holds it.
 */
public class DivViewContext {
}
