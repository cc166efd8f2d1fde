// Stand-in for io.realm.annotations.Ignore (Realm Java): the field is not stored. Kept at run
// time, because the store in io.realm.Realm reads fields by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
