/*
 * Checks that ResultFactory keeps the given input in each result, and uses the given key or, when
 * none is given, ResultKey.DEFAULT.
 */
package app.factory;

import static org.junit.Assert.*;

import input.Input;
import org.junit.Test;

public class ResultFactoryTest {
    /** Example: results made from an input, with and without a key. */
    @Test
    public void resultsCarryTheirInputAndTheGivenOrDefaultKey() {
        Input input = new Input() {};
        ResultKey key = new ResultKey("score");

        Result keyed = ResultFactory.createFor(key, input);
        Result plain = ResultFactory.create(input);

        assertSame(key, keyed.getKey());
        assertSame(input, keyed.getInput());
        // With no key, create falls back to the shared DEFAULT instance, which is compared by
        // identity.
        assertSame(ResultKey.DEFAULT, plain.getKey());
        assertSame(input, plain.getInput());
    }
}
