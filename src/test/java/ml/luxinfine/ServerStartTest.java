package ml.luxinfine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The start: the server comes up with the coremod and the mods, answers an unknown command and ends on stop. */
public class ServerStartTest {
	@Test
	public void serverStartsAnswersAndStops() throws Exception {
		File dir = Files.createTempDirectory("server").toFile();
		Process process = TestServer.startProcess(dir);
		try (OutputStream in = process.getOutputStream()) {
			in.write("nosuchcommand\nstop\n".getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream stream = process.getInputStream()) {
			byte[] buffer = new byte[8192];
			for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
		}
		assertTrue(process.waitFor(120, TimeUnit.SECONDS));
		String log = out.toString("UTF-8");
		assertEquals(log, 0, process.exitValue());
		assertTrue(log, log.contains("Loaded coremod ml.luxinfine.helper.asm.LuxinfineHelperASM"));
		assertTrue(log, log.contains("Loaded mods: "));
		assertTrue(log, log.contains("Unknown command"));
		assertTrue(log, log.contains("Stopping server"));
	}
}
