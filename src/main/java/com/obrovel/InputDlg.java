/*
 * Shows a title-less text entry dialog whose layout and keyboard type depend on an integer mode.
 * The constructor only stores the title, initial text and mode. onCreate builds the views from
 * them, so the fields must be set before the dialog is first shown. OK passes the typed text to
 * App.OnInput and closes the dialog, while Cancel closes it without calling that method. The input
 * field's focus listener asks for the soft keyboard to stay visible.
 */
package com.obrovel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obrovel.xiangqi.R;

public class InputDlg extends Dialog implements View.OnFocusChangeListener
{

	public String title;
	public String initialText;
	public int inputMode; //10 selects the extended layout, other values pick the input type

	public InputDlg(Context context, String title, String initialText, String inputPrompt, int inputMode)
	{
		super(context);

		this.title = title;
		this.initialText = initialText;
		this.inputMode = inputMode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(inputMode == 10 ? R.layout.input_ex_dlg: R.layout.input_dlg);
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		TextView titleView = findViewById(R.id.title);
		titleView.setText(title);

		EditText inputView = findViewById(R.id.input);
		inputView.setOnFocusChangeListener(this);
		inputView.setText(initialText);
		if(inputMode != 10) {
			// Mode 5 gives an email keyboard, 4 a URI one, 3 a phone pad and 2 a number pad. Any
			// other value, such as 0, falls back to plain text.
			inputView.setInputType(inputMode == 5 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS :
				inputMode == 4 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI :
				inputMode == 3 ? InputType.TYPE_CLASS_PHONE :
				inputMode == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
		}

		findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				App.OnInput(((EditText)findViewById(R.id.input)).getText().toString());
				InputDlg.this.dismiss();
			}
		});

		findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				InputDlg.this.dismiss();
			}
		});

		// Requesting focus last triggers onFocusChange, which sets the window to keep the keyboard
		// shown.
		inputView.requestFocus();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if(hasFocus)
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

}
