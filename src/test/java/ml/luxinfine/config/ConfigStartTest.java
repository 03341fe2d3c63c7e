package ml.luxinfine.config;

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

import ml.luxinfine.TestServer;

/** The start as users run it: it writes the mods' config files, and the reload command typed at its console reads an admin's edit. */
public class ConfigStartTest {
	@Test(timeout = 120000)
	public void startWritesConfigsAndConsoleReloadReadsEdit() throws Exception {
		File dir = Files.createTempDirectory("server").toFile();
		File events = new File(dir, "config/Luxinfine/LuxinfineEvents.json");
		Process process = TestServer.startProcess(dir);
		StringBuilder log = new StringBuilder();
		int done = -1;
		try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8));
				Writer console = new OutputStreamWriter(process.getOutputStream(), UTF_8)) {
			for (String line; (line = out.readLine()) != null; log.append(line).append('\n')) {
				if (line.contains("Done!")) {
					done = log.length();
					assertTrue(new File(dir, "config/Luxinfine/LuxinfineHelper.json").exists());
					Files.write(events.toPath(), new String(Files.readAllBytes(events.toPath()), UTF_8).replace("\"value\": false", "\"value\": {}").getBytes(UTF_8));
					console.write("reloadconfig Luxinfine LuxinfineEvents\n");
				} else if (done >= 0 && line.contains("Configs reloaded")) console.write("stop\n");
				console.flush();
			}
		}
		assertEquals(log.toString(), 0, process.waitFor());
		assertTrue(log.toString(), log.indexOf("LuxinfineEvents#enableEventLogger", done) > 0);
	}
}
