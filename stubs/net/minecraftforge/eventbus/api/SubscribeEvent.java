// Stand-in for Forge's @SubscribeEvent: marks a one-parameter method as a handler of its parameter's event type.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {}
