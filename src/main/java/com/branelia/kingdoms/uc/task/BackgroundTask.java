package com.branelia.kingdoms.uc.task;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * Runs work() off the UI thread while the loading box shows getLoadingText() (none when null),
 * then onSuccess() or onFail() and last onFinish() on the UI thread. A failure shows
 * getFailMsg() over the GameException's message.
 * Joins: getLoadingMsg/getProgressText/getTitle/getLoadingMessage/getRunningText ->
 * getLoadingText; getFailText/getFailureText/getFailMessage/getFailureMessage/getErrorText/
 * getErrorMessage/getErrorTitle -> getFailMsg; doWork/request/doRequest/runInBackground/
 * doInBackground/requestData/loadData -> work; onOK/onPostExecute -> onSuccess; onError ->
 * onFail; execute -> start; controller/context/messages -> gameContext.
 */
public abstract class BackgroundTask {
	protected final GameController gameContext = AppContext.getInstance();

	protected String getLoadingText() {
		return null;
	}

	protected String getFailMsg() {
		return "";
	}

	protected void work() throws GameException {
	}

	protected void onSuccess() {
	}

	protected void onFail(GameException exception) {
		gameContext.showDialog(getFailMsg(), exception.getMessage(), null);
	}

	protected void onFinish() {
	}

	public void start() {
		if (getLoadingText() != null)
			gameContext.sendChatMessage(getLoadingText());
		new Thread(new Runnable() {
			public void run() {
				GameException failure = null;
				try {
					work();
				} catch (GameException e) {
					failure = e;
				}
				final GameException result = failure;
				gameContext.post(new Runnable() {
					public void run() {
						finish(result);
					}
				});
			}
		}).start();
	}

	private void finish(GameException failure) {
		if (getLoadingText() != null)
			gameContext.refreshChat();
		if (failure == null)
			onSuccess();
		else
			onFail(failure);
		onFinish();
	}
}
