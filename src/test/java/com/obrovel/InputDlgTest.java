/*
 * Drives InputDlg over a running App through its layout ids. Ok must pass the field's text to
 * App.OnInput, seen as its log line, and close the dialog. Cancel must close it and log nothing.
 */
package com.obrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.obrovel.xiangqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InputDlgTest
{
	/**
	 * setup() takes the activity through create, start and resume, so the dialog has a visible
	 * window to show over.
	 */
	private final App app = Robolectric.buildActivity(App.class).setup().get();

	@Test
	public void okHandsTheTypedTextToApp()
	{
		// The title and starting text are checked below. The third text is not read by these
		// tests.
		InputDlg dlg = new InputDlg(app, "Name", "Li", "Your name", 0);
		dlg.show();
		EditText input = dlg.findViewById(R.id.input);
		assertEquals("Name", ((TextView)dlg.findViewById(R.id.title)).getText().toString());
		assertEquals("Li", input.getText().toString());
		assertTrue(input.hasFocus());
		input.setText("Wang");
		dlg.findViewById(R.id.ok_button).performClick();
		assertEquals("OnInput: Wang", ShadowLog.getLogsForTag("App").get(0).msg);
		assertFalse(dlg.isShowing());
	}

	@Test
	public void modeSetsInputTypeAndCancelReportsNothing()
	{
		int text = InputType.TYPE_CLASS_TEXT;
		// Each row pairs a mode given to InputDlg with the exact input type the field must then
		// report. Mode 0 must give plain text with no flags.
		int[][] modes = {{5, text | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS},
			{4, text | InputType.TYPE_TEXT_VARIATION_URI}, {3, InputType.TYPE_CLASS_PHONE},
			{2, InputType.TYPE_CLASS_NUMBER}, {0, text}, {10, text | InputType.TYPE_TEXT_FLAG_MULTI_LINE}};
		for (int[] mode : modes)
		{
			InputDlg dlg = new InputDlg(app, "t", "", "", mode[0]);
			dlg.show();
			assertEquals("mode " + mode[0], mode[1], ((EditText)dlg.findViewById(R.id.input)).getInputType());
			dlg.findViewById(R.id.cancel_button).performClick();
			assertFalse(dlg.isShowing());
		}
		assertTrue(ShadowLog.getLogsForTag("App").isEmpty());
	}
}
