package com.naver.vapp.utils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {
	/**  fragmentManager 백스택 최상단 fragment가 주어진 클래스의 인스턴스인지 확인하는 메소드.
	 *
	 * @return boolean
	 */
	public static boolean isTopFragment(@Nullable FragmentManager fragmentManager, Class clazz) {
		// A null manager or an empty back stack gives false.
		if (fragmentManager == null) {
			return false;
		}

		int backStackEntryCount = fragmentManager.getBackStackEntryCount();

		if (backStackEntryCount < 1) {
			return false;
		}

		int topIndex = backStackEntryCount - 1;
		String topTag = "";


		try {
			// Assumes each back stack entry was named with its fragment's tag. An unmatched name
			// gives null, which isInstance rejects.
			topTag = fragmentManager.getBackStackEntryAt(topIndex).getName();
			Fragment topFragment = fragmentManager.findFragmentByTag(topTag);
			return clazz.isInstance(topFragment);
		} catch (Exception e) {
			return false;
		}
	}
	/**  activity의 supportFragmentManager 백스택 최상단 fragment가 주어진 클래스의 인스턴스인지 확인하는 메소드.
	 *
	 * @return boolean
	 */
	public static boolean isTopFragment(@Nullable AppCompatActivity activity, Class clazz) {
		if (activity == null) {
			return false;
		}

		// Same check as the overload, but on the activity's support fragment manager.
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		int backStackEntryCount = fragmentManager.getBackStackEntryCount();

		if (backStackEntryCount < 1) {
			return false;
		}
		int topIndex = backStackEntryCount - 1;
		String topTag;
		try {
			topTag = fragmentManager.getBackStackEntryAt(topIndex).getName();
			Fragment topFragment = fragmentManager.findFragmentByTag(topTag);
			return clazz.isInstance(topFragment);
		} catch (Exception e) {
			return false;
		}
	}

	/** Whether any fragment of the activity's support fragment manager is an instance of clazz (false for a null activity). */
	public static boolean hasFragment(@Nullable FragmentActivity activity, Class clazz) {
		if (activity == null) {
			return false;
		}
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (clazz.isInstance(fragment)) {
				return true;
			}
		}
		return false;
	}
}
