/*
 * Runs a one-round guessing game: each guess press reads the typed number, draws a fresh secret
 * from 1 to 10, shows the outcome and locks input. The fields carry the last secret and guess into
 * the next draw so it avoids them. The reset press unlocks input and clears text, so the two
 * listeners alternate.
 */
package com.norvalin.guessthenumber;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Kept across rounds; the starting 0 is already rejected by the draw, so the first round
     * excludes nothing more.
     */
    public int prevNum = 0;
    public int prevInput = 0;
    public int genNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button guess_button = findViewById(R.id.guessButton);
        Button reset_button = findViewById(R.id.resetButton);
        EditText guess_input = findViewById(R.id.guessInput);
        TextView guessLabel = findViewById(R.id.correct);
        Random randomizer = new Random();

        guess_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userInput;
                try {
                    // Clearing to 0 forces the loop below to draw at least once.
                    genNum = 0;

                    // Empty text or a value outside int range throws NumberFormatException, which
                    // skips the draw and leaves the previous values unchanged.
                    userInput = Integer.parseInt(guess_input.getText().toString());

                    // Pick a number from 1 to 10 that differs from the last number and the last guess
                    while (genNum == 0 || genNum == prevNum || genNum == prevInput) {
                        // nextInt(11) yields 0 to 10 and the loop rejects 0; with prevNum 4 and
                        // prevInput 7, eight secrets remain.
                        genNum = randomizer.nextInt(11);
                    }

                    if (userInput > 10) {
                        guessLabel.setText("Number too big");
                    } else if (userInput < 1) {
                        guessLabel.setText("Number too small");
                    } else if (userInput == genNum) {
                        guessLabel.setText("You won!");
                    } else {
                        guessLabel.setText("Wrong answer. The number was " + genNum);
                    }

                    prevNum = genNum;
                    // Out-of-range guesses are stored too; 15 never matches a draw, so only the
                    // last secret is excluded next round.
                    prevInput = userInput;
                } catch (NumberFormatException e) {
                    guessLabel.setText("HOW??!! How did you put string?? That's impossible!! You are hacker!");
                }
                // Reached after a parse failure as well, so every press ends the round.
                guess_input.setEnabled(false);
                guess_button.setEnabled(false);
                reset_button.setEnabled(true);
            }
        });


        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guess_input.setEnabled(true);
                guess_input.setText("");
                guess_button.setEnabled(true);
                guessLabel.setText("");
                reset_button.setEnabled(false);
            }
        });
    }
}
