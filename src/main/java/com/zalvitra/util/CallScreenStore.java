package com.zalvitra.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalvitra.model.CallScreen;
import com.zalvitra.service.CallStateNotifier;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Persists screen choices with Paper. "user_call_screen" maps a phone number to a screen id,
 * "call_screen" holds the default id, and "call_buttons" plus the id holds button flags.
 */
public class CallScreenStore {

	// Ignores spaces and the first character of the shorter number, then compares by suffix.
	// Numbers of equal length must be equal.
	private static boolean matchesPhoneNumber(String number1, String number2) {
		if (number1 == null || number2 == null)
			return false;

		try {
			number1 = number1.replace(" ", "");
			number2 = number2.replace(" ", "");

			// Example: "+44 1234" and "01234" become "+441234" and "01234". The shorter one loses
			// its first character, and "+441234" ends with "1234", so they match.
			if (number1.length() == number2.length()) {
				return number1.equals(number2);
			} else if (number1.length() < number2.length()) {
				return number2.endsWith(number1.substring(1));
			} else {
				return number1.endsWith(number2.substring(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public static String getScreenForNumber(Context context, CallStateNotifier.CallInfo callInfo) {
		if (callInfo == null)
			return null;

		String number = callInfo.number;

		HashMap<String, String> userScreens = Paper.book()
			.read("user_call_screen", new HashMap<>());

		// A number stored exactly as it comes wins. Otherwise the first suffix match in HashMap
		// order wins; that order is unspecified, so when several numbers match, the chosen screen
		// is not fixed.
		String callScreen = userScreens.get(number);
		if (!TextUtils.isEmpty(callScreen))
			return callScreen;

		for (Map.Entry<String, String> entry : userScreens.entrySet()) {
			String phone = entry.getKey();
			String screenId = entry.getValue();

			if (matchesPhoneNumber(phone, number)) {
				return screenId;
			}
		}

		// With no stored number matching, it falls back to the default screen.
		if (TextUtils.isEmpty(callScreen)) {
			callScreen = Paper.book().read("call_screen");
		}

		// An empty default also counts as no screen, so callers get null, never "".
		if (TextUtils.isEmpty(callScreen)) {
			return null;
		}

		return callScreen;
	}

	public static int getCallButtons(String screenId) {
		// Returns 0 when no flags were ever stored for this screen.
		return Paper.book().read("call_buttons" + screenId, 0);
	}

	public static HashSet<String> getUserCallScreenIds() {
		HashMap<String, String> screens = Paper.book().read("user_call_screen", new HashMap<>());

		return new HashSet<>(screens.values());
	}

	/**
	 * Returns "" rather than null when no default is set.
	 */
	public static String getDefaultCallScreen() {
		return Paper.book().read("call_screen", "");
	}

	public static boolean isDefaultScreen(CallScreen screen) {
		String defaultScreenId = Paper.book().read("call_screen");
		return screen.getIdForFile().equals(defaultScreenId);
	}

	public static boolean isUserScreen(CallScreen screen) {
		HashMap<String,String> userScreens = Paper.book().read("user_call_screen", new HashMap<>());
		return userScreens.values().contains(screen.getIdForFile());
	}

	public static void removeScreen(CallScreen callScreen) {
		String callScreenId = callScreen.getIdForFile();
		// Drops this screen's button flags, clears the default if it points here, and unbinds
		// every number that uses it.
		Paper.book().delete("call_buttons" + callScreen.getIdForFile());

		if (callScreenId.equals(getDefaultCallScreen())) {
			Paper.book().delete("call_screen");
		}

		HashMap<String, String> userScreens = Paper.book().read("user_call_screen", new HashMap<>());
		Iterator<Map.Entry<String, String>> iterator = userScreens.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();

			if (callScreenId.equals(entry.getValue())) {
				iterator.remove();
			}
		}
		// Edits to the map only persist once it is written back.
		Paper.book().write("user_call_screen", userScreens);
	}

	// An empty number sets the default screen; otherwise the screen is bound to that number.
	public static void setScreenForNumber(String number, CallScreen screen) {
		String screenId = screen.getIdForFile();
		if (TextUtils.isEmpty(number)) {
			Paper.book().write("call_screen", screenId);
		} else {
			HashMap<String, String> userScreens = Paper.book().read("user_call_screen", new HashMap<>());
			// Replaces any screen already bound to exactly this number string.
			userScreens.put(number, screenId);
			Paper.book().write("user_call_screen", userScreens);
		}
	}

	public static void setCallButtons(CallScreen screen, int flags) {
		Paper.book().write("call_buttons" + screen.getIdForFile(), flags);
	}
}
