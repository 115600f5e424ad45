// Stand-in for the game's plugin API.
package net.risingworld.api;

import java.util.*;
import net.risingworld.api.database.WorldDatabase;
import net.risingworld.api.events.Listener;

public abstract class Plugin {

    final List<Listener> listeners = new ArrayList<>();
    WorldDatabase database;

    public abstract void onEnable();

    public abstract void onDisable();

    public void registerEventListener(Listener listener) {
        listeners.add(listener);
    }

    public WorldDatabase getWorldDatabase() {
        return database;
    }
}
