// Stand-in for the native game's side of FunctionLibrary's native methods: a Robolectric shadow
// (registered in src/test/resources/robolectric.properties) that records each call, in order,
// and prints it.
package org.cocos2dx.cpp;

import cn.fenvotor.toolkit.FunctionLibrary;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FunctionLibrary.class)
public class ShadowFunctionLibrary {
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		calls.add(call);
		System.out.println("native game: " + call);
	}

	@Implementation
	protected static void onGetVideoReward() {
		record("onGetVideoReward");
	}

	@Implementation
	protected static void onCancelVideoReward() {
		record("onCancelVideoReward");
	}

	@Implementation
	protected static void remoteUseNewDrop(boolean flag) {
		record("remoteUseNewDrop(" + flag + ")");
	}
}
