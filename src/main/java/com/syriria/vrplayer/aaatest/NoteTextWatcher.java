/*
 * Keeps a button enabled only while an edited text holds at least one character; every change to
 * the text runs the check again, so clearing it disables the button.
 */
package com.syriria.vrplayer.aaatest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Enables the add button only while the note text is not empty.
 */
class NoteTextWatcher implements TextWatcher {
	final TestGreenDaoAtvivity activity;
	final View button;

	NoteTextWatcher(TestGreenDaoAtvivity activity, View button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the whole text after the change.
		button.setEnabled(s.length() != 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
