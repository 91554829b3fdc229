/*
 * The annotation is kept at run time and allowed only on methods, so reflection can read each
 * getter's tag.
 */
package schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter as a protobuf field with the given field number; ProtoEncoder reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProtoField {
    int tag();
}
