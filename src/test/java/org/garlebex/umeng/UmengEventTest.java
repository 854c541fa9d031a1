/*
 * Robolectric tests that launch the package's launcher activity with preset UmengEvent settings.
 * They check that the Umeng SDK was configured from those settings, and that events given as JSON
 * strings are logged as maps and then stored by the SDK. The static fields are assigned before
 * setup because setup runs onCreate, whose init calls are where the SDK receives them, as the
 * first test verifies.
 */
package org.garlebex.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.umeng.commonsdk.UMConfigure;

import org.garlebex.vms.media.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UmengEventTest {

    private ActivityController<?> app;

    @Before
    public void start() throws Exception {
        UmengEvent.app_key = "0123456789abcdef01234567";
        UmengEvent.channel = "test";
        UmengEvent.isShowLog = true;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.garlebex.player");
        // Confirms that the launcher entry resolves to Constants.MAIN_ACTIVITY, so the activity
        // built below is the one the platform would start.
        assertEquals(Constants.MAIN_ACTIVITY, launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so both init calls have run
        // before any test body.
        app = Robolectric.buildActivity(
                Class.forName(Constants.MAIN_ACTIVITY).asSubclass(Activity.class), launch).setup();
    }

    @Test
    public void startInitializesSdkWithHeldSettings() {
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(UmengEvent.app_key, UMConfigure.sAppkey);
        assertEquals(UmengEvent.channel, UMConfigure.sChannel);
        assertTrue(UMConfigure.isDebugLog());
    }

    @Test
    public void setEventSendsJsonAsMapAndSdkRecordsIt() throws Exception {
        UmengEvent.setEvent("level_up", "{\"level\":3,\"gift\":{\"coin\":5}}");
        UmengEvent.setEvent("broken", "not json");
        String log = ShadowLog.getLogsForTag("UMENG_EVENT").toString();
        // Top-level JSON fields become map entries while the nested object stays as its JSON text;
        // unparseable input yields an empty map instead of failing.
        assertTrue(log.contains("level_up eventInfo:{gift={\"coin\":5}, level=3}"));
        assertTrue(log.contains("broken eventInfo:{}"));
        // The SDK's ua.db entry is awaited only after pausing; the loop polls up to 100 times at
        // 100 ms, about ten seconds, because the write is not immediate.
        app.pause();
        String ua = RuntimeEnvironment.getApplication().getDatabasePath("ua.db").getPath();
        long recorded = 0;
        for (int i = 0; i < 100 && recorded == 0; i++) {
            Thread.sleep(100);
            // Opening throws SQLiteException until the file exists, and the empty catch treats
            // that as not yet written.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(ua, null, SQLiteDatabase.OPEN_READONLY)) {
                recorded = DatabaseUtils.queryNumEntries(db, "__et", "__e = ?", new String[] {"level_up"});
            } catch (SQLiteException notYet) {
            }
        }
        // Exactly one level_up row is expected; the query filters on __e, so the broken event is
        // not counted.
        assertEquals(1, recorded);
    }
}
