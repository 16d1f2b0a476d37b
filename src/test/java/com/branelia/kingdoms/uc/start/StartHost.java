package com.branelia.kingdoms.uc.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start, under Robolectric: the game-server stand-in on loopback (or a
 * port nobody listens on), MainActivity built and its looper run until the start is quiet, user
 * steps (click by id name or text, tap at a point, type, back, wait), a PNG of the screen and its
 * texts after each.
 * MainActivity and the stand-in are reached by name, so that this compiles while they are out of
 * the build (MAIN says whether they are in).
 */
public final class StartHost {
	static final String MAIN = "com.branelia.kingdoms.uc.activity.MainActivity";
	/** The game-server stand-in (com.branelia.kingdoms.server.GameServer), null when down. */
	public Object server;
	/** The chat voice upload stand-in (its clips), beside the game server. */
	public com.branelia.kingdoms.upload.UploadServer upload;
	public Activity activity;
	/** Whether launch() leaves the welcome back (WelcomeDialog) open; else a back closes it, the day's reset done already (its reward unclaimed). */
	public boolean welcome;
	private ActivityController<Activity> controller;
	private final File out;
	private int shots;

	public StartHost(File out) {
		this.out = out;
		out.mkdirs();
	}

	/** The server stand-in on a free loopback port; down: a port where nothing listens. */
	public void startServer(boolean down) throws Exception {
		int port;
		if (down) {
			try (ServerSocket probe = new ServerSocket(0)) {
				port = probe.getLocalPort();
			}
		} else
			port = serve(0);
		System.setProperty("game.server.port", String.valueOf(port));
	}

	/** The stand-in, and the upload stand-in beside it, up on that port (0: a free one); its port. */
	private int serve(int port) throws Exception {
		Class<?> c = Class.forName("com.branelia.kingdoms.server.GameServer");
		server = c.getMethod("start", int.class).invoke(null, port);
		upload = com.branelia.kingdoms.upload.UploadServer.start(0);
		com.branelia.kingdoms.uc.app.AppContext.serverUrl = upload.url();
		return (Integer) c.getMethod("port").invoke(server);
	}

	/** "server up" (after -Dserver=down): the stand-in up on the port the server list names for the picked server (else its first). */
	private void serverUp() throws Exception {
		com.branelia.kingdoms.uc.data.ServerListTable list = ((com.branelia.kingdoms.uc.activity.MainActivity) activity).getServerList();
		com.branelia.kingdoms.uc.model.ServerInfo picked = list.loadSegment(com.branelia.kingdoms.uc.app.AppContext.currentServerId);
		System.setProperty("game.server.port", String.valueOf(serve((picked != null ? picked : list.getFirst()).getPort())));
	}

	/**
	 * The stand-in's player as one who played before (role made, guides done, the given level),
	 * remembered on the device: launch() then logs straight into the city.
	 */
	public Object returningPlayer(int level) throws Exception {
		Object state = server.getClass().getMethod("state").invoke(server);
		state.getClass().getField("userId").setInt(state, 10042);
		state.getClass().getField("password").set(state, "pw");
		state.getClass().getField("roleCreated").setBoolean(state, true);
		state.getClass().getField("nickName").set(state, "Back");
		state.getClass().getField("level").setInt(state, level);
		state.getClass().getField("countryId").setInt(state, 1);
		// every guide done; bit 4 would bring the city hint back on each visit
		state.getClass().getField("guideFlags").setLong(state, ~(1L << 4));
		state.getClass().getField("guideSteps").setInt(state, -1);
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
				.edit().putInt("userId", 10042).putString("password", "pw").commit();
		return state;
	}

	/** What one who played before holds: gold, food, wood, 元宝 (rmb), credit, 功勋 (merit) and a rune (item 4). */
	public static void playedBefore(Object state) throws Exception {
		String[] names = {"gold", "food", "wood", "rmb", "credit"};
		long[] amounts = {100000, 50000, 50000, 1000, 500};
		for (int i = 0; i < names.length; i++)
			state.getClass().getField(names[i]).setLong(state, amounts[i]);
		set(field(state, "gz"), "merit", 500L);
		StartHost.<java.util.Map<Integer, Integer>>field(state, "items").put(4, 1);
	}

	/** The player leads guild 1 (家族1, of its country 1), where player 10105 asks to join. */
	/** The start's: a wait step moves the game's server clock as well as the looper's (tests keep it still). */
	public boolean clockFollowsWaits;

	public static void guildLeader(Object state) throws Exception {
		int me = state.getClass().getField("userId").getInt(state);
		Object gz = field(state, "gz");
		Object guild = StartHost.<java.util.Map<Integer, ?>>field(gz, "guilds").get(1);
		set(gz, "guildId", 1);
		set(guild, "leaderId", me);
		StartHost.<java.util.Set<Integer>>field(guild, "members").add(me);
		StartHost.<java.util.Set<Integer>>field(guild, "invites").add(10105);
	}

	private static void set(Object o, String name, Object value) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/** A field of the stand-in's state that is not public (its parts for messages G-Z, their maps). */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	/** The stand-in up, a returning player (level 5) in the city, its one-time challenge hint tapped away. */
	public Object toCity() throws Exception {
		startServer(false);
		Object state = returningPlayer(5);
		launch();
		step("click guideWindow");
		return state;
	}

	/** Builds MainActivity (created, started, resumed, shown) and runs its start to its end. */
	@SuppressWarnings("unchecked")
	public Activity launch() throws ClassNotFoundException {
		controller = Robolectric.buildActivity((Class<Activity>) Class.forName(MAIN)).setup();
		activity = controller.get();
		// the device is on a network, WIFI (Robolectric's default one has no type name)
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(wifi);
		// and somewhere: its location service knows where (the setting location=LAT,LON), which it may tell the game
		String[] at = System.getProperty("location", "39.9042,116.4074").split(",");
		android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
		here.setLatitude(Double.parseDouble(at[0]));
		here.setLongitude(Double.parseDouble(at[1]));
		here.setTime(System.currentTimeMillis());
		shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf((android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		settle(2000);
		// on a loaded machine an answer may come after a quiet spell: the start ends on a page or a dialog
		for (int i = 0; i < 30 && windows().size() == 1
				&& com.branelia.kingdoms.uc.app.AppContext.getInstance().getCurrentPage() == null; i++)
			settle(1000);
		if (!welcome && texts().contains("进入游戏")) {
			new com.branelia.kingdoms.uc.storage.AssetStore(activity).saveResetTime();
			step("back");
		}
		return activity;
	}

	public void stop() throws Exception {
		if (controller != null)
			controller.pause().stop().destroy();
		if (server != null)
			server.getClass().getMethod("stop").invoke(server);
		if (upload != null)
			upload.stop();
	}

	/**
	 * Runs the main looper (its clock moving 100 ms a turn) until for quietMs neither a task was
	 * due nor a client or stand-in thread (a frame of com.branelia.kingdoms) was running; 60 s at most.
	 */
	public void settle(long quietMs) {
		long start = System.currentTimeMillis();
		long lastBusy = start;
		while (System.currentTimeMillis() - start < 60000) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || clientThreadAlive();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			long now = System.currentTimeMillis();
			if (busy)
				lastBusy = now;
			else if (now - lastBusy > quietMs)
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static boolean clientThreadAlive() {
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			Thread.State st = e.getKey().getState();
			StackTraceElement[] frames = e.getValue();
			// a thread in a native method (a socket read) waits on the network, busy only while
			// the client awaits a reply (Connection.send: the stand-in answers at once)
			if (e.getKey() == Thread.currentThread()
					|| st != Thread.State.RUNNABLE && st != Thread.State.BLOCKED)
				continue;
			boolean waits = frames.length > 0 && frames[0].isNativeMethod();
			for (StackTraceElement f : frames)
				if (waits ? f.getClassName().endsWith("transport.Connection") && f.getMethodName().equals("send")
						: f.getClassName().startsWith("com.branelia.kingdoms."))
					return true;
		}
		return false;
	}

	/** The windows on screen, bottom first: the activity, then each dialog shown. */
	public List<View> windows() {
		List<View> list = new ArrayList<View>();
		list.add(activity.getWindow().getDecorView());
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				list.add(d.getWindow().getDecorView());
		return list;
	}

	/**
	 * One step: "click NAME" (an id name) or "click text:TEXT" (refused for what a finger can't press), "server up", "tap X Y" (screen pixels, as the PNG
	 * shows them), "type NAME TEXT" or "type focus TEXT" (the field that has the focus), "back", "wait MS".
	 */
	public void step(String line) {
		String[] p = line.trim().split("\\s+", 3);
		String cmd = p[0];
		if (cmd.equals("click")) {
			String arg = line.trim().substring(5).trim();
			View v = arg.startsWith("text:") ? findByText(arg.substring(5)) : findById(arg, View.class);
			if (v == null && arg.startsWith("text:") && scrollTo(windows(), arg.substring(5)))
				v = findByText(arg.substring(5)); // a finger scrolls the list to a row below the screen
			if (v == null)
				throw new IllegalStateException("no view on screen: " + arg);
			while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView))
				v = (View) v.getParent();
			// a finger gets nothing from a view disabled, not shown, or under the window (or guide) on top
			String why = !v.isEnabled() ? "disabled" : !v.isShown() ? "not shown" : !onTop(v) ? "not on the window on top" : null;
			if (why != null)
				throw new IllegalStateException("can't click " + arg + ": " + why);
			if (!v.isClickable() && v.getParent() instanceof AdapterView) {
				// a list row without a listener of its own: the tap is the list's item click
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
			} else
				v.performClick();
		} else if (line.trim().equals("server up")) {
			try {
				serverUp();
			} catch (Exception e) {
				throw new IllegalStateException("server up: " + e, e);
			}
		} else if (cmd.equals("tap")) {
			tap(Float.parseFloat(p[1]), Float.parseFloat(p[2]));
		} else if (cmd.equals("type")) {
			View v = p[1].equals("focus") ? focused() : findById(p[1], EditText.class);
			if (!(v instanceof EditText))
				throw new IllegalStateException("no field on screen: " + p[1]);
			((EditText) v).setText(p.length > 2 ? p[2] : "");
		} else if (cmd.equals("back")) {
			List<View> w = windows();
			View top = w.get(w.size() - 1);
			KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
			if (w.size() > 1) {
				top.dispatchKeyEvent(down);
				top.dispatchKeyEvent(up);
			} else {
				activity.dispatchKeyEvent(down);
				activity.dispatchKeyEvent(up);
			}
		} else if (cmd.equals("wait")) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(p[1])));
			if (clockFollowsWaits) // the game's server clock (AppContext) passes the wait too
				com.branelia.kingdoms.uc.app.AppContext.serverTimeOffset += Long.parseLong(p[1]);
		} else {
			throw new IllegalArgumentException("unknown step: " + line);
		}
		settle(500);
	}

	/**
	 * A finger's tap: a touch down and up at (x, y) of the screen, given to the window on top (a
	 * dialog where the screenshot draws it, centred), as the device hands a touch to its window.
	 */
	private void tap(float x, float y) {
		List<View> w = windows();
		View top = w.get(w.size() - 1), decor = w.get(0);
		if (w.size() > 1) {
			place(top, decor.getWidth(), decor.getHeight());
			x -= (decor.getWidth() - top.getWidth()) / 2f;
			y -= (decor.getHeight() - top.getHeight()) / 2f;
		}
		long downTime = android.os.SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
		top.dispatchTouchEvent(down);
		down.recycle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		MotionEvent up = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
		top.dispatchTouchEvent(up);
		up.recycle();
	}

	/**
	 * Whether v lies in the window on top: the last dialog shown, else the activity's, where a shown guide (guideWindow) covers the rest
	 * and, of the stacked pages (contentWindow), one opened later (its root takes the touch) covers those under it.
	 */
	private boolean onTop(View v) {
		List<View> w = windows();
		View top = w.size() > 1 ? w.get(w.size() - 1) : activity.findViewById(com.branelia.kingdoms.uc.R.id.guideWindow);
		if (top == null || !top.isShown())
			top = w.get(0);
		android.graphics.Rect at = new android.graphics.Rect(), page = new android.graphics.Rect();
		View c = v;
		while (c != top && c.getParent() instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) c.getParent();
			if (g.getId() == com.branelia.kingdoms.uc.R.id.contentWindow) {
				v.getDrawingRect(at);
				g.offsetDescendantRectToMyCoords(v, at);
				for (int i = g.indexOfChild(c) + 1; i < g.getChildCount(); i++) {
					g.getChildAt(i).getHitRect(page);
					if (g.getChildAt(i).isShown() && g.getChildAt(i).isClickable() && page.contains(at.centerX(), at.centerY()))
						return false;
				}
			}
			c = g;
		}
		return c == top;
	}

	/** The field that has the focus (a tap on a field gives it), the window on top first. */
	private View focused() {
		List<View> w = windows();
		for (int i = w.size() - 1; i >= 0; i--)
			if (w.get(i).findFocus() instanceof EditText)
				return w.get(i).findFocus();
		return null;
	}

	/** A dialog's window laid out at its own size within the screen's, as the screenshot draws it. */
	private static void place(View d, int width, int height) {
		d.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
		d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
	}

	private View findById(String name, Class<?> kind) {
		int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
		List<View> w = windows();
		for (int i = w.size() - 1; id != 0 && i >= 0; i--) {
			View v = findShown(w.get(i), id, kind);
			if (v != null)
				return v;
		}
		return null;
	}

	/** The first view of that id and kind on screen (other views may hold the same id). */
	private static View findShown(View v, int id, Class<?> kind) {
		if (!v.isShown())
			return null;
		if (v.getId() == id && kind.isInstance(v))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findShown(((ViewGroup) v).getChildAt(i), id, kind);
				if (found != null)
					return found;
			}
		return null;
	}

	private View findByText(String text) {
		List<View> w = windows();
		for (int i = w.size() - 1; i >= 0; i--) {
			View v = findText(w.get(i), text, true); // a finger presses the button, not a title of the same text
			if (v == null || !onTop(v))
				v = findText(w.get(i), text, false);
			if (v != null)
				return v;
		}
		return null;
	}

	/** Scrolls a shown list holding an item of that text to it, as a finger would; true if one did. */
	private boolean scrollTo(List<View> views, String text) {
		for (View v : views) {
			if (v instanceof AdapterView && v.isShown())
				for (int i = 0; i < ((AdapterView<?>) v).getCount(); i++)
					if (text.equals(String.valueOf(((AdapterView<?>) v).getItemAtPosition(i)))) {
						((AdapterView<?>) v).setSelection(i);
						settle(100);
						return true;
					}
			if (v instanceof ViewGroup) {
				List<View> children = new ArrayList<View>();
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					children.add(((ViewGroup) v).getChildAt(i));
				if (scrollTo(children, text))
					return true;
			}
		}
		return false;
	}

	private static View findText(View v, String text, boolean pressable) {
		if (!v.isShown())
			return null;
		if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())
				&& (!pressable || v.isClickable() || v.getParent() instanceof View && ((View) v.getParent()).isClickable()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0, n = ((ViewGroup) v).getChildCount(); i < n; i++) {
				// in a frame (the stacked pages) the child drawn last is on top: it is searched first
				View found = findText(((ViewGroup) v).getChildAt(v instanceof android.widget.FrameLayout ? n - 1 - i : i), text, pressable);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The texts shown, window by window, in view order. */
	public List<String> texts() {
		List<String> list = new ArrayList<String>();
		for (View w : windows())
			collect(w, list);
		return list;
	}

	private static void collect(View v, List<String> list) {
		if (!v.isShown())
			return;
		if (v instanceof TextView) {
			String t = String.valueOf(((TextView) v).getText()).trim();
			if (t.length() > 0)
				list.add(t);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), list);
	}

	/** Writes the screen (the activity, each dialog drawn centred over it) as NN-name.png. */
	public File screenshot(String name) throws IOException {
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLACK);
		decor.draw(canvas);
		List<View> w = windows();
		for (View d : w.subList(1, w.size())) {
			place(d, width, height);
			canvas.drawColor(0x80000000);
			int save = canvas.save();
			canvas.translate((width - d.getWidth()) / 2f, (height - d.getHeight()) / 2f);
			d.draw(canvas);
			canvas.restoreToCount(save);
		}
		File file = new File(out, String.format("%02d-%s.png", shots++, name.replaceAll("[^\\w.-]+", "_")));
		try (FileOutputStream os = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		return file;
	}

	/** A PNG and the texts on screen, printed. */
	public void report(String name) throws IOException {
		File file = screenshot(name);
		System.out.println("== " + name + " -> " + file);
		for (String t : texts())
			System.out.println("   " + t);
	}
}
