/*
 * Robolectric tests of installing a pack into a slot on main's screen. Each test launches main and
 * clicks a slot button. It then answers the confirmation prompt or builds the copy activity from
 * the intent main recorded. Finally it checks the files under the Multi10 directory, the prompt or
 * toast text, and the slot's label. The shared helpers come from MainTest.
 */
package com.pack.simp;

import static com.pack.simp.MainTest.message;
import static com.pack.simp.MainTest.multi10;
import static com.pack.simp.MainTest.slotNamed;
import static com.pack.simp.MainTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {

	/**
	 * Kept as a field so install and the pause/resume test reach the same main instance that
	 * launch built.
	 */
	ActivityController<main> screen;

	@Before
	public void hostAppPresent() {
		// Creating the directory before every test puts main on the path where it exists, so it
		// skips the download prompt that MainTest checks for.
		multi10().mkdirs();
	}

	main launch() {
		screen = Robolectric.buildActivity(main.class).setup();
		return screen.get();
	}

	/**
	 * launch must run first, or screen is null. The click must start copy at once, as an empty
	 * slot does. setup takes copy through create, start and resume, so its work is done by the
	 * time this returns.
	 */
	copy install(int slot) {
		screen.get().findViewById(slot).performClick();
		Intent started = shadowOf(screen.get()).getNextStartedActivity();
		return Robolectric.buildActivity(copy.class, started).setup().get();
	}

	@Test
	public void emptySlotStartsTheCopy() {
		main activity = launch();
		activity.findViewById(R.id.board5).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(copy.class.getName(), started.getComponent().getClassName());
		// The slot's view id name goes into Global.currentboard before copy starts. The success
		// text is read from the latest dialog, not from a toast.
		assertEquals("board5", Global.currentboard);
		assertEquals("Pack has been installed", message());
	}

	@Test
	public void occupiedSlotAsksBeforeTheCopy() throws Exception {
		// The second line of boardname.cfg is the name shown, so the prompt names "My Board" and
		// ignores "Old name".
		slotNamed("board2", "Old name\nMy Board\n");
		main activity = launch();
		activity.findViewById(R.id.board2).performClick();
		assertEquals("Are you sure you want to install over My Board?", message());
		// Declining starts nothing, and clicking the same slot again prompts a second time.
		tap(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.board2).performClick();
		tap(AlertDialog.BUTTON_POSITIVE);
		assertEquals(copy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("board2", Global.currentboard);
		assertEquals("Pack has been installed", message());
	}

	@Test
	public void copyLaysThePackOutByNamePrefix() throws Exception {
		launch();
		copy activity = install(R.id.board4);

		File slot = new File(multi10(), "board4");
		// Pack files are sorted into seriesN folders by name prefix, and the series1 check below
		// shows that s10s1.wav goes to series10, not series1.
		for (String name : new String[] {"boardname.cfg", "Config.txt", "size.cfg", "logo.png", ".nomedia",
				"series1/s1s1.wav", "series1/s1b1.png", "series2/s2s1.wav", "series9/s9s1.wav", "series10/s10s1.wav"})
			assertTrue(name, new File(slot, name).exists());
		assertFalse(new File(slot, "series1/s10s1.wav").exists());
		// 1.png goes to the Multi10 root, and default.cfg holds the slot name with no trailing
		// newline.
		assertTrue(new File(multi10(), "1.png").exists());
		assertEquals("board4", new String(Files.readAllBytes(new File(multi10(), "default.cfg").toPath())));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFailedCopyIsReported() throws Exception {
		// A plain file named series1 stands where copy needs a folder, so the copy fails, a toast
		// reports it, and default.cfg is never written.
		new File(multi10(), "board3").mkdirs();
		new File(multi10(), "board3/series1").createNewFile();
		launch();
		install(R.id.board3);
		assertEquals("Pack could not be installed", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(multi10(), "default.cfg").exists());
	}

	@Test
	public void returningShowsTheInstalledBoardsName() {
		Button board7 = launch().findViewById(R.id.board7);
		assertEquals("Empty", board7.getText().toString());
		install(R.id.board7);
		// Pausing and resuming makes main read the slot names again, so the label changes from
		// "Empty" to the pack's name.
		screen.pause().resume();
		assertEquals("The Simpsons", board7.getText().toString());
	}
}
