/*
 * Tests the parent gate, which shows two numbers that must be tapped in order on a 3x3 grid of
 * cells 1 to 9. In the activity form, the right pair finishes with result 2. A wrong pair keeps
 * the gate open and clears the small-number text. After five wrong pairs the next tap closes the
 * gate with RESULT_CANCELED. The dialog form calls its listener and dismisses itself on the right
 * pair. The tap helper waits in real time past the grid's tap window, then advances the main
 * looper 1500 ms so the shake animation finishes before the next tap.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ximalaya.preschoolmathematics.android.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ParentGateTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Taps the grid cell for {@code number} (cells 0–8 stand for 1–9), then lets the tap window and the shake pass. */
    private static void tap(ParentDialoigHorizontalActivity gate, int number) {
        try {
            Thread.sleep(210); // the grid drops taps closer than 200 ms (wall clock)
        } catch (InterruptedException e) {
            // Wrapping the interrupt as an AssertionError keeps the helper free of checked
            // exceptions.
            throw new AssertionError(e);
        }
        // Grid positions are zero-based, so number 4 is at position 3.
        gate.mRvData.findViewHolderForAdapterPosition(number - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static ParentDialoigHorizontalActivity open() {
        ParentDialoigHorizontalActivity gate = Robolectric.buildActivity(ParentDialoigHorizontalActivity.class).setup().get();
        // Lets 300 ms of posted main-looper work run before the test reads firstNumber and
        // secondNumber.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return gate;
    }

    @Test
    public void theTwoShownNumbersInOrderPassTheGateWithResult2() {
        ParentDialoigHorizontalActivity gate = open();

        tap(gate, gate.firstNumber);
        tap(gate, gate.secondNumber);

        assertTrue(gate.isFinishing());
        // 2 is the result code the gate finishes with on success.
        assertEquals(2, shadowOf(gate).getResultCode());
    }

    @Test
    public void aWrongPairKeepsTheGateClosedAndFiveWrongPairsCloseItWithoutResult() {
        ParentDialoigHorizontalActivity gate = open();

        tap(gate, gate.firstNumber);
        // Any number other than secondNumber makes the pair wrong; 9 becomes 8 and 4 becomes 5, so
        // the choice always stays inside 1 to 9.
        tap(gate, gate.secondNumber == 9 ? 8 : gate.secondNumber + 1);
        assertFalse(gate.isFinishing());
        // After a wrong pair the small-number text is cleared.
        assertEquals("", gate.mStvSmallNumber.getText().toString());

        // Pairs 2 to 5 are also wrong, which makes five wrong pairs in all.
        for (int pair = 2; pair <= 5; pair++) {
            tap(gate, gate.firstNumber);
            tap(gate, gate.firstNumber); // the second number always differs from the first
        }
        assertFalse(gate.isFinishing());
        // The first tap after the fifth wrong pair closes the gate.
        tap(gate, gate.firstNumber);
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gate).getResultCode());
    }

    @Test
    public void theDialogFormOfTheGateCallsItsListenerOnTheRightPair() throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the gate's sound
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] passed = {false};
        // A one-element array lets the lambda record that the listener ran.
        ParentVerticalDialog gate = new ParentVerticalDialog(mine).setOnResultListener(() -> passed[0] = true);
        gate.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // This loop only sleeps between taps and never idles the looper, so the dialog must act on
        // the click itself.
        for (int number : new int[]{gate.firstNumber, gate.secondNumber}) {
            Thread.sleep(210);
            gate.mRvData.findViewHolderForAdapterPosition(number - 1).itemView.performClick();
        }

        assertTrue(passed[0]);
        assertFalse(gate.isShowing());
    }
}
