/*
 * Starts the Start activity and checks three things: it shows a toast built from toast1, the app
 * name and toast2; it asks for the live wallpaper chooser with a result request; and it finishes
 * only once a result comes back.
 */
package uistore.fieldsystem.boulympic_lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void showsTheToastAsksForTheChooserAndFinishesWhenItReturns() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		assertEquals(start.getString(R.string.toast1) + start.getString(R.string.app_name) + start.getString(R.string.toast2),
				ShadowToast.getTextOfLatestToast());
		IntentForResult request = shadowOf(start).getNextStartedActivityForResult();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", request.intent.getAction());
		// The activity must still be open while the chooser is showing; it is only after a
		// cancelled result that it finishes.
		assertFalse(start.isFinishing());
		shadowOf(start).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertTrue(start.isFinishing());
	}
}
