/*
 * Keeps one player's score per category together with a flag for each category saying whether it
 * has been used. scoreCategory sends an unused category index to a scoring method that reads the
 * shared static Game.dice, writes scores[index] and sets filled[index]. It then rebuilds the total
 * in the last slot and bumps the static turn counter. Upper-row scoring also checks the bonus,
 * which writes index 6 directly. Most scorers trigger a SoundManager cue.
 */
package unnamed;

import java.util.Vector;

public class Scorecard{
 private  ScoreRow row;
 public int sum;
 
 /**
  * Both arrays are sized from the score name list; the last slot of scores holds the running
  * total.
  */
 public int scores[] = new int[Language.getScoreNames().length];
 public boolean filled[] = new boolean[Language.getScoreNames().length];
 /**
  * Static, so one count is shared by every Scorecard, and it grows by one on each successful
  * scoreCategory call.
  */
 public static int turnCount = 0;
public Scorecard(){
   
}//public Scorecard

public Scorecard(ScoreRow r){
  row = r;
}//end Scorecard

/**
 * Returns false with nothing changed when the category is already filled or is index 6, which only
 * checkBonus writes; otherwise it scores the category and returns true.
 */
public boolean scoreCategory(int index){
 
 if (filled[index] == false){
       switch (index){
       case 0:case 1:case 2:case 3:case 4:case 5:
         scoreUpper(index);
       break;
       case 6: return false;
       case 7: 
        scoreBestPair(index);
        SoundManager.playPlace();
       break;  
       case 8:
        scoreTwoPairs(index);
        SoundManager.playPlace();
       break;  
       case 9:
        scoreKind(index, 3);
        SoundManager.playPlace();
       break;  
       case 10:
        scoreKind(index, 4);
        SoundManager.playPlace();
       break;  
       case 11: 
        scoreHandPattern(index);
        SoundManager.playPlace();
       break;  
       case 12:
        scoreHandPattern(index);
        SoundManager.playPlace();
       break;  
       case 13: 
        scoreHandPattern(index);
        SoundManager.playPlace();
       break;  
       case 14:
        scoreChance(index);
        SoundManager.playPlace();
       break;   
       case 15:
        scoreYatzy(index);
       }//end switch
       
  
    //total of all rows except the last one goes into the last row
    int subTotal = 0;
    // The sum covers index 6, so a bonus set by checkBonus counts toward the total.
    for (int c = 0; c< scores.length-1;c++)
    {
     subTotal = subTotal + scores[c];
    }//end for
      
    scores[scores.length-1] = subTotal;
    turnCount++;
    
    scores[Language.getScoreNames().length-1] = computeTotal();
    return true;}
   else
   return false;
}//end scoreCategory

private void scoreChance(int index){
  Die dice[] = Game.dice;  
  int sum = 0;
  for (int i = 0; i < dice.length; i++)
   sum += dice[i].getValue();
      
 scores[index] = sum;
 filled[index] =true;
}//end scoreChance

private void scoreYatzy(int index){
  Die dice[] = Game.dice;  
  int value = 0;
  if (dice[0].getValue() == dice[1].getValue() 
   && dice[0].getValue() == dice[2].getValue()
   && dice[0].getValue() == dice[3].getValue()
   && dice[0].getValue() == dice[4].getValue()){
    value = 50;
    SoundManager.playYatzy();
   }
   else
   SoundManager.playPlace();
 scores[index] = value;
 filled[index] =true;
}//end scoreYatzy

private void scoreUpper(int index){
  Die dice[] = Game.dice;  
  // Index 0 counts ones and index 5 counts sixes; with dice 3,3,1,3,5 and index 2 the row scores
  // 9.
  int which = index+1; //which dice (1-6) are we counting?
  int sum = 0,value=0;
  for (int i = 0; i < dice.length; i++)
   {
    value = dice[i].getValue();
    if (value == which)
    sum += value;
    }//for
 scores[index] = sum;
 filled[index] =true;
 // The bonus is rechecked after every upper row; once the six upper scores reach 63 or more,
 // scores[6] becomes 50.
 if (checkBonus())
 SoundManager.playBonus();
 else
 SoundManager.playPlace();
}//end scoreUpper

private void scoreBestPair(int index){
  Die dice[] = Game.dice;  
  Vector pairs = new Vector();
   int bestSum =0;
  // Every ordered pair of equal dice is recorded, so each pair appears twice, but only the maximum
  // is kept. Dice 3,3,6,6,1 record sums 6 and 12, so the row scores 12; with no pair it scores 0.
  for(int i= 0;i<5;i++)
  for(int j= 0; j<5;j++)
   if (i!=j)
        if (dice[i].getValue()==dice[j].getValue()){
           Integer v = new Integer(dice[i].getValue()+dice[j].getValue());
           pairs.addElement(v);
          }//end for
  
  for (int p = 0; p<pairs.size();p++){
   if (bestSum < ((Integer) pairs.elementAt(p)).intValue())
   bestSum = ((Integer) pairs.elementAt(p)).intValue();
  }//end for
 scores[index] = bestSum;
 filled[index] =true;
 pairs = null;
}//end scoreBestPair

private void scoreTwoPairs(int index){
   
  Die dice[] = Game.dice;  
  boolean used[] = new boolean[5];
  int bestSum =0;
  Vector pairs = new Vector();
   
  // The used flags stop a die from joining more than one pair, so two pairs need four separate
  // dice. Dice 2,2,5,5,6 give pairs 4 and 10, so the row scores 14; without exactly two pairs it
  // stays 0.
  for(int i= 0;i<5;i++)
  for(int j= 0; j<5;j++)
   if (i!=j)
     if (used[i] == true || used[j] == true){}
     else{
        if (dice[i].getValue()==dice[j].getValue()){
           used[i] = true; used[j] = true;
           Integer v = new Integer(dice[i].getValue()+dice[j].getValue());
           pairs.addElement(v);
          }//end for
       }//end else
  
  if (pairs.size()==2)
 { for (int p = 0; p<pairs.size();p++)
   bestSum = bestSum + ((Integer) pairs.elementAt(p)).intValue(); }
   
 scores[index] = bestSum;
 filled[index] =true;
 used = null;
 pairs = null;
}//end scoreTwopairs

private void scoreKind(int index, int kind){
  Die dice[] = Game.dice;  
  int kinds = 0;
  int value=0;
  int sum =0;
  boolean continued = false;
  // For each die the matching other dice are counted, and at kind-1 matches the die itself is
  // added and both loops stop. With kind 3 and dice 4,2,4,4,1, die 0 matches dice 2 and 3, giving
  // 8 plus 4 = 12; with no such group the row scores 0.
  for(int i= 0;i<5;i++){
  sum = 0;
  kinds = 0;
  for(int j= 0; j<5;j++)
  if (i!= j){
        if (dice[i].getValue()==dice[j].getValue()){
         sum +=dice[i].getValue();
         kinds++;
         if (kinds == kind-1)
         {value = sum+dice[i].getValue(); 
          continued =true;
          break;
          }//end if
         }//end if
  } //end for and if
  if (continued == true)
   break;
  }//end for
 
 scores[index] = value;
 filled[index] =true;
}//end kind

public void scoreHandPattern(int index){
  Die dice[] = Game.dice;
  int sum = 0;
  int value =0;
  Vector v = new Vector();
  int values[] = new int[5];
  v.addElement(dice[0]);
  // Insertion sort into v in ascending order: each die goes before the first element not smaller
  // than it, or at the end. Dice 5,3,1,4,2 become 1,2,3,4,5.
  for(int i= 1;i<5;i++){
     boolean addedValue = false;
      for(int j= 0; j<v.size(); j++){
        if (((Die) v.elementAt(j)).getValue() < (dice[i].getValue())){
         continue;
        }
        else{ //insert before current value
         v.insertElementAt(dice[i], j);
         addedValue = true;
         break;
        }} //inner for
      if (addedValue)
       continue;
      else
        v.addElement(dice[i]);
   } //for outer
     
  for (int j = 0; j< 5;j++){
  values[j] = ((Die)v.elementAt(j)).getValue();
  sum +=values[j];
  
  } //for get values
  
 // On the sorted values a full house is AABBB or AAABB, and it scores the sum of the dice.
 if (index == 13){ //check FULL HOUSE pattern
  if (values[0] == values[1] && values[2] == values[3] && 
    values[2] == values[4])
      value = sum;
  else if (values[0] == values[1] && values[0] == values[2] && //AAABB
    values[3] == values[4])
      value = sum;
   else 
    value = 0;            
  }//end if
 else if (index == 12){ //check LARGE STRAIGHT pattern
  // Straights must match the exact sorted sequence: 2 to 6 scores 20 here, and 1 to 5 scores 15
  // below.
  if (values[0] == 2 && values[1] == 3 && values[2] == 4 && 
    values[3] == 5 && values[4] == 6)
      value = 20;
  else value = 0;
  }//end if
 else if (index == 11){ //check SMALL STRAIGHT pattern
  if (values[0] == 1 && values[1] == 2 && values[2] == 3 && 
    values[3] == 4 && values[4] == 5)
      value = 15;
  else value = 0;
  }//end if    

 scores[index] = value;
 filled[index] =true;
 v = null;
 values = null;
}//end scoreHandPattern

public int computeTotal(){
  sum = 0;
  for (int c = 0; c< scores.length-1;c++)
    {
     sum = sum + scores[c];
    }//end for
  
 return sum;
}//end computeTotal

/**
 * Counts only the category slots and skips the total in the last index.
 */
public int countFilled(){
  int num = 0;
  for (int c = 0; c< scores.length-1;c++)
    { if (filled[c] == true)
     num++;
    }//end for
return num;
}//end countFilled

private boolean checkBonus(){
  int sum = 0;
  for (int i = 0; i < 6; i++)
    sum += scores[i];
  if (sum>=63){
  scores[6] = 50;
  return true;
  }
  else
  return false;  
}//end checkBonus

}//end class Scorecard
