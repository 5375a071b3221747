/*
 * Finds the launcher activity through the package manager and builds it. Each tap either clicks a
 * view found by its resource name or clicks a showing prompt's button whose text matches. The main
 * looper is then idled, and every activity that was started is built in turn. While that activity
 * runs, the launcher screen is paused and stopped, and afterwards it is restarted. print runs
 * after launch and after every tap.
 */
package com.pack.simp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test: launches the launcher activity under Robolectric with target/sdcard
 * as external storage, taps the buttons that -Dtaps names (a view id such as board3, or a
 * prompt's button text, split by ';'), runs each screen that is started, and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		// Nothing here clears this folder, so slots installed in earlier runs are still there.
		File sdcard = new File("target/sdcard").getAbsoluteFile();
		sdcard.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pack.simp");
		ActivityController<Activity> screen = Robolectric.buildActivity(
				(Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
		Activity activity = screen.get();
		print(activity);
		// An unset or empty property splits to one empty string, and any empty pieces between ";"
		// separators are skipped below.
		for (String tap : System.getProperty("taps", "").split(";")) {
			if (tap.isEmpty()) continue;
			System.out.println("> tap " + tap);
			AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			// getIdentifier returns 0 when no id has that name, so the tap is matched against the
			// button text instead. If neither matches, nothing is clicked and the screen is simply
			// printed again.
			int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
			if (id != 0) activity.findViewById(id).performClick();
			else for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE})
				if (prompt != null && prompt.isShowing() && tap.equals(prompt.getButton(which).getText().toString()))
					prompt.getButton(which).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Drains every recorded intent. One with no component, such as a view intent, is only
			// printed.
			for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
				System.out.println("started " + started.toUri(0));
				if (started.getComponent() != null) {
					screen.pause().stop();
					Activity next = Robolectric.buildActivity(
							(Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
					System.out.println(next.getLocalClassName() + (next.isFinishing() ? " closed" : " open"));
					if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
					// Resuming the launcher screen again lets main refresh its slot labels after a
					// copy, as the pause/resume in InstallTest does.
					screen.restart().start().resume();
				}
			}
			print(activity);
		}
	}

	static void print(Activity activity) {
		// A finishing activity is reported as closed, and neither its prompt nor its buttons are
		// printed.
		if (activity.isFinishing()) {
			System.out.println(activity.getLocalClassName() + " closed");
			return;
		}
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		if (prompt != null && prompt.isShowing()) {
			System.out.println("prompt: " + shadowOf(prompt).getMessage());
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE})
				if (prompt.getButton(which).getVisibility() == View.VISIBLE)
					System.out.println("  [" + prompt.getButton(which).getText() + "]");
		}
		// Every sibling of the back button, back itself included, is cast to Button and printed by
		// its id name. Any other kind of child there would throw ClassCastException.
		ViewGroup slots = (ViewGroup) activity.findViewById(R.id.back).getParent();
		for (int i = 0; i < slots.getChildCount(); i++) {
			Button button = (Button) slots.getChildAt(i);
			System.out.println(activity.getResources().getResourceEntryName(button.getId()) + ": " + button.getText());
		}
	}
}
