package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the shrunk name of EventBus's subscribe annotation; App's index ties the methods
 * that carry it to the bus.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
