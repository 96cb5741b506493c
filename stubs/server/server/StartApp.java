// The start: runs the app under Robolectric against the stand-in server and prints each screen.
package server;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Started by the README's start command, not by the test run (its name ends in no "Test").
 * -Dactivity=Name opens that activity (of com.wc.ebook.view.activity unless a full name is given)
 * with am-start style extras in -Dextras ("--es key value --ei key 1 --ez key true"); without it
 * the launcher starts, and every activity a screen starts is opened in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("ebook.baseUrl", server.baseUrl());
        String name = System.getProperty("activity", "IndexActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(name.contains(".") ? name : "com.wc.ebook.view.activity." + name));
        String[] extras = System.getProperty("extras", "").trim().split("\\s+");
        for (int i = 0; i + 2 < extras.length; i += 3) {
            if (extras[i].equals("--ei")) {
                intent.putExtra(extras[i + 1], Integer.parseInt(extras[i + 2]));
            } else if (extras[i].equals("--ez")) {
                intent.putExtra(extras[i + 1], Boolean.parseBoolean(extras[i + 2]));
            } else {
                intent.putExtra(extras[i + 1], extras[i + 2]);
            }
        }
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    /**
     * Lets the answers of the stand-in arrive and runs what they post to the main thread.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Prints each shown TextView (buttons and edits too) as "id: text".
     */
    public static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
