/*
 * One player's score sheet, where scores and filled are parallel arrays sized from the score names
 * and the last slot holds the total. scoreCategory checks that an entry is still open and hands
 * its index to a scorer that reads the five shared Game.dice. The scorer writes scores[index] and
 * marks it filled, and scoreCategory then refreshes the total. Placement sounds come from the
 * scorer or from scoreCategory itself. The static turnCount counts placements across every sheet.
 */
import java.util.Vector;

public class ScoreSheet {
    private ScoreRow row;
    public int total;

    public int[] scores = new int[Resources.getScoreNames().length];
    public boolean[] filled = new boolean[Resources.getScoreNames().length];

    public static int turnCount=0;

    public ScoreSheet() {
    }

    public ScoreSheet(ScoreRow r) {
        row = r;
    }

    public boolean scoreCategory(int index) {
        // A filled entry is rejected with false and nothing changes, so each category is scored
        // once.
        if (!filled[index]) {
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Upper entries 0-5 count the dice showing index + 1 and play their own bonus
                    // or placement sound.
                    scoreUpper(index);
                    break;
                case 6:
                // bonus cannot be selected:
                    return false;

                case 7:
                    scoreOnePair(index);
                    MidiPlayer.playPlaceSound();
                    break;
                case 8:
                    scoreTwoPairs(index);
                    MidiPlayer.playPlaceSound();
                    break;
                case 9:
                    scoreOfKind(index, 3);
                    MidiPlayer.playPlaceSound();
                    break;
                case 10:
                    scoreOfKind(index, 4);
                    MidiPlayer.playPlaceSound();
                    break;
                case 11:
                    scoreHandPattern(index);
                    MidiPlayer.playPlaceSound();
                    break;
                case 12:
                    scoreHandPattern(index);
                    MidiPlayer.playPlaceSound();
                    break;
                case 13:
                    scoreHandPattern(index);
                    MidiPlayer.playPlaceSound();
                    break;
                case 14:
                    scoreChance(index);
                    MidiPlayer.playPlaceSound();
                    break;
                // scoreYatzy chooses its own sound, so none is played here.
                case 15:
                    scoreYatzy(index);
            }
            // Summed over every entry but the last, bonus included: upper entries worth 63, the
            // bonus of 50 and 20 elsewhere give 133.
            int summed = 0;
            for (int i = 0; i < scores.length - 1; i++) {
                summed += scores[i];

            }
            // the last entry holds the total
            scores[scores.length - 1] = summed;
            turnCount++;

            scores[Resources.getScoreNames().length - 1] = getTotal();
            return true;
        } else {
            return false;
        }
    }

    private void scoreChance(int index) {
        int total = 0;
        Die[] diceArray = Game.dice;

        for (int i = 0; i < diceArray.length; i++) {
            total += diceArray[i].getValue();

        }
        // Chance is the plain sum of all five dice, so 1, 3, 3, 5, 6 scores 18.
        scores[index] = total;
        filled[index] = true;
    }

    private void scoreYatzy(int index) {
        Die[] d = Game.dice;
        int v = 0; // default to 0. if any die varies from the first: no yatzy

        // All five dice must equal the first: 4, 4, 4, 4, 4 scores 50, and one odd die makes it 0.
        if (d[0].getValue() == d[1].getValue()
                && d[0].getValue() == d[2].getValue()
                && d[0].getValue() == d[3].getValue()
                && d[0].getValue() == d[4].getValue()) {
            v = 50;
            MidiPlayer.playYatzySound();
        } else{
            MidiPlayer.playPlaceSound();
        }

        scores[index] = v;
        filled[index] = true;
    }

    private void scoreUpper(int index) {
        Die[] dice = Game.dice;
        int number = index + 1;
        int summed = 0;


        for (int i = 0; i < dice.length; i++) {
            int diceValue = dice[i].getValue();
            // For index 2 (threes), dice 3, 3, 5, 3, 1 give 9.
            if (diceValue == number) {
                summed += diceValue;


            }
        }
        scores[index] = summed;
        filled[index] = true;
        // Checked after every upper entry, so the bonus appears as soon as the upper sum reaches
        // 63.
        if(addUpperBonus()){
            MidiPlayer.playBonusSound();
        }else{
            MidiPlayer.playPlaceSound();
        }
    }

    private void scoreOnePair(int index) {
        Die[] dice = Game.dice;
        Vector pairValues = new Vector();
        int summed = 0;
        int total = 0;


        //for each die
        for (int i = 0; i < 5; i++) {
            // for each other die
            for (int j = 0; j < 5; j++) {
                // two different dice with equal values
                if (i != j) {
                    // Every ordered pair of equal dice is recorded, so a triple adds several equal
                    // entries and only the largest counts; dice 2, 5, 5, 3, 2 record 4 and 10 and
                    // score 10, and no pair scores 0.
                    if (dice[i].getValue() == dice[j].getValue()) {
                        summed = dice[i].getValue() + dice[j].getValue();
                        pairValues.addElement(new Integer(summed));
                    }
                }

            }
        }
        //keep the highest pair only
        for (int i = 0; i < pairValues.size(); i++) {
            int v = ((Integer) pairValues.elementAt(i)).intValue();


            if (total < v) {
                total = v;
            }
        }

        scores[index] = total;
        filled[index] = true;
        summed = 0;
        pairValues = null;
    }

    private void scoreTwoPairs(int index) {
        Die[] dice = Game.dice;
        boolean[] unavailable = new boolean[5];
        int summed = 0;
        Vector pairValues = new Vector();
        //for each die
        for (int i = 0; i < 5; i++) {
            // for each other die
            for (int j = 0; j < 5; j++) {
                // unavailable marks dice already used, so each die joins at most one pair and five
                // dice give at most two pairs; 3, 3, 6, 6, 6 pairs dice 0-1 and then 2-3.
                if (i != j
                        && !unavailable[i]
                        && !unavailable[j]
                        && dice[i].getValue() == dice[j].getValue()) {
                    unavailable[i] = true;
                    unavailable[j] = true;
                    int pairValue = dice[i].getValue() + dice[j].getValue();

                    pairValues.addElement(new Integer(pairValue));
                }
            }
        }

        // Exactly two pairs score their sum, 6 + 12 = 18 in that example, and four 4s also make
        // two pairs worth 16; anything else scores 0.
        if (pairValues.size() == 2) {
            summed = 0;
            for (int i = 0; i < pairValues.size(); i++) {
                summed += ((Integer) pairValues.elementAt(i)).intValue();


            }
        }

        scores[index] = summed;
        filled[index] = true;
        summed = 0;
        pairValues = null;
        unavailable = null;
    }

    private void scoreOfKind(int index, int count) {
        Die[] dice = Game.dice;
        int v = 0;
        int summed = 0;
        for (int i = 0; i < 5; i++) {
            int didMatch = 0;
            summed = 0;
            for (int j = 0; j < 5; j++) {
                if (i != j) {
                    if (dice[i].getValue() == dice[j].getValue()) {
                        summed += dice[i].getValue();
                        didMatch++;
                        // count - 1 matches mean count equal dice, scored as value times count: 2,
                        // 6, 6, 1, 6 with count 3 gives 18, and any further matching die is not
                        // added.
                        if (didMatch == count - 1) {

                            v = summed + dice[i].getValue();

                            scores[index] = v;
                            filled[index] = true;
                            return;

                        }

                    }
                }
            }
        }
        // no match found: score is 0
        scores[index] = v;
        filled[index] = true;

    }

    public void scoreHandPattern(int index) {

        Die[] d = Game.dice;
        int v = 0;
        int sum = 0;
        Vector sortedDice = new Vector();
        int[] sortedValues = new int[5];
        sortedDice.addElement(d[0]);
        // insertion sort by die value
        for (int i = 1; i < 5; i++) {
            boolean inserted = false;

            for (int j = 0; j < sortedDice.size(); j++) {
                // Each die goes before the first sorted die that is not smaller, or at the end, so
                // 5, 2, 6, 2, 4 becomes 2, 2, 4, 5, 6.
                if (((Die) sortedDice.elementAt(j)).getValue() < d[i].getValue()) {

                    continue;
                }


                sortedDice.insertElementAt(d[i], j);
                inserted = true;
                break;
            }
            if (!inserted) {
                sortedDice.addElement(d[i]);
            }

        }

        for (int i = 0; i < 5; i++) {
            sortedValues[i] = ((Die) sortedDice.elementAt(i)).getValue();
            sum += sortedValues[i];
        }

        if (index == 13) {//HOUSE
            // Sorted, a full house is a pair then a triple or a triple then a pair, scored as the
            // dice sum; five equal dice pass this test as well.
            if ((sortedValues[0] == sortedValues[1]
                    && sortedValues[2] == sortedValues[3]
                    && sortedValues[2] == sortedValues[4])
                    || (sortedValues[0] == sortedValues[1]
                    && sortedValues[0] == sortedValues[2]
                    && sortedValues[3] == sortedValues[4])) {

                v = sum;

            }
        }

        // Index 12 needs exactly 2-6 and scores 20; index 11 needs exactly 1-5 and scores 15.
        if (index == 12) {
            if (sortedValues[0] == 2
                    && sortedValues[1] == 3
                    && sortedValues[2] == 4
                    && sortedValues[3] == 5
                    && sortedValues[4] == 6) {
                v = 20;


            }
        }
        if (index == 11) {
            if (sortedValues[0] == 1
                    && sortedValues[1] == 2
                    && sortedValues[2] == 3
                    && sortedValues[3] == 4
                    && sortedValues[4] == 5) {
                v = 15;

            }
        }


        // Any other index, or a pattern that did not match, fills the entry with 0.
        scores[index] = v;
        filled[index] = true;
        sortedDice = null;
        sortedValues = null;
    }

    public int getTotal() {
        // Sums every entry but the last and also stores the result in the public total field.
        total = 0;

        for (int i = 0; i < scores.length - 1; i++) {
            total += scores[i];
        }

        return total;
    }

    public int getFilledCount() {
        int filledCount = 0;

        // The last entry is excluded, and the bonus counts only if marked filled, which no scorer
        // here does.
        for (int i = 0; i < scores.length - 1; i++) {
            if (filled[i] == true) {
                filledCount++;

            }
        }
        return filledCount;
    }

    private boolean addUpperBonus() {
        int upperSum = 0;
        for (int i = 0; i < 6; i++) {
            upperSum += scores[i];
        }
        // Three of each face, 3 + 6 + 9 + 12 + 15 + 18, is exactly 63; the bonus entry gets 50 but
        // stays unfilled.
        if (upperSum >= 63) {
            scores[6] = 50;
            return true;
        }
        return false;
    }
}
