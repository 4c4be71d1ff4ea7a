/*
 * Declares how an input becomes an Intent to launch, and how a result code and the returned Intent
 * become an output. getSynchronousResult returns null unless a subclass overrides it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O>{


	public SynchronousResult<O> getSynchronousResult(
			Context context,
			@SuppressLint("UnknownNullness") I input) {
		return null;
	}

	public abstract Intent createIntent(
			Context context,
			@SuppressLint("UnknownNullness") I input);

	@SuppressLint("UnknownNullness")

	public abstract O parseResult(int resultCode, Intent intent);

	/**
	 * Wraps one value, fixed at construction.
	 */
	public static final class SynchronousResult<T> {
		@SuppressLint("UnknownNullness")
		private final T value;

		public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
			this.value = value;
		}

		@SuppressLint("UnknownNullness")
		public T getValue() {
			return value;
		}
	}
}
