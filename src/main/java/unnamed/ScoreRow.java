package unnamed;

/**
 * One per player. The label is the 1-based index. getFilledCount counts filled boxes, not points.
 */
public class ScoreRow {

    private Scorecard scoreCard;
    private int index;
    private String label;

    public ScoreRow(int index) {
        this.index = index;
        this.label = Integer.toString(index + 1);
    }

    public void setScoreCard(Scorecard scoreCard) {
        this.scoreCard = scoreCard;
    }

    public Scorecard getScoreCard() {
        return this.scoreCard;
    }

    public int getFilledCount() {
        return this.scoreCard.countFilled();
    }

    public String toString() {
        return this.label;
    }
}
