/*
 * Gives admins a chat command that lists each row of the world database's Player table, one
 * message per row showing last-online time, total online time, a running number and the name.
 * Registering the listener on enable routes every player command to the handler, which checks
 * admin rights, the command word and an optional sort word, then queries and formats the rows.
 */
package brasavio;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.risingworld.api.Plugin;
import net.risingworld.api.database.WorldDatabase;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerCommandEvent;
import net.risingworld.api.objects.Player;

public class ListPlayers extends Plugin implements Listener {

    public void onEnable() {
        registerEventListener(this);
    }

    public void onDisable() {

    }

    @EventMethod
    public void onPlayerCommand(PlayerCommandEvent event) {
        final Player player = event.getPlayer();

        // Counts rows sent so far, so the first player listed is numbered 1.
        long index = 0;
        
        // Commands from non-admins are ignored without any reply.
        if (player.isAdmin() == true){
            String command = event.getCommand();
            String[] cmd = command.split(" ");
            if (cmd[0].equals("/listplayers") == true){
                String query = "SELECT * FROM Player ORDER BY Name ASC";
                // The sort word only applies when exactly one word follows the command; other
                // words or extra words keep name order.
                if (cmd.length == 2){
                    if (cmd[1].equals("total") == true){                  
                        query = "SELECT * FROM Player ORDER BY OnlineTime ASC";                              
                        }
                    else if (cmd[1].equals("last") == true){                  
                        query = "SELECT * FROM Player ORDER BY LastTimeOnline ASC";                              
                        }                  
                }

                WorldDatabase database = getWorldDatabase();
                try (ResultSet result = database.executeQuery(query)) {
                    while(result.next()){
                        index = index + 1;                                                           
                        // The stored value is used as epoch milliseconds, the unit the Date
                        // constructor expects.
                        Date lastOnline = new Date(result.getLong("LastTimeOnline"));
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy - HH:mm");
                        String datestr = sdf.format(lastOnline);
                        // split the total online time into days, hours and minutes
                        long minutes = result.getLong("OnlineTime") / 60;
                        // OnlineTime is taken as seconds: 93784 gives 1563 minutes, then 26 hours
                        // and 3 minutes, then 1 day and 2 hours.
                        long hours = minutes / 60; 
                        minutes = minutes % 60;
                        long days = hours / 24; 
                        hours = hours % 24;                        
                        player.sendTextMessage("[#80c0ff] last: " + datestr + "[#80ffa0] total: " + String.format("%3dd %2dh %2dm", days, hours, minutes) + "[#FEE400] " + Long.toString(index) + " " + result.getString("Name"));
                    }
                }
                catch (SQLException sqlException) {
                    // A database error stops the listing, and rows already sent stay in the chat.
                    player.sendTextMessage("Error!");
                }
            }
        }
    }
}
