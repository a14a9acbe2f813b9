/*
 * The start of an app under Robolectric, the host here in place of an Android device. Run from an
 * app's module, it launches the app from its manifest (the application, then the launcher
 * activity), with the stand-in API server from stubs/ listening where the app's api_url points,
 * lets the main looper run until the list shows, and prints the titles that the list shows. On a
 * first launch the privacy dialog stands before the list: the start taps "agree", as a person does.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.nio.file.Paths;

import videoapi.VideoApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String apiUrl = application.getString(id(application, "string", "api_url"));
        VideoApiServer server = new VideoApiServer(URI.create(apiUrl).getPort(),
                VideoApiServer.readData(Paths.get("../stubs/videos.json")));
        server.start();
        try {
            Intent launch = application.getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                    launch).setup().get();
            RecyclerView list = activity.findViewById(id(application, "id", "recycler_video_list"));
            long deadline = System.currentTimeMillis() + 20000;
            while (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("The list did not show");
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                View agree = dialog == null || !dialog.isShowing() ? null
                        : dialog.findViewById(id(application, "id", "button_agree"));
                if (agree != null) {
                    agree.performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println(application.getString(id(application, "string", "app_name")));
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                TextView title = holder.itemView.findViewById(id(application, "id", "text_video_title"));
                System.out.println("  " + title.getText());
            }
        } finally {
            server.stop();
        }
    }

    private static int id(Application application, String type, String name) {
        return application.getResources().getIdentifier(name, type, application.getPackageName());
    }
}
