/*
 * Starts a real server process in a temporary folder, reads its console output line by line into a
 * log, and types commands in reply: a config reload after startup, then stop. It then checks the
 * exit code, the log and the config files.
 */
package ml.luxinfine;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;

import org.junit.Test;

/** The start as users run it: the coremod and the three mods load, the mods' config files are written, the reload command typed at the console is answered, and stop ends it. */
public class ServerStartTest {
	@Test(timeout = 120000)
	public void serverStartsAnswersAndStops() throws Exception {
		File dir = Files.createTempDirectory("server").toFile();
		Process process = TestServer.startProcess(dir);
		StringBuilder log = new StringBuilder();
		// Set to the log length before the Done! line, because the loop's update clause appends
		// each line only after the body runs; later searches start from there.
		int done = -1;
		try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8));
				Writer console = new OutputStreamWriter(process.getOutputStream(), UTF_8)) {
			for (String line; (line = out.readLine()) != null; log.append(line).append('\n')) {
				if (line.contains("Done!")) {
					done = log.length();
					console.write("reloadconfig Luxinfine LuxinfineEvents\n");
				} else if (done >= 0 && line.contains("Configs reloaded")) console.write("stop\n");
				console.flush();
			}
		}
		assertEquals(log.toString(), 0, process.waitFor());
		assertTrue(log.toString(), log.indexOf("Loaded coremod ml.luxinfine.helper.asm.LuxinfineHelperASM") >= 0);
		// Cuts out the single Loaded mods line; if that line is missing, the test fails with an
		// exception.
		String mods = log.substring(log.indexOf("Loaded mods: "), log.indexOf("\n", log.indexOf("Loaded mods: ")));
		for (String mod : new String[] {"configuration", "events", "helper"}) assertTrue(mods, mods.contains(mod));
		for (String config : new String[] {"LuxinfineEvents", "LuxinfineHelper"}) assertTrue(new File(dir, "config/Luxinfine/" + config + ".json").exists());
		assertTrue(log.toString(), log.indexOf("[Minecraft]: Configs reloaded", done) > 0);
		assertTrue(log.toString(), log.indexOf("Stopping server", done) > 0);
	}
}
