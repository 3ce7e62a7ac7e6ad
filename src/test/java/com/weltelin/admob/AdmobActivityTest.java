/*
 * Starts the activity through its lifecycle and checks that onCreate published this very instance
 * as MainActivity.
 */
package com.weltelin.admob;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobActivityTest {

	@Test
	public void startedActivityIsMainActivity()
	{
		AdmobActivity activity = TestHost.start();
		assertSame(activity, AdmobActivity.MainActivity);
	}
}
