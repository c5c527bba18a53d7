/*
 * Robolectric tests for the guessing screen drive it only through its views: each test types into
 * the guess field, clicks the buttons and reads the answer text. They also check the activity's
 * genNum, prevNum and prevInput fields, covering round open and close state, reset, out-of-range
 * and empty entries, and that each draw avoids the previous number and the previous guess.
 */
package com.norvalin.guessthenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private EditText input;
    private TextView answer;

    @Before
    public void launch() {
        // setupActivity runs the activity through its start-up lifecycle, so each test begins with
        // a freshly laid-out, open round.
        activity = Robolectric.setupActivity(MainActivity.class);
        input = activity.findViewById(R.id.guessInput);
        answer = activity.findViewById(R.id.correct);
    }

    /**
     * Returns the answer text shown after the click, so callers can compare the message directly.
     */
    private String guess(String text) {
        input.setText(text);
        activity.findViewById(R.id.guessButton).performClick();
        return answer.getText().toString();
    }

    /**
     * An open round means the input and guess button are enabled and reset is disabled; a closed
     * round is the exact opposite.
     */
    private void assertRoundOpen(boolean open) {
        assertEquals(open, input.isEnabled());
        assertEquals(open, activity.findViewById(R.id.guessButton).isEnabled());
        assertEquals(!open, activity.findViewById(R.id.resetButton).isEnabled());
    }

    @Test
    public void launchShowsOpenRound() {
        assertRoundOpen(true);
        assertEquals("", answer.getText().toString());
    }

    @Test
    public void guessAnswersAsTheDrawnNumber() {
        String said = guess("5");
        // The drawn number is random, so the expected message is built from genNum instead of
        // being fixed.
        assertEquals(activity.genNum == 5 ? "You won!" : "Wrong answer. The number was " + activity.genNum, said);
        assertRoundOpen(false);
    }

    @Test
    public void resetReopensRound() {
        guess("5");
        activity.findViewById(R.id.resetButton).performClick();
        assertRoundOpen(true);
        assertEquals("", input.getText().toString());
        assertEquals("", answer.getText().toString());
    }

    @Test
    public void drawSkipsLastNumberAndLastGuess() {
        boolean won = false;
        // The guess cycles 1 to 10 through round % 10 + 1, so round 12 guesses 3. prevNum and
        // prevInput are read before each guess, which lets the new draw be checked against the
        // earlier round.
        for (int round = 0; round < 300; round++) {
            int lastNum = activity.prevNum;
            int lastGuess = activity.prevInput;
            int number = round % 10 + 1;
            boolean hit = guess(String.valueOf(number)).equals("You won!");
            won |= hit;
            assertTrue(activity.genNum >= 1 && activity.genNum <= 10);
            assertNotEquals(lastNum, activity.genNum);
            assertNotEquals(lastGuess, activity.genNum);
            assertEquals(hit, activity.genNum == number);
            activity.findViewById(R.id.resetButton).performClick();
        }
        // After 300 rounds, at least one guess must have matched the draw.
        assertTrue(won);
    }

    @Test
    public void outOfRangeGuessesAnswerSoAndStillDraw() {
        assertEquals("Number too small", guess("0"));
        assertEquals(0, activity.prevInput);
        int lastNum = activity.prevNum;
        activity.findViewById(R.id.resetButton).performClick();
        assertEquals("Number too big", guess("11"));
        assertEquals(11, activity.prevInput);
        // An out-of-range guess still triggers a new draw.
        assertNotEquals(lastNum, activity.prevNum);
        assertRoundOpen(false);
    }

    @Test
    public void emptyEntryAnswersHackerAndKeepsExclusions() {
        guess("5");
        int lastNum = activity.prevNum;
        activity.findViewById(R.id.resetButton).performClick();
        assertTrue(guess("").startsWith("HOW??!!"));
        // An empty entry leaves both exclusion values from the earlier round unchanged.
        assertEquals(lastNum, activity.prevNum);
        assertEquals(5, activity.prevInput);
        assertRoundOpen(false);
    }
}
