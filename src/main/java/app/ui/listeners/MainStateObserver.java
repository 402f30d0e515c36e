/*
 * Applies main-screen state values to MainActivity's views, with kind choosing the handling. Kind
 * 0 shows a save-error toast and logs a non-null exception's message. Kind 1 sets the progress
 * indicator's visibility, and kind 2 shows the given text as a toast. Any other kind copies the
 * first account's denomination counts into the matching input fields. Every path returns Unit, and
 * the paths that use views throw an uninitialized-property exception while the activity's binding
 * is unset.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.MainActivity;

import java.util.List;

import app.account.Account;
import databinding.MainBinding;

public final class MainStateObserver implements kotlin.jvm.functions.Function1 {
	public final MainActivity activity;
	public final int kind; // 0 = error, 1 = progreso, 2 = mensaje, otro = lista

	public MainStateObserver( MainActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object itemsObj) {
		 // The single result for every kind, as a Kotlin function that returns nothing would give.
		 kotlin.Unit unit = kotlin.Unit.INSTANCE;

		switch (this.kind) {
			case 0: {
				// The cast lets null through, but a value that is not an Exception throws
				// ClassCastException, even though the variable is typed Throwable.
				Throwable error = (Exception) itemsObj;

					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
					// A null error means there is nothing to report, so no toast or log entry is
					// made.
					if (error != null) {
						// The user sees a fixed resource string; the exception's own message goes
						// only to the log.
						Toast.makeText(activity, activity.getString(R.string.error_save), Toast.LENGTH_LONG).show();
						String message = error.getMessage();
						// An error without a message is logged as "null" rather than failing here.
						message = String.valueOf(message);
						Log.e("Error", message);
					}

				return unit;


			}
			case 1: {
				// The value must be a View visibility constant such as View.GONE; unboxing a null
				// throws NullPointerException.
				Integer visibility = (Integer) itemsObj;


					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
					MainBinding binding = activity.binding;
					if (binding == null) {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					binding.progressCircular.setVisibility(visibility);


				return unit;


			}
			case 2: {

				String message = (String) itemsObj;

					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
					// The text is shown as given, with no resource lookup.
					Toast.makeText(activity, message, Toast.LENGTH_LONG).show();



				return unit;


			}
			default: {
				// The cast is unchecked: element types are not verified until items.get(0) is read
				// as an Account.
				List<Account> items = (List<Account>) itemsObj;

					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
					// A null list throws NullPointerException here, while an empty list leaves
					// every field unchanged.
					kotlin.jvm.internal.Intrinsics.checkNotNull(items);
					// Only the first account is displayed; any further entries are ignored.
					if (!items.isEmpty()) {
						MainBinding binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						// A layout whose getEditText returns null makes the check below throw
						// NullPointerException.
						TextView textview_20000 = binding.p20000.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_20000);
						// String.valueOf turns the stored count into field text, so 3 becomes "3".
						// The fields p20000 down to p1 repeat this step in order, followed by
						// m020, m010 and m005.
						textview_20000.setText(String.valueOf(items.get(0).denomination20000));
						// binding is read again before each field, so each field repeats the
						// uninitialized check.
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_10000 = binding.p10000.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_10000);
						textview_10000.setText(String.valueOf(items.get(0).denomination10000));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_5000 = binding.p5000.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_5000);
						textview_5000.setText(String.valueOf(items.get(0).denomination5000));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_2000 = binding.p2000.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_2000);
						textview_2000.setText(String.valueOf(items.get(0).denomination2000));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_1000 = binding.p1000.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_1000);
						textview_1000.setText(String.valueOf(items.get(0).denomination1000));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_500 = binding.p500.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_500);
						textview_500.setText(String.valueOf(items.get(0).denomination500));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_200 = binding.p200.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_200);
						textview_200.setText(String.valueOf(items.get(0).denomination200));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_100 = binding.p100.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_100);
						textview_100.setText(String.valueOf(items.get(0).denomination100));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_50 = binding.p50.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_50);
						textview_50.setText(String.valueOf(items.get(0).denomination50));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_20 = binding.p20.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_20);
						textview_20.setText(String.valueOf(items.get(0).denomination20));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_10 = binding.p10.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_10);
						textview_10.setText(String.valueOf(items.get(0).denomination10));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_5 = binding.p5.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_5);
						textview_5.setText(String.valueOf(items.get(0).denomination5));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_3 = binding.p3.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_3);
						textview_3.setText(String.valueOf(items.get(0).denomination3));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_1 = binding.p1.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_1);
						textview_1.setText(String.valueOf(items.get(0).denomination1));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_020 = binding.m020.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_020);
						textview_020.setText(String.valueOf(items.get(0).denomination020));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						TextView textview_010 = binding.m010.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_010);
						textview_010.setText(String.valueOf(items.get(0).denomination010));
						binding = activity.binding;
						if (binding == null) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						// Field m005 is paired with the property denomination05.
						TextView textview_05 = binding.m005.getEditText();
						kotlin.jvm.internal.Intrinsics.checkNotNull(textview_05);
						textview_05.setText(String.valueOf(items.get(0).denomination05));
					}

				// Returned for every list, including an empty one that changed nothing.
				return unit;


			}
		}
	}


}
