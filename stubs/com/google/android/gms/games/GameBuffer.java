/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public class GameBuffer extends DataBuffer<Game> {
	public GameBuffer(List<Game> games) {
		super(games);
	}
}
