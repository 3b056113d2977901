/*
 * Takes everything it shows from its starting Intent: the title, the lines, whether a touch
 * outside closes it, and optionally a result to hand back. It keeps no state of its own, and a
 * bare ListView is its whole content.
 */
package com.lantevik.googleservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The screen behind the achievements and inbox intents: a title and a list of lines, built in
 * code on a framework layout.
 */
public class ListScreenActivity extends Activity {

	static final String EXTRA_TITLE = "com.lantevik.googleservices.TITLE";
	static final String EXTRA_LINES = "com.lantevik.googleservices.LINES";
	static final String EXTRA_FINISH_ON_TOUCH_OUTSIDE = "com.lantevik.googleservices.FINISH_ON_TOUCH_OUTSIDE";
	static final String EXTRA_RESULT_CODE = "com.lantevik.googleservices.RESULT_CODE";
	static final String EXTRA_RESULT_DATA = "com.lantevik.googleservices.RESULT_DATA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		setTitle(intent.getStringExtra(EXTRA_TITLE));
		setFinishOnTouchOutside(intent.getBooleanExtra(EXTRA_FINISH_ON_TOUCH_OUTSIDE, false));
		// Sets the result up front, so it reaches the caller however the screen is closed. Without
		// the result-code extra, the Activity default RESULT_CANCELED stays.
		if(intent.hasExtra(EXTRA_RESULT_CODE))
			setResult(intent.getIntExtra(EXTRA_RESULT_CODE, RESULT_CANCELED),
					(Intent) intent.getParcelableExtra(EXTRA_RESULT_DATA));

		ListView list = new ListView(this);
		// If the Intent has no lines extra, the adapter gets null.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				intent.getStringArrayListExtra(EXTRA_LINES)));
		setContentView(list);
	}
}
