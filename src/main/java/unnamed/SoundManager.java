/*
 * Loads the game's MIDI sounds into seven static players and plays or stops them through two
 * shared helpers. loadSounds must run before any play call; until then every field is null and
 * playPlayer skips null players. The background song loops without end, and every other sound
 * plays once per call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class SoundManager {
    public static Player solitaireSong;
    public static Player errorSound;
    public static Player placeSound;
    public static Player yatzySong;
    public static Player endGameSong;
    public static Player diceRollSong;
    public static Player  bonusSong;
    
     /**
      * An instance method that fills static fields, so once it has run the players are reachable
      * from the static play methods.
      */
     public void loadSounds() {
        //load all the sound players
        solitaireSong = loadPlayer("soli_poly.mid");
        errorSound  = loadPlayer("fejl.mid");
        placeSound  = loadPlayer("placer.mid");
        yatzySong = loadPlayer("yatzy_poly.mid");
        endGameSong = loadPlayer("end_game_salut_poly.mid");
        diceRollSong = loadPlayer("dice_roll.mid");
        bonusSong = loadPlayer("bonus_poly.mid");
    }
     
     private Player loadPlayer(String fileName) {
         Player player = null;
        InputStream is = null;
        try {
            is = this.getClass().getResourceAsStream(fileName);
            // Realizing and prefetching at load time moves resource acquisition out of the first
            // play call.
            player = Manager.createPlayer(is, "audio/midi");
            player.realize();
            player.prefetch();
            // Setting the stream to null after a normal close keeps the finally block from closing
            // it a second time.
            is.close();
            is = null;
        }
        catch (MediaException me) {
            // On failure the player is returned as far as it got: null when creation failed,
            // otherwise a created player that may not be realized.
            System.out.println("midi generateerror : " + me);
        }
        catch (IOException imee) {
            System.out.println("midi generateerror: " + imee);
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                }
            }
        }
        return player;
    }
    
    
    public static void playSolitaire() {
        playPlayer(solitaireSong);
    }

    public static void playError() {
        playPlayer(errorSound);
    }

    public static void playPlace() {
        playPlayer(placeSound);
    }

    public static void playYatzy() {
        playPlayer(yatzySong);
    }

    public static void playEndGame() {
        playPlayer(endGameSong);
    }

    public static void playDiceRoll() {
        playPlayer(diceRollSong);
    }

    public static void playBonus() {
        playPlayer(bonusSong);
    }

    
    
    
    //stops only solitaire
    public static void stopSolitaire() {
        // Only the background song is stopped; the other sounds run to their end.
        stopPlayer(solitaireSong);
    }
    
    
    public static void playPlayer(Player playerObject) {
            // With sound off nothing plays, and a null player from a failed load plays nothing.
            if (Language.soundOn==true && playerObject != null) {
                try {
                    // A started player takes no new loop count.
                    playerObject.stop();
                    if (playerObject == solitaireSong) {
                        // A loop count of -1 repeats the background song indefinitely; every other
                        // player plays once.
                        playerObject.setLoopCount(-1);
                    }
                    else {
                        playerObject.setLoopCount(1);
                    }
                    playerObject.start();
                }
                catch (MediaException me2) {
                    System.out.println("playerror: " + me2);
                }
            }
        
    }
    
    
    public static void stopPlayer(Player playerObject) {
        
        // Stopping a player that is not started, or a null player from a failed load, has no
        // effect.
        
        try {
            if (playerObject != null) {
                playerObject.stop();
            }
        }
        catch (MediaException me) {
            System.out.println("stopall: " + me);
        }
        
    }

}
