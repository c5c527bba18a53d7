package com.norvalin.guessthenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsOpenRound() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(activity.findViewById(R.id.guessInput).isEnabled());
        assertTrue(activity.findViewById(R.id.guessButton).isEnabled());
        assertFalse(activity.findViewById(R.id.resetButton).isEnabled());
        assertEquals("", ((TextView) activity.findViewById(R.id.correct)).getText().toString());
    }
}
