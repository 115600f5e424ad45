// Stand-in for the game server, doing only the host's part.
package net.risingworld.api;

import java.util.*;
import net.risingworld.api.database.WorldDatabase;
import net.risingworld.api.events.*;
import net.risingworld.api.events.player.PlayerCommandEvent;
import net.risingworld.api.objects.Player;

public class Server {

    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        Plugin plugin = (Plugin) Class.forName(yml.getProperty("main")).newInstance();
        plugin.database = new WorldDatabase(args[0]);
        plugin.onEnable();
        Player player = new Player(args.length < 2 || !args[1].equals("guest"));
        for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
            PlayerCommandEvent event = new PlayerCommandEvent(player, input.nextLine());
            for (Listener listener : plugin.listeners) {
                for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventMethod.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
        plugin.onDisable();
    }
}
