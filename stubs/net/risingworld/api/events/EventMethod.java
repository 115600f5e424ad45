// Stand-in for the game's plugin API.
package net.risingworld.api.events;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventMethod {
}
