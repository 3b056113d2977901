/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.common.data;

import com.google.android.gms.common.api.Releasable;

import java.util.List;

/** The base of the buffers: a read-only view of a list. */
public class DataBuffer<T> implements Releasable {

	private final List<T> items;

	protected DataBuffer(List<T> items) {
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public T get(int position) {
		return items.get(position);
	}

	/**
	 * Empty here; the real buffer closes its data holder.
	 */
	@Override
	public void release() {
	}
}
