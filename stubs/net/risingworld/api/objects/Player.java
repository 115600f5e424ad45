// Stand-in for the game's plugin API; the console stands in for the chat.
package net.risingworld.api.objects;

public class Player {

    private boolean admin;

    public Player(boolean admin) {
        this.admin = admin;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void sendTextMessage(String text) {
        System.out.println(text);
    }
}
