/*
 * Abstract, with a protected constructor, so only subclasses create instances.
 */
package app.factory;

/**
 * Base of the result factory facades.
 */
public abstract class BaseResultFactory {
    protected BaseResultFactory() {
    }
}
