/*
 * Holds the game's user settings (language, sound, player count), the images shared by the
 * screens, and every localized string table. Each getter switches on the language field, whose
 * values 0 to 4 are the constants below, and returns one of five parallel tables. A given position
 * means the same thing in every language. loadImages, reached through init, cuts two dice strips
 * into per-face images stored on Die and builds the roll-animation sprite. setSoundEnabled ties
 * the sound flag to SoundManager, which checks the flag before every sound.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Language {

    /**
     * Positions follow the language constants, so languageNames[DANISH] is "DANISH" and GERMAN, at
     * 4, is the last entry.
     */
    public static final String [] languageNames = { "DANISH","ENGLISH","SPANISH","FRENCH","GERMAN"};

    /**
     * These values serve both as the switch cases in every getter and as indexes into
     * languageNames; a value outside 0 to 4 sends every getter to its default branch.
     */
    static final int DANISH = 0;
    static final int ENGLISH = 1;
    static final int SPANISH = 2;
    static final int FRENCH = 3;
    static final int GERMAN = 4;

    /**
     * Starts as English; Yatzy.initialize may replace it from the device locale, and setLanguage
     * can change it later without a range check.
     */
    public static int language = ENGLISH; //0 = dansk, 1 = engelsk, 2 = spansk
    /**
     * SoundManager.playPlayer tests this flag before starting any player, so false silences every
     * sound, not only the background music.
     */
    public static boolean soundOn = true;  //, 0 = på, 1 = af
    /**
     * Holds whatever setGamerCount receives; the choices offered by getNumbers run from "1" to
     * "5".
     */
    public static int gamerCount = 2; //antal spillere
    /**
     * Both images are loaded last in loadImages, so a failed dice image load leaves them unset.
     */
    public static Image menuImage;
    public static Image blockImage;
    /**
     * The three source strips live only while loadImages slices them, and are then set back to
     * null.
     */
    private static Image diceOffImage;
    private static Image diceOnImage;
    private static Image diceRollImage;
    /**
     * Cut into 22 by 22 frames from the 132 by 22 roll strip, which gives six frames.
     */
    public static Sprite diceSprite;
    
    /*
     * Menu
     */
    private static final String[] menuDa = {
        "NYT SPIL", //1
        "FORTSÆT", //2
        "HJÆLP", //3
        "KREDIT", //4
        "INDSTILLINGER", //5
        "AFSLUT", //6
    };
    
        /**
         * Every menu table keeps the same six positions, from new game at 0 to exit at 5, so a
         * menu index means the same action in any language.
         */
        private static final String[] menuEn = {
        "NEW GAME", 
        "CONTINUE", 
        "HELP", 
        "CREDITS", 
        "SETTINGS", 
        "EXIT"
    };    
    private static final String[] menuEs = {
        "NUEVO JUEGO", 
        "CONTINUAR",
        "AYUDA", 
        "CRÉDITOS", 
        "CONFIGURACIÓN", 
        "SALIR"
    };
    private static final String[] menuFr = {
        "NOUVEAU JEU", 
        "CONTINUER", 
        "AIDE", 
        "CRÉDITS", 
        "PARAMÈTRES", 
        "SORTIE"
    };
    private static final String[] menuDe = {
        "NEUES SPIEL", 
        "FORTSETZEN", 
        "HILFE", 
        "CREDITS", 
        "EINSTELLUNGEN", 
        "EXIT"        
    };
    
    /*
     * Options
     */
    private static final String[] optionsDa = {
        "TILBAGE", 
        "SPROG:",
        "SPILLERE:",
        "LYD:"
    };
    /**
     * Four option labels per language: back first, then language, players and sound.
     */
    private static final String[] optionsEn = {
        "BACK", 
        "LANGUAGE:",
        "GAMERS:",
        "SOUND:"
    };
    private static final String[] optionsEs = {
        "REGRESAR", 
        "LENGUAJE:",
        "JUGADORES:",
        "SONIDO:"
    };
    private static final String[] optionsFr = {
        "RETOUR", 
        "LANGUE:",
        "JOUEURS:",
        "SON:"
    };

    private static final String[] optionsDe = {
        "ZURÜCK ", 
        "SPRACHE:",
        "SPIELER:",
        "LAUT:"
    };

    /*
     * Help text
     */

    private static final String[] helpEn = {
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
        /**
         * Help texts are pre-wrapped into short lines, with hyphens where words split, and each
         * ends in an empty string. Line counts differ by language, e.g. 25 English lines against
         * 24 Danish ones, so only the array length tells where a text ends.
         */
        private static final String[] helpDa = {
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
       private static final String[] helpEs = {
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
       private static final String[] helpFr = {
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
       private static final String[] helpDe = {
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
        

       /*
        * Score names
        */
        public static final String[] scoreNamesEn = {
             "1s",  //0
             "2s", //1
             "3s", 
             "4s", 
             "5s", 
             "6es",
             "Bonus", //6
             "1pair", 
             "2pairs", 
             "3alike", 
             "4alike",
             "SmallS", //11
             "LargeS",  
             "Fhouse", 
             "Chance", 
             "Yatzee", 
             "Total" //16
         };

        /**
         * Every score table has the same seventeen positions: 0 to 5 are the face counts, 6 is the
         * bonus, 7 to 15 are the combinations and 16 is the total. A score row index therefore
         * picks the matching entry in any language.
         */
        public static final String[] scoreNamesDa = {
             "1ere",  //0
             "2ere", //1
             "3ere", 
             "4ere", 
             "5ere", 
             "6ere",
             "Bonus", //6
             "1par", 
             "2par", 
             "3ens", 
             "4ens",
             "LilleS", //11
             "StoreS",  
             "F.hus", 
             "Chancen", 
             "Yatzee", 
             "Total" //16
         };
       public static final String[] scoreNamesEs = {
             "1ro",  //0
             "2do", //1
             "3ro", 
             "4to", 
             "5to", 
             "6to",
             "Bono", //6
             "1 par", 
             "2pares", 
             "3igual", 
             "4igual",
             "escala", //11
             "escalaR",  
             "casa", 
             "Chance", 
             "Yatzee", 
             "Total" //16
         };
       public static final String[] scoreNamesFr = {
             "as",  //0
             "2", //1
             "3", 
             "4", 
             "5", 
             "6",
             "Bonus", //6
             "1paire", 
             "2paires", 
             "3carré", 
             "4carré",
             "quinte", //11
             "quinteR",  
             "full", 
             "Chance", 
             "Yatzee",
             "Total" //16
         };
      public static final String[] scoreNamesDe = {
             "Einer",  //0
             "Zweier", //1
             "Dreier",
             "Vierer",
             "Fünfer",
             "Sechser",
             "Bonus", //6
             "1Paar",
             "2Paar",
             "3Gleiche",
             "4Gleiche",
             "KleinerS", //11
             "GrosserS",
             "VHaus",
             "Chance",
             "Yatzee",
             "Total" //16
     };


    /**
     * toolbar labels
     */
      public static final String[] toolbarEn = {
          "Roll", 
          "Scoreboard", 
          "Menu",
      };

      /**
       * Three toolbar labels per language, in the order roll, scoreboard, menu.
       */
      public static final String[] toolbarDa = {
          "Rul",
          "Points",
          "Menu"
      };
      
      public static final String[] toolbarEs = {
          "Rodar",
          "Tabla de puntaje",
          "Menu"
      };
      public static final String[] toolbarFr = {
          "lancer",
          "Score",
          "Menu"
      };
      public static final String[] toolbarDe = {
          "Rollen",
          "Punkte",
          "Menü"
      };

    /**
     * Player labels
     */
        public static final String[] playerLabelEn = {
              "Player",
              "of:" 
          };

          /**
           * Two-part player labels, a noun and a connecting word, as in "Player" and "of:".
           */
          public static final String[] playerLabelDa = {
              "Spiller",
              "af:"
          };

          public static final String[] playerLabelEs = {
              "Jugador",
              "de:"
          };
          public static final String[] playerLabelFr = {
              "Joueur",
              "de:"
          };
          public static final String[] playerLabelDe = {
              "Spieler",
              "von:"
          };

        
      /**
       * Shared by every language, since the digits need no translation.
       */
      private static final String [] numbers  = {
          "1", "2", "3", "4", "5"};

      /**
       * In each table index 0 means on and 1 means off, matching setSoundEnabled, where 0 turns
       * sound on.
       */
      private static final String [] onOffDa  = {
          "Til", "Fra"};
      
      private static final String [] onOffEn  = {
          "On", "Off"};
      private static final String [] onOffEs  = {
          "On", "Off"};
      private static final String [] onOffFr  = {
          "On", "Off"};
      private static final String [] onOffDe  = {
          "Zu", "Ab"};
                
     /**
      * Only loads images; the string tables are static and need no setup.
      */
     public static void init() {
         loadImages();
    }

    /**
     * Unlike the two methods below, this leaves the current colour unchanged.
     */
    public static void setSmallFont(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));        
    }
    /**
     * Also sets the drawing colour to black (0).
     */
    public static void setBoldFont(Graphics g) { 
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0);
    }

    public static void setPlainFont(Graphics g) { 
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0);
    }

    
    public static void loadImages() {
        
        // Free-memory readings go to Yatzy.logMessage, whose body is empty, so they produce no
        // output.
        Yatzy.logMessage("create start " + Runtime.getRuntime().freeMemory());
        
        try {
            
            // Each strip is 108 by 18 pixels, that is, six 18-pixel faces side by side.
            diceOnImage = Image.createImage("/dices_on_108x18.png");
            diceOffImage = Image.createImage("/dices_off_108x18.png");
            diceRollImage = Image.createImage("/dices_roll_132x22.png");
            
            // The sprite keeps its own reference to the roll strip, so clearing diceRollImage
            // below does not free its frames.
            diceSprite = new Sprite(diceRollImage, 22, 22);
            
            // Die.onImages has six slots, one per face, and Die.paint reads slot value - 1.
            for (int i=0; i<Die.onImages.length; i++) {
                Yatzy.logMessage("create start " + i + " " +Runtime.getRuntime().freeMemory());
                
                Die.onImages[i] = Image.createImage(18, 18);
                Die.offImages[i] = Image.createImage(18, 18);
                Graphics g = Die.onImages[i].getGraphics();
                Graphics offg = Die.offImages[i].getGraphics();
                // Drawing the strip at x = -18 * i into an 18-pixel-wide image leaves only face i
                // visible. For example, i = 2 shifts the strip by -36, so strip columns 36 to 53,
                // the third face, fill the image.
                g.drawImage(diceOnImage, -18 * i, 0, Graphics.TOP | Graphics.LEFT);
                offg.drawImage(diceOffImage, -18 * i, 0, Graphics.TOP | Graphics.LEFT);
            }
            
            //Clean up these large source images - they are no longer needed
            diceOnImage = null;
            // Dropping the strips and calling System.gc lets their memory be reclaimed before the
            // menu and block images are loaded.
            diceOffImage = null;
            diceRollImage = null;
            
            System.gc();
            
            Yatzy.logMessage("before menuimage " + Runtime.getRuntime().freeMemory());

            menuImage = Image.createImage("/yatzee128x128Menu.png");
            blockImage = Image.createImage("/blok128x128.png");
        }
        catch (IOException ioe) {
            // A failed load skips every later load in the block, so those fields keep their
            // earlier values.
            System.out.println ("pic error, textimages");
        }
    }

    public static void setLanguage(int languageNumber) {
        // With no range check, a value outside 0 to 4 makes the help, score, menu, option and
        // on/off getters return a single-entry fallback, and the other getters return English.
        language = languageNumber;
    }

    /*
     * @param soundConfig 0 = sound on, 1 = sound off
     */

    public static void setSoundEnabled(int soundConfig) {
        // The flag must be set before playSolitaire, because playPlayer starts nothing while
        // soundOn is false; any value other than 0 turns sound off and stops the background song.
        soundOn = (soundConfig == 0);
        if (soundOn) {
           SoundManager.playSolitaire();
        } else {
           SoundManager.stopSolitaire();
        }
    }

    public static void setGamerCount(int gamers) {
        // Stored as given, with no check against the five choices in getNumbers.
        gamerCount = gamers;
    }

    public static String[] getCreditsText() {
        // Builds a new array on every call, ending in an empty line like the help texts.
        return new String[] {
            "Published by:",
            "Northwind Studio",
            "2004",
            "",
            "Developed by:",
            "Alex Doe",
            "for NWS",
            "",
            "Graphics by:",
            "Sam Carter",
            "",
            "Copyright 2004 NWS",
            "www.northwind.example",
            "www.retro.example",
            ""
        };
    }
    public static String[] getHelpText() {
        // Returns the shared static array itself, so a caller that changes an element changes the
        // help text for every later call.
        switch (Language.language) {
             case DANISH :
                return helpDa;
             case ENGLISH :
                return helpEn;
             case SPANISH :
                return helpEs;
             case FRENCH :
                return helpFr;
             case GERMAN :
                return helpDe;
             default :
                // Fallback for a language value outside 0 to 4: a single line of text takes the
                // place of the help.
                return new String[] {"invalid language setting"};
         }
    }

    public static String[] getScoreNames() {
        switch (Language.language) {
             case DANISH :
                return scoreNamesDa;
             case ENGLISH :
                return scoreNamesEn;
             case SPANISH :
                return scoreNamesEs;
             case FRENCH :
                return scoreNamesFr;
             case GERMAN :
                return scoreNamesDe;                
             default :
                // An out-of-range language yields one entry here instead of the seventeen score
                // names.
                return new String[] {"invalid language setting"};
         }
    }

    /**
     * Returns six entries for a valid language and one for an invalid one.
     */
    public static String[] getMenuItems() {
        
        switch (Language.language) {
             case DANISH :
                return menuDa;
             case ENGLISH :
                return menuEn;
             case SPANISH :
                return menuEs;
             case FRENCH :
                return menuFr;
             case GERMAN :
                return menuDe;                
             default :
                return new String[] {"invalid language setting"};
         }

    }

    /**
     * Uses the same selection scheme as the menu, over the four option labels.
     */
    public static String[] getOptionLabels() {
        switch (Language.language) {
             case DANISH :
                return optionsDa;
             case ENGLISH :
                return optionsEn;
             case SPANISH :
                return optionsEs;
             case FRENCH :
                return optionsFr;
             case GERMAN :
                return optionsDe;
             default :
                return new String[] {"invalid language setting"};
         }
    }

    /**
     * Not localized: the language names are always the English capitals, whatever the current
     * setting.
     */
    public static String[] getLanguageNames() {
        return languageNames;
    }

    /**
     * Returns the same array for every language.
     */
    public static String[] getNumbers() {
        return numbers;
    }

    /**
     * The result is indexed as 0 for on and 1 for off, the same code setSoundEnabled takes.
     */
    public static String[] getOnOffLabels() {
        switch (Language.language) {
             case DANISH :
                return onOffDa;
             case ENGLISH :
                return onOffEn;
             case SPANISH :
                return onOffEs;
             case FRENCH :
                return onOffFr;
             case GERMAN :
                return onOffDe;
             default :
                return new String[] {"invalid language setting"};
         }
    }


    /**
     * Unlike the getters above, an unknown language falls back to the English table rather than a
     * placeholder.
     */
    public static String[] getToolbarItems() {
        switch (Language.language) {
             case DANISH :
                return toolbarDa;
             case ENGLISH :
                return toolbarEn;
             case SPANISH :
                return toolbarEs;
             case FRENCH :
                return toolbarFr;
             case GERMAN :
                return toolbarDe;
             default :
                return toolbarEn;
        }
    }

    /**
     * Also falls back to English for an unknown language.
     */
    public static String[] getPlayerLabels() {
        switch (Language.language) {
             case DANISH :
                return playerLabelDa;
             case ENGLISH :
                return playerLabelEn;
             case SPANISH :
                return playerLabelEs;
             case FRENCH :
                return playerLabelFr;
             case GERMAN :
                return playerLabelDe;                
             default :
                return playerLabelEn;
        }

    }

    /**
     * The single labels from here on are literals chosen per language, with English as the
     * fallback.
     */
    public static String getBackLabel() {
        
        switch (Language.language) {
             case DANISH :
                return "Tilbage";
             case ENGLISH :
                return "Back";
             case SPANISH :
                return "Regresar";
             case FRENCH :
                return "Retour";
             case GERMAN :
                return "Zurück";
             default :
                return "Back";
         }
    }
    public static String getSelectLabel() {
        
        switch (Language.language) {
             case DANISH :
                return "Vælg";
             case ENGLISH :
                return "Select";
             case SPANISH :
                return "Elije";
             case FRENCH :
                return "Choisir";
             case GERMAN :
                return "wählen";
             default :
                return "Select";
         }
    }

    /**
     * For English this returns "Gamer", while the player label table uses "Player".
     */
    public static String getPlayerWord() {
        
        switch (Language.language) {
             case DANISH :
                return "Spiller";
             case ENGLISH :
                return "Gamer";
             case SPANISH :
                return "Jugador";
             case FRENCH :
                return "Joueur";
             case GERMAN :
                return "Spieler";
             default :
                return "Gamer";
         }
    }

    /**
     * Ends with a colon in every language.
     */
    public static String getRollsLeftLabel() {
        
        switch (Language.language) {
             case DANISH :
                return "Rul tilbage:";
             case ENGLISH :
                return "Rolls left:";
             case SPANISH :
                return "Faltan tiradas:";
             case FRENCH :
                return "Reste lancés:";                
             case GERMAN :
                return "Werfe noch:";
             default :
                return "Rolls left:";
         }
    }

    public static String getRollPrompt() {
        
        switch (Language.language) {
             case DANISH :
                return "Rul terningerne!";
             case ENGLISH :
                return "Roll the dice!";
             case SPANISH :
                return "Tirar los dados!";
             case FRENCH :
                return "Lancer les dés!";
             case GERMAN :
                return "Die wüfel werfen!";
             default :
                return "Roll the dice!";
         }
    }

    

}
