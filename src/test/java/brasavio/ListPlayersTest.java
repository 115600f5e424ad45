/*
 * Checks the list-players command end to end by running the stub server on a temporary SQLite
 * world, feeding commands as console lines and comparing what gets printed. Each test builds a
 * fresh database with world, then run starts the server, which loads the plugin and answers each
 * input line in turn.
 */
package brasavio;

import static org.junit.Assert.*;

import java.io.*;
import java.sql.*;
import java.util.*;
import net.risingworld.api.Server;
import org.junit.Test;

public class ListPlayersTest {

    /**
     * Pins the default time zone to UTC so printed dates don't depend on the machine, swaps stdin
     * and stdout for buffers (stdout is not put back), and passes args to Server.main, where
     * args[0] is the database path and a second arg "guest" makes the player a non-admin.
     */
    static String run(String input, String... args) throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        Server.main(args);
        return out.toString();
    }

    /**
     * The table name is a parameter so a test can create a wrongly named table and make the read
     * fail; the rows go in as C, A, B, an order that matches none of the expected sorts.
     */
    static String world(String table) throws Exception {
        File file = File.createTempFile("world", ".db");
        file.deleteOnExit();
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file)) {
            db.createStatement().executeUpdate("CREATE TABLE " + table + " (Name, OnlineTime, LastTimeOnline); INSERT INTO "
                    + table + " VALUES ('C', 3600, 3e12), ('A', 90061, 2e12), ('B', 60, 1e12)");
        }
        return file.getPath();
    }

    @Test
    public void listsByNameOrExactTotalOrLast() throws Exception {
        // The last two commands carry an unknown or an extra argument, and the expected output
        // lists both by name, like the bare command.
        String out = run("/listplayers\n/listplayers total\n/listplayers last\n/listplayers x\n/listplayers total x\n", world("Player"));
        // A sorts first by name; its 90061 seconds are 86400 + 3600 + 60 + 1, printed as 1d 1h 1m
        // with the second dropped, and 2e12 read as milliseconds is 18.05.2033 03:33 UTC.
        assertTrue(out.startsWith("[#80c0ff] last: 18.05.2033 - 03:33[#80ffa0] total:   1d  1h  1m[#FEE400] 1 A\n"));
        // Stripping each line up to its last ] and all whitespace leaves rank and name, so the
        // five lists read by name, by total ascending (B 60, C 3600, A 90061), by last seen
        // ascending, then by name twice.
        assertEquals("1A2B3C1B2C3A1B2A3C1A2B3C1A2B3C", out.replaceAll(".*]|\\s", ""));
    }

    @Test
    public void answersAdminsOnlyAndErrorOnFailedRead() throws Exception {
        // A guest gets no answer to the command, and an admin gets none to another command; the
        // two outputs are joined, so both must be empty.
        assertEquals("", run("/listplayers\n", world("Player"), "guest") + run("/help\n", world("Player")));
        // The table is named Players rather than Player, so the read is expected to fail and the
        // player is sent Error! instead of a list.
        assertEquals("Error!\n", run("/listplayers\n", world("Players")));
    }
}
