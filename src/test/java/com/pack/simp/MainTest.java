/*
 * Shared helpers for both test classes, plus tests of main's first screen. multi10 places the
 * Multi10 directory under whatever external storage Robolectric reports, and that directory
 * decides which prompt main shows. prompt and message read the most recent AlertDialog. tap
 * presses one of its buttons and runs the main looper. slotNamed writes a slot's boardname.cfg.
 */
package com.pack.simp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	static File multi10() {
		return new File(Environment.getExternalStorageDirectory(), "Multi10");
	}

	static AlertDialog prompt() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message() {
		return shadowOf(prompt()).getMessage().toString();
	}

	static void tap(int button) {
		prompt().getButton(button).performClick();
		// An AlertDialog button delivers its click through a Handler on the main looper, so idling
		// here lets the listener run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void slotNamed(String board, String text) throws Exception {
		new File(multi10(), board).mkdirs();
		// The text is written as given, so callers choose the lines themselves; main shows the
		// second line as the name.
		FileWriter w = new FileWriter(new File(multi10(), board + "/boardname.cfg"));
		w.write(text);
		w.close();
	}

	@Test
	public void slotScreenShowsEachSlotsName() throws Exception {
		slotNamed("board3", "Old name\nMy Board\n");
		main activity = Robolectric.buildActivity(main.class).setup().get();

		// slotNamed created Multi10 through mkdirs, so main shows the choose-position prompt with
		// an OK button instead of the download prompt.
		assertTrue(message().startsWith("Please choose the position"));
		assertEquals("OK", prompt().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Slots without a boardname.cfg read "Empty".
		assertEquals("My Board", ((Button) activity.findViewById(R.id.board3)).getText().toString());
		assertEquals("Empty", ((Button) activity.findViewById(R.id.board4)).getText().toString());
	}

	@Test
	public void hostAppMissingOffersTheDownload() {
		// No Multi10 directory exists in this test, so main asks to install the host app. The
		// positive button opens a view intent and finishes, and the negative button only finishes.
		main activity = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(message().startsWith("Please install and/or run"));
		tap(AlertDialog.BUTTON_POSITIVE);

		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=Multi10", market.getDataString());
		assertTrue(activity.isFinishing());

		// A fresh activity is needed to test the negative button, and its dialog is now the one
		// prompt() returns.
		main other = Robolectric.buildActivity(main.class).setup().get();
		tap(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(other.isFinishing());
	}

	@Test
	public void backClosesTheScreenWithOrWithoutTheHostApp() {
		main without = Robolectric.buildActivity(main.class).setup().get();
		without.findViewById(R.id.back).performClick();
		assertTrue(without.isFinishing());

		// The back button finishes main whether or not the directory exists.
		multi10().mkdirs();
		main with = Robolectric.buildActivity(main.class).setup().get();
		with.findViewById(R.id.back).performClick();
		assertTrue(with.isFinishing());
	}
}
