/*
 * Loads seven MIDI clips into static Players and plays them through named methods. loadSounds must
 * run before any play method, because an unloaded player is null and play then does nothing. play
 * also does nothing while Resources.soundOn is false. Only the soli track loops.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class MidiPlayer {
    static Player soliPlayer;
    static Player failPlayer;
    static Player placePlayer;
    static Player yatzyPlayer;
    static Player endGamePlayer;
    static Player diceRollPlayer;
    static Player bonusPlayer;



    public void loadSounds(){
        soliPlayer = loadPlayer("soli_poly.mid");
        failPlayer = loadPlayer("fejl.mid");
        placePlayer = loadPlayer("placer.mid");
        yatzyPlayer = loadPlayer("yatzy_poly.mid");
        endGamePlayer = loadPlayer("end_game_salut_poly.mid");
        diceRollPlayer = loadPlayer("dice_roll.mid");
        bonusPlayer = loadPlayer("bonus_poly.mid");
    }

    /**
     * A failure is printed; the result is null if the player could not be created, or a player
     * that was not fully prepared if realize or prefetch threw.
     */
    private Player loadPlayer(String fileName) {
        Player p = null;
        InputStream in = null;
        try {
            in = getClass().getResourceAsStream(fileName);
            p = Manager.createPlayer(in, "audio/midi"); //content type
            // Realizing and prefetching here moves resource loading ahead of the first start.
            p.realize();
            p.prefetch();
            // close the stream
            in.close();
            in = null;
        } catch (MediaException me) {
            System.out.println("midi generateerror : " + me);
        } catch (IOException e) {
            System.out.println("midi generateerror: " + e);
        } finally {
            // On success in is already null, so the stream is closed here only when an exception
            // left it open.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return p;
    }

    public static void playSoliMusic(){
        play(soliPlayer);

    }

    public static void playFailSound() {
        play(failPlayer);
    }
    public static void playPlaceSound() {
        play(placePlayer);
    }
    public static void playYatzySound() {
        play(yatzyPlayer);
    }
    public static void playEndGameSound() {
        play(endGamePlayer);
    }
    public static void playDiceRollSound() {
        play(diceRollPlayer);
    }
    public static void playBonusSound() {
        play(bonusPlayer);
    }

    public static void stopSoliMusic(){
        stop(soliPlayer);
    }


    public static void play(Player p) {
        if (Resources.soundOn && p != null) {
            try {
                p.stop(); // a started player takes no new loop count
                // The soli track repeats until stopped (loop count -1); every other clip plays
                // once from the start.
                if (p == soliPlayer) {
                    p.setMediaTime(0);
                    p.setLoopCount(-1);
                } else {
                    p.setMediaTime(0);
                    p.setLoopCount(1);
                }
                p.start();
            } catch (MediaException me) {
                System.out.println("playerror: " + me);
            }
        }
    }
    
    /**
     * Unlike play, stop ignores the sound setting, so music can still be stopped after sound is
     * turned off.
     */
    public static void stop(Player p) {
        try {
            if (p != null) {
                p.stop();
            }
        } catch (MediaException me) {
            System.out.println("stopall: " + me);
        }
    }
}
