/**
 * Pairs a 1-based player label with the ScoreSheet that Game.reset attaches after construction;
 * getFilledCount reads that sheet, so setScoreBoard must run first.
 */
public class ScoreRow {

    private String label;
    private int index;
    private ScoreSheet scoreBoard;

    public ScoreRow(int index){
        this.index=index;
        label=Integer.toString(index+1);
    }

    public void setScoreBoard(ScoreSheet b) {
        scoreBoard = b;
    }

    public ScoreSheet getScoreBoard() {
        return scoreBoard;
    }

    public int getFilledCount() {
        return scoreBoard.getFilledCount();

    }

    public String toString() {
        return label;
    }
}
