/*
 * Robolectric tests of the update path. The first test logs in with storage permission granted and
 * waits for the new-version AlertDialog. It confirms the dialog, then waits for the ProgressDialog
 * to close at 100 and checks that the fetched file is gone. The second test calls
 * CheckAppUpdate.download directly and checks that it starts DownLoadService with the URL in the
 * "url" extra. It then runs that service by hand until it stops itself, and checks the size of the
 * saved file.
 */
package com.zalvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.zalvitor.common.CheckAppUpdate;
import com.zalvitor.common.Constant;
import com.zalvitor.common.DownLoadService;
import com.zalvitor.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class UpdateTest extends AppTestCase {

    /** The server's file is not this app, so it is deleted once fetched. */
    @Test
    public void newVersionDownloadsWithProgressAndForeignFileIsDeleted() {
        // Granted before login so that the update flow runs with write access to external storage
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login();
        // The dialog appears only after the login's version check has answered, so the test polls
        // for it instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", texts(ask.findViewById(R.id.alertTitle)));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog bar = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The dialog closes when the download ends, so reading the progress only after it hides
        // checks the final value.
        waitFor(() -> !bar.isShowing());
        assertEquals(100, bar.getProgress());
        assertFalse(new File(FileUtils.getPublicApkPath(), "zalvitor.apk").exists());
    }

    @Test
    public void downloadFetchesFileInService() {
        Application app = RuntimeEnvironment.getApplication();
        String url = Constant.Base_Url + "files/zalvitor-1.1.apk";
        new CheckAppUpdate(app).download(url);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        // Robolectric records started services but does not run them, so the test builds the
        // service from the captured intent and delivers one start command itself.
        DownLoadService service = Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // 307200 bytes is 300 × 1024, the full length of the served file.
        assertEquals(307200, new File(FileUtils.getPublicApkPath(), "zalvitor-1.1.apk").length());
    }
}
