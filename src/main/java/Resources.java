/*
 * Holds the app's shared settings and assets: the current language, the sound flag and player
 * count, the loaded images and roll sprite, and the text tables for each language. Each text
 * getter switches on language and returns the matching table, with a fallback when language holds
 * none of the five codes. loadImages must run before the canvases draw, since it fills Die's
 * per-face images and the background images their paint methods use. Callers read tables by
 * position, so tables with the same role keep the same order in every language.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Resources {

    /**
     * Language codes match positions in LANGUAGE_NAMES, from DANISH 0 to GERMAN 4, so an index
     * into that list works as a language code.
     */
    public final static int SPANISH = 2, ENGLISH = 1, DANISH = 0, FRENCH = 3, GERMAN = 4;
    public static final String[] LANGUAGE_NAMES = {"DANISH", "ENGLISH", "SPANISH", "FRENCH", "GERMAN"};
    /**
     * Defaults to English; Yatzy.startApp replaces it from the device locale.
     */
    public static int language = ENGLISH;
    public static boolean soundOn = true;
    public static int gamers = 2;
    public static Image menuImage;
    public static Image blockImage;
    /**
     * Source strips are used only while loadImages slices them and are set to null afterwards to
     * free memory.
     */
    static private Image diceOffImage;
    static private Image diceOnImage;
    static private Image diceRollImage;
    /**
     * Roll animation built from 30x30 frames of a 180x30 strip, which gives six frames.
     */
    public static Sprite diceSprite;
    /**
     * Main-menu entries, in the same six positions for every language.
     */
    final private static String[] menuLabelsDanish =
            {"NYT SPIL", "FORTSÆT", "HJÆLP", "KREDIT", "INDSTILLINGER", "AFSLUT"};
    final private static String[] menuLabelsEnglish =
            {"NEW GAME", "CONTINUE", "HELP", "CREDITS", "SETTINGS", "EXIT"};
    final private static String[] menuLabelsSpanish =
            {"NUEVO JUEGO", "CONTINUAR",
                "AYUDA", "CRÉDITOS", "CONFIGURACIÓN", "SALIR"};
    final private static String[] menuLabelsFrench =
            {"NOUVEAU JEU", "CONTINUER", "AIDE", "CRÉDITS", "PARAMÈTRES", "SORTIE"};
    final private static String[] menuLabelsGerman =
            {"NEUES SPIEL", "FORTSETZEN", "HILFE", "CREDITS", "EINSTELLUNGEN", "EXIT"};
    /**
     * Settings screen texts: the back entry, then the language, player and sound captions.
     */
    final private static String[] settingsLabelsDanish =
            {"TILBAGE", "SPROG:", "SPILLERE:", "LYD:"};
    final private static String[] settingsLabelsEnglish =
            {"BACK", "LANGUAGE:", "GAMERS:", "SOUND:"};
    final private static String[] settingsLabelsSpanish =
            {"REGRESAR", "LENGUAJE:", "JUGADORES:", "SONIDO:"};
    final private static String[] settingsLabelsFrench =
            {"RETOUR", "LANGUE:", "JOUEURS:", "SON:"};
    final private static String[] settingsLabelsGerman =
            {"ZURÜCK ", "SPRACHE:", "SPIELER:", "LAUT:"};
    /**
     * Help text is broken into short lines in advance, because HelpCanvas draws one entry per line
     * without wrapping; the final empty string adds a blank line at the end.
     */
    private final static String[] helpLinesEnglish = {
        "Use LEFT softkey",
        "to roll the dice",
        "and to place",
        "your score.",
        "Use Joystick or",
        "4/6 to navigate",
        "between the",
        "dice and click",
        "joystick or",
        "5 to hold the",
        "dice",
        "",
        "Use Joystick",
        "or 2, 4, 6, 8",
        "to navigate on",
        "the scoreboard,",
        "and click",
        "Joystick or 5",
        "to choose a",
        "score. To pass",
        "a score simply",
        "press the one",
        "you want to",
        "pass.",
        ""
    };
    private final static String[] helpLinesDanish = {
        "Benyt venstre",
        "softkey for at",
        "rulle terningerne",
        "eller placere din",
        "score. Benyt",
        "joystik-knappen",
        "for at navigere",
        "mellem terningerne",
        "og klik ned eller",
        "tryk [5] for at",
        "vælge de terninger",
        "som skal holdes.",
        "Benyt joystikknappen",
        "for at navigere",
        "mellem de forskel-",
        "lige score og klik",
        "ned eller tryk",
        "[5] for at vælge",
        "en score. Placerer",
        "du dit slag på en",
        "score som ikke",
        "matcher, streger",
        "du scoren.",
        ""
    };
    private final static String[] helpLinesSpanish = {
        "Use el botón",
        "izquierdo para",
        "rodar los dados",
        "o poner tu",
        "puntaje. Use",
        "el botón 4, 6",
        "para navegar",
        "entre los dados",
        "y use el botón",
        "5 para elegir",
        "el dado que",
        "quieres conser-",
        "var. Use los",
        "botones 2,4, 6,",
        "8 para navegar",
        "entre los difer-",
        "entes puntajes,",
        "use el 5 para",
        "escoger un",
        "score. Para",
        "pasar un score",
        "solo presiona",
        "sobre el que",
        "quieres pasar.",
        ""
    };
    private final static String[] helpLinesFrench = {
        "Utilisez la",
        "Soft Key de",
        "gauche pour",
        "jeter les dés",
        "et pour placer",
        "votre chiffre.",
        "Utilisez le",
        "Joystick ou",
        "4/6 pour aller",
        "d'un dé à",
        "l'autre et",
        "cliquez sur le",
        "Joystick ou sur",
        "5 pour garder",
        "un dé. Utilisez",
        "le Joystick ou",
        "2, 4, 6, 8 pour",
        "naviguer sur le",
        "tableau d'affic-",
        "hage, et cliquez",
        "sur le Joystick",
        "ou sur 5 pour",
        "choisir un chif-",
        "fre. Pour passer",
        "d'un chiffre à",
        "l'autre, appuyez",
        "simplement sur",
        "celui que vous",
        "voulez sauter.",
        ""
    };
    private final static String[] helpLinesGerman = {
        "Benutzen Sie",
        "den linken Soft-",
        "key um die Wür-",
        "fel ins Rollen",
        "zu bringen oder ",
        "das Ergebnis zu ",
        "anbringen. Benut-",
        "zen Sie den Joy-",
        "stick-Knopf oder ",
        "4, 6 um zwischen ",
        "die Würfel zu ",
        "navigieren und ",
        "drücken Sie 5 ",
        "um die Würfel zu ",
        "wählen. Benutzen ",
        "Sie den Joystick-",
        "Knopf oder  2,4,",
        "6,8 um zwischen ",
        "die Ergebnisse zu ",
        "gehen oder drücken ",
        "Sie 5 um ein ",
        "Ergebnis zu wählen.",
        "Wenn Sie ihren ",
        "Wurf auf ein ",
        "falsches Ergebnis ",
        "anbringen, entfernen ",
        "Sie das Ergebnis.",
        ""
    };
    /**
     * Seventeen scoreboard row names in one shared order: the six number rows, bonus, the
     * combinations, chance, yatzee and total. Entries correspond by position across languages, so
     * every language keeps this length and order.
     */
    public final static String[] scoreNamesEnglish =
            {"1s", "2s",
                "3s", "4s", "5s", "6es", "Bonus", "1pair", "2pairs",
                "3alike", "4alike", "SmallS", "LargeS", "Fhouse", "Chance", "Yatzee", "Total"
            };
    public final static String[] scoreNamesDanish =
            {"1ere", "2ere",
                "3ere", "4ere", "5ere", "6ere", "Bonus", "1par", "2par",
                "3ens", "4ens", "LilleS", "StoreS", "F.hus", "Chancen", "Yatzee", "Total"
            };
    public final static String[] scoreNamesSpanish =
            {"1ro", "2do",
                "3ro", "4to", "5to", "6to", "Bono", "1 par", "2pares",
                "3igual", "4igual", "escala", "escalaR", "casa", "Chance", "Yatzee", "Total"
            };
    public final static String[] scoreNamesFrench =
            {"as", "2",
                "3", "4", "5", "6", "Bonus", "1paire", "2paires",
                "3carré", "4carré", "quinte", "quinteR", "full", "Chance", "Yatzee", "Total"
            };
    public final static String[] scoreNamesGerman =
            {"Einer", "Zweier",
                "Dreier", "Vierer", "Fünfer", "Sechser", "Bonus", "1Paar", "2Paar",
                "3Gleiche", "4Gleiche", "KleinerS", "GrosserS", "VHaus", "Chance", "Yatzee", "Total"
            };
    /**
     * Roll-screen command labels in the order roll, scoreboard, menu; GameCanvas builds its
     * commands from indices 0 to 2 and matches incoming commands against them.
     */
    public final static String[] rollMenuEnglish = {"Roll", "Scoreboard", "Menu"};
    public final static String[] rollMenuDanish = {"Rul", "Points", "Menu"};
    public final static String[] rollMenuSpanish = {"Rodar", "Tabla de puntaje", "Menu"};
    public final static String[] rollMenuFrench = {"lancer", "Score", "Menu"};
    public final static String[] rollMenuGerman = {"Rollen", "Punkte", "Menü"};
    /**
     * Two words placed around the current row number in the game screen header.
     */
    public final static String[] playerLabelsEnglish = {"Player", "of:"};
    public final static String[] playerLabelsDanish = {"Spiller", "af:"};
    public final static String[] playerLabelsSpanish = {"Jugador", "de:"};
    public final static String[] playerLabelsFrench = {"Joueur", "de:"};
    public final static String[] playerLabelsGerman = {"Spieler", "von:"};
    /**
     * Choices offered for the player count, one to five.
     */
    private final static String[] gamerNumbers = {"1", "2", "3", "4", "5"};
    /**
     * Sound choices: index 0 means on, matching setSound, where 0 turns sound on.
     */
    private final static String[] onOffDanish = {"Til", "Fra"};
    private final static String[] onOffEnglish = {"On", "Off"};
    private final static String[] onOffSpanish = {"On", "Off"};
    private final static String[] onOffFrench = {"On", "Off"};
    private final static String[] onOffGerman = {"Zu", "Ab"};

    /**
     * Loads the images, which is the only asset loading done here.
     */
    public static void loadResources() {
        loadImages();
    }

    /**
     * Plain small system font; unlike the other two helpers, it leaves the colour unchanged.
     */
    public static void useSmallFont(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    }

    /**
     * Bold medium font in black, used for headings and the game header.
     */
    public static void useTitleFont(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0x000000);
    }

    /**
     * Bold small font in black, one size below the title font; HelpCanvas uses it for its lines.
     */
    public static void useMediumFont(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0x000000);
    }

    /**
     * Loads the die strips, slices them into per-face images and drops the strips before loading
     * the two full-screen backgrounds, which keeps peak memory down. On IOException a message is
     * printed and loading stops, leaving the images not yet loaded null.
     */
    public static void loadImages() {
        Yatzy.log("create start " + Runtime.getRuntime().freeMemory());
        try {
            diceOnImage = Image.createImage("/dices_on_150x25.png");

            diceOffImage = Image.createImage("/dices_off_150x25.png");
            diceRollImage = Image.createImage("/dices_roll_180x30.png");
            diceSprite = new Sprite(diceRollImage, 30, 30);
            {
                // cut the strips into one 25x25 image per die face
                for (int i = 0; i < Die.heldImages.length; i++) {
                    Yatzy.log("create start " + i + " " + Runtime.getRuntime().freeMemory());
                    // Each pass makes two blank 25x25 images and draws a 150-wide strip shifted
                    // left by 25 per index, so only face i lands inside. For example, i = 2 draws
                    // at x -50 and keeps strip pixels 50 to 74. Held images come from the "on"
                    // strip and rolling images from the "off" strip.
                    Die.heldImages[i] = Image.createImage(25, 25);
                    Die.rollingImages[i] = Image.createImage(25, 25);
                    Graphics g1 = Die.heldImages[i].getGraphics();
                    Graphics g2 = Die.rollingImages[i].getGraphics();
                    g1.drawImage(diceOnImage, -25 * i, 0, Graphics.LEFT | Graphics.TOP);
                    g2.drawImage(diceOffImage, -25 * i, 0, Graphics.LEFT | Graphics.TOP);
                }
                // Only the slices and the sprite are kept; the strip fields are cleared and a
                // collection is requested before the large backgrounds load.
                diceOnImage = null;
                diceOffImage = null;
                diceRollImage = null;
                System.gc();
            }
            Yatzy.log("before menuimage " + Runtime.getRuntime().freeMemory());
            menuImage = Image.createImage("/yatzee176x220Menu.png");
            blockImage = Image.createImage("/blok176x220.png");
        } catch (IOException e) {
            System.out.println("pic error, textimages");
        }
    }

    /**
     * Stores the code without checking it; a value outside 0 to 4 makes the getters return their
     * fallback.
     */
    public static void setLanguage(int c) {
        language = c;
    }

    /**
     * Choice 0 means on, in the order of the on/off labels; turning sound on starts the background
     * music and turning it off stops it.
     */
    public static void setSound(int c) {
        Resources.soundOn = c == 0;
        if (Resources.soundOn) {
            MidiPlayer.playSoliMusic();
        } else {
            MidiPlayer.stopSoliMusic();
        }
    }

    public static void setGamers(int c) {
        gamers = c;
    }

    /**
     * Built fresh on each call, not translated, and shown through HelpCanvas.
     */
    public static String[] getCreditsLines() {
        return new String[]{
                    "Published by:",
                    "Acme Mobile Studio",
                    "2004",
                    "",
                    "Developed by:",
                    "Alex Example",
                    "for AMS",
                    "",
                    "Graphics by:",
                    "Sam Sample",
                    "",
                    "Copyright 2004 AMS",
                    "www.studio.example",
                    "www.portal.example",
                    ""
                };
    }

    /**
     * Returns the shared table itself, not a copy, so callers must not change it. An unknown
     * language yields a one-entry message array, and the next four list getters do the same.
     */
    public static String[] getHelpLines() {
        switch (language) {
            case DANISH:
                return helpLinesDanish;
            case ENGLISH:
                return helpLinesEnglish;
            case SPANISH:
                return helpLinesSpanish;
            case FRENCH:
                return helpLinesFrench;
            case GERMAN:
                return helpLinesGerman;
        }
        return new String[]{"invalid language setting"};
    }

    public static String[] getScoreNames() {
        switch (language) {
            case DANISH:
                return scoreNamesDanish;
            case ENGLISH:
                return scoreNamesEnglish;
            case SPANISH:
                return scoreNamesSpanish;
            case FRENCH:
                return scoreNamesFrench;
            case GERMAN:
                return scoreNamesGerman;
        }
        return new String[]{"invalid language setting"};
    }

    public static String[] getMenuLabels() {
        switch (language) {
            case DANISH:
                return menuLabelsDanish;
            case ENGLISH:
                return menuLabelsEnglish;
            case SPANISH:
                return menuLabelsSpanish;
            case FRENCH:
                return menuLabelsFrench;
            case GERMAN:
                return menuLabelsGerman;
        }
        return new String[]{"invalid language setting"};
    }

    public static String[] getSettingsLabels() {
        switch (language) {
            case DANISH:
                return settingsLabelsDanish;
            case ENGLISH:
                return settingsLabelsEnglish;
            case SPANISH:
                return settingsLabelsSpanish;
            case FRENCH:
                return settingsLabelsFrench;
            case GERMAN:
                return settingsLabelsGerman;
        }
        return new String[]{"invalid language setting"};
    }

    /**
     * Names are not translated; their order matches the language codes.
     */
    public static String[] getLanguageNames() {
        return LANGUAGE_NAMES;
    }

    public static String[] getGamerNumbers() {
        return gamerNumbers;
    }

    public static String[] getOnOffLabels() {
        switch (language) {
            case DANISH:
                return onOffDanish;
            case ENGLISH:
                return onOffEnglish;
            case SPANISH:
                return onOffSpanish;
            case FRENCH:
                return onOffFrench;
            case GERMAN:
                return onOffGerman;
        }
        return new String[]{"invalid language setting"};
    }

    /**
     * Unknown codes fall back to English, as in the remaining getters.
     */
    public static String getBackLabel() {
        switch (language) {
            case DANISH:
                return "Tilbage";
            case ENGLISH:
                return "Back";
            case SPANISH:
                return "Regresar";
            case FRENCH:
                return "Retour";
            case GERMAN:
                return "Zurück";

        }
        return "Back";
    }

    /**
     * The English fallback keeps all three entries that GameCanvas reads by index.
     */
    public static String[] getRollMenuLabels() {
        switch (language) {
            case DANISH:
                return rollMenuDanish;
            case ENGLISH:
                return rollMenuEnglish;
            case SPANISH:
                return rollMenuSpanish;
            case FRENCH:
                return rollMenuFrench;
            case GERMAN:
                return rollMenuGerman;
        }
        return rollMenuEnglish;
    }

    public static String[] getPlayerLabels() {
        switch (language) {
            case DANISH:
                return playerLabelsDanish;
            case ENGLISH:
                return playerLabelsEnglish;
            case SPANISH:
                return playerLabelsSpanish;
            case FRENCH:
                return playerLabelsFrench;
            case GERMAN:
                return playerLabelsGerman;
        }
        return playerLabelsEnglish;
    }

    /**
     * Prefix for each line of the final totals screen.
     */
    public static String getGamerWord() {
        switch (language) {
            case DANISH:
                return "Spiller";
            case ENGLISH:
                return "Gamer";
            case SPANISH:
                return "Jugador";
            case FRENCH:
                return "Joueur";
            case GERMAN:
                return "Spieler";
        }
        return "Gamer";
    }

    /**
     * Shown before the remaining roll count in the middle of a turn.
     */
    public static String getRollsLeftLabel() {
        switch (language) {
            case DANISH:
                return "Rul tilbage:";
            case ENGLISH:
                return "Rolls left:";
            case SPANISH:
                return "Faltan tiradas:";
            case FRENCH:
                return "Reste lancés:";
            case GERMAN:
                return "Werfe noch:";
        }
        return "Rolls left:";
    }

    /**
     * Shown at the start of each turn, before the first roll.
     */
    public static String getRollPrompt() {
        switch (language) {
            case DANISH:
                return "Rul terningerne!";
            case ENGLISH:
                return "Roll the dice!";
            case SPANISH:
                return "Tirar los dados!";
            case FRENCH:
                return "Lancer les dés!";
            case GERMAN:
                return "Die wüfel werfen!";
        }
        return "Roll the dice!";
    }
}
