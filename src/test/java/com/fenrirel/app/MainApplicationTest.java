package com.fenrirel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

	@Test
	public void applicationFromManifestStoresCurrentCity() {
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		assertTrue(MainApplication.getAppContext() != null);
		app.setCurrentCity("上海");
		assertEquals("上海", app.getCurrentCity());
	}
}
