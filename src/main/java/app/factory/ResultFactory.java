/*
 * Static entry points that forward each call unchanged to ResultFactoryImpl, optionally with a
 * ResultKey.
 */
package app.factory;

import input.Input;

public final class ResultFactory extends BaseResultFactory {

  public static Result create(final Input input) {
    return ResultFactoryImpl.create(input);
  }

  /**
   * Like create, but also passes the caller's key along.
   */
  public static Result createFor(final ResultKey key, final Input input) {
    return ResultFactoryImpl.createFor(key, input);
  }
}
