/*
 * Adds no behaviour to EditText; the two-argument constructor is the one used when the view is
 * inflated from XML.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's edit field (mainEditText); the editors style it through EditText's own members.
 */
public class StyledEditText extends EditText {
	public StyledEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
