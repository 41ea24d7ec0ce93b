/*
 * Gives each test a fresh temporary copy of the stub data, so lines added by addData disappear
 * with the test, and runs the stub server on the port of the app's server_url until the test ends.
 * Background tasks run inline, and start, idle and await drain the main looper, so a screen's
 * loaded data is on show when the assertions run.
 */
package com.drarivel.newsagency.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.tonghua.newsagency.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.NewsServer;

/**
 * Starts the stub news server on the app's server setting, with a copy of its sample data, and
 * runs the screens' background tasks as soon as they are started.
 */
public abstract class AppTestCase {

	protected NewsServer server;
	private Path data;

	@Before
	public void startServer() throws IOException {
		// Running AsyncTask work on the calling thread makes each network load finish inside
		// execute, so no test waits on a pool thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		data = Files.createTempFile("news", ".txt");
		// Copying keeps the checked-in sample data unchanged when addData appends to it.
		Files.copy(Path.of("stubs/server/news.txt"), data, StandardCopyOption.REPLACE_EXISTING);
		server = new NewsServer(data, Path.of("stubs/server/images"));
		// Only the port is taken from the app's setting, so the app's own requests reach the stub
		// unchanged.
		server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected void addData(String... fields) throws IOException {
		// Fields are joined by tabs into one line: addData("gallery", "21", "9") appends
		// "gallery\t21\t9\n".
		Files.write(data, (String.join("\t", fields) + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
	}

	// The intents that a tap on each of the main screen's columns starts, in list order
	protected static List<Intent> columnIntents() {
		MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
		ListView columns = main.findViewById(android.R.id.list);
		List<Intent> intents = new ArrayList<>();
		for (int i = 0; i < columns.getCount(); i++) {
			// Each click starts one intent, which is read at once so the list order matches the
			// column order.
			columns.performItemClick(null, i, i);
			intents.add(shadowOf(main).getNextStartedActivity());
		}
		return intents;
	}

	protected static Activity start(Intent intent) throws ClassNotFoundException {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		// Idling after setup lets work posted to the main thread, such as the results of loads,
		// reach the views.
		idle();
		return activity;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// For the image loader's own threads
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 200 times, 25 ms apart, about five seconds in all. It returns quietly on
		// timeout, so callers assert the condition again afterwards.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
	}

}
