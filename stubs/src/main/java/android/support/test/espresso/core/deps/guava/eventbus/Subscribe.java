// Stand-in for Guava's EventBus @Subscribe (as repackaged in Espresso): marks event handler methods.
package android.support.test.espresso.core.deps.guava.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
