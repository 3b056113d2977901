/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.appstate;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public class AppStateBuffer extends DataBuffer<AppState> {
	public AppStateBuffer(List<AppState> states) {
		// Built from a List here, while the Play services buffer wraps a DataHolder.
		super(states);
	}
}
