/*
 * Static helpers that build Result objects. create delegates to createFor with ResultKey.DEFAULT,
 * and the private constructor blocks instantiation.
 */
package app.factory;

import input.Input;

/**
 * Makes results; an input given without a key gets ResultKey.DEFAULT.
 */
final class ResultFactoryImpl {
    private ResultFactoryImpl() {
    }

    static Result create(Input input) {
        return createFor(ResultKey.DEFAULT, input);
    }

    static Result createFor(ResultKey key, Input input) {
        return new Result(key, input);
    }
}
