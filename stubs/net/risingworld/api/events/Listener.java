// Stand-in for the game's plugin API.
package net.risingworld.api.events;

public interface Listener {
}
