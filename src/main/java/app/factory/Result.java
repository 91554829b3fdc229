/*
 * Holds one ResultKey and one Input, both fixed at construction. The package-private constructor
 * limits creation to app.factory code such as ResultFactoryImpl.
 */
package app.factory;

import input.Input;

/**
 * A result made from an input under a key.
 */
public final class Result {
    private final ResultKey key;
    private final Input input;

    Result(ResultKey key, Input input) {
        this.key = key;
        this.input = input;
    }

    public ResultKey getKey() {
        return key;
    }

    public Input getInput() {
        return input;
    }
}
