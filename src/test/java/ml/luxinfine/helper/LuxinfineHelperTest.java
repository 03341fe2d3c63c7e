/*
 * Starts the server and checks, through the static calls list, which @RegistrableObject hooks ran
 * and in which order.
 */
package ml.luxinfine.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.registration.RegistrableObject;
import ml.luxinfine.helper.utils.LogUtils;

/** The helper mod starts with the server: @RegistrableObject classes and methods are handled in their loading state, the log clean-up task runs. */
@RunWith(LaunchRunner.class)
public class LuxinfineHelperTest {
	static final List<String> calls = new ArrayList<>();

	@RegistrableObject(RegistrableObject.GameState.PRE_INIT)
	public static class Registered implements RegistrableObject.IRegistrableObject {
		/**
		 * Filled before onObjectRegister runs, so that call sees instance == this and records
		 * object true.
		 */
		@RegistrableObject.Instance
		static Registered instance;

		@Override
		public void onObjectRegister() {
			calls.add("object " + (instance == this));
		}

		@RegistrableObject(RegistrableObject.GameState.POST_INIT)
		static void postInit() {
			calls.add("postInit");
		}

		/**
		 * NoSuchMod is not loaded, so this method must not run, and missingMod never appears in
		 * calls.
		 */
		@RegistrableObject(requiredMods = "NoSuchMod")
		static void missingMod() {
			calls.add("missingMod");
		}
	}

	@Test
	public void helperModStartsWithServer() {
		TestServer.start();
		// The PRE_INIT object's registration comes before the POST_INIT method, and nothing else
		// is recorded.
		assertEquals("[object true, postInit]", calls.toString());
		// A non-null cleanupTask shows that the log clean-up was set up during start.
		assertNotNull(LogUtils.cleanupTask);
	}
}
