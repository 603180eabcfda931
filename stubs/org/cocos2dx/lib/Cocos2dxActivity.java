// Stand-in for the cocos2d-x engine's activity. It has no GL surface: runOnGLThread runs each
// runnable later, in order, on the main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private final Handler m_glHandler = new Handler(Looper.getMainLooper());

	public void runOnGLThread(Runnable runnable) {
		m_glHandler.post(runnable);
	}
}
