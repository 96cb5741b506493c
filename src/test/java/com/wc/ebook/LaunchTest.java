/*
 * Drives the launch screen through Robolectric and checks its consent gate. On a first start
 * IndexActivity shows a dialog and starts nothing until the user answers. Agreeing stores IS_SURE
 * as "true" and moves on to MainActivity, so later starts skip the dialog. Refusing finishes the
 * screen and leaves the flag unset, which prefs reads back as the string "null".
 */
package com.wc.ebook;

import android.app.Dialog;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.wc.ebook.view.activity.FuWuActivity;
import com.wc.ebook.view.activity.IndexActivity;
import com.wc.ebook.view.activity.MainActivity;
import com.wc.ebook.view.activity.YinSiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.text.Spanned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartAsksForConsentThenLaterStartsGoStraightOn() {
        IndexActivity index = open(IndexActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted(index));

        TextView message = dialog.findViewById(R.id.tv_content);
        // The dialog message carries clickable spans: the first opens YinSiActivity and the second
        // FuWuActivity, each checked through the next started intent.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(YinSiActivity.class, nextStarted(index));
        links[1].onClick(message);
        assertEquals(FuWuActivity.class, nextStarted(index));

        dialog.findViewById(R.id.tv_left).performClick();
        assertEquals("true", prefs("IS_SURE"));
        assertEquals(MainActivity.class, nextStarted(index));
        assertFalse(dialog.isShowing());

        // A second open finds the stored flag, so it starts MainActivity without a dialog and
        // finishes itself.
        IndexActivity again = open(IndexActivity.class, null);
        assertEquals(MainActivity.class, nextStarted(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        IndexActivity index = open(IndexActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(index.isFinishing());
        assertEquals("null", prefs("IS_SURE"));
        assertNull(nextStarted(index));
    }
}
