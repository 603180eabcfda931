/*
 * Wires the Cocos2d-x activity to FunctionLibrary: init runs only after the base onCreate has set
 * the activity up, pause and resume follow the base calls, and destroy reaches FunctionLibrary
 * before the base teardown.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import cn.fenvotor.toolkit.FunctionLibrary;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: hands itself to FunctionLibrary and forwards its lifecycle and the
 * sign-in screen's result to it.
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FunctionLibrary.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		FunctionLibrary.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		FunctionLibrary.onResume();
	}

	@Override
	protected void onDestroy() {
		FunctionLibrary.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result under any other request code, such as 7 in LeaderboardTest, is ignored even
		// when it carries an account.
		if (requestCode == FunctionLibrary.getSignCode())
			FunctionLibrary.onSignInResult(data);
	}
}
