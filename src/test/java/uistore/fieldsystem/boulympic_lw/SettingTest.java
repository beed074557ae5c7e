/*
 * Opens the Setting activity under Robolectric, with or without a game save installed through
 * AppHost. It checks the 15-row list, row clicks, the mode radio buttons and load(). Setting keeps
 * its unlock state in statics that outlive an activity, so freshStatics resets them before every
 * test, leaving only character 0 enabled.
 */
package uistore.fieldsystem.boulympic_lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubGL;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private Setting setting;
	private ListView list;

	@Before
	public void freshStatics() {
		Arrays.fill(Setting.charaEnable, false);
		Setting.charaEnable[0] = true;
		Arrays.fill(Setting.charaComplate, false);
		Setting.isInstallGame = false;
	}

	private void open(boolean withGame) throws Exception {
		if (withGame) {
			AppHost.installGame(AppHost.sampleSave());
		}
		setting = Robolectric.buildActivity(Setting.class).setup().get();
		list = (ListView) setting.findViewById(R.id.mList);
	}

	private View row(int position) {
		// Each adapter row is a ViewGroup whose first child carries the picture or text checked
		// here; that same child is passed as the clicked view.
		return ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(0);
	}

	private Intent click(int position) {
		list.performItemClick(row(position), position, position);
		// getNextStartedActivity returns null when the click started nothing, which is how a
		// locked row shows.
		return shadowOf(setting).getNextStartedActivity();
	}

	@Test
	public void listsItsRowsUnlocksPerSaveFileAndTheRadioButtonsSetTheWallpaperMode() throws Exception {
		StubGL stub = new StubGL();
		Action.ActionEngine engine = AppHost.startWallpaper(stub, 320, 470);
		// The wallpaper started first is in auto mode, so the radio button's switch can be seen
		// reaching a running engine.
		assertTrue(Action.isModeAI);
		open(true);
		assertEquals(15, list.getAdapter().getCount());
		// Row 0 is the mode heading, and rows 5, 6 and 12 show character pictures that depend on
		// the sample save. Row 13 is the store category text and row 14 the store banner image.
		assertEquals(R.drawable.mode_title, shadowOf(row(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.chara3, shadowOf(row(5).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.chara0, shadowOf(row(6).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.chara00, shadowOf(row(12).getBackground()).getCreatedFromResId());
		assertEquals(setting.getString(R.string.category_uistore), ((TextView) row(13)).getText().toString());
		assertEquals(R.drawable.uistore, shadowOf(((ImageView) row(14)).getDrawable()).getCreatedFromResId());

		RadioButton manual = (RadioButton) setting.findViewById(R.id.radio2);
		// Clicking the manual button marks it selected and writes automode false. The running
		// engine only picks up the change on its next onSurfaceChanged.
		manual.performClick();
		assertEquals(R.drawable.mode_button_selected, shadowOf(manual.getBackground()).getCreatedFromResId());
		assertFalse(ActionTest.prefs().getBoolean("automode", true));
		engine.onSurfaceChanged(stub.gl, 320, 470);
		assertFalse(Action.isModeAI);
		engine.onDestroy();
	}

	@Test
	public void storeBannerRowOpensTheStoreAddress() throws Exception {
		open(false);
		Intent intent = click(14);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(setting.getString(R.string.uistore), intent.getDataString());
	}

	@Test
	public void unlockedCharacterRowOpensItsProfileAndALockedRowNothing() throws Exception {
		open(true);
		// With the sample save, row 6 starts nothing. Row 5 opens CharacterProfile and stores 2
		// under readProfile.
		assertNull(click(6));
		Intent intent = click(5);
		assertEquals(CharacterProfile.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, ActionTest.prefs().getInt("readProfile", -1));

		// The profile built from that intent shows the chara3 picture, with the motto, food, hobby
		// and girl headings beside their chara3 strings.
		CharacterProfile profile = Robolectric.buildActivity(CharacterProfile.class, intent).setup().get();
		ImageView picture = (ImageView) profile.findViewById(R.id.charaImage);
		assertEquals(R.drawable.chara3, shadowOf(picture.getDrawable()).getCreatedFromResId());
		int[] headings = { R.id.charaTextH1, R.id.charaTextH2, R.id.charaTextH3, R.id.charaTextH4 };
		int[] texts = { R.id.charaTextW1, R.id.charaTextW2, R.id.charaTextW3, R.id.charaTextW4 };
		int[] expectedHeadings = { R.string.motto, R.string.food, R.string.hobby, R.string.girl };
		int[] expectedTexts = { R.string.chara3motto, R.string.chara3food, R.string.chara3hobby, R.string.chara3girl };
		for (int i = 0; i < 4; i++) {
			assertEquals(profile.getString(expectedHeadings[i]), ((TextView) profile.findViewById(headings[i])).getText().toString());
			assertEquals(profile.getString(expectedTexts[i]), ((TextView) profile.findViewById(texts[i])).getText().toString());
		}
	}

	@Test
	public void loadReadsAFullFileKeepsWhatAShortFileGaveAndSurvivesAMissingOne() throws Exception {
		open(false);
		assertFalse(Setting.isInstallGame);
		assertTrue(Setting.charaEnable[0]);
		assertFalse(Setting.charaEnable[1]);

		// A four-line file enables character 1 and marks it complete, but leaves isInstallGame
		// false and character 2 locked.
		AppHost.installGame("true\nfalse\ntrue\ntrue\n");
		setting.load();
		assertFalse(Setting.isInstallGame);
		assertTrue(Setting.charaEnable[1]);
		assertTrue(Setting.charaComplate[1]);
		assertFalse(Setting.charaEnable[2]);

		AppHost.installGame(AppHost.sampleSave());
		// Loading the sample save sets isInstallGame, unlocks up to character 2, sets nowPlayChara
		// to 2 and overwrites charaComplate, clearing entry 1 set by the short file.
		setting.load();
		assertTrue(Setting.isInstallGame);
		assertTrue(Setting.charaEnable[2]);
		assertFalse(Setting.charaEnable[3]);
		assertTrue(Setting.charaComplate[0]);
		assertFalse(Setting.charaComplate[1]);
		assertEquals(2, Setting.nowPlayChara);
	}
}
